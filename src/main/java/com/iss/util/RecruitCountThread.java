/*
 * Adds one to the thread progress counter in RecruitThreadCount.txt. The method is synchronized on
 * the class, so threads in one JVM cannot interleave the read and the rewrite and lose an
 * increment.
 */
package com.iss.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class RecruitCountThread {
	
	public static String basePath="src/main/resource/com/iss/spiderfile/";

	// 统计招聘信息进度的次数
	public static synchronized void countThread() throws IOException {
		int thread = 1;
		File file = new File(basePath + "RecruitThreadCount.txt");
		FileReader fr = new FileReader(file);
		BufferedReader br = new BufferedReader(fr);
		String str1 = br.readLine();
		// trim accepts spaces around the number. A missing line throws NullPointerException and an
		// empty one throws NumberFormatException, both before the file is truncated.
		int k = Integer.parseInt(str1.trim());
		// Opening without append truncates the file. The value was read beforehand, so "2" is
		// rewritten as "3".
		FileWriter fw = new FileWriter(file, false);
		k += thread;
		String str2 = String.valueOf(k);
		fw.write(str2);
		br.close();
		fr.close();
		fw.close();
	}
	
}
