package com.pelvavex.yidongzixishi.bean;

/**
 * One-click (China Mobile) login response; its data object is the user, as in the login response.
 */
public class MobileLoginBean {

    /**
     * The outer flag is the request's result. The user in data carries its own separate flag.
     */
    private String flag;
    private String infos;
    private DataLoginBean data;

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

    public DataLoginBean getData() {
        return data;
    }

    public void setData(DataLoginBean data) {
        this.data = data;
    }
}
