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
		File file3 = new File(basePath + "RecruitThreadCount.txt");
		FileReader fr2 = new FileReader(file3);
		BufferedReader br2 = new BufferedReader(fr2);
		String str1 = br2.readLine();
		// Trim tolerates surrounding whitespace; an empty file makes readLine return null and this
		// throws.
		int k = Integer.parseInt(str1.trim());
		// Opening with false truncates the file.
		FileWriter fw2 = new FileWriter(file3, false);
		k += thread;
		String str2 = String.valueOf(k);
		fw2.write(str2);
		br2.close();
		fr2.close();
		fw2.close();
	}
	
}
