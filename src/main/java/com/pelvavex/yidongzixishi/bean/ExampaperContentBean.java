/*
 * Holds three strings for one choice item of an exam paper: its text, its option label and an
 * image reference, with a getter and setter per field and no other logic.
 */
package com.pelvavex.yidongzixishi.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or renaming a
 * field makes earlier serialized copies fail to read back.
 */
public class ExampaperContentBean implements Serializable {
    private String exampaper_selecttitle;//内容
    private String exampaper_selectname;//选择题分项
    private String exampaper_selecttitleimg;//选择题配图

    public String getExampaper_selecttitle() {
        return exampaper_selecttitle;
    }

    public void setExampaper_selecttitle(String exampaper_selecttitle) {
        this.exampaper_selecttitle = exampaper_selecttitle;
    }

    public String getExampaper_selectname() {
        return exampaper_selectname;
    }

    public void setExampaper_selectname(String exampaper_selectname) {
        this.exampaper_selectname = exampaper_selectname;
    }

    public String getExampaper_selecttitleimg() {
        return exampaper_selecttitleimg;
    }

    public void setExampaper_selecttitleimg(String exampaper_selecttitleimg) {
        this.exampaper_selecttitleimg = exampaper_selecttitleimg;
    }
}
