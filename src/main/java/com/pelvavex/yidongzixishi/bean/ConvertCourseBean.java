/*
 * Holds the course-redemption reply: a text flag, an infos message and the list of redeemed
 * courses, which stays null until it is set.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * 兑换课程的响应：flag 为 "1" 时 data 是兑换到的课程（作为 Serializable 交给下一个页面），否则 infos 是失败提示。
 */
public class ConvertCourseBean {

    private String flag;
    private String infos;
    private List<ConvertCourseDataBean> data;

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

    public List<ConvertCourseDataBean> getData() {
        return data;
    }

    public void setData(List<ConvertCourseDataBean> data) {
        this.data = data;
    }
}
