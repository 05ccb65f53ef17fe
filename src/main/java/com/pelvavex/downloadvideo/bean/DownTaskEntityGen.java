/*
 * Holds one DOWNTASKENTITY row for a single file of a lesson download, as mapped by
 * DownTaskEntityGenDao. id stays null until the first insert, when the DAO sets it to the new
 * SQLite row id.
 */
package com.pelvavex.downloadvideo.bean;

/**
 * 一个课件的单个下载文件（切片或key），表 "DOWNTASKENTITY"。
 * cId 是所属课件的 cid_id。
 */
public class DownTaskEntityGen {
    private Long id;
    private String cId;
    private String url;
    /**
     * Stored as INTEGER 1 or 0 in a NOT NULL column.
     */
    private boolean complete;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCId() {
        return cId;
    }

    public void setCId(String cId) {
        this.cId = cId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean getComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    @Override
    public String toString() {
        return "DownTaskEntityGen{" +
                "id=" + id +
                ", cId='" + cId + '\'' +
                ", url='" + url + '\'' +
                ", complete=" + complete +
                '}';
    }
}
