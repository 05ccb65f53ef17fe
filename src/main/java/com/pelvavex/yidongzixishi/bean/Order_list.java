/*
 * Holds one order of the older order list as four text fields: id, code, status and amount paid.
 * OrderListBean carries the same four plus course fields, but the two classes are unrelated types.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * 旧订单接口里的一条订单。
 */
public class Order_list {

    private String order_id;
    private String order_code;
    private String order_status;
    private String pay_fee;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    /**
     * Each field is wrapped in single quotes, so a null one prints as 'null', the same as the text
     * "null".
     */
    @Override
    public String toString() {
        return "Order_list{" +
                "order_id='" + order_id + '\'' +
                ", order_code='" + order_code + '\'' +
                ", order_status='" + order_status + '\'' +
                ", pay_fee='" + pay_fee + '\'' +
                '}';
    }
}
