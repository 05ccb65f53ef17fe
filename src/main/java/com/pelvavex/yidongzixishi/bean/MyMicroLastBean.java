/*
 * Holds the latest live lesson of a course: room id, title, status and start time, all as text.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * Latest live lesson of one of the user's courses: status 1 not started, 2 soon, 3 live; id is
 * the live room id.
 */
public class MyMicroLastBean {

    private String id;
    private String title;
    /**
     * The status is text, so compare with "1".equals(status); == compares references, and the
     * literal-first form also gives false on null.
     */
    private String status;
    private String live_start_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLive_start_time() {
        return live_start_time;
    }

    public void setLive_start_time(String live_start_time) {
        this.live_start_time = live_start_time;
    }

    /**
     * Each field is wrapped in single quotes, so a null one prints as 'null', the same as the text
     * "null".
     */
    @Override
    public String toString() {
        return "MyMicroLastBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", status='" + status + '\'' +
                ", live_start_time='" + live_start_time + '\'' +
                '}';
    }
}
