/*
 * Row of the local refresh table. Each row holds one JSON string per phone number, stored and read
 * back as plain text.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * 表格：试卷列表刷新的数据，每个手机号一行
 * id：主键id
 * phone：用户手机号
 * data：刷新数据（JSON）
 */
public class TableOfRefreshBean {
    /**
     * A boxed Long, so the id may be null.
     */
    private Long id;
    private String phone;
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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
