/*
 * One entry of the prep-plan list, holding just an id and a title, both as text.
 */
package com.pelvavex.yidongzixishi.bean;

import java.io.Serializable;

/**
 * 备考方案列表的一项；列表随 Bundle 传给 BeiKaoActivity，所以是 Serializable。
 */
public class BeiKaoInformationListBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized copies in a Bundle readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
