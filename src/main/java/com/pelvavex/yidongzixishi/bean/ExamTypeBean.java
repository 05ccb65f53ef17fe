/*
 * Wraps one list of ExamTypeDataBean entries. The accessors pass the list reference through, and
 * the list stays null until set.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

public class ExamTypeBean {

    private List<ExamTypeDataBean> data;

    public List<ExamTypeDataBean> getData() {
        return data;
    }

    public void setData(List<ExamTypeDataBean> data) {
        this.data = data;
    }

}
