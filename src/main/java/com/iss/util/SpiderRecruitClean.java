/*
 * Resets the per-site crawl files under basePath. The two batch counter files are overwritten with
 * 0, so the next increment yields 1. The two log files are truncated to empty, so later appends
 * start a fresh log.
 */
package com.iss.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class SpiderRecruitClean{

	public static String basePath="src/main/resource/com/iss/spiderfile/";


    public static void RecruitCleanZhiLianCountBatch() throws IOException {
		File f= new File(basePath+"ZhiLianRecruitCount.txt");
        FileWriter fw = new FileWriter(f,false);
        fw.write("0");
        fw.close();
    }
    
    public static void RecruitCleanQianChengCountBatch() throws IOException {
		File f= new File(basePath+"QianChengRecruitCount.txt");
        FileWriter fw = new FileWriter(f,false);
        fw.write("0");
        fw.close();
    }

    public static void RecruitCleanZhiLianLog() throws IOException {
		File f= new File(basePath+"ZhiLianRecruitLog.txt");
        FileWriter fw = new FileWriter(f,false);
        // Writing an empty string with append set to false leaves a zero-length file, creating the
        // file if it is absent.
        fw.write("");
        fw.close();
    }
    
    public static void RecruitCleanQianChengLog() throws IOException {
		File f= new File(basePath+"QianChengRecruitLog.txt");
        FileWriter fw = new FileWriter(f,false);
        fw.write("");
        fw.close();
    }
}
