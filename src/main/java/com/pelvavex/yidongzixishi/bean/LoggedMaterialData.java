/*
 * Holds one material of a bought course as text: id, name, file type, size and address. It repeats
 * MaterialData's three fields instead of extending it, so changes to one class do not reach the
 * other.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * One material of a bought course, with its file size and address.
 */
public class LoggedMaterialData {

    private String id;
    private String name;
    private String filetype;
    /**
     * The size is text, so arithmetic on it needs parsing first.
     */
    private String filesize;
    private String fileUri;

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
}
