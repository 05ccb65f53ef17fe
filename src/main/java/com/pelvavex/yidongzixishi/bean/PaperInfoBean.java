/*
 * Holds a paper id and an int paper_type, both with starting values.
 */
package com.pelvavex.yidongzixishi.bean;

public class PaperInfoBean {
    //试卷id
    private String exampaper_id = "";
    //试卷是否完成
    private int paper_type = -1;

    public String getExampaper_id() {
        return exampaper_id;
    }

    public void setExampaper_id(String exampaper_id) {
        this.exampaper_id = exampaper_id;
    }

    /**
     * paper_type stays -1 until setPaper_type runs, and exampaper_id starts as empty text rather
     * than null.
     */
    public int getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(int paper_type) {
        this.paper_type = paper_type;
    }
}
