/*
 * Holds one paper's data as returned: info, parts, questions, collected ids, images, earlier
 * answers and time used. Getters return the stored list or map itself, not a copy, so a caller
 * that edits one changes this bean.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;
import java.util.Map;

/**
 * Data of a paper response: paper info, parts, questions, the ids of collected questions, the
 * paper's images and, for a resumed attempt, the earlier answers and the time used ("mm:ss").
 */
public class DataOutBean {

    private String ctype;
    private PaperInfoBean paperinfo;
    private List<PartBean> part;
    private List<DataBean> data;
    /**
     * Checking whether a question id is collected with contains walks the list, and ids compare as
     * strings, so "7" and "07" differ.
     */
    private List<String> collected;
    private List<ExampaperImgBean> exampaper_img;
    /**
     * Null when no earlier answers were set, so read it only after a null check.
     */
    private Map<String, String> answer;
    /**
     * To turn "mm:ss" into seconds, "12:30" gives 12 × 60 + 30 = 750.
     */
    private String times;

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public PaperInfoBean getPaperinfo() {
        return paperinfo;
    }

    public void setPaperinfo(PaperInfoBean paperinfo) {
        this.paperinfo = paperinfo;
    }

    public List<PartBean> getPart() {
        return part;
    }

    public void setPart(List<PartBean> part) {
        this.part = part;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<String> getCollected() {
        return collected;
    }

    public void setCollected(List<String> collected) {
        this.collected = collected;
    }

    public List<ExampaperImgBean> getExampaper_img() {
        return exampaper_img;
    }

    public void setExampaper_img(List<ExampaperImgBean> exampaper_img) {
        this.exampaper_img = exampaper_img;
    }

    public Map<String, String> getAnswer() {
        return answer;
    }

    public void setAnswer(Map<String, String> answer) {
        this.answer = answer;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
