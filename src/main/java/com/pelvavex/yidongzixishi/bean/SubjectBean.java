/*
 * Wraps a subject-list reply as a flag string, an infos string and a list of DataSubjectBean
 * items, exposed through plain getters and setters.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

public class SubjectBean {

    private String flag;
    private String infos;
    private List<DataSubjectBean> data;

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

    public List<DataSubjectBean> getData() {
        return data;
    }

    public void setData(List<DataSubjectBean> data) {
        this.data = data;
    }
}
