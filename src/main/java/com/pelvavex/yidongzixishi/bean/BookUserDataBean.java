/*
 * Holds the exclusive-materials reply: a text flag and a list of named groups, each with its own
 * list of id/title entries. Reaching an entry takes getData(), then a group's getList(), and any
 * level may be null.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * 用户专享资料的响应：flag 为 "1" 时 data 是分组，每组 list 里是资料课程（id 即课程 id）。
 */
public class BookUserDataBean {

    private String flag;
    private List<DataBean> data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group: a display name plus its entries; an empty or null list means a group with nothing
     * to show.
     */
    public static class DataBean {
        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The entry's id and title are both text; the id is passed on as a string, with no numeric
         * parsing.
         */
        public static class ListBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
