/*
 * Holds the single order code taken from a submitted order.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * 提交订单响应的数据部分：order_code 是去支付时用的订单号。
 */
public class SubmitOrderBeanData {

    private String order_code;

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    /**
     * Puts the code between single quotes, so a null code prints as 'null'.
     */
    @Override
    public String toString() {
        return "SubmitOrderBeanData{" +
                "order_code='" + order_code + '\'' +
                '}';
    }
}
