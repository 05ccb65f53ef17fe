/*
 * Carries a string flag, a string infos and a data object, each stored and returned as given
 * through plain accessors.
 */
package com.pelvavex.yidongzixishi.bean;

public class DeleteMyMicroClassBean {

    private String flag;
    private String infos;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Inside this class the simple name DataBean resolves to this nested type, which shadows
     * com.pelvavex.yidongzixishi.bean.DataBean. It has no fields, so data carries nothing beyond
     * being present or null.
     */
    public static class DataBean {
    }
}
