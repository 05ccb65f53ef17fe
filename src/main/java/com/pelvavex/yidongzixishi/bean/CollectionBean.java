/*
 * Holds the favourite-toggle reply: a text flag, an infos message and a DataBean carrying the
 * resulting status.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * Course favourite toggle response: data.status "1" means the course is now collected.
 */
public class CollectionBean {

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

    public static class DataBean {

        /**
         * status is text and reflects the state after the toggle, so compare it as a string, not
         * as a number.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
