/*
 * Maps a news detail. The top level holds the title, the date and an HTML body, plus two lists
 * that the body refers to by key: ImgBean entries matched by imgkey and TabBean tables matched by
 * ref. The nested classes are public static, which lets WenzhangXiangqingBean reuse them for
 * article bodies.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * 资讯详情：info 是 HTML 正文，img/tab 是正文里按占位键（imgkey/ref）引用的图片和表格。
 */
public class ZiXunDetailBean {

    /**
     * flag is text, so a success check must compare strings.
     */
    private String flag;
    private String news_title;
    private String news_date;
    private String info;
    private List<ImgBean> img;
    private List<TabBean> tab;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getNews_date() {
        return news_date;
    }

    public void setNews_date(String news_date) {
        this.news_date = news_date;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public void setImg(List<ImgBean> img) {
        this.img = img;
    }

    public List<TabBean> getTab() {
        return tab;
    }

    public void setTab(List<TabBean> tab) {
        this.tab = tab;
    }

    public static class ImgBean {
        /**
         * Key that appears inside info to mark where this image belongs; an info placeholder with
         * no matching imgkey has no image to show.
         */
        private String imgkey;
        private String src;

        public String getImgkey() {
            return imgkey;
        }

        public void setImgkey(String imgkey) {
            this.imgkey = imgkey;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }

    public static class TabBean {
        /**
         * Key that appears inside info to mark where this table belongs.
         */
        private String ref;
        private String xy;
        /**
         * Table cells stored as rows of columns, read as info.get(row).get(column). Nothing here
         * forces the rows to have the same length, so code that draws the table should check each
         * row's size.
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
}
