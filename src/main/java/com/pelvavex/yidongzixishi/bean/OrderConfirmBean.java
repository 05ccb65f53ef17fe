/*
 * Carries eight strings describing one course on an order: id, name, price, duration, end date,
 * start date, image URL and complimentary book. Implementing Serializable lets the whole object be
 * written and read as one unit; accessors do nothing beyond storing and returning.
 */
package com.pelvavex.yidongzixishi.bean;

import java.io.Serializable;

public class OrderConfirmBean implements Serializable {

    /**
     * With a fixed serialVersionUID, copies written before a field is added can still be read, the
     * new field coming back null; changing this number makes old copies fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6520607506317401510L;
    //课程的id
    private String courseId;
    //课程名称
    private String courseName;
    //课程的价格
    private String coursePrice;
    //课程时长：xx个月xx课时
    private String courseHour;
    //课程结束日期
    private String courseEndTime;
    //课程开通时间：xxxx-xx-xx
    private String courseMonthly;
    //课程图片Url
    private String courseImageUrl;
    //课程赠书
    private String complimentaryBook;

    public String getComplimentaryBook() {
        return complimentaryBook;
    }

    public void setComplimentaryBook(String complimentaryBook) {
        this.complimentaryBook = complimentaryBook;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    /**
     * Price is kept as text, so arithmetic needs parsing first, such as new BigDecimal("99.00"),
     * which throws NumberFormatException for empty text.
     */
    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getCourseHour() {
        return courseHour;
    }

    public void setCourseHour(String courseHour) {
        this.courseHour = courseHour;
    }

    public String getCourseEndTime() {
        return courseEndTime;
    }

    public void setCourseEndTime(String courseEndTime) {
        this.courseEndTime = courseEndTime;
    }

    public String getCourseMonthly() {
        return courseMonthly;
    }

    public void setCourseMonthly(String courseMonthly) {
        this.courseMonthly = courseMonthly;
    }

    public String getCourseImageUrl() {
        return courseImageUrl;
    }

    public void setCourseImageUrl(String courseImageUrl) {
        this.courseImageUrl = courseImageUrl;
    }

    /**
     * toString lists all eight fields; complimentaryBook appears last though its accessors come
     * first.
     */
    @Override
    public String toString() {
        return "OrderConfirmBean{" +
                "courseId='" + courseId + '\'' +
                ", courseName='" + courseName + '\'' +
                ", coursePrice='" + coursePrice + '\'' +
                ", courseHour='" + courseHour + '\'' +
                ", courseEndTime='" + courseEndTime + '\'' +
                ", courseMonthly='" + courseMonthly + '\'' +
                ", courseImageUrl='" + courseImageUrl + '\'' +
                ", complimentaryBook='" + complimentaryBook + '\'' +
                '}';
    }
}
