/*
 * Holds one course's detail record as plain properties. Every scalar field is a String, including
 * price, counts and the is_ fields, so callers parse or compare the text themselves. Two lists
 * carry the feature strings and the PackageBean entries in courses_in_package. Each property is
 * read and written only through its own getter and setter, with no validation, default or derived
 * value, so a field that was never set reads as null.
 */
package com.pelvavex.yidongzixishi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no serialVersionUID, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and an instance serialized before the change
 * can no longer be read back. Serializing also walks feature and courses_in_package, so their
 * elements must be serializable at runtime.
 */
public class CouserDetailDataBean implements Serializable {

    private String id;
    private String title;
    /**
     * price and original_price are text, so compare them as numbers only after parsing. As
     * strings, "9.9".compareTo("10") is positive, which puts 9.9 after 10.
     */
    private String price;
    private String original_price;
    private String course_validity;
    private String course_monthly;
    private String lesson_num;
    private String introduction;
    private String goals;
    private String audiences;
    private String content;
    private String sale_num;
    private String image;
    /**
     * The is_ fields are flags held as strings, and the class fixes no spelling for true or false.
     * A check must match whatever exact text was stored, and a null field matches nothing.
     */
    private String is_buy;
    private String is_package;
    private String is_expired;
    private String is_favorite;
    private String package_numbers;
    private String qq;
    private String information_tel;
    private String information_link;
    private String status;
    private String complimentary_book;
    private String subtitle;
    private String materials_number;
    /**
     * Both lists start as null, not empty, so a caller that iterates them must test for null
     * first. The getters return the stored list itself, so changes made through a returned list
     * change this bean.
     */
    private List<String> feature;
    private List<PackageBean> courses_in_package;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Getter and setter names keep the field's underscore, as in getOriginal_price. A tool that
     * derives property names from accessors therefore sees original_price, and renaming a field or
     * an accessor renames that property.
     */
    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getCourse_validity() {
        return course_validity;
    }

    public void setCourse_validity(String course_validity) {
        this.course_validity = course_validity;
    }

    public String getCourse_monthly() {
        return course_monthly;
    }

    public void setCourse_monthly(String course_monthly) {
        this.course_monthly = course_monthly;
    }

    public String getLesson_num() {
        return lesson_num;
    }

    public void setLesson_num(String lesson_num) {
        this.lesson_num = lesson_num;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getGoals() {
        return goals;
    }

    public void setGoals(String goals) {
        this.goals = goals;
    }

    public String getAudiences() {
        return audiences;
    }

    public void setAudiences(String audiences) {
        this.audiences = audiences;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSale_num() {
        return sale_num;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public String getIs_package() {
        return is_package;
    }

    public void setIs_package(String is_package) {
        this.is_package = is_package;
    }

    public String getIs_expired() {
        return is_expired;
    }

    public void setIs_expired(String is_expired) {
        this.is_expired = is_expired;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    public String getPackage_numbers() {
        return package_numbers;
    }

    public void setPackage_numbers(String package_numbers) {
        this.package_numbers = package_numbers;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getInformation_tel() {
        return information_tel;
    }

    public void setInformation_tel(String information_tel) {
        this.information_tel = information_tel;
    }

    public String getInformation_link() {
        return information_link;
    }

    public void setInformation_link(String information_link) {
        this.information_link = information_link;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getComplimentary_book() {
        return complimentary_book;
    }

    public void setComplimentary_book(String complimentary_book) {
        this.complimentary_book = complimentary_book;
    }

    public List<String> getFeature() {
        return feature;
    }

    public void setFeature(List<String> feature) {
        this.feature = feature;
    }

    public List<PackageBean> getCourses_in_package() {
        return courses_in_package;
    }

    /**
     * Stores the caller's list without copying it, so later changes the caller makes to that list
     * show through this bean.
     */
    public void setCourses_in_package(List<PackageBean> courses_in_package) {
        this.courses_in_package = courses_in_package;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * materials_number, like lesson_num and sale_num, is a string. Integer.parseInt("12") gives
     * 12, but a null or "" value throws NumberFormatException, so check before parsing.
     */
    public String getMaterials_number() {
        return materials_number;
    }

    public void setMaterials_number(String materials_number) {
        this.materials_number = materials_number;
    }
}
