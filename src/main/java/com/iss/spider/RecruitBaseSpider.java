/*
 * Downloads one job-site result page with Jsoup and turns each listing into a RecruitSpiderEntity,
 * keyed in a HashMap by a per-page counter that starts at 1. The site name picks the URL pattern
 * from RecruitSelectUrl and the CSS selectors to use, and any other name yields an empty map. A
 * failed fetch or a missing result container also gives an empty map. A listing that throws while
 * being read is skipped, so the map may hold fewer entries than the page shows.
 */
package com.iss.spider;

import com.iss.db.entity.RecruitSpiderEntity;
import com.iss.util.RecruitSelectUrl;

import java.io.IOException;
import java.util.HashMap;
import java.util.ListIterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class RecruitBaseSpider {

    public static HashMap<Integer,RecruitSpiderEntity> SpiderOnUrl(String urlName,String assemblyPage){

        HashMap<Integer,RecruitSpiderEntity> hMap=new HashMap<>();

        //智联招聘分页爬取
        if ("智联招聘网".equals(urlName)){

            int i=0;
            Document doc=null;
            StringBuffer url=new StringBuffer();
            // The first site's URL is row 0, column 0 of the table plus the page fragment, while
            // the second site wraps the fragment between row 1's columns 0 and 1.
            url.append(RecruitSelectUrl.selectUrl()[0][0]);
            url.append(assemblyPage);
            String assemblyUrl=url.toString();

            try {
                // An IOException from the fetch is only printed; doc stays null and the check
                // below returns the empty map.
                doc= Jsoup.connect(assemblyUrl).get();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            if(doc==null){
                return hMap;
            }

            Element element=doc.select("div#newlist_list_content_table").first();
            if(element==null){
                return hMap;
            }

            Elements li=element.select("table");

            // Iteration starts at index 1, so the first table inside the container is never read
            // as a listing.
            ListIterator<Element> listIter=li.listIterator(1);

            while(listIter.hasNext()){

                // A listing missing a field is dropped and the page goes on; as the counter moves
                // before the setters, such a listing may leave a gap in the keys.
                try{

                    Element table=listIter.next();
                    // Each lookup uses first() and may yield null; a null here surfaces as a
                    // NullPointerException once its text is read, which the outer catch swallows.
                    Element link=table.select("tr>td.zwmc").select("a").first();
                    Element link1=table.select("tr>td.gsmc").select("a").first();
                    Element link2=table.select("tr>td.zwyx").first();
                    Element link3=table.select("tr>td.gzdd").first();
                    Element link4=table.select("tr>td.gxsj").select("span").first();

                    // These spans are fixed by position: index 1 is split as company nature, 2 as
                    // scale, 3 as experience or education. Fewer than four spans throws, and the
                    // listing is dropped.
                    Element link5=table.select("tr[class=newlist_tr_detail]").select("ul>li.newlist_deatil_two>span").get(1);
                    Element link6=table.select("tr[class=newlist_tr_detail]").select("ul>li.newlist_deatil_two>span").get(2);
                    Element link7=table.select("tr[class=newlist_tr_detail]").select("ul>li.newlist_deatil_two>span").get(3);
                    Element link8=null;
                    // A fifth span is optional: get(4) throws when only four exist, leaving link8
                    // null, which the education step below tolerates.
                    try{
                        link8=table.select("tr[class=newlist_tr_detail]").select("ul>li.newlist_deatil_two>span").get(4);
                    }catch(Exception e){
                        System.out.println("跳过一条信息的检索");
                    }
                    Element link9=table.select("tr[class=newlist_tr_detail]").select("ul>li.newlist_deatil_last").first();

                    RecruitSpiderEntity recruit=new RecruitSpiderEntity();
                    // Reading the position text here throws for a table without a position link
                    // before the counter moves, so such a table is dropped without using a key.
                    link.text();
                    // The key is taken before the setters run, so if a later field throws, the listing
                    // is dropped and no row is stored under this key.
                    i++;
                    recruit.setPosition(link.text());
                    recruit.setCompany(link1.text());
                    recruit.setSalary(link2.text());
                    recruit.setWorkPlace(link3.text());
                    recruit.setDate(link4.text());
                    // Values come from the part after the full-width colon, e.g. a span reading
                    // label：value yields value; a span without that colon throws and drops the
                    // listing.
                    recruit.setCompanyNature(link5.text().split("：")[1]);
                    recruit.setCompanyScale(link6.text().split("：")[1]);
                    if(link7.text().contains("经验")){
                        recruit.setExperience(link7.text().split("：")[1]);
                    }else if(link7.text().contains("学历")){
                        recruit.setEducation(link7.text().split("：")[1]);
                    }
                    try{
                        // When link8 is null this throws and only a message is printed; when it
                        // holds an education span it overwrites any education already set from
                        // link7.
                        if(link8.text().contains("学历")){
                            recruit.setEducation(link8.text().split("：")[1]);
                        }
                    }catch(Exception e){
                        System.out.println("跳过一步空插入！");
                    }
                    recruit.setJobdescription(link9.text());
                    hMap.put(i,recruit);

                }catch(Exception e){
                }

            }

        }else if ("前程无忧网".equals(urlName)){

            int i=0;
            Document doc=null;
            StringBuffer url=new StringBuffer();
            url.append(RecruitSelectUrl.selectUrl()[1][0]);
            url.append(assemblyPage);
            url.append(RecruitSelectUrl.selectUrl()[1][1]);
            String assemblyUrl=url.toString();

            try {
                doc= Jsoup.connect(assemblyUrl).get();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            if(doc==null){
                return hMap;
            }

            Element element=doc.select("div#resultList").first();
            if(element==null){
                return hMap;
            }

            Elements dl=element.select("div");
            // Divs matched under the container are read from index 2; any without a position link
            // fail at the text read below and are skipped before the counter moves.
            ListIterator<Element> listIter=dl.listIterator(2);
            while (listIter.hasNext()){

               try{

                   Element table=listIter.next();
                   Element link=table.select("p.t1>span>a").first();
                   Element link1=table.select("span.t2>a").first();
                   Element link2=table.select("span.t3").first();
                   Element link3=table.select("span.t4").first();
                   Element link4=table.select("span.t5").first();

                   RecruitSpiderEntity recruit=new RecruitSpiderEntity();
                   link.text();
                   i++;
                   recruit.setPosition(link.text());
                   recruit.setCompany(link1.text());
                   // For this site the third column span is stored as the work place and the
                   // fourth as the salary; nature, scale, experience, education and description
                   // stay unset.
                   recruit.setWorkPlace(link2.text());
                   recruit.setSalary(link3.text());
                   recruit.setDate(link4.text());
                   hMap.put(i,recruit);

               }catch(Exception e){
               }
            }
        }
        return hMap;
    }

}
