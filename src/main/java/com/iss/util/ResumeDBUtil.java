package com.iss.util;

/**
 * 简历数据库连接类，与招聘共用RecruitDBUtil的同一个连接
 */
public class ResumeDBUtil extends RecruitDBUtil {
}
