/*
 * Models the reply to a password change: a flag, an infos message and a nested DataPwdBean, with
 * field names matching the keys in the sample below.
 */
package com.pelvavex.yidongzixishi.bean;

public class SetPasswordBean  {

    /**
     * data : {"user_id":"124","flag":"1","infos":"修改成功"}
     * flag : 1
     * infos : null
     */

    private DataPwdBean data;
    private String flag;
    /**
     * The sample shows infos as null at the top level, with the message carried inside data
     * instead.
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

    public DataPwdBean getData() {
        return data;
    }

    public void setData(DataPwdBean data) {
        this.data = data;
    }
}
