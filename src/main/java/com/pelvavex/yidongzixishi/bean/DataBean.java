/*
 * Describes one exam question as flat string properties. These cover question, type and paper
 * identifiers, type and paper names, title and title image, the correct answer, parsing text with
 * image, video and music variants, site, material with image and audiodata, and currentnum, plus a
 * list of ExampaperContentBean entries. Accessors only store and return values, with no
 * conversion. toString renders every field in declaration order.
 */
package com.pelvavex.yidongzixishi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a serialVersionUID, so any change to the field set changes the derived
 * value and breaks reading back older serialized instances. Each element of exampaper_content must
 * also be serializable when an instance is written.
 */
public class DataBean implements Serializable {

    private String exampaper_questionid;
    private String exampaper_typeid;
    private String exampaper_typename;
    private String exampaper_title;
    private String exampaper_model;
    private String exampaper_titleimg;
    /**
     * The correct answer is raw text, and this class never compares it with anything. Matching a
     * user's answer against it is done entirely by callers.
     */
    private String exampaper_correctanswer;
    private String exampaper_parsing;
    private String exampaper_parsingimg;
    private String exampaper_parsingvideo;
    private String exampaper_parsingmusic;
    private String exampaper_site;
    private String exampaper_material;
    private String exampaper_material_img;
    private String exampaper_material_audiodata;
    private String exampaper_paperid;
    private String exampaper_papername;
    /**
     * currentnum is a String, so parse it before doing arithmetic. In Java, "3" + 1 yields "31",
     * not 4.
     */
    private String exampaper_currentnum;
    /**
     * Null until set. The getter hands back this same list, so edits through it change the bean.
     */
    private List<ExampaperContentBean> exampaper_content;

    public String getExampaper_questionid() {
        return exampaper_questionid;
    }

    public void setExampaper_questionid(String exampaper_questionid) {
        this.exampaper_questionid = exampaper_questionid;
    }

    public String getExampaper_typeid() {
        return exampaper_typeid;
    }

    public void setExampaper_typeid(String exampaper_typeid) {
        this.exampaper_typeid = exampaper_typeid;
    }

    public String getExampaper_typename() {
        return exampaper_typename;
    }

    public void setExampaper_typename(String exampaper_typename) {
        this.exampaper_typename = exampaper_typename;
    }

    public String getExampaper_title() {
        return exampaper_title;
    }

    public void setExampaper_title(String exampaper_title) {
        this.exampaper_title = exampaper_title;
    }

    public String getExampaper_model() {
        return exampaper_model;
    }

    public void setExampaper_model(String exampaper_model) {
        this.exampaper_model = exampaper_model;
    }

    public String getExampaper_titleimg() {
        return exampaper_titleimg;
    }

    public void setExampaper_titleimg(String exampaper_titleimg) {
        this.exampaper_titleimg = exampaper_titleimg;
    }

    public String getExampaper_correctanswer() {
        return exampaper_correctanswer;
    }

    public void setExampaper_correctanswer(String exampaper_correctanswer) {
        this.exampaper_correctanswer = exampaper_correctanswer;
    }

    public String getExampaper_parsing() {
        return exampaper_parsing;
    }

    public void setExampaper_parsing(String exampaper_parsing) {
        this.exampaper_parsing = exampaper_parsing;
    }

    public String getExampaper_parsingimg() {
        return exampaper_parsingimg;
    }

    public void setExampaper_parsingimg(String exampaper_parsingimg) {
        this.exampaper_parsingimg = exampaper_parsingimg;
    }

    public String getExampaper_parsingvideo() {
        return exampaper_parsingvideo;
    }

    public void setExampaper_parsingvideo(String exampaper_parsingvideo) {
        this.exampaper_parsingvideo = exampaper_parsingvideo;
    }

    public String getExampaper_parsingmusic() {
        return exampaper_parsingmusic;
    }

    public void setExampaper_parsingmusic(String exampaper_parsingmusic) {
        this.exampaper_parsingmusic = exampaper_parsingmusic;
    }

    public String getExampaper_site() {
        return exampaper_site;
    }

    public void setExampaper_site(String exampaper_site) {
        this.exampaper_site = exampaper_site;
    }

    public String getExampaper_material() {
        return exampaper_material;
    }

    public void setExampaper_material(String exampaper_material) {
        this.exampaper_material = exampaper_material;
    }

    public String getExampaper_material_img() {
        return exampaper_material_img;
    }

    public void setExampaper_material_img(String exampaper_material_img) {
        this.exampaper_material_img = exampaper_material_img;
    }

    public String getExampaper_material_audiodata() {
        return exampaper_material_audiodata;
    }

    public void setExampaper_material_audiodata(String exampaper_material_audiodata) {
        this.exampaper_material_audiodata = exampaper_material_audiodata;
    }

    public String getExampaper_paperid() {
        return exampaper_paperid;
    }

    public void setExampaper_paperid(String exampaper_paperid) {
        this.exampaper_paperid = exampaper_paperid;
    }

    public String getExampaper_papername() {
        return exampaper_papername;
    }

    public void setExampaper_papername(String exampaper_papername) {
        this.exampaper_papername = exampaper_papername;
    }

    public String getExampaper_currentnum() {
        return exampaper_currentnum;
    }

    public void setExampaper_currentnum(String exampaper_currentnum) {
        this.exampaper_currentnum = exampaper_currentnum;
    }

    public List<ExampaperContentBean> getExampaper_content() {
        return exampaper_content;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through this bean.
     */
    public void setExampaper_content(List<ExampaperContentBean> exampaper_content) {
        this.exampaper_content = exampaper_content;
    }

    /**
     * A null scalar prints as the quoted text null, so a null field and a stored "null" string
     * look the same. For example, questionid "7" with no type id renders as
     * DataBean{exampaper_questionid='7', exampaper_typeid='null', ... The content list is appended
     * through List.toString, giving [a, b] from each element's own toString, or an unquoted null
     * when the list is unset.
     */
    @Override
    public String toString() {
        return "DataBean{" +
                "exampaper_questionid='" + exampaper_questionid + '\'' +
                ", exampaper_typeid='" + exampaper_typeid + '\'' +
                ", exampaper_typename='" + exampaper_typename + '\'' +
                ", exampaper_title='" + exampaper_title + '\'' +
                ", exampaper_model='" + exampaper_model + '\'' +
                ", exampaper_titleimg='" + exampaper_titleimg + '\'' +
                ", exampaper_correctanswer='" + exampaper_correctanswer + '\'' +
                ", exampaper_parsing='" + exampaper_parsing + '\'' +
                ", exampaper_parsingimg='" + exampaper_parsingimg + '\'' +
                ", exampaper_parsingvideo='" + exampaper_parsingvideo + '\'' +
                ", exampaper_parsingmusic='" + exampaper_parsingmusic + '\'' +
                ", exampaper_site='" + exampaper_site + '\'' +
                ", exampaper_material='" + exampaper_material + '\'' +
                ", exampaper_material_img='" + exampaper_material_img + '\'' +
                ", exampaper_material_audiodata='" + exampaper_material_audiodata + '\'' +
                ", exampaper_paperid='" + exampaper_paperid + '\'' +
                ", exampaper_papername='" + exampaper_papername + '\'' +
                ", exampaper_currentnum='" + exampaper_currentnum + '\'' +
                ", exampaper_content=" + exampaper_content +
                '}';
    }
}
