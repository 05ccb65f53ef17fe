/*
 * Groups a flag string, an infos string and a nested DataSidBean payload behind plain accessors;
 * nothing is validated or derived.
 */
package com.pelvavex.yidongzixishi.bean;

public class GetsidBean {

    private String flag;
    private String infos;
    private DataSidBean data;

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

    public DataSidBean getData() {
        return data;
    }

    public void setData(DataSidBean data) {
        this.data = data;
    }

    /**
     * toString embeds data through its own toString and prints null for any field never set.
     */
    @Override
    public String toString() {
        return "GetsidBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }
}
