/*
 * Models a login reply: a flag, an infos string and a DataLoginBean holding the user fields listed
 * in the sample.
 */
package com.pelvavex.yidongzixishi.bean;

public class UserLoginBean {
    /**
     * data : {"user_id":"93698","name":"","groupid":"2","username":"","email":"","branchid":"1","flag":1,"touxiang":"","type":"0"}
     * flag : 1
     * infos : 1
     */

    private DataLoginBean data;
    private String flag;
    /**
     * In the sample, infos and flag both carry "1", and the nested data has its own numeric flag.
     */
    private String infos;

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
