package com.iss.spider.impl;

import com.iss.spider.ResumeMainSpider;
import com.iss.spider.ifs.ResumeSpiderInterface;
import com.iss.util.ResumeAssemblyRule;
import com.iss.util.ResumeCleanCountThread;
import com.iss.util.ResumeCountBatch;
import com.iss.util.ResumeCutDate;
import com.iss.util.ResumeLogCount;

import java.io.IOException;

/**
 * 发起爬取动作
 * 
 *       ResumeSpiderInterface接口的实现类
 */
public class ResumeSpiderImplements implements ResumeSpiderInterface {

	// 日志和记录文件基本路径
	// Relative path, resolved against the process working directory.
	public static String basePath = "src/main/resource/com/iss/spiderfile/";

	/**
	 * 输入抓取页数，进行抓取操作
	 * 
	 * @param pagination
	 *            输入一个抓取页数的int
	 * @return 返回一个0或1的int,代表抓取是否成功
	 */
	@Override
	public int spiderByPagination(int pagination, String urlName) {
		// Stays 0 only for an unknown site name; 1 means threads were started, not that they
		// succeeded.
		int mark = 0;

		// 判断抓取金湖人才网还是天津赶集网
		if ("金湖人才网".equals(urlName)) {// 抓取金湖人才网
			// 文件路径
			String countFilePath = basePath + "JinHuCount.txt";
			String logFilePath = basePath + "JinHuLog.txt";
			// 声明批次总数
			int batch = 0;
			// If the batch count cannot be read, batch stays 0, which is not 1, so the duplicate
			// check still runs.
			try {
				// ***对应到相应日志文件中,确立批次总数***
				// 清空统计简历进度的文件
				ResumeCleanCountThread.clean();
				// 调用确立批次方法
				batch = ResumeCountBatch.countBatch(countFilePath);
				// 记录批次总数
				ResumeLogCount.batchCount(logFilePath, batch);

				// *获取数据前记录日志***
				String[] dateArr;
				// 调用切割日期方法
				dateArr = ResumeCutDate.cutDate();
				// 调用记录爬虫开始时间方法
				ResumeLogCount.beginCount(logFilePath, dateArr);
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			// ***启动多线程 循环参数为传递进来的要爬取数
			for (int i = 0; i < pagination; i++) {
				// ***调用简历网址后缀拼接方法 返回一个数组 ***
				String as = ResumeAssemblyRule.assemblyString(i + 1)[0];

				// ***一输入网址，二输入后缀，调用爬虫引擎类 发起多线程爬取功能 调用构造方法***
				ResumeMainSpider ms = new ResumeMainSpider(batch, i + 1, as,
						urlName, logFilePath);
				// 启动线程 开启一条线程
				ms.start();
			}
			// Set as soon as threads start; the method does not wait for them to finish.
			mark = 1;
		} else if ("天津赶集网".equals(urlName)) {// 抓取天津赶集网

			// 文件路径
			String countFilePath = basePath + "GanJiCount.txt";
			String logFilePath = basePath + "GanJiLog.txt";
			// 声明批次总数
			int batch = 0;
			try {
				// ***对应到相应日志文件中,确立批次总数***
				// 清空统计简历进度的文件
				ResumeCleanCountThread.clean();
				// 调用确立批次方法
				batch = ResumeCountBatch.countBatch(countFilePath);
				// 记录批次总数
				ResumeLogCount.batchCount(logFilePath, batch);

				// 获取数据前记录日志
				String[] dateArr;
				// 调用切割日期方法
				dateArr = ResumeCutDate.cutDate();
				// 调用记录爬虫开始时间方法
				ResumeLogCount.beginCount(logFilePath, dateArr);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			// ***启动多线程 ***参数为传递进来的要爬取数
			for (int i = 0; i < pagination; i++) {
				// The first page of this site uses an empty suffix, so it is fetched from the bare
				// base URL.
				if (i == 0) {
					ResumeMainSpider ms = new ResumeMainSpider(batch, i + 1,
							"", urlName, logFilePath);
					// One thread per page; all share the same log file and run concurrently.
					ms.start();
				} else {
					// ***调用简历网址后缀拼接方法 返回一个数组***
					String as = ResumeAssemblyRule.assemblyString(i + 1)[1];
					// ***一输入网址，二输入后缀，调用爬虫引擎类 发起多线程爬取功能 调用构造方法*** 参数：批次，页数，后缀，网址来源,存放文件路径
					ResumeMainSpider ms = new ResumeMainSpider(batch, i + 1,
							as, urlName, logFilePath);
					// 启动线程 开启一条线程
					ms.start();
				}

			}
			mark = 1;
		}

		return mark;
	}

	/**
	 * 抓取所有数据
	 * 
	 * @return 返回0或1的int类型数据,如果是0则发生错误.抓取数据失败
	 */
	@Override
	public int spiderAllData(String urlName) {
		int mark = 0;
		// 判断抓取金湖人才网还是天津赶集网
		if ("金湖人才网".equals(urlName)) {// 抓取金湖人才网
			// 文件路径
			String countFilePath = basePath + "JinHuCount.txt";
			String logFilePath = basePath + "JinHuLog.txt";
			// 声明批次总数
			int batch = 0;
			try {
				// ***对应到相应日志文件中,确立批次总数***
				// 清空统计简历进度的文件
				ResumeCleanCountThread.clean();
				// 调用确立批次方法
				batch = ResumeCountBatch.countBatch(countFilePath);
				// 记录批次总数
				ResumeLogCount.batchCount(logFilePath, batch);
				// *获取数据前记录日志***
				String[] dateArr;
				// 调用切割日期方法
				dateArr = ResumeCutDate.cutDate();
				// 调用记录爬虫开始时间方法
				ResumeLogCount.beginCount(logFilePath, dateArr);
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			// ***启动多线程 循环参数为固定的爬取页数
			int pages = 50;
			// Pages are numbered from 1, so i + 1 is passed both as suffix input and as page
			// number.
			for (int i = 0; i < pages; i++) {
				// ***调用简历网址后缀拼接方法 返回一个数组 ***
				String as = ResumeAssemblyRule.assemblyString(i + 1)[0];

				// ***一输入网址，二输入后缀，调用爬虫引擎类 发起多线程爬取功能 调用构造方法***
				ResumeMainSpider ms = new ResumeMainSpider(batch, i + 1, as,
						urlName, logFilePath);
				// 启动线程 开启一条线程
				ms.start();
			}
			mark = 1;
		} else if ("天津赶集网".equals(urlName)) {// 抓取天津赶集网
			// 文件路径
			String countFilePath = basePath + "GanJiCount.txt";
			String logFilePath = basePath + "GanJiLog.txt";
			// 声明批次总数
			int batch = 0;
			try {
				// ***对应到相应日志文件中,确立批次总数***
				// 清空统计简历进度的文件
				ResumeCleanCountThread.clean();
				// 调用确立批次方法
				batch = ResumeCountBatch.countBatch(countFilePath);
				// 记录批次总数
				ResumeLogCount.batchCount(logFilePath, batch);

				// 获取数据前记录日志
				String[] dateArr;
				// 调用切割日期方法
				dateArr = ResumeCutDate.cutDate();
				// 调用记录爬虫开始时间方法
				ResumeLogCount.beginCount(logFilePath, dateArr);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			// ***启动多线程 ***参数为固定的爬取页数
			int pages = 50;
			for (int i = 0; i < pages; i++) {
				// Same bare first-page rule as in spiderByPagination.
				if (i == 0) {
					ResumeMainSpider ms = new ResumeMainSpider(batch, i + 1,
							"", urlName, logFilePath);
					ms.start();
				} else {
					// ***调用简历网址后缀拼接方法 返回一个数组***
					String as = ResumeAssemblyRule.assemblyString(i + 1)[1];
					// ***一输入网址，二输入后缀，调用爬虫引擎类 发起多线程爬取功能 调用构造方法*** 参数：批次，页数，后缀，网址来源,存放文件路径
					ResumeMainSpider ms = new ResumeMainSpider(batch, i + 1,
							as, urlName, logFilePath);
					// 启动线程 开启一条线程
					ms.start();
				}

			}
			mark = 1;
		}

		return mark;
	}

}
