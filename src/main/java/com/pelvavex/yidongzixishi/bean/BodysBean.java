package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * One part of a report card: its questions (q_list), right and total counts as decimal strings,
 * and q_percent, the part's accuracy in percent. bodyid is the part id.
 */
public class BodysBean {

    private String bodyid;
    private String bodyname;
    /**
     * right and total are decimal strings and must be parsed before any arithmetic.
     */
    private String right;
    private String total;
    /**
     * This comes as a number and is not recomputed from right and total. For example, "7" right of
     * "10" total goes with 70.
     */
    private int q_percent;
    private List<QListBean> q_list;

    public String getBodyid() {
        return bodyid;
    }

    public void setBodyid(String bodyid) {
        this.bodyid = bodyid;
    }

    public String getBodyname() {
        return bodyname;
    }

    public void setBodyname(String bodyname) {
        this.bodyname = bodyname;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getQ_percent() {
        return q_percent;
    }

    public void setQ_percent(int q_percent) {
        this.q_percent = q_percent;
    }

    public List<QListBean> getQ_list() {
        return q_list;
    }

    public void setQ_list(List<QListBean> q_list) {
        this.q_list = q_list;
    }
}
