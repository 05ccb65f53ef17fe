/*
 * Holds the banner reply: a text flag, an infos message and a list of DataBannerBean. The
 * accessors only store and return, so an unset list stays null and must be checked before
 * iterating.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * Home banner list response: flag "1" and the banners in data.
 */
public class BannerBean {

    private String flag;
    private String infos;
    private List<DataBannerBean> data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public List<DataBannerBean> getData() {
        return data;
    }

    public void setData(List<DataBannerBean> data) {
        this.data = data;
    }
}
