package com.pelvavex.yidongzixishi.bean;

/**
 * One exam the user has added, for the exam chooser; isChecked "1" marks the current one.
 * Built locally from the user table.
 */
public class UserSelectExamBean {

    /**
     * Same exam and city fields as TableOfUserinfoBean but without id and phone, so values copy
     * across one field at a time.
     */
    private String examId;
    private String examName;
    private String cityId;
    private String cityName;
    /**
     * Text rather than a boolean. Compare it with "1" to find the current exam.
     */
    private String isChecked;

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }
}
