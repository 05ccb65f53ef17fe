/*
 * Wraps a logout response: flag as text and a nested DataBean whose status is an int.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * Logout response: flag "1" and data.status 1 mean the session was ended.
 */
public class LoginOutBean {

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

    public static class DataBean {

        /**
         * An int, so it reads 0 until set and is never null; if data itself is null,
         * getData().getStatus() throws NullPointerException.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
