/*
 * Holds a flag, an infos string and one MyOrderListDataBean through plain getters and setters;
 * with no toString of its own, printing one uses Object's default form.
 */
package com.pelvavex.yidongzixishi.bean;

public class MyOrderListBean {
    private String flag;
    private String infos;
    private MyOrderListDataBean data;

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

    public MyOrderListDataBean getData() {
        return data;
    }

    public void setData(MyOrderListDataBean data) {
        this.data = data;
    }

}
