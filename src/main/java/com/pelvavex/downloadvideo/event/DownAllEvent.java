/*
 * Carries one course and the list of its samples chosen for a download-all action.
 */
package com.pelvavex.downloadvideo.event;

import com.pelvavex.downloadvideo.bean.CourseItemBeanGen;
import com.pelvavex.downloadvideo.bean.CourseSample;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部开始
 */
public class DownAllEvent {
    private CourseItemBeanGen myCourseBean;
    private List<CourseSample> downList;

    public DownAllEvent(CourseItemBeanGen myCourseBean, List<CourseSample> downList) {
        this.myCourseBean = myCourseBean;
        this.downList = downList;
    }

    public CourseItemBeanGen getMyCourseBean() {
        return myCourseBean;
    }

    public void setMyCourseBean(CourseItemBeanGen myCourseBean) {
        this.myCourseBean = myCourseBean;
    }

    public List<CourseSample> getDownList() {
        return downList;
    }

    /**
     * Takes an ArrayList, while the constructor and getter use List.
     */
    public void setDownList(ArrayList<CourseSample> downList) {
        this.downList = downList;
    }

    @Override
    public String toString() {
        // Output depends on the toString of the course bean and each list element.
        return "DownAllEvent{" +
                "myCourseBean=" + myCourseBean +
                ", downList=" + downList +
                '}';
    }
}
