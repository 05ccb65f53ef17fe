/*
 * Wraps one prep article: a text flag next to a single BeiKaoDetailDataBean that stays null until
 * it is set.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * 备考方案详情的响应：flag 为 "1" 时 data 是文章。
 */
public class BeiKaoDetailBean {

    private String flag;
    private BeiKaoDetailDataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public BeiKaoDetailDataBean getData() {
        return data;
    }

    public void setData(BeiKaoDetailDataBean data) {
        this.data = data;
    }
}
