/*
 * Carries the ids for one submitted answer: an int answer id, a String sid and an int exam paper
 * id.
 */
package com.pelvavex.yidongzixishi.bean;

public class SubmitDataBean {

    /**
     * answerid : 94834
     * sid
     */

    private int answerid;
    private String sid;
    private int exampaper_id;

    public int getExampaper_id() {
        return exampaper_id;
    }

    public void setExampaper_id(int exampaper_id) {
        this.exampaper_id = exampaper_id;
    }

    public int getAnswerid() {
        return answerid;
    }

    public void setAnswerid(int answerid) {
        this.answerid = answerid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
