/*
 * Resets the shared thread counter file to 0 by overwriting it, so that the count
 * ResumeCountThread.countThread increments starts again from zero.
 */
package com.iss.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 清空线程计数文件
 */
public class ResumeCleanCountThread {
    public static String basePath = "src/main/resource/com/iss/spiderfile/";
    public static void clean() throws IOException {
        File file = new File(basePath+"ResumeThreadCount.txt");
        FileWriter fw = new FileWriter(file,false);
        fw.write("0");
        fw.close();
    }
}
