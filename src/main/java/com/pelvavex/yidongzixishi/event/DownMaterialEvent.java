/*
 * Mutable holder for a lesson id and a course id, with an optional download-state string.
 */
package com.pelvavex.yidongzixishi.event;

public class DownMaterialEvent {
    private String lessonid;
    private String couserid;
    private String downstate;
    /**
     * downstate is not set here and stays null until setDownstate is called.
     */
    public DownMaterialEvent(String lessonid,String couserid) {
        this.lessonid = lessonid;
        this.couserid = couserid;

    }

    public String getLessonid() {
        return lessonid;
    }

    public void setLessonid(String lessonid) {
        this.lessonid = lessonid;
    }

    public String getCouserid() {
        return couserid;
    }

    public void setCouserid(String couserid) {
        this.couserid = couserid;
    }

    public String getDownstate() {
        return downstate;
    }

    public void setDownstate(String downstate) {
        this.downstate = downstate;
    }
}
