package com.pelvavex.yidongzixishi.bean;

/**
 * One home banner: the image shown and the page opened on a click (may be empty).
 */
public class DataBannerBean {

    private String image;
    /**
     * Null and empty both mean the banner opens nothing, so check for both before starting a page.
     */
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
