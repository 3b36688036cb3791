/*
 * Writes scraped resume entities into two database tables and returns how many were stored.
 * insertData walks the given keys, looks each entity up in the map and, from the second batch on,
 * skips any entity for which ResumeRepeatDispose.compareWithList returns false. Each stored entity
 * gets a base row (with batch label, page and site id) and then an extra-info row on the same
 * connection, after which ResumeCountThread.countThread is called once. The two site branches
 * differ only in the columns written and the site id.
 */
package com.iss.spider;

import com.iss.db.entity.ResumeSpiderEntity;
import com.iss.util.ResumeCountThread;
import com.iss.util.ResumeDBUtil;
import com.iss.util.ResumeRepeatDispose;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Set;

/**
 * 根据分页操作进行数据的导入和去重
 */
public class ResumeInsertSpider {

	/**
	 * Returns 0 for an unknown urlName or an empty key set; mark counts only entities whose two
	 * inserts both finished.
	 */
	public static int insertData(int batch, int page, String urlName,
			Set<Integer> keys, HashMap<Integer, ResumeSpiderEntity> hMap) {

		// 定义数据库连接和预编译对象
		Connection conn = null;
		// conn and ps are reassigned for every entity, and ps is closed after each insert before
		// the next statement is prepared.
		PreparedStatement ps = null;
		// 计数标记,用于记录成功导入的条数
		int mark = 0;

		// 判断是第几个网站
		if ("金湖人才网".equals(urlName)) {
			for (Integer key : keys) {
				ResumeSpiderEntity resume = hMap.get(key);
				// Batch 1 stores every entity with no duplicate check; any other batch, e.g. 3,
				// stores only entities the comparison accepts.
				if (batch == 1) {

					// 是第一次抓取数据
				} else {
					// 不是第一次抓取数据
					if (!ResumeRepeatDispose.compareWithList(resume))
						continue;
				}

				// 对于第一个网站数据库进行数据导入
				try {
					// 调用数据库链接类
					conn = ResumeDBUtil.getConnection();
					// 编写导入sql语句
					String insertBase = "insert into resumedatabaseinfo(name,sex,age,date,batch,page,urlId)"
							+ "values(?,?,?,?,?,?,?)";
					// 预编译对象
					ps = conn.prepareStatement(insertBase);

					// 设置属性值
					ps.setString(1, resume.getName());
					ps.setString(2, resume.getSex());
					ps.setString(3, resume.getAge());
					ps.setString(4, resume.getDate());
					// The batch is stored as text with a suffix, e.g. batch 2 becomes "2批次", and
					// page 5 becomes "5".
					ps.setString(5, batch + "批次");
					ps.setString(6, page + "");
					// "1" marks the first site; the second branch writes "2".
					ps.setString(7, "1");
					// 编译输出
					ps.executeUpdate();
					ps.close();

					// 另外的导入
					// 编写导入sql语句
					String insertOther = "insert into resumedataotherinfo(money,edu,willJob,nature)"
							+ "values(?,?,?,?)";
					// 预编译对象
					ps = conn.prepareStatement(insertOther);
					// 设置属性值
					ps.setString(1, resume.getMoney());
					ps.setString(2, resume.getEdu());
					ps.setString(3, resume.getWillJob());
					ps.setString(4, resume.getNature());
					// 编译输出
					ps.executeUpdate();
					// 关闭资源
					ps.close();
					// 计数操作
					mark++;
					// 对此网站的数据导入进行计数
					try {
						// Runs only after both inserts and the mark increment, so an IOException
						// here still leaves the entity counted.
						ResumeCountThread.countThread();
					} catch (IOException e) {
						e.printStackTrace();
					}
				} catch (SQLException e) {
					// An SQLException skips this entity's count; a row written before the failure
					// stays, and the loop moves on to the next key.
					e.printStackTrace();
					System.out.println("数据库访问失败！");
				}
			}
		} else if ("天津赶集网".equals(urlName)) {
			// Same flow as the first branch, except the base row also carries area and the extra
			// row holds money, experience and edu.
			for (Integer key : keys) {
				ResumeSpiderEntity resume = hMap.get(key);
				if (batch == 1) {

					// 是第一次抓取数据
				} else {
					// 不是第一次抓取数据
					if (!ResumeRepeatDispose.compareWithList(resume))
						continue;
				}
				// 当不重复时添加到数据库
				try {
					// 调用数据库链接类
					conn = ResumeDBUtil.getConnection();
					// 编写导入sql语句
					String insertBase = "insert into resumedatabaseinfo(name,sex,age,area,date,batch,page,urlId)"
							+ "values(?,?,?,?,?,?,?,?)";
					// 预编译对象
					ps = conn.prepareStatement(insertBase);

					// 设置属性值
					ps.setString(1, resume.getName());
					ps.setString(2, resume.getSex());
					ps.setString(3, resume.getAge());
					ps.setString(4, resume.getArea());
					ps.setString(5, resume.getDate());
					ps.setString(6, batch + "批次");
					ps.setString(7, page + "");
					ps.setString(8, "2");
					// 编译输出
					ps.executeUpdate();
					ps.close();

					// 另外的导入
					// 编写导入sql语句
					String insertOther = "insert into resumedataotherinfo(money,experience,edu)"
							+ "values(?,?,?)";
					// 预编译对象
					ps = conn.prepareStatement(insertOther);
					// 设置属性值
					ps.setString(1, resume.getMoney());
					ps.setString(2, resume.getExperience());
					ps.setString(3, resume.getEdu());
					// 编译输出
					ps.executeUpdate();
					// 关闭资源
					ps.close();
					// 计数操作
					mark++;

					// 对此网站的数据导入进行计数
					try {
						ResumeCountThread.countThread();
					} catch (IOException e) {
						e.printStackTrace();
					}
				} catch (SQLException e) {
					e.printStackTrace();
					System.out.println("数据库访问失败！");
				}
			}
		}
		// ResumeMainSpider.run passes this count to the log as the page total.
		return mark;

	}

}
