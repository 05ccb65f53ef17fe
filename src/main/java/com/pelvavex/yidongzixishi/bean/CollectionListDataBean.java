/*
 * Describes one knowledge point, with its id, parent id (pid_id), name and question count, all as
 * text.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * One knowledge point with the number (total) of wrong or collected questions in it.
 */
public class CollectionListDataBean {

    private String id;
    private String pid_id;
    private String name;
    /**
     * total is text; parse it before any arithmetic or sorting, since as strings "10" sorts before
     * "9".
     */
    private String total;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
