/*
 * Carries a flag, an infos string and a TicketInfoBean payload with accessors that neither check
 * nor convert.
 */
package com.pelvavex.yidongzixishi.bean;

public class NoneIdTicket {

    private String flag;
    private String infos;
    private TicketInfoBean data;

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

    public TicketInfoBean getData() {
        return data;
    }

    public void setData(TicketInfoBean data) {
        this.data = data;
    }

    /**
     * toString quotes flag and infos but not data, which appears as TicketInfoBean's own string
     * form or null.
     */
    @Override
    public String toString() {
        return "NoneIdTicket{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }
}
