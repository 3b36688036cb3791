/*
 * Increments by one the number stored in ResumeThreadCount.txt, the file that
 * ResumeCleanCountThread resets to 0.
 */
package com.iss.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 统计当前所开线程数文件
 */
public class ResumeCountThread {
    public static String basePath = "src/main/resource/com/iss/spiderfile/";

    /**
     * synchronized on the class stops two threads in this JVM from both reading, say, 3 and both
     * writing 4.
     */
    public synchronized static void countThread() throws IOException {
        File file = new File(basePath+"ResumeThreadCount.txt");
        FileReader fr = new FileReader(file);
        BufferedReader br = new BufferedReader(fr);
        int threadCount = 0;
        String line = br.readLine();

        threadCount = Integer.parseInt(line.trim());

        // The line is read before this FileWriter truncates the file, so the old value is not
        // lost.
        FileWriter fw = new FileWriter(file,false);
        threadCount++;
        String save = String.valueOf(threadCount);

        fw.write(save);
        br.close();
        fr.close();
        fw.close();
    }
}
