/*
 * Models a WeChat login reply with a flag, an infos message and a WeChatDataBean payload, using
 * the same shape as the plain login reply.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * 微信登录的bean
 */

public class WeChatBean {


    /**
     * data : {"user_id":"","name":"","username":"","email":"","branchid":"1","flag":2,"touxiang":"","type":"2"}
     * flag : 1
     * infos : 返回信息
     */

    private WeChatDataBean data;
    private String flag;
    private String infos;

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

    public WeChatDataBean getData() {
        return data;
    }

    public void setData(WeChatDataBean data) {
        this.data = data;
    }
}
