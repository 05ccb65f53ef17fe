/*
 * Immutable carrier for one cancel flag, set once by the constructor and read through isCancel.
 */
package com.pelvavex.yidongzixishi.event;

/**
 * 订单已取消，订单列表收到 true 时重新加载第一页。
 */
public class OrderCancelEvent {

    private boolean cancel;

    public OrderCancelEvent(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isCancel() {
        return cancel;
    }
}
