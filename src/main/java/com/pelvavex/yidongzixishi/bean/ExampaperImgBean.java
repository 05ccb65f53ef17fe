package com.pelvavex.yidongzixishi.bean;

/**
 * One image of a paper: questions refer to it by imgkey, src is its address.
 */
public class ExampaperImgBean {

    /**
     * Keys are compared as exact strings, so case and spaces count.
     */
    private String imgkey;
    private String src;

    public String getImgkey() {
        return imgkey;
    }

    public void setImgkey(String imgkey) {
        this.imgkey = imgkey;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
