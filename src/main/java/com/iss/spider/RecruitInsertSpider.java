/*
 * Writes the listings parsed from one page into the database and returns how many were stored. For
 * every key in the given set it looks up the entity in the map and applies the duplicate filter on
 * batches after the first. It then inserts the entity through prepared statements on a connection
 * from RecruitDBUtil and bumps RecruitCountThread. The first site writes a base row and a detail
 * row per listing, and the second writes only the base row.
 */
package com.iss.spider;

import com.iss.db.entity.RecruitSpiderEntity;
import com.iss.util.RecruitCountThread;
import com.iss.util.RecruitDBUtil;
import com.iss.util.RecruitRepeatDispose;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Set;

public class RecruitInsertSpider {

    /**
     * keys must come from hMap: a key with no entry gives a null entity, and the resulting
     * NullPointerException is not caught here. An unknown urlName returns 0.
     */
    public static int insertData(int batch,int page,String urlName,Set<Integer> keys,HashMap<Integer,RecruitSpiderEntity> hMap){

        Connection conn=null;
        PreparedStatement ps=null;
        int mark=0;

        if ("智联招聘网".equals(urlName)){

            for(Integer key:keys){

                RecruitSpiderEntity recruit=hMap.get(key);

                // Batch 1 stores every listing; later batches store only those for which
                // compareWithList returns true.
                if(batch!=1&&!RecruitRepeatDispose.compareWithList(recruit)){
                    continue;
                }
                try{

                    //数据库操作
                    conn=RecruitDBUtil.getConnection();

                    //基本职位信息插入
                    String insertBase="insert into recruitdatabaseinfo(position,company,workPlace,salary,date,batch,page,urlId)values(?,?,?,?,?,?,?,?)";

                    ps=conn.prepareStatement(insertBase);

                    //公司职业信息插入
                    ps.setString(1,recruit.getPosition());
                    ps.setString(2,recruit.getCompany());
                    ps.setString(3,recruit.getWorkPlace());
                    ps.setString(4,recruit.getSalary());
                    ps.setString(5,recruit.getDate());
                    // Batch and page are stored as text, e.g. batch 3 and page 7 become "3批次" and
                    // "7".
                    ps.setString(6,batch+"批次");
                    ps.setString(7,page+"");

                    //爬取网站标识，此处1为智联招聘网
                    ps.setString(8,"1");

                    ps.executeUpdate();
                    ps.close();

                    //公司职业详细信息插入
                    String insertOther="insert into recruitdataotherinfo(companyNature,companyScale,experience,education,jobdescription)values(?,?,?,?,?)";

                    ps=conn.prepareStatement(insertOther);

                    ps.setString(1,recruit.getCompanyNature());
                    ps.setString(2,recruit.getCompanyScale());
                    ps.setString(3,recruit.getExperience());
                    ps.setString(4,recruit.getEducation());
                    ps.setString(5,recruit.getJobdescription());

                    ps.executeUpdate();

                    ps.close();

                    // mark counts a listing only after both inserts complete; an SQLException on
                    // the detail insert leaves the base row written but uncounted.
                    mark++;

                    try{
                        // The counter is bumped once per stored listing; its IOException is
                        // printed and does not undo mark.
                        RecruitCountThread.countThread();
                    }catch(IOException e){
                        e.printStackTrace();
                    }

                }catch(SQLException e){
                    // A database failure skips just this listing, and the loop continues with the
                    // next key.
                    e.printStackTrace();
                    System.out.println("数据库访问失败！");
                }
            }

        }else if ("前程无忧网".equals(urlName)){

            for(Integer key:keys){

                RecruitSpiderEntity recruit=hMap.get(key);
                if(batch!=1&&!RecruitRepeatDispose.compareWithList(recruit)){
                    continue;
                }
                try{

                    //数据库操作
                    conn=RecruitDBUtil.getConnection();

                    //基本职位信息插入
                    String insertBase="insert into recruitdatabaseinfo(position,company,workPlace,salary,date,batch,page,urlId)values(?,?,?,?,?,?,?,?)";

                    ps=conn.prepareStatement(insertBase);

                    //公司职业信息插入
                    ps.setString(1,recruit.getPosition());
                    ps.setString(2,recruit.getCompany());
                    ps.setString(3,recruit.getWorkPlace());
                    ps.setString(4,recruit.getSalary());
                    ps.setString(5,recruit.getDate());
                    ps.setString(6,batch+"批次");
                    ps.setString(7,page+"");

                    //爬取网站标识，此处2为前程无忧网
                    ps.setString(8,"2");

                    ps.executeUpdate();
                    ps.close();

                    // Only the base row is written for this site, so a listing counts after a
                    // single insert.
                    mark++;

                    try{
                        RecruitCountThread.countThread();
                    }catch(IOException e){
                        e.printStackTrace();
                    }
                }catch (SQLException e){
                    e.printStackTrace();
                    System.out.println("数据库访问失败！");
                }
            }
        }
        return mark;
    }
}
