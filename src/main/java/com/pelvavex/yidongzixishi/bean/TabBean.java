/*
 * Holds a table description: a ref label, an xy header value and info rows, each row being a list
 * of cell strings.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

public class TabBean {

    /**
     * ref : 真题
     * xy : ["年份考点","考查方式","命题趋势","客观题:200","主观题:2"]
     * info : [["2011","公顾","客观题:100","主观题:1"],["2013","命题","客观题:100","主观题:1"]]
     */

    private String ref;
    private String xy;
    /**
     * Each inner list is one row; in the sample, each row starts with a year string followed by
     * text and count cells.
     */
    private List<List<String>> info;

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getXy() {
        return xy;
    }

    public void setXy(String xy) {
        this.xy = xy;
    }

    public List<List<String>> getInfo() {
        return info;
    }

    public void setInfo(List<List<String>> info) {
        this.info = info;
    }
}
