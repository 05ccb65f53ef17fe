package com.pelvavex.yidongzixishi.bean;

/**
 * One page of the paper list (PaperCommonDataBean holds the papers and the total).
 */
public class PaperBean {

    private String flag;
    private String msg;
    /**
     * Null when the response has no data key, so callers have to check it before reading the
     * papers or the total.
     */
    private PaperCommonDataBean data;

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

    public PaperCommonDataBean getData() {
        return data;
    }

    public void setData(PaperCommonDataBean data) {
        this.data = data;
    }
}
