/*
 * Maps only the news_list array of the ticker response into NewsListBean items.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * 首页资讯滚动条的响应（flag 由调用方先用 JSONObject 判断）。
 */
public class ZiXunListBean {

    private List<NewsListBean> news_list;

    public List<NewsListBean> getNews_list() {
        return news_list;
    }

    public void setNews_list(List<NewsListBean> news_list) {
        this.news_list = news_list;
    }
}
