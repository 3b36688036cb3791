/*
 * Formats the current time as yyyyMMddHHmmss and slices it into six strings: year, month, day,
 * hour, minute and second.
 */
package com.iss.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 年、月、日、时、分、秒分割
 */
public class ResumeCutDate {

    public static String[] cutDate(){
        String[] cutDate = new String[6];
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String str = sdf.format(date);
        // The fixed offsets work because the pattern always gives 14 zero-padded digits; hour 9,
        // for example, becomes "09".
        cutDate[0] = str.substring(0,4);
        cutDate[1] = str.substring(4,6);
        cutDate[2] = str.substring(6,8);
        cutDate[3] = str.substring(8,10);
        cutDate[4] = str.substring(10,12);
        cutDate[5] = str.substring(12,14);
        return cutDate;

    }
}
