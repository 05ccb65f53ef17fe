/*
 * Wraps a flag, an infos string and an OrderData payload; each setter replaces one field and each
 * getter returns it as stored.
 */
package com.pelvavex.yidongzixishi.bean;

public class OrderBean {

    private String flag;
    private String infos;
    private OrderData data;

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

    public OrderData getData() {
        return data;
    }

    public void setData(OrderData data) {
        this.data = data;
    }

    /**
     * For flag 1 and infos ok the output begins OrderBean{flag='1', infos='ok', data= followed by
     * the payload's string form.
     */
    @Override
    public String toString() {
        return "OrderBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }
}
