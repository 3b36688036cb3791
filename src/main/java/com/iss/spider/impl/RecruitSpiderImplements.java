/*
 * Starts a crawl batch for one of two sites. It clears the thread counter, takes the next batch
 * number from the site's count file, logs the batch and start time, and then launches one
 * RecruitMainSpider thread per page. Each method returns 1 once the threads are started, without
 * waiting for them, and 0 for an unrecognised site name. Both sites follow the same steps and
 * differ only in the count and log files they use.
 */
package com.iss.spider.impl;

import com.iss.spider.RecruitMainSpider;
import com.iss.spider.ifs.RecruitSpiderInterface;
import com.iss.util.RecruitAssemblyRule;
import com.iss.util.RecruitCleanCountThread;
import com.iss.util.RecruitCountBatch;
import com.iss.util.RecruitCutDate;
import com.iss.util.RecruitLogCount;

import java.io.IOException;

public class RecruitSpiderImplements implements RecruitSpiderInterface{

    /**
     * This is a relative path, so the count and log files are resolved against the process's
     * working directory.
     */
    public static String basePath="src/main/resource/com/iss/spiderfile/";

    @Override
    public int spiderByPagination(int pagination,String urlName){

        int mark=0;

        if("智联招聘网".equals(urlName)){

            //批次计算
            String countFilePath=basePath+"ZhiLianRecruitCount.txt";
            String logFilePath=basePath+"ZhiLianRecruitLog.txt";
            int batch=0;

            //批次开始

            try{
                // Setup runs before any thread starts, so the begin entry precedes the threads'
                // log lines; if a step throws, the remaining steps are skipped and batch stays 0
                // for the threads.
                RecruitCleanCountThread.clean();
                batch= RecruitCountBatch.countBatch(countFilePath);
                RecruitLogCount.batchCount(logFilePath, batch);
                String[] dateArr=RecruitCutDate.cutDate();
                RecruitLogCount.beginCount(logFilePath, dateArr);
            }catch (IOException e){
                e.printStackTrace();
            }


            //多线程
            for(int i=0;i<pagination;i++){
                // Pages are numbered from 1, e.g. pagination 3 starts threads for pages 1, 2 and
                // 3, each with the third string from assemblyString as its URL fragment;
                // pagination 0 or less starts none yet still returns 1.
                String as= RecruitAssemblyRule.assemblyString(i+1)[2];
                RecruitMainSpider ms=new RecruitMainSpider(batch,i+1,as,urlName,logFilePath);
                ms.start();
            }
            // mark is set right after the threads start, so 1 means launched, not finished.
            mark=1;

        }else if("前程无忧网".equals(urlName)){

            //批次计算
            String countFilePath=basePath+"QianChengRecruitCount.txt";
            String logFilePath=basePath+"QianChengRecruitLog.txt";
            int batch=0;

            //批次开始

            try{
                RecruitCleanCountThread.clean();
                batch= RecruitCountBatch.countBatch(countFilePath);
                RecruitLogCount.batchCount(logFilePath, batch);
                String[] dateArr=RecruitCutDate.cutDate();
                RecruitLogCount.beginCount(logFilePath, dateArr);
            }catch (IOException e){
                e.printStackTrace();
            }

            //多线程
            for(int i=0;i<pagination;i++){
                String as= RecruitAssemblyRule.assemblyString(i+1)[2];
                RecruitMainSpider ms=new RecruitMainSpider(batch,i+1,as,urlName,logFilePath);
                ms.start();
            }
            mark=1;
        }
        return mark;
    }


    @Override
    public int spiderAllData(String urlName){

        int mark=0;

        if("智联招聘网".equals(urlName)){

            //批次计算
            String countFilePath=basePath+"ZhiLianRecruitCount.txt";
            String logFilePath=basePath+"ZhiLianRecruitLog.txt";
            int batch=0;

            //批次开始

            try{
                RecruitCleanCountThread.clean();
                batch= RecruitCountBatch.countBatch(countFilePath);
                RecruitLogCount.batchCount(logFilePath, batch);
                String[] dateArr=RecruitCutDate.cutDate();
                RecruitLogCount.beginCount(logFilePath, dateArr);
            }catch (IOException e){
                e.printStackTrace();
            }

            //智联爬取前50页
            for(int i=0;i<50;i++){
                // Unlike spiderByPagination, the page count is not a parameter here; every thread
                // gets the same batch number and log file as the others.
                String as= RecruitAssemblyRule.assemblyString(i+1)[2];
                RecruitMainSpider ms=new RecruitMainSpider(batch,i+1,as,urlName,logFilePath);
                ms.start();
            }

            mark=1;

        }else if("前程无忧网".equals(urlName)){

            //批次计算
            String countFilePath=basePath+"QianChengRecruitCount.txt";
            String logFilePath=basePath+"QianChengRecruitLog.txt";
            int batch=0;

            //批次开始

            try{
                RecruitCleanCountThread.clean();
                batch= RecruitCountBatch.countBatch(countFilePath);
                RecruitLogCount.batchCount(logFilePath, batch);
                String[] dateArr=RecruitCutDate.cutDate();
                RecruitLogCount.beginCount(logFilePath, dateArr);
            }catch (IOException e){
                e.printStackTrace();
            }

            //前程无忧爬取前50页
            for(int i=0;i<50;i++){
                String as= RecruitAssemblyRule.assemblyString(i+1)[2];
                RecruitMainSpider ms=new RecruitMainSpider(batch,i+1,as,urlName,logFilePath);
                ms.start();
            }
            mark=1;
        }
        return mark;
    }
}
