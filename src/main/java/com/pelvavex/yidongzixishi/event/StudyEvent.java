/*
 * Carries the newly chosen subject and city, each as an id and a display name, plus an optional
 * refresh type; there are no setters, so the values are fixed once built. The four-argument
 * constructor leaves refreshType at 0, and the five-argument one delegates to it before setting
 * refreshType, so both paths fill the same four strings.
 */
package com.pelvavex.yidongzixishi.event;

/**
 * Posted when the user's exam subject or city changes, so the home pages reload for them.
 */
public class StudyEvent {

    private int refreshType;
    private String subjectId;
    private String subjectName;
    private String cityId;
    private String cityName;

    public StudyEvent(String subjectId, String subjectName, String cityId, String cityName) {
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public StudyEvent(int refreshType, String subjectId, String subjectName, String cityId,
                      String cityName) {
        this(subjectId, subjectName, cityId, cityName);
        this.refreshType = refreshType;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
