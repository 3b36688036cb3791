/*
 * Increments the integer on the first line of a counter file, writes the new value back and
 * returns it as the batch number of a run.
 */
package com.iss.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class RecruitCountBatch {
	
	//统计招聘信息每次爬的次数
	public static int countBatch(String filePath) throws IOException{
		int batch=1;
        File file1 = new File(filePath);
        FileReader fr = new FileReader(file1);
        BufferedReader br = new BufferedReader(fr);
        String str1 = br.readLine();
        br.close();
        fr.close();
        // An empty file or a non-numeric first line throws NumberFormatException here, before the
        // file is rewritten. readLine has already stripped the line terminator.
        int count = Integer.valueOf(str1);
        // The reader is closed before this truncating writer opens, so a file holding "4" ends up
        // holding "5", and 5 is returned.
        FileWriter fw = new FileWriter(file1,false);
        count+=batch;
        String str = String.valueOf(count);
        fw.write(str);
        fw.close();
		return count;
	}
	
}
