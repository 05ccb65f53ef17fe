/*
 * Mutable holder for the single lesson id string passed to the constructor.
 */
package com.pelvavex.yidongzixishi.event;

public class DownMaterialCompleteEvent {
    private String lessonid;

    public DownMaterialCompleteEvent(String lessonid) {
        this.lessonid = lessonid;
    }

    public String getLessonid() {
        return lessonid;
    }

    public void setLessonid(String lessonid) {
        this.lessonid = lessonid;
    }
}
