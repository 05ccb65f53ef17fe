/*
 * Mutable holder for a lesson id and its progress value. Both are kept as strings, and neither is
 * parsed or range-checked here.
 */
package com.pelvavex.yidongzixishi.event;

public class MaterialProgressEvent {
    private String lessonid;
    private String progress;

    public MaterialProgressEvent(String lessonid, String progress) {
        this.lessonid = lessonid;
        this.progress = progress;
    }

    public String getLessonid() {
        return lessonid;
    }

    public void setLessonid(String lessonid) {
        this.lessonid = lessonid;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
