/*
 * Drives whole crawl runs end to end. Before each test it points every counter and log path at a
 * fresh temporary folder, zeroes the six counters and empties the four data tables. Each test then
 * starts the program through run, waits for its page threads, and checks stored rows, log lines
 * and counter files. Rows are compared as sets and log pages are searched rather than indexed,
 * because page threads finish in any order.
 */
package com.iss;

import com.iss.spider.RecruitMainSpider;
import com.iss.spider.ResumeMainSpider;
import com.iss.spider.impl.RecruitSpiderImplements;
import com.iss.spider.impl.ResumeSpiderImplements;
import com.iss.util.RecruitCleanCountThread;
import com.iss.util.RecruitCountThread;
import com.iss.util.RecruitDBUtil;
import com.iss.util.ResumeCleanCountThread;
import com.iss.util.ResumeCountThread;
import com.iss.util.SpiderRecruitClean;
import com.iss.util.SpiderResumeClean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Runs each job through SpiderMain.main against MariaDB and the stand-in sites (stubs/SiteServer.java,
 * with stubs/urls.sql loaded), with the counter and log files in a temporary folder.
 */
public class SpiderMainTest {

    /**
     * The first four are batch counters and the last two are progress counters; the clean test
     * checks only the first four.
     */
    private static final String[] COUNTERS = {"ZhiLianRecruitCount", "QianChengRecruitCount", "JinHuCount", "GanJiCount",
            "RecruitThreadCount", "ResumeThreadCount"};
    private static final String[] LOGS = {"ZhiLianRecruitLog", "QianChengRecruitLog", "JinHuLog", "GanJiLog"};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        String base = folder.getRoot().getPath() + "/";
        // The chained assignment gives every class that reads or writes counter and log files the
        // same folder, ending in a slash, so each test's files live in its own folder.
        RecruitSpiderImplements.basePath = RecruitCleanCountThread.basePath = RecruitCountThread.basePath = base;
        SpiderRecruitClean.basePath = base;
        ResumeSpiderImplements.basePath = ResumeCleanCountThread.basePath = ResumeCountThread.basePath = base;
        SpiderResumeClean.basePath = base;
        // Starting every counter at 0 makes the first run of a test batch 1, as the 1批次 rows show.
        for (String counter : COUNTERS) {
            write(counter, "0");
        }
        // Clearing the tables through the shared connection keeps rows from earlier tests out of
        // the row checks.
        try (Statement st = RecruitDBUtil.getConnection().createStatement()) {
            for (String table : new String[]{"recruitdatabaseinfo", "recruitdataotherinfo", "resumedatabaseinfo", "resumedataotherinfo"}) {
                st.executeUpdate("delete from " + table);
            }
        }
    }

    /** Page 2 holds a listing without its detail spans, and page 3 is past the last page of results. */
    @Test
    public void zhiLianByPages() throws Exception {
        run("智联招聘网", "3");
        assertRows("select position,company,workPlace,salary,date,batch,page,urlId from recruitdatabaseinfo",
                "Java开发工程师|天津云帆软件有限公司|天津|8000-10000|12-10|1批次|1|1",
                "测试工程师|北京启明科技有限公司|北京|6000-8000|12-09|1批次|1|1",
                "产品经理|上海星河网络有限公司|上海|15000-20000|12-08|1批次|2|1",
                "前端开发|天津海港信息有限公司|天津|7000-9000|12-07|1批次|2|1");
        // Each stored listing also gets a detail row, and a null column prints as null in the
        // joined text.
        assertRows("select companyNature,companyScale,experience,education,jobdescription from recruitdataotherinfo",
                "民营|100-499人|1-3年|本科|负责后台服务的开发与维护。",
                "国企|500-999人|null|大专|编写并执行测试用例。",
                "外资|1000-9999人|3-5年|硕士|规划产品功能并跟进上线。",
                "合资|20-99人|null|本科|开发公司网站页面。");
        // Expects 3 + 3 × 3 = 12 log lines, with page totals 2 and 2 and the third page defaulting
        // to 0.
        assertLog("ZhiLianRecruitLog", 1, 3, 2, 2);
        assertEquals("1", read("ZhiLianRecruitCount"));
        // The progress counter ends at 4, matching the four stored listings.
        assertEquals("4", read("RecruitThreadCount"));
    }

    @Test
    public void qianChengByPages() throws Exception {
        run("前程无忧网", "2");
        assertRows("select position,company,workPlace,salary,date,batch,page,urlId from recruitdatabaseinfo",
                "销售代表|天津恒达贸易有限公司|天津-和平区|0.6-1万/月|12-10|1批次|1|2",
                "会计|天津立信财务咨询有限公司|天津-南开区|5-7千/月|12-09|1批次|1|2",
                "运维工程师|天津云帆软件有限公司|天津-滨海新区|0.8-1.2万/月|12-08|1批次|2|2",
                "行政专员|天津中盛物流有限公司|天津-河西区|4-5千/月|12-07|1批次|2|2");
        // With no expected rows, listings from this source add nothing to the detail table.
        assertRows("select * from recruitdataotherinfo");
        assertLog("QianChengRecruitLog", 1, 2, 2, 2);
        assertEquals("1", read("QianChengRecruitCount"));
    }

    /** Page 3 of the resume sites answers 404. */
    @Test
    public void jinHuByPages() throws Exception {
        run("金湖人才网", "3");
        // Area comes back null for this source, while the other resume source fills it and appends
        // 岁 to the age.
        assertRows("select name,sex,age,area,date,batch,page,urlId from resumedatabaseinfo",
                "张伟|男|25|null|2026-12-10|1批次|1|1",
                "王芳|女|31|null|2026-12-09|1批次|1|1",
                "刘洋|男|28|null|2026-12-08|1批次|2|1",
                "陈静|女|23|null|2026-12-07|1批次|2|1");
        assertRows("select money,edu,willJob,nature,experience from resumedataotherinfo",
                "3000-5000|本科|会计|全职|null",
                "2000-3000|高中|文员|兼职|null",
                "4000-6000|中专|电工|全职|null",
                "3000-4000|大专|销售|全职|null");
        assertLog("JinHuLog", 1, 3, 2, 2);
        assertEquals("1", read("JinHuCount"));
    }

    @Test
    public void ganJiByPages() throws Exception {
        run("天津赶集网", "3");
        assertRows("select name,sex,age,area,date,batch,page,urlId from resumedatabaseinfo",
                "李娜|女|28岁|和平区|12月10日|1批次|1|2",
                "赵磊|男|35岁|河东区|12月09日|1批次|1|2",
                "孙丽|女|22岁|南开区|12月08日|1批次|2|2",
                "周杰|男|40岁|北辰区|12月07日|1批次|2|2");
        assertRows("select money,edu,willJob,nature,experience from resumedataotherinfo",
                "4000-6000元|大专|null|null|3年经验",
                "8000-10000元|本科|null|null|10年经验",
                "3000-4000元|中专|null|null|1年经验",
                "5000-7000元|高中|null|null|15年经验");
        assertLog("GanJiLog", 1, 3, 2, 2);
        assertEquals("1", read("GanJiCount"));
        assertEquals("4", read("ResumeThreadCount"));
    }

    /** Without a page count, the first 50 pages are crawled; the stand-in has two, then a page past the last one, the rest answer 404. */
    @Test
    public void allData() throws Exception {
        run("前程无忧网");
        assertEquals(4, rows("select * from recruitdatabaseinfo").size());
        // Without a page count the log holds 50 pages, 3 + 150 = 153 lines, with totals 2, 2 and
        // then 0 for every later page.
        assertLog("QianChengRecruitLog", 1, 50, 2, 2);
    }

    @Test
    public void secondBatchStoresNothingNew() throws Exception {
        run("智联招聘网", "2");
        run("智联招聘网", "2");
        assertEquals(4, rows("select * from recruitdatabaseinfo").size());
        List<String> log = lines("ZhiLianRecruitLog");
        // The first batch with two pages fills 3 + 3 × 2 = 9 log lines, so the second batch starts
        // at index 9. Each of its pages stores 0 rows, because all its listings are repeats.
        assertLog(log.subList(9, log.size()), 2, 2, 0, 0);
        assertEquals("2", read("ZhiLianRecruitCount"));
    }

    /** Each resume batch starts its progress counter from 0. */
    @Test
    public void resumeBatchResetsProgressCounter() throws Exception {
        // A leftover value of 7 must not carry over; the run leaves 4.
        write("ResumeThreadCount", "7");
        run("天津赶集网", "2");
        assertEquals("4", read("ResumeThreadCount"));
    }

    /** An empty table holds no duplicate, so a later batch stores every row. */
    @Test
    public void laterResumeBatchIntoEmptyTable() throws Exception {
        // Presetting the batch counter to 1 makes this run batch 2, so its rows carry the 2批次 tag.
        write("JinHuCount", "1");
        run("金湖人才网", "2");
        assertEquals(4, rows("select * from resumedatabaseinfo where batch='2批次'").size());
        assertLog("JinHuLog", 2, 2, 2, 2);
    }

    @Test
    public void clean() throws Exception {
        // Non-zero counters and non-empty logs make the reset visible. Because read throws if a
        // file is gone, an empty result also shows that clean empties the logs rather than
        // deleting them.
        for (String counter : COUNTERS) {
            write(counter, "3");
        }
        for (String log : LOGS) {
            write(log, "batch 3\n");
        }
        run("clean");
        for (String counter : Arrays.copyOf(COUNTERS, 4)) {
            assertEquals("0", read(counter));
        }
        for (String log : LOGS) {
            assertEquals("", read(log));
        }
    }

    @Test
    public void unknownSite() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Output is captured as UTF-8 so the Chinese message compares exactly, and the original
        // stream is restored in finally even if the run throws.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            run("某某网", "2");
        } finally {
            System.setOut(stdout);
        }
        assertEquals("未知的网站名称：某某网", out.toString("UTF-8").trim());
        // Unchanged counters show that an unknown name starts no batch.
        for (String counter : COUNTERS) {
            assertEquals("0", read(counter));
        }
        assertRows("select * from recruitdatabaseinfo");
        assertRows("select * from resumedatabaseinfo");
    }

    /** Starts the program as a user does and waits for the page threads it started. */
    static void run(String... args) throws Exception {
        SpiderMain.main(args);
        // main returns while page threads may still be crawling, so joining every live spider
        // thread lets the checks see finished work. Threads that are already done are simply
        // absent from the snapshot.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof RecruitMainSpider || t instanceof ResumeMainSpider) {
                t.join();
            }
        }
    }

    static List<String> rows(String sql) throws Exception {
        List<String> rows = new ArrayList<>();
        try (Statement st = RecruitDBUtil.getConnection().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            while (rs.next()) {
                // Columns are joined with '|', and String.valueOf and append turn SQL NULL into
                // the text null, which is why expected rows contain it.
                StringBuilder row = new StringBuilder(String.valueOf(rs.getObject(1)));
                for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) {
                    row.append('|').append(rs.getObject(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    /** The page threads interleave their inserts, so rows are compared as a set. */
    static void assertRows(String sql, String... expected) throws Exception {
        List<String> actual = rows(sql);
        // Sizes are compared first because a TreeSet would fold a duplicated row into one.
        assertEquals(expected.length, actual.size());
        assertEquals(new TreeSet<>(Arrays.asList(expected)), new TreeSet<>(actual));
    }

    private void assertLog(String log, int batch, int pages, int... totals) throws Exception {
        assertLog(lines(log), batch, pages, totals);
    }

    /** One batch of a log: its batch line, date and begin time, then per page a finish time, elapsed time and total. */
    private static void assertLog(List<String> log, int batch, int pages, int... totals) {
        // Three header lines plus three lines per page; for 2 pages that is 9.
        assertEquals(3 + 3 * pages, log.size());
        assertEquals("batch " + batch, log.get(0));
        assertTrue(log.get(1), log.get(1).matches("spiderDate \\d{4}年\\d{2}月\\d{2}日"));
        assertTrue(log.get(2), log.get(2).matches("beginTime \\d{2}时\\d{2}分\\d{2}秒"));
        for (int page = 1; page <= pages; page++) {
            String thread = "Thread" + page + ":";
            // Pages past the given totals are expected to report 0 rows.
            int total = page <= totals.length ? totals[page - 1] : 0;
            assertTrue(log.toString(), log.contains(thread + "total " + total + "条"));
            // Each page's finish and elapsed lines must appear exactly once, in any position.
            assertEquals(1, log.stream().filter(l -> l.matches(thread + "finishTime \\d{2}时\\d{2}分\\d{2}秒")).count());
            assertEquals(1, log.stream().filter(l -> l.matches(thread + "totalTime \\d+时\\d+分\\d+秒")).count());
        }
    }

    private List<String> lines(String name) throws Exception {
        return Files.readAllLines(new File(folder.getRoot(), name + ".txt").toPath(), StandardCharsets.UTF_8);
    }

    private String read(String name) throws Exception {
        // Read raw with no trimming, so a counter must hold exactly its digits with no trailing
        // newline.
        return new String(Files.readAllBytes(new File(folder.getRoot(), name + ".txt").toPath()), StandardCharsets.UTF_8);
    }

    private void write(String name, String text) throws Exception {
        Files.write(new File(folder.getRoot(), name + ".txt").toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
