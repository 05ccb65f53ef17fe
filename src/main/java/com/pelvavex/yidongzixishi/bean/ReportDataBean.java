package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * Report card data: the overall info and the parts (bodys).
 */
public class ReportDataBean {

    private InfoBean info;
    /**
     * Each element of bodys is one part of the paper. The key keeps the spelling bodys.
     */
    private List<BodysBean> bodys;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<BodysBean> getBodys() {
        return bodys;
    }

    public void setBodys(List<BodysBean> bodys) {
        this.bodys = bodys;
    }
}
