/*
 * Resets the thread progress counter in RecruitThreadCount.txt to 0 by truncating the file, so
 * counting starts again from zero.
 */
package com.iss.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class RecruitCleanCountThread {
	
	public static String basePath="src/main/resource/com/iss/spiderfile/";
	
	//清空统计招聘信息进度的文件
	public static void clean() throws IOException{
		File file = new File(basePath+"RecruitThreadCount.txt");
		FileWriter fw = new FileWriter(file,false);
		fw.write("0");
		fw.close();
	}
	
}
