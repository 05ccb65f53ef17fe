/*
 * Stores a whole exam paper for local use, keyed by a primary id, together with flag, ctype, exam
 * paper id, paper type and the paper's questions held as one JSON string.
 */
package com.pelvavex.yidongzixishi.bean;

//根据试卷id获取试卷的所有内容
public class TableOfExampaperData {
    /**
     * The id is a boxed Long, so it can stay null until a value is assigned.
     */
    private Long primary_id;//主键id
    private String flag;//flag
    private String ctype;//ctype
    private String exampaper_id;//考卷id
    private int paper_type;
    /**
     * The paper is kept as raw text, so callers must parse it themselves before use.
     */
    private String jsenoftheexampaperbean;//json格式的示卷题

    /**
     * The full constructor takes every field, primary_id included.
     */
    public TableOfExampaperData(Long primary_id, String flag, String ctype, String exampaper_id, int paper_type, String jsenoftheexampaperbean) {
        this.primary_id = primary_id;
        this.flag = flag;
        this.ctype = ctype;
        this.exampaper_id = exampaper_id;
        this.paper_type = paper_type;
        this.jsenoftheexampaperbean = jsenoftheexampaperbean;
    }

    /**
     * The no-arg constructor leaves every reference field null and paper_type at 0.
     */
    public TableOfExampaperData() {
    }

    public Long getPrimary_id() {
        return primary_id;
    }

    public void setPrimary_id(Long primary_id) {
        this.primary_id = primary_id;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getExampaper_id() {
        return exampaper_id;
    }

    public void setExampaper_id(String exampaper_id) {
        this.exampaper_id = exampaper_id;
    }

    public String getJsenoftheexampaperbean() {
        return jsenoftheexampaperbean;
    }

    public void setJsenoftheexampaperbean(String jsenoftheexampaperbean) {
        this.jsenoftheexampaperbean = jsenoftheexampaperbean;
    }

    public int getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(int paper_type) {
        this.paper_type = paper_type;
    }
}
