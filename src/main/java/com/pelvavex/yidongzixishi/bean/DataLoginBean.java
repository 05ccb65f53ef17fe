/*
 * Holds the user fields of a login response as text, each null until its setter runs, with no
 * checks on what is stored. MobileLoginBean uses this same class for its data, so a field added
 * here reaches both logins.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * The data object of the login response (UserLoginBean), keys as in its sample.
 */
public class DataLoginBean {

    /**
     * The id is text, so a caller needing a number must parse it, and Integer.parseInt throws
     * NumberFormatException on a non-numeric value.
     */
    private String user_id;
    private String name;
    private String groupid;
    private String username;
    private String email;
    private String branchid;
    /**
     * This flag belongs to the user object and is a separate field from the flag on the wrapping
     * response.
     */
    private String flag;
    private String touxiang;
    private String type;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBranchid() {
        return branchid;
    }

    public void setBranchid(String branchid) {
        this.branchid = branchid;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getTouxiang() {
        return touxiang;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
