/*
 * A thread that scrapes and stores one results page. run fetches the page's entities with
 * ResumeBaseSpider.SpiderOnUrl, hands them to ResumeInsertSpider.insertData, then appends a
 * completion record and the stored count to the log file at filePath. All inputs are fixed by the
 * constructor, so each page needs its own instance.
 */
package com.iss.spider;

import com.iss.db.entity.ResumeSpiderEntity;
import com.iss.util.ResumeCutDate;
import com.iss.util.ResumeLogCount;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

/**
 * 主爬虫爬取单条数据类
 * 
 *       自定义的一个爬取一个页面数据的爬虫引擎，并且做了多线程，线程创建出去就可以使用了
 */
public class ResumeMainSpider extends Thread {

	// 批次
	private int batch;
	// 页数
	private int page;
	// 简历网页后缀
	private String assemblyPage;
	// 网址名字
	private String urlName;
	// 日志存放路径
	private String filePath;

	// 构造方法
	public ResumeMainSpider(int batch, int page, String assemblyPage,
			String urlName, String filePath) {
		this.batch = batch;
		this.page = page;
		this.assemblyPage = assemblyPage;
		this.urlName = urlName;
		this.filePath = filePath;
	}

	@Override
	public void run() {
		// 抓取本页数据并将其存入集合中
		// 调用类的静态方法获取到基本字段
		HashMap<Integer, ResumeSpiderEntity> hMap = ResumeBaseSpider
				.SpiderOnUrl(urlName, assemblyPage);
		// 获得本页结果集的标记
		Set<Integer> keys = hMap.keySet();

		// ***抓取到数据后，判断这批(第一批/不是第一批)数据是否重复，然后向数据库导入数据***
		int total = ResumeInsertSpider.insertData(batch, page, urlName, keys,
				hMap);

		// Printed even when nothing was stored.
		System.out.print("线程" + page + "，数据导入成功,批次：" + batch + "\n");
		String[] dateArr;
		// An IOException from date splitting or logging is only printed; the inserts have already
		// happened, so the loss is limited to log lines.
		try {

			// 调用切割日期方法
			dateArr = ResumeCutDate.cutDate();
			// 记录线程阶段完成的次数
			ResumeLogCount.finishCount(filePath, dateArr, page);
			// 记录总共导入的简历数
			ResumeLogCount.totalCount(filePath, page, total);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
