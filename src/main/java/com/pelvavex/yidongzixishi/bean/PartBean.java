/*
 * Pairs a part id with its display name, both text and null until set; DataOutBean and DataBeanX
 * each hold a list of these.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * One part (section) of a paper.
 */
public class PartBean {

    private String part_id;
    private String part_name;

    public String getPart_id() {
        return part_id;
    }

    public void setPart_id(String part_id) {
        this.part_id = part_id;
    }

    public String getPart_name() {
        return part_name;
    }

    public void setPart_name(String part_name) {
        this.part_name = part_name;
    }
}
