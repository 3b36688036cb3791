/*
 * Contract for starting a site crawl over a given number of pages or all pages.
 */
package com.iss.spider.ifs;

public interface RecruitSpiderInterface {

    //分页面数爬取
    public int spiderByPagination(int pagination,String urlName);

    //全部面数爬取
    public int spiderAllData(String urlName);
}
