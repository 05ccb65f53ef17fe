/*
 * Wraps a flag, an infos string and one MyMicroClassDataBean under getters and setters that do
 * nothing else.
 */
package com.pelvavex.yidongzixishi.bean;

public class MyMicroClassBean {

    private String flag;
    private String infos;
    private MyMicroClassDataBean data;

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

    public MyMicroClassDataBean getData() {
        return data;
    }

    public void setData(MyMicroClassDataBean data) {
        this.data = data;
    }

    /**
     * toString prints data via its own toString, and the word null when it was never set, as Java
     * string concatenation does.
     */
    @Override
    public String toString() {
        return "MyMicroClassBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }
}
