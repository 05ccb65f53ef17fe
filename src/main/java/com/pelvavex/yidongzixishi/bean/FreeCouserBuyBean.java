package com.pelvavex.yidongzixishi.bean;

/**
 * Response of signing up for a free course: flag "1" done, "-2" already signed up.
 */
public class FreeCouserBuyBean {

    /**
     * "1" and "-2" both end with the user signed up. Compare them as text, since "-2" is a string.
     */
    private String flag;
    private String infos;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }
}
