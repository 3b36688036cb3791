/*
 * Reads the url column of each row in resumeurl into a two-element array, in the order the query
 * returns the rows.
 */
package com.iss.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 从数据库获取URL并赋值
 */
public class ResumeSelectUrl {

    public static String[] selectUrl(){
        Connection conn = null;
        PreparedStatement pst = null;
        ResultSet rs = null;
        String[] urlArr = new String[2];

        try {
            conn = ResumeDBUtil.getConnection();
            String sql = "select url from resumeurl";
            pst = conn.prepareStatement(sql);
            rs = pst.executeQuery();
            int i = 0;
            // A third row overflows the array with ArrayIndexOutOfBoundsException, which the
            // SQLException handler does not catch, and fewer than two rows leave null slots.
            while (rs.next()){
                urlArr[i] = rs.getString(1);
                i++;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }finally {
        try {
            if (rs != null) rs.close();
            if (pst != null) pst.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        }

        return urlArr;
    }
}
