/*
 * Holds the Alipay pay-info reply in two levels: a text flag and a nested DataBean whose single
 * field, param, carries the order string. An unset data stays null, so check it before calling
 * getParam.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * 支付宝支付信息的响应：flag 为 "1" 时 data.param 是交给 PayTask.payV2 的订单串。
 */
public class AliPayBean {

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

    public static class DataBean {
        private String param;

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }
    }
}
