/*
 * Reads the first line of a counter file, adds one, overwrites the file with the new value and
 * returns it, so each call yields the next batch number.
 */
package com.iss.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 爬取简历批次计数器
 */
public class ResumeCountBatch {

    public static int countBatch(String filePath) throws IOException {
        int batch = 0;
        File file = new File(filePath);
        FileReader fr = new FileReader(file);
        BufferedReader br = new BufferedReader(fr);
        String line = br.readLine();
        br.close();
        fr.close();

        // An empty file gives a null line, which makes this parse throw instead of counting from
        // zero.
        batch = Integer.valueOf(line);

        FileWriter fw = new FileWriter(file,false);

        batch+=1;
        String save = String.valueOf(batch);

        fw.write(save);
        fw.close();

        return batch;
    }
}
