/*
 * Bundles a course, one of its samples and the parsed M3U8 data for that sample, plus a flag
 * marking the last item of a batch. All four values come in through the constructor and can be
 * replaced by setters.
 */
package com.pelvavex.downloadvideo.event;

import com.pelvavex.downloadvideo.bean.CourseItemBeanGen;
import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.downloadvideo.bean.M3u8Bean;

/**
 * M3U8
 */
public class M3U8Event {
    private CourseItemBeanGen myCourseBean;
    private M3u8Bean m3u8Bean;
    private CourseSample sample;
    /**
     * True only for the final sample of a run, so a receiver can tell when the batch is done.
     */
    private boolean isLast;

    public M3U8Event(CourseItemBeanGen myCourseBean, M3u8Bean m3u8Bean, CourseSample sample, boolean isLast) {
        this.myCourseBean = myCourseBean;
        this.m3u8Bean = m3u8Bean;
        this.sample = sample;
        this.isLast = isLast;
    }

    public CourseItemBeanGen getMyCourseBean() {
        return myCourseBean;
    }

    public void setMyCourseBean(CourseItemBeanGen myCourseBean) {
        this.myCourseBean = myCourseBean;
    }

    public M3u8Bean getM3u8Bean() {
        return m3u8Bean;
    }

    public void setM3u8Bean(M3u8Bean m3u8Bean) {
        this.m3u8Bean = m3u8Bean;
    }

    public CourseSample getSample() {
        return sample;
    }

    public void setSample(CourseSample sample) {
        this.sample = sample;
    }

    public boolean isLast() {
        return isLast;
    }

    /**
     * Named setLast to pair with isLast(), following JavaBean naming for a boolean.
     */
    public void setLast(boolean last) {
        isLast = last;
    }

    /**
     * Text output joins the toString of each of the three objects with the flag.
     */
    @Override
    public String toString() {
        return "M3U8Event{" +
                "myCourseBean=" + myCourseBean +
                ", m3u8Bean=" + m3u8Bean +
                ", sample=" + sample +
                ", isLast=" + isLast +
                '}';
    }
}
