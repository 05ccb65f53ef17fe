/*
 * Carries a request to delete the cached lessons of one course, named by courseItemBeanNId, and
 * picks completed or unfinished lessons through complete. Both values are set once in the
 * constructor.
 */
package com.pelvavex.downloadvideo.event;

/**
 * 按课程删除缓存：complete 为 true 删已下载完成的课件，为 false 删未完成的课件。
 */
public class DownDeleteCourseEvent {
    private String courseItemBeanNId;
    private boolean complete;

    public DownDeleteCourseEvent(String courseItemBeanNId, boolean complete) {
        this.courseItemBeanNId = courseItemBeanNId;
        this.complete = complete;
    }

    public String getCourseItemBeanNId() {
        return courseItemBeanNId;
    }

    public boolean isComplete() {
        return complete;
    }
}
