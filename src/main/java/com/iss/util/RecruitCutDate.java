/*
 * Captures the current local time once and splits it into six zero-padded strings: year, month,
 * day, hour, minute and second.
 */
package com.iss.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecruitCutDate {
	
	public static String[] cutDate(){
		String[] date = new String[6];
		Date d = new Date();
        // The fixed 14-character pattern makes each field a fixed substring. At 09:05:07 the hour,
        // minute and second slices are "09", "05" and "07".
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String strDate = df.format(d);
        //截取年
        date[0] = strDate.substring(0,4);
        //截取月
        date[1] = strDate.substring(4,6);
        //截取日
        date[2] = strDate.substring(6,8);
        //截取时
        date[3] = strDate.substring(8,10);
        //截取分
        date[4] = strDate.substring(10,12);
        //截取秒
        date[5] = strDate.substring(12,14);
		return date;
		
	}
	
}
