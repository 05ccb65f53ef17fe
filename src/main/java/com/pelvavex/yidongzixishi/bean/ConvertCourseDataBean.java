/*
 * Describes one redeemed course with its ids, titles, two image fields, package marker and lesson
 * count. All fields are Strings, so the whole bean serializes into a Bundle with no extra work.
 */
package com.pelvavex.yidongzixishi.bean;

import java.io.Serializable;

/**
 * 兑换到的一门课程；is_package 为 "1" 表示套餐。随 Bundle 传递，所以是 Serializable。
 */
public class ConvertCourseDataBean implements Serializable {

    /**
     * The fixed serialVersionUID keeps Bundle round trips working after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String title;
    private String image;
    private String image_s;
    /**
     * is_package is text, so a package check compares strings; it is not a boolean.
     */
    private String is_package;
    private String lesson_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_s() {
        return image_s;
    }

    public void setImage_s(String image_s) {
        this.image_s = image_s;
    }

    public String getIs_package() {
        return is_package;
    }

    public void setIs_package(String is_package) {
        this.is_package = is_package;
    }

    public String getLesson_num() {
        return lesson_num;
    }

    public void setLesson_num(String lesson_num) {
        this.lesson_num = lesson_num;
    }
}
