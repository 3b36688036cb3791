/*
 * Appends crawl progress lines to a log file: the batch number, the crawl date and start time,
 * each thread's finish time and elapsed time, and each thread's item count. beginCount stores the
 * start time in a static field that finishCount reads. beginCount must therefore run before any
 * finishCount call, or finishCount throws NullPointerException. Each method opens the file in
 * append mode and closes it before returning.
 */
package com.iss.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class RecruitLogCount {
	
	/**
	 * Holds the start time from the latest beginCount call. All threads share it, and each new
	 * start overwrites it.
	 */
	private static String[] beginDateArr;
	
	//统计第几次爬虫
    public static void batchCount(String filePath,int batch) throws IOException{
		File file1 = new File(filePath);
		FileWriter fw1 = new FileWriter(file1,true);
        BufferedWriter bw1 =new BufferedWriter(fw1);
        bw1.write("batch "+batch+"\n");
        bw1.close();
        fw1.close();
	}
	
    //统计开始爬虫的时间
    public static void beginCount(String filePath,String[] date) throws IOException{
    	//赋值给全局变量
		beginDateArr=date;
		File file1 = new File(filePath);
		FileWriter fw1 = new FileWriter(file1,true);
        BufferedWriter bw1 =new BufferedWriter(fw1);
		bw1.write("spiderDate "+date[0]+"年"+date[1]+"月"+date[2]+"日"+"\n");
    	bw1.write("beginTime "+date[3]+"时"+date[4]+"分"+date[5]+"秒"+"\n");
    	bw1.close();
        fw1.close();
    }
	
    //统计各线程完成时间和总耗时
    public static void finishCount(String filePath,String[] date,int page) throws IOException{
    	// The elapsed time is computed field by field with borrowing. For a begin of 10:58:50 and
    	// a finish of 11:02:10, the raw differences are 1h -56m -40s. Borrowing for seconds gives
    	// 1h -57m 20s, and borrowing for minutes gives 0h 3m 20s.
    	int k;
    	int beginHour=Integer.parseInt(beginDateArr[3]);
    	int beginMin=Integer.parseInt(beginDateArr[4]);
    	int beginSec=Integer.parseInt(beginDateArr[5]);
    	int finishHour=Integer.parseInt(date[3]);
    	int finishMin=Integer.parseInt(date[4]);
    	int finishSec=Integer.parseInt(date[5]);
    	//时
    	k=finishHour-beginHour;
    	//分
    	int l=finishMin-beginMin;
    	//秒
    	int m=finishSec-beginSec;
    	//借位，避免出现负数
    	if(m<0){m+=60;l--;}
    	if(l<0){l+=60;k--;}
    	// Adding 24 handles a finish past midnight. A begin of 23:00:00 and a finish of 01:00:00
    	// gives -22 hours, corrected to 2.
    	if(k<0){k+=24;}
		File file1 = new File(filePath);
		FileWriter fw1 = new FileWriter(file1,true);
        BufferedWriter bw1 =new BufferedWriter(fw1);
		// page serves as the thread label on both lines.
		bw1.write("Thread"+page+":finishTime "+date[3]+"时"+date[4]+"分"+date[5]+"秒"+"\n");
		bw1.write("Thread"+page+":totalTime "+k+"时"+l+"分"+m+"秒"+"\n");
		bw1.close();
        fw1.close();
}

    //统计各线程所爬信息个数
    public static void totalCount(String filePath,int page,int total) throws IOException{
		File file1 = new File(filePath);
		FileWriter fw1 = new FileWriter(file1,true);
        BufferedWriter bw1 =new BufferedWriter(fw1);
    	bw1.write("Thread"+page+":total "+total+"条"+"\n");
        bw1.close();
        fw1.close();
    }
	
}
