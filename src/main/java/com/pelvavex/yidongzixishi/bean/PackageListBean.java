/*
 * Holds a flag, an infos string and a list of PackageListItemBean; setData keeps the given list
 * reference itself, so later edits to that list show through getData, and data is null until set.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

public class PackageListBean {

    private String flag;
    private String infos;
    private List<PackageListItemBean> data;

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

    public List<PackageListItemBean> getData() {
        return data;
    }

    public void setData(List<PackageListItemBean> data) {
        this.data = data;
    }

}
