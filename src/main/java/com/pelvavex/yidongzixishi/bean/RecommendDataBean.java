/*
 * Holds one recommended course entirely as String fields with getters and setters. lessonnum,
 * price and preferential are text too, so any numeric use needs parsing first.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * One recommended course; price "0.00" means free, else preferential is shown.
 */
public class RecommendDataBean {

    private String id;
    private String title;
    private String image;
    private String lessonnum;
    /**
     * By the class rule only the exact text "0.00" marks a free course; another spelling of zero
     * such as "0" would be read as an ordinary price.
     */
    private String price;
    private String preferential;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLessonnum() {
        return lessonnum;
    }

    public void setLessonnum(String lessonnum) {
        this.lessonnum = lessonnum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPreferential() {
        return preferential;
    }

    public void setPreferential(String preferential) {
        this.preferential = preferential;
    }
}
