/*
 * Describes one course inside an order, with its id, title, image, lesson count and package
 * marker, all as text.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * One course of an order (OrderDetailBean); is_package "1" marks a package.
 */
public class CoursesBean {

    /**
     * Here the id field is course_id and the title is course_title, not id and title as in the
     * list beans.
     */
    private String course_id;
    private String course_title;
    private String image;
    private String lesson_num;
    /**
     * A package check compares the text "1"; it is not a boolean field.
     */
    private String is_package;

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

    public String getLesson_num() {
        return lesson_num;
    }

    public void setLesson_num(String lesson_num) {
        this.lesson_num = lesson_num;
    }

    public String getIs_package() {
        return is_package;
    }

    public void setIs_package(String is_package) {
        this.is_package = is_package;
    }
}
