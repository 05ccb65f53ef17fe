/*
 * Wraps the special-practice response. flag and msg sit at the top level, and the knowledge-point
 * tree and its counts are held one level down in the nested DataSpecialBeanX.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * Special-practice knowledge-point tree with the answered/total counts.
 */
public class SpecialListBean {

    private String flag;
    private String msg;
    private DataSpecialBeanX data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataSpecialBeanX getData() {
        return data;
    }

    public void setData(DataSpecialBeanX data) {
        this.data = data;
    }
}
