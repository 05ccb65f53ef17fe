/*
 * Pairs a total string with a list of PaperDataBean entries.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

public class PaperCommonDataBean {
    /**
     * total is stored separately from data, so it need not equal data.size(); code paging through
     * entries should not assume they match.
     */
    private String total;
    private List<PaperDataBean> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<PaperDataBean> getData() {
        return data;
    }

    public void setData(List<PaperDataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PaperCommonDataBean{" +
                "total='" + total + '\'' +
                ", data=" + data +
                '}';
    }
}
