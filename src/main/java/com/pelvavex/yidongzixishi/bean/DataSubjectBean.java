/*
 * Holds one subject entry with string fields id, name, fid, pid, istype, sort, unique_code,
 * category, jianpin, disabled and title. It adds a boolean isCheked, the only field not held as
 * text, which starts as false. Plain accessors read and write each field, and toString prints them
 * all.
 */
package com.pelvavex.yidongzixishi.bean;

public class DataSubjectBean {

    private String id;
    private String name;
    private String fid;
    private String pid;
    /**
     * sort is a String, so ordering on it directly is lexicographic: "10" comes before "9". Parse
     * it to an integer before comparing values numerically.
     */
    private String istype;
    private String sort;
    private String unique_code;
    private String category;
    private String jianpin;
    /**
     * disabled is text rather than a boolean, so any test must match the exact stored spelling,
     * and a null value matches nothing.
     */
    private String disabled;
    private String title;
    /**
     * isCheked is per-instance state and starts false. Building a new bean from fresh data resets
     * it, so a selection lasts only as long as the same instance is kept.
     */
    private boolean isCheked=false;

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

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getIstype() {
        return istype;
    }

    public void setIstype(String istype) {
        this.istype = istype;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getUnique_code() {
        return unique_code;
    }

    public void setUnique_code(String unique_code) {
        this.unique_code = unique_code;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getJianpin() {
        return jianpin;
    }

    public void setJianpin(String jianpin) {
        this.jianpin = jianpin;
    }

    public String getDisabled() {
        return disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Through the boolean accessor pattern, isCheked and setCheked expose a property named cheked,
     * not isCheked. A tool that maps accessors sees that name.
     */
    public boolean isCheked() {
        return isCheked;
    }

    public void setCheked(boolean cheked) {
        isCheked = cheked;
    }

    /**
     * isCheked prints unquoted because it is a boolean, while every String field prints quoted,
     * with null shown as 'null'.
     */
    @Override
    public String toString() {
        return "DataSubjectBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", fid='" + fid + '\'' +
                ", pid='" + pid + '\'' +
                ", istype='" + istype + '\'' +
                ", sort='" + sort + '\'' +
                ", unique_code='" + unique_code + '\'' +
                ", category='" + category + '\'' +
                ", jianpin='" + jianpin + '\'' +
                ", disabled='" + disabled + '\'' +
                ", title='" + title + '\'' +
                ", isCheked=" + isCheked +
                '}';
    }
}
