/*
 * Mutable holder that carries one BindCouponDataBean, set through the constructor and replaceable
 * later with setData.
 */
package com.pelvavex.yidongzixishi.event;

import com.pelvavex.yidongzixishi.bean.BindCouponDataBean;

public class BindCouponEvent {

    private BindCouponDataBean data;

    public BindCouponEvent(BindCouponDataBean data) {
        this.data = data;
    }



    public BindCouponDataBean getData() {
        return data;
    }

    public void setData(BindCouponDataBean data) {
        this.data = data;
    }

}
