/*
 * Carries one article's title, date, body and two attachment lists. The getters return the stored
 * lists themselves, not copies, so a change made through a returned list also changes this bean.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * 备考方案文章：info 是 HTML 正文，img/tab 是正文里用占位键引用的图片和表格。
 */
public class BeiKaoDetailDataBean {

    private String news_title;
    /**
     * The date is kept as the received text and is never parsed here.
     */
    private String news_date;
    private String info;
    private List<ImgBean> img;
    private List<TabBean> tab;

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getNews_date() {
        return news_date;
    }

    public void setNews_date(String news_date) {
        this.news_date = news_date;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public void setImg(List<ImgBean> img) {
        this.img = img;
    }

    public List<TabBean> getTab() {
        return tab;
    }

    public void setTab(List<TabBean> tab) {
        this.tab = tab;
    }
}
