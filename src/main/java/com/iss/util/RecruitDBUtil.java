/*
 * Lazily opens one JDBC connection from a properties file holding url, user and password, then
 * hands that same connection to every later caller.
 */
package com.iss.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * 数据库连接类：第一次调用时按db.properties打开连接，之后所有线程共用这一个连接
 */
public class RecruitDBUtil {

    /**
     * Resolved against the working directory.
     */
    private static String propertiesPath="src/main/resource/com/iss/db.properties";

    private static Connection conn;

    /**
     * synchronized so that two first calls can't both open a connection.
     */
    public static synchronized Connection getConnection() throws SQLException{
        if(conn==null){
            Properties p=new Properties();
            try(InputStream in=new FileInputStream(propertiesPath)){
                p.load(in);
            }catch(IOException e){
                // conn stays null after a failure, so the next call tries again.
                throw new SQLException("读取数据库配置失败："+propertiesPath,e);
            }
            conn=DriverManager.getConnection(p.getProperty("url"),p.getProperty("user"),p.getProperty("password"));
        }
        return conn;
    }
}
