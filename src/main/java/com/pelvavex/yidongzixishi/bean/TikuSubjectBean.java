/*
 * Wraps the subject-list response as flag and msg. The list itself sits one level down in
 * TikuSubjectDataBean and is reached through getData.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * Subject list of the question bank (TikuSubjectDataBean wraps the list).
 */
public class TikuSubjectBean {

    private String flag;
    private String msg;
    private TikuSubjectDataBean data;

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

    public TikuSubjectDataBean getData() {
        return data;
    }

    public void setData(TikuSubjectDataBean data) {
        this.data = data;
    }
}
