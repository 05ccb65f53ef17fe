/*
 * Holds one courseware entry as plain String fields with getters and setters. num is also text, so
 * any arithmetic on it needs parsing first.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * 直播间的一份课件（files 里的一项）；turl 是各页图片地址拼成的串。
 */
public class PptInfoBean {

    private String cid;
    private String id;
    private String name;
    private String num;
    private String title;
    /**
     * One string that joins the page image addresses; splitting it into pages is left to the
     * caller.
     */
    private String turl;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTurl() {
        return turl;
    }

    public void setTurl(String turl) {
        this.turl = turl;
    }
}
