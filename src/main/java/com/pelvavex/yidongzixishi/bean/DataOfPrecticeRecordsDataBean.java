/*
 * Holds one practice-record row as string properties. They cover answer and paper identifiers,
 * paper type, status, endtime and datetime, rate, qtotal, name, isvip and ismember, difficulty, a
 * paperinfo string and the two exampaper_prot values. The class does not implement Serializable,
 * so writing it through ObjectOutputStream throws NotSerializableException. Accessors only store
 * and return values.
 */
package com.pelvavex.yidongzixishi.bean;

public class DataOfPrecticeRecordsDataBean {

    private String testanswerid;
    private String paper_type;
    private String testpaperid;
    private String status;
    /**
     * Both time values are kept as unparsed text with no enforced format. Sorting records on these
     * strings gives time order only if every value has the same fixed-width layout.
     */
    private String endtime;
    private String rate;
    private String datetime;
    /**
     * qtotal is text, so Integer.parseInt("25") gives 25, while "" or null throws. Any count
     * arithmetic must parse and guard first.
     */
    private String qtotal;
    private String name;
    private String isvip;
    private String ismember;
    private String difficulty;
    /**
     * Here paperinfo is a plain String, while DailyPracticeBean holds a PaperInfoBean under the
     * same name. The two cannot be assigned to each other.
     */
    private String paperinfo;
    private String exampaper_protnum;
    private String exampaper_protname;

    public String getTestanswerid() {
        return testanswerid;
    }

    public void setTestanswerid(String testanswerid) {
        this.testanswerid = testanswerid;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    public String getTestpaperid() {
        return testpaperid;
    }

    public void setTestpaperid(String testpaperid) {
        this.testpaperid = testpaperid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getQtotal() {
        return qtotal;
    }

    public void setQtotal(String qtotal) {
        this.qtotal = qtotal;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public String getIsmember() {
        return ismember;
    }

    public void setIsmember(String ismember) {
        this.ismember = ismember;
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

    public void setPaperinfo(String paperinfo) {
        this.paperinfo = paperinfo;
    }

    public String getExampaper_protnum() {
        return exampaper_protnum;
    }

    public void setExampaper_protnum(String exampaper_protnum) {
        this.exampaper_protnum = exampaper_protnum;
    }

    public String getExampaper_protname() {
        return exampaper_protname;
    }

    public void setExampaper_protname(String exampaper_protname) {
        this.exampaper_protname = exampaper_protname;
    }

    /**
     * Every field is a String, so each one prints quoted. A null prints as 'null', the same as a
     * stored "null" string.
     */
    @Override
    public String toString() {
        return "DataOfPrecticeRecordsDataBean{" +
                "testanswerid='" + testanswerid + '\'' +
                ", paper_type='" + paper_type + '\'' +
                ", testpaperid='" + testpaperid + '\'' +
                ", status='" + status + '\'' +
                ", endtime='" + endtime + '\'' +
                ", rate='" + rate + '\'' +
                ", datetime='" + datetime + '\'' +
                ", qtotal='" + qtotal + '\'' +
                ", name='" + name + '\'' +
                ", isvip='" + isvip + '\'' +
                ", ismember='" + ismember + '\'' +
                ", difficulty='" + difficulty + '\'' +
                ", paperinfo='" + paperinfo + '\'' +
                ", exampaper_protnum='" + exampaper_protnum + '\'' +
                ", exampaper_protname='" + exampaper_protname + '\'' +
                '}';
    }
}
