/*
 * Wraps a recommendation response: a flag string, an infos string and a list of RecommendDataBean
 * entries that the field's comment describes as online-class and course data.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

public class RecommendBean {
    private String flag;
    private String infos;
    /**
     * 网课和课程数据
     */
    private List<RecommendDataBean> data;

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

    public List<RecommendDataBean> getData() {
        return data;
    }

    public void setData(List<RecommendDataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, so the output shows each RecommendDataBean
        // as its class renders itself.
        return "RecommendBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }
}
