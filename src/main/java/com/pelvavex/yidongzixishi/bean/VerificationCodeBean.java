/*
 * Wraps a verification-code reply as a flag, an infos string and a list of nested DataBean items.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.ArrayList;

public class VerificationCodeBean {
    private String flag;
    private String infos;
    /**
     * The field is typed as ArrayList rather than List, so callers get and set the concrete class.
     */
    private ArrayList<DataBean> data;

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

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // data prints through ArrayList.toString, which lists each DataBean in brackets.
        return "VerificationCodeBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * DataBean declares no fields, so the user_id and status keys in the sample are not held by
     * it.
     */
    public static class DataBean {
        /**  == 无用的数据
         * user_id : 124
         * status : 1
         */


    }


}
