/*
 * Carries one crawled resume as plain text fields with getters and setters and no checking, so
 * each source's formats pass through unchanged.
 */
package com.iss.db.entity;

/**
 * 简历信息实体类
 */
public class ResumeSpiderEntity {
	// 姓名
	private String name;
	// 性别
	private String sex;
	// 年龄
	private String age;
	// 求职意向
	private String willJob;
	// 期望薪资
	private String money;
	// 工作性质
	private String nature;
	// 学历
	private String edu;
	// 更新日期
	private String date;
	// 工作经验
	private String experience;
	// 地区
	private String area;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * Age is text because sources differ: one gives a bare number, another appends 岁. Name, sex
	 * and age together decide whether a resume is already stored.
	 */
	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getWillJob() {
		return willJob;
	}

	public void setWillJob(String willJob) {
		this.willJob = willJob;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getNature() {
		return nature;
	}

	public void setNature(String nature) {
		this.nature = nature;
	}

	public String getEdu() {
		return edu;
	}

	public void setEdu(String edu) {
		this.edu = edu;
	}

	/**
	 * The date keeps each source's own layout, with or without a year, so dates from different
	 * sources don't compare directly.
	 */
	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getExperience() {
		return experience;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}
}
