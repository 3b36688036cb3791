/*
 * Decides whether a scraped resume duplicates a stored one. compareWithList builds a new instance,
 * and its repeatDispose loads every row of resumedatabaseinfo as a map from column name to value.
 * The resulting list is then scanned for a row whose name, sex and age all equal the resume's. The
 * whole table is read on every check.
 */
package com.iss.util;

import com.iss.db.entity.ResumeSpiderEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 姓名，年龄，性别唯一，如果同时相等，则认为重复数据。
 */
public class ResumeRepeatDispose {
    /**
     * Each repeatDispose call appends to this list, so calling it twice on one instance would hold
     * every row twice.
     */
    private List<Map<String,Object>> list = new ArrayList<Map<String,Object>>();

    public List<Map<String,Object>> repeatDispose(){
        Connection conn = null;
        PreparedStatement pst = null;
        ResultSet rs = null;
        ResultSetMetaData md = null;

        try {
            conn = ResumeDBUtil.getConnection();
            String sql = "select * from resumedatabaseinfo";
            pst = conn.prepareStatement(sql);
            rs = pst.executeQuery();
            md = rs.getMetaData();

            int columnCount = md.getColumnCount();

            while(rs.next()){
               Map<String,Object> map = new HashMap<String, Object>();
               for (int i = 1;i<=columnCount;i++){
                   // Keys are the column names as the driver reports them, so the lookups of
                   // "name", "sex" and "age" depend on that exact spelling.
                   map.put(md.getColumnName(i),rs.getObject(i));
               }
               list.add(map);
            }
        } catch (SQLException e) {
            // After a SQL error, the rows read so far are still returned, possibly none, and
            // compareWithList then finds no duplicate.
            e.printStackTrace();
        }finally {
            try {
                if (rs != null) rs.close();
                if (pst != null) pst.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    //判断重复
    public static boolean compareWithList(ResumeSpiderEntity resume){
        ResumeRepeatDispose rd = new ResumeRepeatDispose();
        List<Map<String,Object>> ls = rd.repeatDispose();
        boolean mark = true;
        Iterator<Map<String,Object>> it = ls.iterator();
        // Returns true only when no row matches on name, sex and age together. It returns false on
        // the first full match; an empty table holds no duplicate.
        while(it.hasNext()){
            Map<String,Object> hm = it.next();
            // The check uses equals, so a value held in a different type from the resume's field
            // never matches.
            if (!resume.getName().equals(hm.get("name"))||!resume.getSex().equals(hm.get("sex"))||!resume.getAge().equals(hm.get("age"))){
                mark = true;
            }else {
                mark = false;
                break;
            }
        }
        return mark;
    }

}
