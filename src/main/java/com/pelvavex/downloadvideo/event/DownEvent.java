/*
 * Carries one sample together with its course to report a state change in the courseware list.
 */
package com.pelvavex.downloadvideo.event;

import com.pelvavex.downloadvideo.bean.CourseItemBeanGen;
import com.pelvavex.downloadvideo.bean.CourseSample;

/**
 * 课件列表--状态改变通知 business
 */
public class DownEvent {
    /**
     * Both fields are set only from the constructor or setters; neither is checked for null.
     */
    private CourseSample courseSample;
    private CourseItemBeanGen courseItemBeanGen;

    public DownEvent(CourseSample courseSample, CourseItemBeanGen courseItemBeanGen) {
        this.courseSample = courseSample;
        this.courseItemBeanGen = courseItemBeanGen;
    }

    public CourseSample getCourseSample() {
        return courseSample;
    }

    public void setCourseSample(CourseSample courseSample) {
        this.courseSample = courseSample;
    }

    public CourseItemBeanGen getCourseItemBeanGen() {
        return courseItemBeanGen;
    }

    public void setCourseItemBeanGen(CourseItemBeanGen courseItemBeanGen) {
        this.courseItemBeanGen = courseItemBeanGen;
    }
}
