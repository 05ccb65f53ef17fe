/*
 * Holds one news title as text; it stays null until setNews_title runs.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * 首页资讯滚动条里的一条资讯。
 */
public class NewsListBean {

    private String news_title;

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }
}
