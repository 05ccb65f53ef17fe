/*
 * Lists a package id with the courses in it. Both classes implement Serializable with no
 * serialVersionUID, so Java computes one from the class shape, and adding or removing a field
 * makes earlier serialized forms fail with InvalidClassException.
 */
package com.pelvavex.yidongzixishi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One package a course belongs to, with the courses in it. Serializable as part of
 * CouserDetailDataBean.
 */
public class PackageBean implements Serializable {

    private String package_course_id;
    /**
     * Serializing needs the runtime list and each element to be serializable: an ArrayList of
     * ListBean works, but a list type that is not Serializable throws NotSerializableException.
     */
    private List<ListBean> list;

    public String getPackage_course_id() {
        return package_course_id;
    }

    public void setPackage_course_id(String package_course_id) {
        this.package_course_id = package_course_id;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so it holds no reference to an outer PackageBean and serializes on its own.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String title;
        private String image;
        private String lesson_num;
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
}
