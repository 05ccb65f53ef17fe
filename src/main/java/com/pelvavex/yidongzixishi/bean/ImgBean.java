/*
 * Pairs an imgkey string with a src string; both start null and are only stored and returned.
 */
package com.pelvavex.yidongzixishi.bean;

public class ImgBean {
    private String imgkey;
    //大图的url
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
