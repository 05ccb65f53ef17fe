/*
 * Holds the parsed check-update response as an outer bean that wraps one InfoBean, with a plain
 * getter and setter for each field.
 */
package com.pelvavex.toolslibrary.bean;

/**
 * 检查更新的响应：info 是最新版本号、下载地址、更新说明和是否更新（updateapp）。
 */
public class CheckUpdateBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * InfoBean does not override toString, so info prints as its class name and hash code.
     */
    @Override
    public String toString() {
        return "CheckUpdateBean{" +
                "info=" + info +
                '}';
    }

    /**
     * All four values are kept as strings, updateapp included, so callers compare its text rather
     * than test a boolean.
     */
    public static class InfoBean {
        private String version;
        private String url;
        private String explainapp;
        private String updateapp;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getExplainapp() {
            return explainapp;
        }

        public void setExplainapp(String explainapp) {
            this.explainapp = explainapp;
        }

        public String getUpdateapp() {
            return updateapp;
        }

        public void setUpdateapp(String updateapp) {
            this.updateapp = updateapp;
        }
    }
}
