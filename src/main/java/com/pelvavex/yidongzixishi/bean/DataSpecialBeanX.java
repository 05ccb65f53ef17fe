/*
 * Holds a list of DataSpecialBean entries together with three string values, total, usernum and
 * vip, which the class never checks against the list. For example, total need not equal
 * data.size(). Accessors store and return references as given.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

//专题  json数据列表
public class DataSpecialBeanX {

    private String total;
    private String usernum;
    private String vip;
    private List<DataSpecialBean> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUsernum() {
        return usernum;
    }

    public void setUsernum(String usernum) {
        this.usernum = usernum;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public List<DataSpecialBean> getData() {
        return data;
    }

    public void setData(List<DataSpecialBean> data) {
        this.data = data;
    }
}
