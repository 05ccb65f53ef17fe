/*
 * Pairs one DataBean with the answer string given for it; both start null and are set and read
 * without checks.
 */
package com.pelvavex.yidongzixishi.bean;

public class MyAnswerDataBean {
    private DataBean dataBean;
    private String myanswer;

    public DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public String getMyanswer() {
        return myanswer;
    }

    public void setMyanswer(String myanswer) {
        this.myanswer = myanswer;
    }
}
