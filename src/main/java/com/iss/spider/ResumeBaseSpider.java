package com.iss.spider;

import com.iss.db.entity.ResumeSpiderEntity;
import com.iss.util.ResumeSelectUrl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Scrapes one list page from one of two named sites and returns its rows as entities keyed by a
 * 1-based counter.
 */
public class ResumeBaseSpider {
	/**
	 * Any other urlName returns an empty map; assemblyPage is appended to that site's base URL.
	 */
	public static HashMap<Integer, ResumeSpiderEntity> SpiderOnUrl(
			String urlName, String assemblyPage) {
		// 定义HashMap的key为标号,value为ResumeSpiderEntity
		HashMap<Integer, ResumeSpiderEntity> hMap = new HashMap<Integer, ResumeSpiderEntity>();
		// 判断使用哪个网站
		if ("金湖人才网".equals(urlName)) {
			// 定义标号
			int i = 0;
			// 创建Jsoup结构对象
			Document doc = null;
			// 拼接URL字符串
			StringBuffer url = new StringBuffer();
			url.append(ResumeSelectUrl.selectUrl()[0]);
			url.append(assemblyPage);
			String assemblyUrl = url.toString();

			try {
				// 获取整个页面数据
				doc = Jsoup.connect(assemblyUrl).get();
			} catch (IOException e1) {
				// A failed fetch leaves doc null, and the page gives an empty map.
				e1.printStackTrace();
			}
			if (doc == null) {
				return hMap;
			}

			// 选择到主要信息栏
			Element element = doc.select("table[class=ntblbk]").first();
			if (element == null) {
				return hMap;
			}
			// 获取全部行
			Elements li = element.select("tr");

			// Starting at index 1 skips the first table row, which is not a resume row.
			ListIterator<Element> listIter = li.listIterator(1);
			while (listIter.hasNext()) {
				Element tr = listIter.next();

				// 获取姓名td数据
				Element link = tr.select("td").select("a[class=huisezt1]")
						.first();

				// 设定字段集合
				Elements td = tr.select("td");
				// Index 1 skips the first cell, so allLink.get(0) is the second cell's font text.
				ListIterator<Element> listIterator = td.listIterator(1);
				// 获取全部列
				List<Element> allLink = new ArrayList<Element>();
				while (listIterator.hasNext()) {
					Element mineTd = listIterator.next();

					// 获取每一个列的数据
					Element text = mineTd.select("font[class=huisezt1]")
							.first();
					// Entries may be null when a cell lacks the font element; get(0) to get(6)
					// then throws and the row is skipped.
					allLink.add(text);

				}

				ResumeSpiderEntity resume = new ResumeSpiderEntity();
				// The counter advances before the name check, so skipped rows leave gaps in the
				// keys, e.g. 1, 3, 4.
				i++;
				try {
					// 添加数据
					resume.setName(link.text().trim());
					resume.setSex(allLink.get(0).text().trim());
					resume.setAge(allLink.get(1).text().trim());
					resume.setWillJob(allLink.get(2).text().trim());
					resume.setMoney(allLink.get(3).text().trim());
					resume.setNature(allLink.get(4).text().trim());
					resume.setEdu(allLink.get(5).text().trim());
					resume.setDate(allLink.get(6).text().trim());
				} catch (Exception e) {
					// A row without a name link, or with fewer fields, is skipped instead of
					// stored.
					continue;
				}
				hMap.put(i, resume);

			}

		} else if ("天津赶集网".equals(urlName)) {
			// 定义标号
			int i = 0;
			// 创建Jsoup结构对象
			Document doc = null;
			// 拼接URL字符串
			StringBuffer url = new StringBuffer();
			url.append(ResumeSelectUrl.selectUrl()[1]);
			url.append(assemblyPage);
			String assemblyUrl = url.toString();
			try {
				// 获取整个页面数据
				doc = Jsoup.connect(assemblyUrl).get();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			if (doc == null) {
				return hMap;
			}

			// 定位主要盒子
			Element element = doc.select("div[class=qz-resume-list]").first();
			if (element == null) {
				return hMap;
			}
			// 定位到一个人简历主要区域
			Elements dl = element.select("dl");
			ListIterator<Element> listIter = dl.listIterator(0);

			while (listIter.hasNext()) {
				// Any missing span or block throws here and the row is silently dropped; the
				// counter only advances for complete rows.
				try {
					Element tr = listIter.next();
					// 定位所有信息所在区域
					Element link = tr.select("span[class=name]").first();
					Element link1 = tr.select("span[class=bor-right]").get(0);
					Element link2 = tr.select("span[class=bor-right]").get(1);
					Element link3 = tr.select("span[class=bor-right]").get(2);
					// This is the fifth span of any class, not the fifth bor-right span.
					Element link4 = tr.select("span").get(4);
					Element link5 = tr.select("div[class=fl district-salary]")
							.select("p[class=district]").first();
					Element link6 = tr.select("div[class=fl district-salary]")
							.select("p[class=salary]").first();
					Element link7 = tr.select("div[class=order fr]").first();
					ResumeSpiderEntity resume = new ResumeSpiderEntity();
					link.text();
					i++;
					// 设置实体属性值
					resume.setName(link.text());
					resume.setSex(link1.text());
					resume.setAge(link2.text());
					resume.setEdu(link3.text());
					resume.setExperience(link4.text());
					resume.setArea(link5.text());
					resume.setMoney(link6.text());
					resume.setDate(link7.text());
					hMap.put(i, resume);// 保存在集合中做后续处理
				} catch (Exception e) {
				}

			}
		}
		return hMap;
	}
}
