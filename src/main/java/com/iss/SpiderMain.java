/*
 * Routes a command-line run: a first argument of "clean" resets the batch counters and empties the
 * logs of all four sources, then stops. Any other value is passed as a site name, with an optional
 * page count, to both the recruitment and the resume spider, and their results are added together.
 */
package com.iss;

import com.iss.spider.ifs.RecruitSpiderInterface;
import com.iss.spider.ifs.ResumeSpiderInterface;
import com.iss.spider.impl.RecruitSpiderImplements;
import com.iss.spider.impl.ResumeSpiderImplements;
import com.iss.util.SpiderRecruitClean;
import com.iss.util.SpiderResumeClean;

import java.io.IOException;

/**
 * 程序入口：SpiderMain 网站名称 [页数]，或 SpiderMain clean 重置批次计数器并清空日志
 */
public class SpiderMain {

    public static void main(String[] args) throws IOException{

        // With no arguments, args[0] throws ArrayIndexOutOfBoundsException before anything runs.
        if("clean".equals(args[0])){
            SpiderRecruitClean.RecruitCleanZhiLianCountBatch();
            SpiderRecruitClean.RecruitCleanQianChengCountBatch();
            SpiderRecruitClean.RecruitCleanZhiLianLog();
            SpiderRecruitClean.RecruitCleanQianChengLog();
            SpiderResumeClean.ResumeCleanJinHuCountBatch();
            SpiderResumeClean.ResumeCleanGanJiCountBatch();
            SpiderResumeClean.ResumeCleanJinHuLog();
            SpiderResumeClean.ResumeCleanGanJiLog();
            return;
        }

        RecruitSpiderInterface recruit=new RecruitSpiderImplements();
        ResumeSpiderInterface resume=new ResumeSpiderImplements();
        int mark;
        //有页数则分页爬取，否则爬取全部(前50页)
        if(args.length>1){
            // A non-numeric page count throws NumberFormatException here.
            int pages=Integer.parseInt(args[1]);
            mark=recruit.spiderByPagination(pages,args[0])+resume.spiderByPagination(pages,args[0]);
        }else{
            mark=recruit.spiderAllData(args[0])+resume.spiderAllData(args[0]);
        }
        // A sum of 0 is read as neither spider knowing the name.
        if(mark==0){
            System.out.println("未知的网站名称："+args[0]);
        }
    }
}
