/*
 * Describes one course card with its id, title, image, lesson count and price, all stored as text.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * One course of a course list page; price "0.00" means free.
 */
public class CoachCourseListBean {

    private String id;
    private String title;
    private String image;
    private String lesson_num;
    /**
     * The price is text, so a string-equality test for free matches only the exact form "0.00";
     * parsing it as a number treats "0" and "0.00" alike.
     */
    private String price;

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

    public String getLesson_num() {
        return lesson_num;
    }

    public void setLesson_num(String lesson_num) {
        this.lesson_num = lesson_num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
