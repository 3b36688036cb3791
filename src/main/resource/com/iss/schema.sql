-- 爬虫数据库：以root身份执行 mysql < src/main/resource/com/iss/schema.sql
create database if not exists iss default character set utf8mb4;
create user if not exists 'iss'@'localhost' identified by 'iss';
grant all privileges on iss.* to 'iss'@'localhost';
use iss;

-- 招聘网址：第一行智联招聘网(url1+页码)，第二行前程无忧网(url1+页码+url2)
create table if not exists recruiturl(
    id int auto_increment primary key,
    url1 varchar(255),
    url2 varchar(255)
);

create table if not exists recruitdatabaseinfo(
    id int auto_increment primary key,
    position varchar(255),
    company varchar(255),
    workPlace varchar(255),
    salary varchar(255),
    date varchar(255),
    batch varchar(255),
    page varchar(255),
    urlId varchar(255)
);

create table if not exists recruitdataotherinfo(
    id int auto_increment primary key,
    companyNature varchar(255),
    companyScale varchar(255),
    experience varchar(255),
    education varchar(255),
    jobdescription text
);

-- 简历网址：第一行金湖人才网，第二行天津赶集网
create table if not exists resumeurl(
    id int auto_increment primary key,
    url varchar(255)
);

create table if not exists resumedatabaseinfo(
    id int auto_increment primary key,
    name varchar(255),
    sex varchar(255),
    age varchar(255),
    area varchar(255),
    date varchar(255),
    batch varchar(255),
    page varchar(255),
    urlId varchar(255)
);

create table if not exists resumedataotherinfo(
    id int auto_increment primary key,
    money varchar(255),
    edu varchar(255),
    willJob varchar(255),
    nature varchar(255),
    experience varchar(255)
);
