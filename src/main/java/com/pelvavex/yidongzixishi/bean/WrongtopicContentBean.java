/*
 * Holds one wrong-question entry for the mistake notebook: its name, its text and an image
 * reference, all as Strings. The class is Serializable, so an entry can be stored or passed whole.
 * Values are stored as given, with no checks.
 */
package com.pelvavex.yidongzixishi.bean;

import java.io.Serializable;

public class WrongtopicContentBean implements Serializable {
    //设置错题本里面的数据的bean类

    private String wrongtopic_selectname;//题目名字
    private String wrongtopic_selecttitle;//题目内容
    /**
     * This holds a string reference to an image, not image data.
     */
    private String wrongtopic_selecttitleimg;//题目的图片

    public String getWrongtopic_selectname() {
        return wrongtopic_selectname;
    }

    public void setWrongtopic_selectname(String wrongtopic_selectname) {
        this.wrongtopic_selectname = wrongtopic_selectname;
    }

    public String getWrongtopic_selecttitle() {
        return wrongtopic_selecttitle;
    }

    public void setWrongtopic_selecttitle(String wrongtopic_selecttitle) {
        this.wrongtopic_selecttitle = wrongtopic_selecttitle;
    }

    public String getWrongtopic_selecttitleimg() {
        return wrongtopic_selecttitleimg;
    }

    public void setWrongtopic_selecttitleimg(String wrongtopic_selecttitleimg) {
        this.wrongtopic_selecttitleimg = wrongtopic_selecttitleimg;
    }
}
