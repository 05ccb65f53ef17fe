package com.pelvavex.yidongzixishi.bean;

/**
 * Response of a collect/uncollect or cancel call: flag "1" is success, msg the message shown.
 */
public class CollectBean {

    private String flag;
    /**
     * The message key here is msg, not infos as in most other responses.
     */
    private String msg;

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
}
