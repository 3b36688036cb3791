/*
 * Detects duplicate job postings by loading every row of recruitdatabaseinfo into a list of maps
 * from column name to value, then comparing a new entity against each map. compareWithList creates
 * a fresh instance on every call, so the whole table is queried once for each entity checked.
 */
package com.iss.util;

import com.iss.db.entity.RecruitSpiderEntity;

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

public class RecruitRepeatDispose {

	/**
	 * Accumulates rows across calls. Calling repeatDispose twice on one instance returns every row
	 * twice.
	 */
	private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

	// 定义方法查询数据库中所有的招聘信息
	public List<Map<String, Object>> repeatDispose() {
		Connection conn = null;
		PreparedStatement pst = null;
		ResultSet rs = null;
		ResultSetMetaData md = null;
		try {
			// 查询语句
			conn = RecruitDBUtil.getConnection();
			String sql = "select * from recruitdatabaseinfo";
			pst = conn.prepareStatement(sql);
			rs = pst.executeQuery();
			md = rs.getMetaData();

			// Column names come from the result set metadata, so the map keys are whatever names
			// the driver reports.
			int columnCount = md.getColumnCount();
			while (rs.next()) {
				Map<String, Object> rowData = new HashMap<String, Object>();
				for (int i = 1; i <= columnCount; i++) {
					rowData.put(md.getColumnName(i), rs.getObject(i));
				}
				list.add(rowData);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			try {
				if (rs != null) rs.close();
				if (pst != null) pst.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return list;

	}
	
	// 定义方法实现从数据库中比较需要存入的招聘信息并忽略重复招聘信息
		public static boolean compareWithList(RecruitSpiderEntity r) {
			// If the table is empty, the flag stays true and the entity counts as new.
			boolean flag=true;
			RecruitRepeatDispose rrd=new RecruitRepeatDispose();
			List<Map<String, Object>> list=rrd.repeatDispose();
			Iterator<Map<String, Object>> it=list.iterator();
			while(it.hasNext()){
				Map<String,Object> map=it.next();
				//判断条件
				if(r.getPosition().equals(map.get("position"))&&r.getCompany().equals(map.get("company"))&&r.getWorkPlace().equals(map.get("workPlace"))&&r.getSalary().equals(map.get("salary"))){
					flag=false;
					break;
				}else{
					flag=true;
				}
			}
			
			return flag;
		}
		
	

}
