package com.pelvavex.yidongzixishi.bean;

/**
 * Parsing (wrong-question) response, from the server or built locally from the stored paper.
 */
public class WrongTopicBean {

    private String flag;
    private String msg;
    /**
     * This is a top-level DataBeanX in this package. It is not TiKuFirstDataBean.DataBeanX, which
     * is neither imported nor qualified here.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }
}
