/*
 * Holds a flag, an infos string and one MineCourseNumDataBean carrying three counts; the accessors
 * only store and return these.
 */
package com.pelvavex.yidongzixishi.bean;

public class MineCourseNumBean {

    private String flag;
    private String infos;
    private MineCourseNumDataBean data;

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

    public MineCourseNumDataBean getData() {
        return data;
    }

    public void setData(MineCourseNumDataBean data) {
        this.data = data;
    }

    /**
     * Printing data relies on MineCourseNumDataBean.toString, which lists its three counts, so one
     * call shows the whole nested value.
     */
    @Override
    public String toString() {
        return "MineCourseNumBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }
}
