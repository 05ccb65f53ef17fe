/*
 * Holds the coupon-binding reply as a text flag, an infos message and one BindCouponDataBean, each
 * null until it is set.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * 绑定优惠券的响应：flag 为 "1" 时 data 是绑定的券，否则 infos 是失败提示。
 */
public class BindCouponBean {

    private String flag;
    private String infos;
    private BindCouponDataBean data;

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

    public BindCouponDataBean getData() {
        return data;
    }

    public void setData(BindCouponDataBean data) {
        this.data = data;
    }
}
