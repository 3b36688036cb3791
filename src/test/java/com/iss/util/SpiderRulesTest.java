/*
 * Checks two rules in isolation. The first is the elapsed-time arithmetic of both log counters,
 * tested by writing three begin/finish pairs to temporary files and reading the totalTime lines
 * back. The second is the duplicate checks of both repeat helpers, tested by seeding rows through
 * the shared connection and asking whether given entities count as new.
 */
package com.iss.util;

import com.iss.db.entity.RecruitSpiderEntity;
import com.iss.db.entity.ResumeSpiderEntity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules that the crawl jobs rest on: elapsed time in the logs and the duplicate checks.
 */
public class SpiderRulesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void elapsedTimeAcrossAnHourAndMidnight() throws Exception {
        String recruitLog = folder.newFile().getPath();
        String resumeLog = folder.newFile().getPath();
        // Pairs are begin then finish. 10:59:50 to 11:00:10 crosses an hour (20 s). 23:59:50 to
        // 00:00:10 crosses midnight with the same date fields, and still gives 20 s, so the
        // difference wraps rather than going negative. 09:15:30 to 11:20:40 is 2 h 5 min 10 s.
        String[][] beginFinish = {{"10", "59", "50"}, {"11", "00", "10"}, {"23", "59", "50"}, {"00", "00", "10"}, {"09", "15", "30"}, {"11", "20", "40"}};
        for (int i = 0; i < beginFinish.length; i += 2) {
            String[] begin = {"2026", "12", "12", beginFinish[i][0], beginFinish[i][1], beginFinish[i][2]};
            String[] finish = {"2026", "12", "12", beginFinish[i + 1][0], beginFinish[i + 1][1], beginFinish[i + 1][2]};
            RecruitLogCount.beginCount(recruitLog, begin);
            // The loop index 0, 2 or 4 is passed as the thread number, hence Thread0, Thread2 and
            // Thread4.
            RecruitLogCount.finishCount(recruitLog, finish, i);
            ResumeLogCount.beginCount(resumeLog, begin);
            ResumeLogCount.finishCount(resumeLog, finish, i);
        }
        for (String log : new String[]{recruitLog, resumeLog}) {
            List<String> lines = Files.readAllLines(new File(log).toPath(), StandardCharsets.UTF_8);
            // Each pair adds four lines, the fourth being the elapsed time, so the totals sit at
            // indexes 3, 7 and 11.
            assertEquals("Thread0:totalTime 0时0分20秒", lines.get(3));
            assertEquals("Thread2:totalTime 0时0分20秒", lines.get(7));
            assertEquals("Thread4:totalTime 2时5分10秒", lines.get(11));
        }
    }

    /** A recruitment row is a duplicate only when position, company, work place and salary all match. */
    @Test
    public void recruitDuplicateNeedsAllFourFields() throws Exception {
        // The table is emptied first so that only the seeded row can match.
        try (Statement st = RecruitDBUtil.getConnection().createStatement()) {
            st.executeUpdate("delete from recruitdatabaseinfo");
        }
        RecruitSpiderEntity recruit = recruit("会计", "天津立信", "天津", "5-7千/月");
        // compareWithList returns true for a new listing and false for one already stored.
        assertTrue(RecruitRepeatDispose.compareWithList(recruit));
        insert("insert into recruitdatabaseinfo(position,company,workPlace,salary) values(?,?,?,?)", "会计", "天津立信", "天津", "5-7千/月");
        assertFalse(RecruitRepeatDispose.compareWithList(recruit));
        // Changing only the salary, or in the next check only the work place, makes the listing
        // new again.
        assertTrue(RecruitRepeatDispose.compareWithList(recruit("会计", "天津立信", "天津", "8-9千/月")));
        assertTrue(RecruitRepeatDispose.compareWithList(recruit("会计", "天津立信", "北京", "5-7千/月")));
    }

    /** A resume is a duplicate only when name, sex and age all match. */
    @Test
    public void resumeDuplicateNeedsNameSexAndAge() throws Exception {
        try (Statement st = RecruitDBUtil.getConnection().createStatement()) {
            st.executeUpdate("delete from resumedatabaseinfo");
        }
        // Other columns stay null; only name, sex and age matter to the check.
        insert("insert into resumedatabaseinfo(name,sex,age) values(?,?,?)", "张伟", "男", "25");
        insert("insert into resumedatabaseinfo(name,sex,age) values(?,?,?)", "王芳", "女", "31");
        assertFalse(ResumeRepeatDispose.compareWithList(resume("王芳", "女", "31")));
        // An age that differs by one, or in the next check a different sex, is enough for the
        // resume to count as new.
        assertTrue(ResumeRepeatDispose.compareWithList(resume("王芳", "女", "32")));
        assertTrue(ResumeRepeatDispose.compareWithList(resume("张伟", "女", "25")));
    }

    private static void insert(String sql, String... values) throws Exception {
        try (PreparedStatement ps = RecruitDBUtil.getConnection().prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC parameters are numbered from 1.
                ps.setString(i + 1, values[i]);
            }
            ps.executeUpdate();
        }
    }

    private static RecruitSpiderEntity recruit(String position, String company, String workPlace, String salary) {
        RecruitSpiderEntity recruit = new RecruitSpiderEntity();
        recruit.setPosition(position);
        recruit.setCompany(company);
        recruit.setWorkPlace(workPlace);
        recruit.setSalary(salary);
        return recruit;
    }

    private static ResumeSpiderEntity resume(String name, String sex, String age) {
        ResumeSpiderEntity resume = new ResumeSpiderEntity();
        resume.setName(name);
        resume.setSex(sex);
        resume.setAge(age);
        return resume;
    }
}
