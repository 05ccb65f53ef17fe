/*
 * Represents a region with a code, a name and a checked flag, and orders regions by the first
 * letter of the name's pinyin so a list can be sorted under letter indexes.
 */
package com.pelvavex.yidongzixishi.bean;

import com.pelvavex.yidongzixishi.util.PinYinUtil;

public class JsonBean implements Comparable<JsonBean> {
    private String region_code;
    private String region_name;
    private String pinyin;
    private boolean isCheked = false;

    // 首字母索引；“重”按 C 归类，“全部”排在 # 下，这两种情况不写入 pinyin 字段
    public String getPinyin() {
        String s;
        // region_name must be non-null; a one-character name other than 重 throws
        // StringIndexOutOfBoundsException at substring(0, 2).
        if (region_name.substring(0, 1).equals("重")) {
            s = "C";
        }else if (region_name.substring(0, 2).equals("全部")){
            s = "#";
        } else {
            // Only this branch caches the letter in pinyin, so toString shows null there until
            // getPinyin has run for an ordinary name.
            pinyin = PinYinUtil.getPinYin(region_name).substring(0, 1)
                    .toUpperCase();
            s = pinyin;
        }
        return s;
    }


    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    @Override
    public int compareTo(JsonBean ds) {
        // Compares single-character strings: "#" (char 35) sorts before any letter such as "C"
        // (char 67), and two names with the same initial compare as 0.
        return getPinyin().compareTo(ds.getPinyin());
    }

    public boolean isCheked() {
        return isCheked;
    }

    public void setCheked(boolean cheked) {
        isCheked = cheked;
    }

    @Override
    public String toString() {
        return "JsonBean{" +
                "region_code='" + region_code + '\'' +
                ", region_name='" + region_name + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", isCheked=" + isCheked +
                '}';
    }
}
