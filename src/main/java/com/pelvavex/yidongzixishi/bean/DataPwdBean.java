package com.pelvavex.yidongzixishi.bean;

/**
 * The data object of the password response (SetPasswordBean), keys as in its sample.
 */
public class DataPwdBean {

    private String user_id;
    /**
     * This is the inner result. It is apart from the outer flag of SetPasswordBean, which wraps
     * this object.
     */
    private String flag;
    private String infos;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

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
}
