/*
 * Wraps the wrong-question knowledge tree response: flag, a msg text (this response calls it msg,
 * where CouserDetailBean uses infos) and the tree in data, which is null until set.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * Knowledge-point tree of the user's wrong questions.
 */
public class ErrorKnowledgeListBean {

    private String flag;
    private String msg;
    private DataOutSpecialBean data;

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

    public DataOutSpecialBean getData() {
        return data;
    }

    public void setData(DataOutSpecialBean data) {
        this.data = data;
    }
}
