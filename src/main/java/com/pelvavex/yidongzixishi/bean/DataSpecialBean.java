/*
 * Describes one node of a knowledge-point tree whose children sit in code, a list of the same
 * type, so the tree nests as deep as the data goes.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * One knowledge point of a special-practice tree, with its sub-points in code.
 */
public class DataSpecialBean {

    private String id;
    private String fid;
    private String pid_id;
    private String name;
    private String total;
    /**
     * A walk over the tree recurses once per level; this list stays null if never set and may also
     * be empty, so a walk must handle both before recursing.
     */
    private List<DataSpecialBean> code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getPid_id() {
        return pid_id;
    }

    public void setPid_id(String pid_id) {
        this.pid_id = pid_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<DataSpecialBean> getCode() {
        return code;
    }

    public void setCode(List<DataSpecialBean> code) {
        this.code = code;
    }
}
