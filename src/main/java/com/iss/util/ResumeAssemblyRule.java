package com.iss.util;

/**
 * 组装规则类
 */
public class ResumeAssemblyRule {

    /**
     * 组装所要爬取的页码以及url中的页码片段
     * @param page 页码
     * @return 包含了页码以及url中的页码片段
     */
    public static String[] assemblyString(int page){
        // Element 0 is the plain page number and element 1 is the URL path piece. For example,
        // page 3 gives "3" and "o3/".
        String[] result = new String[2];
        result[0] = page+"";
        result[1] = "o"+page+"/";
        return result;
    }
}
