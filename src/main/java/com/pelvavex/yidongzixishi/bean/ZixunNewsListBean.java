/*
 * Holds one news item as three Strings. The news_id and news_modelid pair is what identifies the
 * item when its detail is fetched.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * 资讯列表的一条：news_id 与 news_modelid 用来取详情。
 */
public class ZixunNewsListBean {

    private String news_id;
    private String news_modelid;
    private String news_title;

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getNews_modelid() {
        return news_modelid;
    }

    public void setNews_modelid(String news_modelid) {
        this.news_modelid = news_modelid;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }
}
