/*
 * Maps the practice-records response. flag and msg sit at the top level, the page sits under data,
 * and that page's own data list holds the records.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.ArrayList;

/**
 * One page of the user's practice records. The JSON key is data.
 */
public class PracticeRecordsBean {

    private String flag;
    private String msg;
    /**
     * The field name, not the accessor names, is what lines up with the JSON key data, so it must
     * stay data even though its getter and setter are called getPracticeRecordsDataBean and
     * setPracticeRecordsDataBean.
     */
    private PracticeRecordsDataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PracticeRecordsDataBean getPracticeRecordsDataBean() {
        return data;
    }

    public void setPracticeRecordsDataBean(PracticeRecordsDataBean data) {
        this.data = data;
    }

    /**
     * total is the number of pages.
     */
    public static class PracticeRecordsDataBean {

        /**
         * Page count held as a String; parse it before comparing it with a page index.
         */
        private String total;
        private ArrayList<DataOfPrecticeRecordsDataBean> data;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public ArrayList<DataOfPrecticeRecordsDataBean> getData() {
            return data;
        }

        public void setData(ArrayList<DataOfPrecticeRecordsDataBean> data) {
            this.data = data;
        }
    }
}
