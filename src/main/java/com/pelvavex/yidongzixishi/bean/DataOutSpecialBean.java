/*
 * Wraps a single list of DataSpecialBean entries behind a getter and setter that pass the list
 * reference through unchanged. The list is null until set.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

public class DataOutSpecialBean {

    private List<DataSpecialBean> data;

    public List<DataSpecialBean> getData() {
        return data;
    }

    public void setData(List<DataSpecialBean> data) {
        this.data = data;
    }
}
