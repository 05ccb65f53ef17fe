/*
 * Holds one live-room chat message as two String fields, the sender name and the text, with plain
 * getters and setters.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * 直播间的一条弹幕：发送人和内容。
 */
public class RoleBean {

    private String username;
    private String text;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
