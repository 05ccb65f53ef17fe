package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * Wraps the knowledge points of CollectionListBean under the data key.
 */
public class CollectionListCommonBean {

    /**
     * Null when the inner data key is missing; treat it as no knowledge points.
     */
    private List<CollectionListDataBean> data;

    public List<CollectionListDataBean> getData() {
        return data;
    }

    public void setData(List<CollectionListDataBean> data) {
        this.data = data;
    }
}
