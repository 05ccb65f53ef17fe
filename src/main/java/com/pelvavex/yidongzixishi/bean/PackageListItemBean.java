/*
 * Holds one course of a package list as text: id, title, image, lesson count, sale count and
 * price.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * One course of a package's course list.
 */
public class PackageListItemBean {

    private String id;
    private String title;
    private String image;
    /**
     * Spelled lessonnum here but lesson_num in PackageBean.ListBean, and only this class has
     * sale_num, so the two types share no code and cannot stand in for each other.
     */
    private String lessonnum;
    private String sale_num;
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

    public String getLessonnum() {
        return lessonnum;
    }

    public void setLessonnum(String lessonnum) {
        this.lessonnum = lessonnum;
    }

    public String getSale_num() {
        return sale_num;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
