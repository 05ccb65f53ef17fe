/*
 * Wraps a course-detail response: flag and infos kept as text next to the CouserDetailDataBean in
 * data. Each field is null until its setter runs, so check data before use.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * Course detail response; the course is in data.
 */
public class CouserDetailBean {

    private String flag;
    private String infos;
    private CouserDetailDataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public CouserDetailDataBean getData() {
        return data;
    }

    public void setData(CouserDetailDataBean data) {
        this.data = data;
    }
}
