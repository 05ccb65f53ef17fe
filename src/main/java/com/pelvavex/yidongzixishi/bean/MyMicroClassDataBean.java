/*
 * Holds one page of the user's courses with the page size, the total and the courses on this page.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * One page of the user's courses: limit is the page size, number the total.
 */
public class MyMicroClassDataBean {

    /**
     * Both ints read 0 until set. With number 45 and limit 20 there are ceil(45 / 20) = 3 pages,
     * the last holding 5.
     */
    private int limit;
    private int number;
    private List<MyMicroCourseBean> course_list;

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public List<MyMicroCourseBean> getCourse_list() {
        return course_list;
    }

    public void setCourse_list(List<MyMicroCourseBean> course_list) {
        this.course_list = course_list;
    }

    /**
     * Prints the list through its own toString, or "null" if no list was set.
     */
    @Override
    public String toString() {
        return "MyMicroClassDataBean{" +
                "limit=" + limit +
                ", number=" + number +
                ", course_list=" + course_list +
                '}';
    }
}
