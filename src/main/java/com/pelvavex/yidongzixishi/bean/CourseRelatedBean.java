/*
 * Holds the related-courses reply: a text flag, an infos message and a list of
 * CourseRelatedDataBean, null until it is set.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * Related courses response.
 */
public class CourseRelatedBean {

    private String flag;
    private String infos;
    private List<CourseRelatedDataBean> data;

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

    public List<CourseRelatedDataBean> getData() {
        return data;
    }

    public void setData(List<CourseRelatedDataBean> data) {
        this.data = data;
    }
}
