/*
 * Wraps a material-list response: flag and infos as text and a list of MaterialData. getData
 * returns the stored list itself, so a caller's edits to it change this bean.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * Material list of a course not bought: names and types only.
 */
public class MaterialBean {

    private String flag;
    private String infos;
    private List<MaterialData> data;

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

    public List<MaterialData> getData() {
        return data;
    }

    public void setData(List<MaterialData> data) {
        this.data = data;
    }
}
