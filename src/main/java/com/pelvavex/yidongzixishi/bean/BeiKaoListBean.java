/*
 * Holds the prep-plan list reply: a text flag and a DataBean that nests the list one level down.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * 备考方案列表的响应：flag 为 "1" 时 data.information_list 是方案列表。
 */
public class BeiKaoListBean {

    private String flag;
    private DataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Callers reach the list through getData().getInformation_list(), and either step can be null
     * if the reply left it out.
     */
    public static class DataBean {
        private List<BeiKaoInformationListBean> information_list;

        public List<BeiKaoInformationListBean> getInformation_list() {
            return information_list;
        }

        public void setInformation_list(List<BeiKaoInformationListBean> information_list) {
            this.information_list = information_list;
        }
    }
}
