/*
 * Row of the local paper-list table; the whole paper list is stored as one JSON string in data.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * 表格：试卷列表，每个手机号一行
 * id：主键id
 * phone：用户手机号
 * ctype：考试类型
 * data：试卷列表（PaperBean 的 JSON）
 */
public class TableOfExampaperListBean {
    /**
     * A boxed Long, so the id may be null.
     */
    private Long id;
    private String phone;
    private String ctype;
    /**
     * The bean only stores this text; callers serialize the JSON and parse it back themselves.
     */
    private String data;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
