/*
 * Appends records of a spider run to a log file: the batch number, the start date and time, and
 * each thread's finish time, elapsed time and item total. beginCount keeps its date array in a
 * static field, and finishCount reads that field to work out the duration. beginCount must
 * therefore run before finishCount, or beginDateArr is null and finishCount fails. Because the
 * field is shared, a later beginCount replaces the start time used by every later finishCount.
 * Every method opens the file in append mode, so earlier entries are kept.
 */
package com.iss.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 写log.txt统计爬取时间、总数
 */
public class ResumeLogCount {
    //开始时间数组
    private static String[] beginDateArr;

    /**
     * 批次计数
     * @param filePath 文件路径
     * @param batch 批次号
     * @throws IOException
     */
    public static void batchCount(String filePath,int batch) throws IOException {
        File file = new File(filePath);
        FileWriter fw = new FileWriter(file,true);
        BufferedWriter bw = new BufferedWriter(fw);

        // The line ends with a literal \n, not the platform line separator.
        bw.write("batch"+" "+batch+"\n");

        bw.close();
        fw.close();
    }

    /**
     * 爬取简历日，开始时间
     * @param filePath 文件路径
     * @param dateArr 年、月、日、时、分、秒分割数组
     * @throws IOException
     */
    public static void beginCount(String filePath,String[] dateArr) throws IOException {
        beginDateArr = dateArr;
        File file = new File(filePath);
        FileWriter fw = new FileWriter(file,true);
        BufferedWriter bw = new BufferedWriter(fw);

        // Expects the six-element array from ResumeCutDate.cutDate, where indices 0 to 2 hold the
        // date and 3 to 5 the time.
        bw.write("spiderDate"+" "+dateArr[0]+"年"+dateArr[1]+"月"+dateArr[2]+"日"+"\n");
        bw.write("beginTime"+" "+dateArr[3]+"时"+dateArr[4]+"分"+dateArr[5]+"秒"+"\n");


        bw.close();
        fw.close();

    }

    /**
     * 爬取完毕时间
     * @param filePath 文件路径
     * @param dateArr 年、月、日、时、分、秒分割数组
     * @param page 页码
     * @throws IOException
     */
    public static void finishCount(String filePath,String[] dateArr,int page) throws IOException {
        // Only hour, minute and second are compared, and the dates are ignored.
        int h1 = Integer.parseInt(beginDateArr[3]);
        int m1 = Integer.parseInt(beginDateArr[4]);
        int s1 = Integer.parseInt(beginDateArr[5]);
        int h2 = Integer.parseInt(dateArr[3]);
        int m2 = Integer.parseInt(dateArr[4]);
        int s2 = Integer.parseInt(dateArr[5]);

        //耗时按秒计算后再换算，跨零点时加一天
        int diff = (h2 - h1) * 3600 + (m2 - m1) * 60 + (s2 - s1);
        // For example, a start of 23:59:50 and a finish of 00:00:10 give -82800 - 3540 - 40 =
        // -86380, plus 86400 = 20, which is logged as 0时0分20秒. A run longer than one day cannot be
        // shown.
        if (diff < 0) diff += 24 * 3600;
        int h = diff / 3600;
        int m = diff % 3600 / 60;
        int s = diff % 60;

        File file = new File(filePath);
        FileWriter fw = new FileWriter(file,true);
        BufferedWriter bw = new BufferedWriter(fw);
        bw.write("Thread"+page+":"+"finishTime"+" "+dateArr[3]+"时"+dateArr[4]+"分"+dateArr[5]+"秒\n");
        bw.write("Thread"+page+":"+"totalTime"+" "+h+"时"+m+"分"+s+"秒\n");

        bw.close();
        fw.close();

    }

    /**
     * 程序结束共计多少条简历
     * @param filePath 文件路径
     * @param page 页码
     * @param total 总数
     * @throws IOException
     */
    public static void totalCount(String filePath,int page,int total) throws IOException {
        File file = new File(filePath);
        FileWriter fw = new FileWriter(file,true);
        BufferedWriter bw = new BufferedWriter(fw);

        bw.write("Thread"+page+":"+"total"+" "+total+"条\n");

        bw.close();
        fw.close();
    }
}
