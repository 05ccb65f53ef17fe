/*
 * Carries a list of download entries to pause together.
 */
package com.pelvavex.downloadvideo.event;

import com.pelvavex.downloadvideo.bean.DownEntityGen;

import java.util.List;

/**
 * 下载多条暂停
 */
public class DownPausSeveralEvent {
    private List<DownEntityGen>  course_item_beans;

    /**
     * Leaves the list null until setCourse_item_beans is called, so readers must check for null.
     */
    public DownPausSeveralEvent() {

    }

    public DownPausSeveralEvent(List<DownEntityGen>  course_item_beans) {
        this.course_item_beans = course_item_beans;
    }

    public List<DownEntityGen> getCourse_item_beans() {
        return course_item_beans;
    }

    public void setCourse_item_beans(List<DownEntityGen> course_item_beans) {
        this.course_item_beans = course_item_beans;
    }


}
