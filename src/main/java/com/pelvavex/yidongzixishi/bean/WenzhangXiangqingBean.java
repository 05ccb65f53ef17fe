/*
 * Maps the course-article detail response: data holds title, add_time and a content block. content
 * reuses ZiXunDetailBean's ImgBean and TabBean, so the same image and table types describe both
 * article bodies and news bodies.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * 课程文章详情的响应：data 里有标题、时间和与资讯详情同样结构的正文。
 */
public class WenzhangXiangqingBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String add_time;
        /**
         * In ZiXunDetailBean, info, img and tab sit at the top level; here they are nested one
         * level down inside content.
         */
        private ContentBean content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public static class ContentBean {
            /**
             * HTML body text whose placeholders point at entries in img by imgkey and in tab by
             * ref.
             */
            private String info;
            /**
             * Typed as the nested classes of ZiXunDetailBean, so any change to those classes also
             * changes how this article's images are mapped.
             */
            private List<ZiXunDetailBean.ImgBean> img;
            private List<ZiXunDetailBean.TabBean> tab;

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public List<ZiXunDetailBean.ImgBean> getImg() {
                return img;
            }

            public void setImg(List<ZiXunDetailBean.ImgBean> img) {
                this.img = img;
            }

            public List<ZiXunDetailBean.TabBean> getTab() {
                return tab;
            }

            public void setTab(List<ZiXunDetailBean.TabBean> tab) {
                this.tab = tab;
            }
        }
    }
}
