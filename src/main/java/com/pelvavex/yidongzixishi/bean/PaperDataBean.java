/*
 * Describes one exam paper row with an answer id, status, answer rate, paper id, number, name,
 * difficulty, raw paperinfo text and the exampaper_protnum and exampaper_protname pair. Each field
 * has a plain getter and setter, and toString prints them all.
 */
package com.pelvavex.yidongzixishi.bean;

public class PaperDataBean {

    //答题id
    private String answer_id;
    //答题状态
    private String status;
    //答题正确率
    private String answer_num;
    //试卷id
    private String exampaper_id;
    //试卷题号
    private String exampaper_num;
    //试卷名字
    private String exampaper_name;
    //试卷难度
    private String difficulty;
    //试卷json信息
    private String paperinfo;
    /**
     * exampaper_protnum is the only int field, so it reads 0 when unset while every String field
     * reads null.
     */
    private int exampaper_protnum;
    private String exampaper_protname;


    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public String getStatus() {
        return status;
    }

    /**
     * status is text and is not checked against any set of allowed values here.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getAnswer_num() {
        return answer_num;
    }

    /**
     * answer_num is text; Integer.parseInt("80") gives 80, while text with extra characters such
     * as "80%" throws NumberFormatException.
     */
    public void setAnswer_num(String answer_num) {
        this.answer_num = answer_num;
    }

    public String getExampaper_id() {
        return exampaper_id;
    }

    public void setExampaper_id(String exampaper_id) {
        this.exampaper_id = exampaper_id;
    }

    public String getExampaper_num() {
        return exampaper_num;
    }

    public void setExampaper_num(String exampaper_num) {
        this.exampaper_num = exampaper_num;
    }

    public String getExampaper_name() {
        return exampaper_name;
    }

    public void setExampaper_name(String exampaper_name) {
        this.exampaper_name = exampaper_name;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getPaperinfo() {
        return paperinfo;
    }

    /**
     * paperinfo keeps the JSON as one unparsed string, so readers must decode it themselves, and
     * this setter never checks that it is valid.
     */
    public void setPaperinfo(String paperinfo) {
        this.paperinfo = paperinfo;
    }

    public int getExampaper_protnum() {
        return exampaper_protnum;
    }

    public void setExampaper_protnum(int exampaper_protnum) {
        this.exampaper_protnum = exampaper_protnum;
    }

    public String getExampaper_protname() {
        return exampaper_protname;
    }

    public void setExampaper_protname(String exampaper_protname) {
        this.exampaper_protname = exampaper_protname;
    }


    /**
     * toString prints paperinfo whole, so for a large paper the output can be long.
     */
    @Override
    public String toString() {
        return "PaperDataBean{" +
                "answer_id='" + answer_id + '\'' +
                ", status='" + status + '\'' +
                ", answer_num='" + answer_num + '\'' +
                ", exampaper_id='" + exampaper_id + '\'' +
                ", exampaper_num='" + exampaper_num + '\'' +
                ", exampaper_name='" + exampaper_name + '\'' +
                ", difficulty='" + difficulty + '\'' +
                ", paperinfo='" + paperinfo + '\'' +
                ", exampaper_protnum=" + exampaper_protnum +
                ", exampaper_protname='" + exampaper_protname + '\'' +
                '}';
    }
}
