/*
 * Wraps a list of TikuSubjectDataBean1 items under data; toString prints that list.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

public class TikuSubjectDataBean {
    private List<TikuSubjectDataBean1> data;

    public List<TikuSubjectDataBean1> getData() {
        return data;
    }

    public void setData(List<TikuSubjectDataBean1> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TikuSubjectDataBean{" +
                "data=" + data +
                '}';
    }
}
