/*
 * Wraps the lesson-info response: flag and infos as text, and a nested DataBean with the lesson's
 * id, name, size and uri.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * Lesson info of a material lesson: its name, file size (bytes) and file address.
 */
public class MaterialLessonInfoBean {

    private String flag;
    private String infos;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Within this class DataBean names this nested class, so outside code refers to it as
     * MaterialLessonInfoBean.DataBean.
     */
    public static class DataBean {

        private String id;
        private String name;
        /**
         * Bytes as text, so it must be parsed before use; for example "1048576" is 1024 × 1024
         * bytes, one MiB. Long.parseLong covers files above 2 GiB, where an int would overflow.
         */
        private String size;
        private String uri;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }
}
