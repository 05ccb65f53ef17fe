/*
 * Stores three int counts for courses, lives and downloads with plain accessors.
 */
package com.pelvavex.yidongzixishi.bean;

public class MineCourseNumDataBean {

    /**
     * Being primitive ints, the counts read 0 rather than null when never set, so a real 0 cannot
     * be told apart from an absent value.
     */
    private int course_number;
    private int live_number;
    private int download_number;

    public int getCourse_number() {
        return course_number;
    }

    public void setCourse_number(int course_number) {
        this.course_number = course_number;
    }

    public int getLive_number() {
        return live_number;
    }

    public void setLive_number(int live_number) {
        this.live_number = live_number;
    }

    public int getDownload_number() {
        return download_number;
    }

    public void setDownload_number(int download_number) {
        this.download_number = download_number;
    }

    /**
     * For counts 3, 1 and 0 the output reads course_number=3, live_number=1, download_number=0
     * inside the class name's braces.
     */
    @Override
    public String toString() {
        return "MineCourseNumDataBean{" +
                "course_number=" + course_number +
                ", live_number=" + live_number +
                ", download_number=" + download_number +
                '}';
    }
}
