/*
 * Carries seven text values (total, right, commit_time, times, paper_type, q_percent and average),
 * each exposed by a getter and setter with no checks.
 */
package com.pelvavex.yidongzixishi.bean;

public class InfoBean {
    /**
     * Counts and ratios are all stored as text, so a caller wanting a number parses them;
     * Integer.parseInt("18") gives 18, while empty or non-numeric text throws
     * NumberFormatException.
     */
    private String total;
    private String right;
    private String commit_time;
    private String times;
    private String paper_type;
    private String q_percent;
    private String average;

    public String getQ_percent() {
        return q_percent;
    }

    public void setQ_percent(String q_percent) {
        this.q_percent = q_percent;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getCommit_time() {
        return commit_time;
    }

    public void setCommit_time(String commit_time) {
        this.commit_time = commit_time;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    /**
     * toString lists all seven fields in declaration order, with null shown for any never set.
     */
    @Override
    public String toString() {
        return "InfoBean{" +
                "total='" + total + '\'' +
                ", right='" + right + '\'' +
                ", commit_time='" + commit_time + '\'' +
                ", times='" + times + '\'' +
                ", paper_type='" + paper_type + '\'' +
                ", q_percent='" + q_percent + '\'' +
                ", average='" + average + '\'' +
                '}';
    }
}
