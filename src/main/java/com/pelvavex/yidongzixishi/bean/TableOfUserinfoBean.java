/*
 * Row of the local table that records each exam a user has added. Rows are tied to a phone number,
 * the exam and the city are each stored as an id/name pair, and a text flag marks the current
 * choice.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * 表格：用户选择的考试
 * id：主键id
 * phone：用户手机号
 * examId/examName：考试
 * cityId/cityName：城市
 * isChecked："1" 为当前选中的考试，"0" 为未选中
 */
public class TableOfUserinfoBean {
    /**
     * A boxed Long, so the id may be null.
     */
    private Long id;
    private String phone;
    private String examId;
    private String examName;
    private String cityId;
    private String cityName;
    /**
     * Stored as the text "1" or "0", not as a boolean, so checks must use string equality;
     * "1".equals(getIsChecked()) also handles null without throwing.
     */
    private String isChecked;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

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

    /**
     * Lists every field, with string fields in single quotes and id unquoted. A null string field
     * prints as 'null', while a null id prints as bare null.
     */
    @Override
    public String toString() {
        return "TableOfUserinfoBean{" +
                "id=" + id +
                ", phone='" + phone + '\'' +
                ", examId='" + examId + '\'' +
                ", examName='" + examName + '\'' +
                ", cityId='" + cityId + '\'' +
                ", cityName='" + cityName + '\'' +
                ", isChecked='" + isChecked + '\'' +
                '}';
    }
}
