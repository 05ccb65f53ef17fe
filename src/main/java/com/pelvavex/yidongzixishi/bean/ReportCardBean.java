package com.pelvavex.yidongzixishi.bean;

/**
 * Report card of an answered paper, from the server or built locally from the stored paper.
 */
public class ReportCardBean {

    private String flag;
    private String msg;
    /**
     * Both sources share this class, so a locally built card has to fill data the same way the
     * server JSON does.
     */
    private ReportDataBean data;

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

    public ReportDataBean getData() {
        return data;
    }

    public void setData(ReportDataBean data) {
        this.data = data;
    }
}
