/*
 * Maps the question-bank home response in three levels. flag and msg sit at the top, then
 * DataBeanX holds the user's statistics, then a list of subject tabs each carries its own columns.
 * Every value, including rank, accuracy and total, is kept as a String, so sorting or arithmetic
 * needs parsing first.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * Question bank home: the user's rank, accuracy and answered total, and the subject tabs with
 * their columns.
 */
public class TiKuFirstDataBean {

    private String flag;
    private String msg;
    private DataBeanX data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Payload under the outer data key: userinfo feeds the statistics header and data holds the
     * subject tabs.
     */
    public static class DataBeanX {

        private UserinfoBean userinfo;
        /**
         * This field is also named data, like the outer field, so the JSON nests a data array
         * inside a data object.
         */
        private List<DataBean> data;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserinfoBean userinfo) {
            this.userinfo = userinfo;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One subject tab with its id, name and pid_id, plus the list of columns shown under it.
         */
        public static class DataBean {

            private String id;
            private String pid_id;
            private String name;
            private List<ColumnBean> column;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPid_id() {
                return pid_id;
            }

            public void setPid_id(String pid_id) {
                this.pid_id = pid_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ColumnBean> getColumn() {
                return column;
            }

            public void setColumn(List<ColumnBean> column) {
                this.column = column;
            }

            /**
             * One column of a tab, identified by id and labelled by name.
             */
            public static class ColumnBean {

                private String id;
                private String name;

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
            }
        }

        /**
         * The user's statistics for the header; rank, accuracy and total are kept as the received
         * text with no parsing.
         */
        public static class UserinfoBean {

            private String rank;
            private String accuracy;
            private String total;

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getAccuracy() {
                return accuracy;
            }

            public void setAccuracy(String accuracy) {
                this.accuracy = accuracy;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }
    }
}
