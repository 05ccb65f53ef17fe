/*
 * Holds one order's detail as text: code, status, prices, payment time and type, the receiver's
 * name, phone and address, and the list of courses. All fields are null until set, and nothing
 * checks their values.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * 订单详情：order_status "0" 未支付、"1" 已支付、其它为已取消；pay_time 是秒数；pay_type "1" 在线支付、"2" 银行付款。
 */
public class OrderDetailDataBean {

    private String order_code;
    /**
     * Compare as text, as in "0".equals(order_status); any value other than "0" and "1" falls to
     * the cancelled case.
     */
    private String order_status;
    /**
     * The prices are kept as text; parse them before arithmetic, and BigDecimal keeps cents exact
     * where double may not.
     */
    private String course_price;
    private String coupon_price;
    private String pay_fee;
    /**
     * Seconds, so a java.util.Date needs milliseconds: "1500" becomes 1500 × 1000 = 1,500,000 ms.
     * Parse with Long.parseLong, since multiplying current timestamps by 1000 in int overflows.
     */
    private String pay_time;
    private String pay_type;
    private String receive_name;
    private String receive_phone;
    private String receive_address;
    /**
     * Returned as stored, not copied.
     */
    private List<CoursesBean> courses;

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

    public String getCourse_price() {
        return course_price;
    }

    public void setCourse_price(String course_price) {
        this.course_price = course_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public String getReceive_phone() {
        return receive_phone;
    }

    public void setReceive_phone(String receive_phone) {
        this.receive_phone = receive_phone;
    }

    public String getReceive_address() {
        return receive_address;
    }

    public void setReceive_address(String receive_address) {
        this.receive_address = receive_address;
    }

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public void setCourses(List<CoursesBean> courses) {
        this.courses = courses;
    }
}
