/*
 * Bundles a flag, an infos string and a list of LoggedMaterialData behind getters and setters.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

public class LoggedMaterialBean {

    private String flag;
    private String infos;
    private List<LoggedMaterialData> data;

    /**
     * The only constructor takes all three values, so every instance built in code starts with
     * them supplied; setters can replace each afterwards.
     */
    public LoggedMaterialBean(String flag, String infos, List<LoggedMaterialData> data) {
        this.flag = flag;
        this.infos = infos;
        this.data = data;
    }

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

    public List<LoggedMaterialData> getData() {
        return data;
    }

    public void setData(List<LoggedMaterialData> data) {
        this.data = data;
    }

    /**
     * toString prints data through the list's own toString, or null when unset.
     */
    @Override
    public String toString() {
        return "LoggedMaterialBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }
}
