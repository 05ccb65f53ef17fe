/*
 * Describes one course entry: id, dates, validity, lesson counts, title, cover images, expiry
 * state, remaining time and a nested MyMicroLastBean for its latest live session. Each field has a
 * getter and setter that store and return it unchanged.
 */
package com.pelvavex.yidongzixishi.bean;

public class MyMicroCourseBean {
    //课程id
    private String id;
    //课程开始日期
    private String course_start_date;
    //课程有效期
    private String course_validity;
    //课程月度
    private String course_monthly;
    //剩余课时数
    private String preferential;
    //总课时数
    private String lessonnum;
    //课程标题
    private String title;
    //最新直播信息
    private MyMicroLastBean latest_live;
    //课程封面
    private String image;
    //课程小图
    private String image_s;
    //课程是否过期
    private String is_expired;
    //剩余有效期
    private String remaining_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourse_start_date() {
        return course_start_date;
    }

    public void setCourse_start_date(String course_start_date) {
        this.course_start_date = course_start_date;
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

    public String getPreferential() {
        return preferential;
    }

    public void setPreferential(String preferential) {
        this.preferential = preferential;
    }

    /**
     * preferential and lessonnum are text; to show 3 of 20 lessons a caller parses both, and
     * Integer.parseInt throws NumberFormatException on empty or non-numeric text.
     */
    public String getLessonnum() {
        return lessonnum;
    }

    public void setLessonnum(String lessonnum) {
        this.lessonnum = lessonnum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * image and image_s are independent strings; setting one does not fill in the other.
     */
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

    /**
     * is_expired is text rather than boolean, so checks compare strings, and null means it was
     * never set.
     */
    public String getIs_expired() {
        return is_expired;
    }

    public void setIs_expired(String is_expired) {
        this.is_expired = is_expired;
    }

    /**
     * latest_live is null when unset, so read its fields only after a null check.
     */
    public MyMicroLastBean getLatest_live() {
        return latest_live;
    }

    public void setLatest_live(MyMicroLastBean latest_live) {
        this.latest_live = latest_live;
    }

    /**
     * remaining_time is stored as given; nothing here computes it from course_start_date or
     * course_validity, so keeping them consistent is up to whoever sets them.
     */
    public String getRemaining_time() {
        return remaining_time;
    }

    public void setRemaining_time(String remaining_time) {
        this.remaining_time = remaining_time;
    }

    /**
     * toString includes every field, with latest_live printed by its own toString.
     */
    @Override
    public String toString() {
        return "MyMicroCourseBean{" +
                "id='" + id + '\'' +
                ", course_start_date='" + course_start_date + '\'' +
                ", course_validity='" + course_validity + '\'' +
                ", course_monthly='" + course_monthly + '\'' +
                ", preferential='" + preferential + '\'' +
                ", lessonnum='" + lessonnum + '\'' +
                ", title='" + title + '\'' +
                ", latest_live=" + latest_live +
                ", image='" + image + '\'' +
                ", image_s='" + image_s + '\'' +
                ", is_expired='" + is_expired + '\'' +
                ", remaining_time='" + remaining_time + '\'' +
                '}';
    }

}
