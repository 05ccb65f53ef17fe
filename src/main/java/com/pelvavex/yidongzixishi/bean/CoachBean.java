/*
 * Holds one page of a course list: a text flag, an infos message and a DataBean with paging
 * numbers and the page's courses. The nested list is reached via getData().getCourse_list(), with
 * each level possibly null.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * One page of a course list (coaching, live classes, quality courses): limit is the page size,
 * number the total.
 */
public class CoachBean {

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
         * limit and number are ints, unlike the text fields elsewhere, so they need no parsing;
         * with limit 10 and number 23 there are ceil(23/10) = 3 pages.
         */
        private int limit;
        private int number;
        private List<CoachCourseListBean> course_list;

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public List<CoachCourseListBean> getCourse_list() {
            return course_list;
        }

        public void setCourse_list(List<CoachCourseListBean> course_list) {
            this.course_list = course_list;
        }
    }
}
