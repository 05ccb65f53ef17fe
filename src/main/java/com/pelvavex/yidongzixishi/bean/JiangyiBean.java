/*
 * Wraps a handout response with flag, infos and a nested DataBean holding the handout's id and
 * content, all as text.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * Handout response: data.content is the handout HTML.
 */
public class JiangyiBean {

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
     * Inside this class the simple name DataBean means this nested class, not the package's
     * DataBean, so other code must write JiangyiBean.DataBean.
     */
    public static class DataBean {

        private String id;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
