package com.iss.spider.ifs;

/**
 * 发起爬虫接口  
 * 
 *       这个工程对外的发起爬虫接口
 */
public interface ResumeSpiderInterface {
	/**
	 * Starts a crawl of the given page count for the named site; returns 1 for a known site, else
	 * 0.
	 */
	public int spiderByPagination(int pagination,String urlName);// 发起函数 ,抓取页数,网址名字
	/**
	 * Starts a crawl of a fixed page count for the named site.
	 */
	public int spiderAllData(String urlName);// 发起函数 
}
