package com.pelvavex.yidongzixishi.bean;

/**
 * One exam group of the course filter.
 */
public class ExamTypeDataBean {

    /**
     * The only field, so a group carries just its name here.
     */
    private String group_name;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
}
