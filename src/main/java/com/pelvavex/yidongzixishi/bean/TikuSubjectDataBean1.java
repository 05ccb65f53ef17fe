/*
 * Holds one question-bank subject as a String id and a display name.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * One subject of the question bank.
 */
public class TikuSubjectDataBean1 {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
