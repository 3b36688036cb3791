/*
 * Turns a page number into three URL fragments. Page 3 gives "&page=3", "o3/" and "3".
 */
package com.iss.util;

public class RecruitAssemblyRule {
	
	//拼接网址规则
	public static String[] assemblyString(int page){
        String[] group = new String[3];
        group[0] = "&page="+(page);
        group[1] = "o"+(page)+"/";
        group[2] = page+"";
		return group;
    }
	
}
