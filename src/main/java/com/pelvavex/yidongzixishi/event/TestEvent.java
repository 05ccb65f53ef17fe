/*
 * Mutable holder for an int refresh type plus either a city id or a subject id and name.
 */
package com.pelvavex.yidongzixishi.event;

public class TestEvent {
    private int refreshType;
    private String subjectId;
    private String subjectName;
    private String cityid;

    /**
     * subjectId and subjectName stay null with this constructor.
     */
    public TestEvent(int refreshType, String cityid) {
        this.refreshType = refreshType;
        this.cityid = cityid;
    }

    /**
     * cityid stays null with this constructor.
     */
    public TestEvent(int refreshType, String subjectId, String subjectName) {
        this.refreshType = refreshType;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }
}
