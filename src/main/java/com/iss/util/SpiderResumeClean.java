/*
 * Resets the per-site state files under basePath. The two batch counters are overwritten with 0,
 * so ResumeCountBatch.countBatch reading one of them next returns 1. The two log files are
 * truncated to empty.
 */
package com.iss.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 获取简历后，重置日志文件以及url爬取批次
 */
public class SpiderResumeClean {
    public static String basePath = "src/main/resource/com/iss/spiderfile/";

    //更正人才简历批次计数器
    public static void ResumeCleanJinHuCountBatch() throws IOException {
        File f = new File(basePath+"JinHuCount.txt");
        // The counter is written as 0 rather than left empty, because an empty counter file makes
        // the later number parse fail.
        FileWriter fw = new FileWriter(f,false);

        fw.write("0");

        fw.close();
    }

    //更正赶集简历批次计数器
    public static void ResumeCleanGanJiCountBatch() throws IOException {
        File f = new File(basePath+"GanJiCount.txt");
        FileWriter fw = new FileWriter(f,false);

        fw.write("0");

        fw.close();
    }

    //清空人才简历日志文件
    public static void ResumeCleanJinHuLog() throws IOException {
        File f = new File(basePath+"JinHuLog.txt");
        FileWriter fw = new FileWriter(f,false);

        // Opening the writer with append set to false has already truncated the file, so this
        // write adds nothing.
        fw.write("");

        fw.close();
    }

    //清空赶集简历日志文件
    public static void ResumeCleanGanJiLog() throws IOException {
        File f = new File(basePath+"GanJiLog.txt");
        FileWriter fw = new FileWriter(f,false);

        fw.write("");

        fw.close();
    }



}
