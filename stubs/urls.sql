-- 替身网站(stubs/SiteServer.java)的网址，按代码读取的顺序：mysql iss < stubs/urls.sql
delete from recruiturl;
insert into recruiturl(url1,url2) values('http://localhost:8090/zhilian/',''),('http://localhost:8090/qiancheng/list_','.html');
delete from resumeurl;
insert into resumeurl(url) values('http://localhost:8090/jinhu/'),('http://localhost:8090/ganji/');
