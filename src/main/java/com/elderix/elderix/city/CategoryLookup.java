/*
 * Serves one fixed industry table in three shapes: parallel name and code lists, and a
 * code-to-name map, plus a lookup by int id. Each call builds new collections, so a caller that
 * changes one does not affect later calls.
 */
package com.elderix.elderix.city;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryLookup {
    public ArrayList<String> getIndustryNames() {
        ArrayList<String> names = new ArrayList<String>();
        names.add("互联网");
        names.add("移动互联网");
        names.add("游戏");
        names.add("电子商务");
        names.add("新媒体");
        names.add("广告");
        names.add("金融");
        names.add("IT/软件");
        names.add("通信");
        names.add("教育");
        names.add("健康医疗");
        names.add("智能硬件");
        names.add("其他");
        return names;
    }

    /**
     * Codes line up with getIndustryNames by index, e.g. index 1 is "2", and the last, index 12,
     * is "99".
     */
    public ArrayList<String> getIndustryCodes() {
        ArrayList<String> names = new ArrayList<String>();
        names.add("1");
        names.add("2");
        names.add("3");
        names.add("4");
        names.add("5");
        names.add("6");
        names.add("7");
        names.add("8");
        names.add("9");
        names.add("10");
        names.add("11");
        names.add("12");
        names.add("99");
        return names;
    }

    public HashMap<String, String> getIndustryCodeMap() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("1", "互联网");
        map.put("2", "移动互联网");
        map.put("3", "游戏");
        map.put("4", "电子商务");
        map.put("5", "新媒体");
        map.put("6", "广告");
        map.put("7", "金融");
        map.put("8", "IT/软件");
        map.put("9", "通信");
        map.put("10", "教育");
        map.put("11", "健康医疗");
        map.put("12", "智能硬件");
        map.put("99", "其他");

        return map;
    }

    /**
     * Builds the whole map on each call and looks the id up as decimal text. For example, 99 finds
     * the last entry, while an id not in the table, such as 13 or 0, gives null.
     */
    public String getIndustryName(int categoryId) {
        HashMap<String, String> categoryMap = getIndustryCodeMap();
        String categoryName = categoryMap.get(String.valueOf(categoryId));
        return categoryName;
    }
}
