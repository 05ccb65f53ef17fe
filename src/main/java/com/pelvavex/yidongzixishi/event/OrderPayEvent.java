/*
 * Immutable carrier for the payment outcome flag, set once in the constructor and read through
 * isPaySuccess.
 */
package com.pelvavex.yidongzixishi.event;

/**
 * 订单支付结果，订单列表收到 true 时重新加载第一页。
 */
public class OrderPayEvent {

    private boolean paySuccess;

    public OrderPayEvent(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }
}
