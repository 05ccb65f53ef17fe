/*
 * Holds the wrong or collected question summary. data is a CollectionListCommonBean, so the
 * knowledge points sit at getData().getData(), two levels down.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * Knowledge-point list of the user's wrong or collected questions.
 */
public class CollectionListBean {

    private String flag;
    private String msg;
    private CollectionListCommonBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public CollectionListCommonBean getData() {
        return data;
    }

    public void setData(CollectionListCommonBean data) {
        this.data = data;
    }
}
