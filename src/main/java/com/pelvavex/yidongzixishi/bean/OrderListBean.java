/*
 * Holds one order row of the order list as text: order and course ids, order code and status,
 * course title and image, a package marker and the amount paid.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * 订单列表里的一条订单；order_status 同订单详情（"0" 未支付，"1" 已支付，其它为已取消）。
 */
public class OrderListBean {

    private String order_id;
    private String order_code;
    /**
     * Branch with "0".equals(order_status) and "1".equals(order_status); anything else, including
     * an unset null, then lands in the cancelled branch.
     */
    private String order_status;
    private String course_id;
    private String course_title;
    private String image;
    /**
     * The package marker is text whose values this class does not fix; read it with equals, not
     * ==.
     */
    private String is_package;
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

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIs_package() {
        return is_package;
    }

    public void setIs_package(String is_package) {
        this.is_package = is_package;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }
}
