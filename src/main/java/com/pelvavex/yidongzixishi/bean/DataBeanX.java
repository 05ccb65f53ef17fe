package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * Data of a parsing (wrong-question) response: the questions, the ids of the collected ones,
 * the paper's images, its parts and the total number of questions.
 */
public class DataBeanX {

    /**
     * Question count as text. It is set on its own, not taken from data.size(), so parse it before
     * any arithmetic.
     */
    private String total;
    private List<PartBean> part;
    /**
     * Ids are strings, so a lookup compares text: "12" matches "12" but not "012".
     */
    private List<String> collected;
    /**
     * A question names an image by imgkey; find that key here to get its src.
     */
    private List<ExampaperImgBean> exampaper_img;
    private List<DataWrongBean> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<PartBean> getPart() {
        return part;
    }

    public void setPart(List<PartBean> part) {
        this.part = part;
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

    public List<DataWrongBean> getData() {
        return data;
    }

    public void setData(List<DataWrongBean> data) {
        this.data = data;
    }
}
