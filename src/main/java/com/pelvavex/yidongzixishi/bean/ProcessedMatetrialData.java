/*
 * Holds one downloadable material entry together with its on-screen state: identity, name, file
 * type, size and location, whether it was bought, a click status string and a progress value. All
 * eight values come in through the single constructor and can then be changed one by one through
 * setters. No field is checked or derived, so callers own the meaning and range of each value.
 */
package com.pelvavex.yidongzixishi.bean;

public class ProcessedMatetrialData {
    private String id;
    private String name;
    private String filetype;
    /**
     * The getter is isBuy() and the setter is setBuy(boolean), so bean-style tools see the
     * property as "buy", not "isBuy".
     */
    private boolean isBuy;
    private String filesize;
    private String fileUri;
    private String clickStatus;//点击的状态
    /**
     * No range is enforced, so any int passed to the constructor or setProgress is stored as
     * given, negatives included.
     */
    private int progress;//进度条显示

    /**
     * This is the only constructor, so every instance needs all eight values up front, with nulls
     * allowed for the String fields.
     */
    public ProcessedMatetrialData(String id, String name, String filetype, boolean isBuy, String filesize, String fileUri, String clickStatus, int progress) {
        this.id = id;
        this.name = name;
        this.filetype = filetype;
        this.isBuy = isBuy;
        this.filesize = filesize;
        this.fileUri = fileUri;
        this.clickStatus = clickStatus;
        this.progress = progress;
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

    public String getFiletype() {
        return filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public String getClickStatus() {
        return clickStatus;
    }

    public void setClickStatus(String clickStatus) {
        this.clickStatus = clickStatus;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and isBuy and progress are not, so a null
        // String prints as 'null'.
        return "ProcessedMatetrialData{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", filetype='" + filetype + '\'' +
                ", isBuy=" + isBuy +
                ", filesize='" + filesize + '\'' +
                ", fileUri='" + fileUri + '\'' +
                ", clickStatus='" + clickStatus + '\'' +
                ", progress=" + progress +
                '}';
    }
}
