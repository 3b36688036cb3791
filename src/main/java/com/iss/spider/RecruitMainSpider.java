/*
 * Worker thread that crawls one result page, stores its listings, then records completion and the
 * stored total in the batch's log file.
 */
package com.iss.spider;

import com.iss.db.entity.RecruitSpiderEntity;
import com.iss.util.RecruitCutDate;
import com.iss.util.RecruitLogCount;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

/**
 * 调度线程：爬取一页并写入数据库
 */

public class RecruitMainSpider extends Thread{

    private int batch;
    private int page;
    private String assemblyPage;
    private String urlName;
    private String filePath;

    public RecruitMainSpider(int batch,int page,String assemblyPage,String urlName,String filePath){
        this.batch=batch;
        this.page=page;
        this.assemblyPage=assemblyPage;
        this.urlName=urlName;
        this.filePath=filePath;
    }

    @Override
    public void run(){
        // Parsing, insertion and logging run in sequence on this thread; total is the count
        // returned by insertData, 0 when the page yielded nothing.
        HashMap<Integer,RecruitSpiderEntity> hMap= RecruitBaseSpider.SpiderOnUrl(urlName, assemblyPage);
        Set<Integer> keys=hMap.keySet();
        int total= RecruitInsertSpider.insertData(batch, page, urlName, keys, hMap);

        System.out.print("线程"+page+"，数据导入成功"+",批次："+batch+"\n");

        try{
            String[] dateArr= RecruitCutDate.cutDate();
            // A log IOException is printed; the data already inserted stays.
            RecruitLogCount.finishCount(filePath, dateArr, page);
            RecruitLogCount.totalCount(filePath, page, total);
        }catch(IOException e){
            e.printStackTrace();
        }
    }
}
