/*
 * Wraps the paper-submission response as flag and msg plus a nested SubmitDataBean, each set
 * through plain setters and read back unchanged.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * Response of submitting a paper; data carries the answer id.
 */
public class SubmitExamBean {

    private String flag;
    private String msg;
    private SubmitDataBean data;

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

    public SubmitDataBean getData() {
        return data;
    }

    public void setData(SubmitDataBean data) {
        this.data = data;
    }
}
