/*
 * Carries one crawled job listing as plain text fields, filled by setters and read back by
 * getters. Nothing is parsed or checked, so salary and date keep whatever form a site prints, such
 * as a range per month or a month-day pair.
 */
package com.iss.db.entity;

/**
 * 招聘信息实体类
 */
public class RecruitSpiderEntity {

    /**
     * Position, company, workPlace and salary together decide whether a listing is already stored,
     * as the duplicate tests check. Changing how these four are filled changes what counts as a
     * repeat.
     */
    private String position;
    private String company;
    private String salary;
    private String workPlace;
    private String date;
    private String companyNature;
    private String companyScale;
    /**
     * Left null when a listing gives no experience, and the stored row then reads null.
     */
    private String experience;
    private String education;
    private String jobdescription;

    public String getPosition(){
        return position;
    }

    public void setPosition(String position){
        this.position=position;
    }

    public String getCompany(){
        return company;
    }

    public void setCompany(String company){
        this.company=company;
    }

    public String getSalary(){
        return salary;
    }

    public void setSalary(String salary){
        this.salary=salary;
    }

    public String getWorkPlace(){
        return workPlace;
    }

    public void setWorkPlace(String workPlace){
        this.workPlace=workPlace;
    }

    public String getDate(){
        return date;
    }

    public void setDate(String date){
        this.date=date;
    }

    public String getCompanyNature(){
        return companyNature;
    }

    public void setCompanyNature(String companyNature){
        this.companyNature=companyNature;
    }

    public String getCompanyScale(){
        return companyScale;
    }

    public void setCompanyScale(String companyScale){
        this.companyScale=companyScale;
    }

    public String getExperience(){
        return experience;
    }

    public void setExperience(String experience){
        this.experience=experience;
    }

    public String getEducation(){
        return education;
    }

    public void setEducation(String education){
        this.education=education;
    }

    public String getJobdescription(){
        return jobdescription;
    }

    public void setJobdescription(String jobdescription){
        this.jobdescription=jobdescription;
    }
}
