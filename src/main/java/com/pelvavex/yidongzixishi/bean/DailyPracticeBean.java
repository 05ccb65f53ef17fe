/*
 * Groups a string flag with a PaperInfoBean and a DataOutBean, each stored and returned by
 * reference through plain accessors with no checks. Any part that was never set reads as null.
 */
package com.pelvavex.yidongzixishi.bean;

public class DailyPracticeBean {

    private String flag;
    private String msg;
    private PaperInfoBean paperinfo;
    private DataOutBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public PaperInfoBean getPaperinfo() {
        return paperinfo;
    }

    public void setPaperinfo(PaperInfoBean paperinfo) {
        this.paperinfo = paperinfo;
    }

    public DataOutBean getData() {
        return data;
    }

    public void setData(DataOutBean data) {
        this.data = data;
    }

}
