package com.pelvavex.yidongzixishi.bean;

/**
 * Response of the SMS-code, verify, reset and change-password calls: flag "1" is success and
 * infos is the message shown to the user.
 */
public class RegisterBean {

    /**
     * flag is text, so compare it with "1". Null or any other value means the call did not
     * succeed.
     */
    private String flag;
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
}
