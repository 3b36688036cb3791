/*
 * Reads the url1 and url2 pairs from the recruiturl table into a 2x2 array, one array row per
 * result row.
 */
package com.iss.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class RecruitSelectUrl{

	//从数据库查询招聘爬虫网址
	public static String[][] selectUrl(){
		// The array is fixed at two rows. A third result row throws
		// ArrayIndexOutOfBoundsException, and missing rows stay null.
		String[][] urlArr =new String[2][2];
		Connection conn = null;
        PreparedStatement pst = null;
        ResultSet rs = null;
		try {
			conn = RecruitDBUtil.getConnection();
			String sql = "select url1,url2 from recruiturl";
			pst = conn.prepareStatement(sql);
			rs = pst.executeQuery();
			int i=0;
				while (rs.next()){
					urlArr[i][0]=rs.getString(1);
					urlArr[i][1]=rs.getString(2);
					i++;
				}
		} catch (SQLException e) {
			// A query failure is only printed. The caller then receives the array with null
			// entries.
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
