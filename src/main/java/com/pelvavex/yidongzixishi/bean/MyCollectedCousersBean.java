/*
 * Holds one parsed answer for the collected-courses list. flag and infos wrap a DataBean, which
 * carries the paging numbers and the course entries; each entry may link its latest live lesson.
 * Apart from the two paging ints, every value is kept as the string received, so callers parse
 * numbers and times themselves. Nothing validates or defaults these holders, so an object getter
 * returns null until its setter runs.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * One page of the user's collected courses.
 */
public class MyCollectedCousersBean {

    private String flag;
    private String infos;
    /**
     * Null until setData runs; the paging numbers and course list live here, not on the outer
     * object.
     */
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
     * limit is the page size, number the total.
     */
    public static class DataBean {

        /**
         * An int field, so it reads 0 if the answer never set it, rather than failing.
         */
        private int limit;
        private int number;
        /**
         * May be null instead of an empty list when unset, so check before iterating.
         */
        private List<CourseListBean> course_list;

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

        public List<CourseListBean> getCourse_list() {
            return course_list;
        }

        public void setCourse_list(List<CourseListBean> course_list) {
            this.course_list = course_list;
        }

        /**
         * course_validity is an end time in seconds, or empty/"0" for a day-count course.
         */
        public static class CourseListBean {

            /**
             * The course id, kept as a string and passed on as text.
             */
            private String id;
            private String title;
            private String images;
            private String lessonnum;
            private String preferential;
            /**
             * Check for empty and "0" before parsing, since parsing an empty string as a number
             * throws.
             */
            private String course_validity;
            private String course_monthly;
            /**
             * This field has a getter but no setter here, so only code that writes the field
             * directly, such as a reflective JSON parser, can fill it.
             */
            private String remaining_time;
            /**
             * May be null when the entry carries no live lesson, so test it before reading status
             * or time.
             */
            private LatestLiveBean latest_live;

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

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getLessonnum() {
                return lessonnum;
            }

            public void setLessonnum(String lessonnum) {
                this.lessonnum = lessonnum;
            }

            public String getPreferential() {
                return preferential;
            }

            public void setPreferential(String preferential) {
                this.preferential = preferential;
            }

            public String getCourse_validity() {
                return course_validity;
            }

            public void setCourse_validity(String course_validity) {
                this.course_validity = course_validity;
            }

            public String getCourse_monthly() {
                return course_monthly;
            }

            public void setCourse_monthly(String course_monthly) {
                this.course_monthly = course_monthly;
            }

            public String getRemaining_time() {
                return remaining_time;
            }

            public LatestLiveBean getLatest_live() {
                return latest_live;
            }

            public void setLatest_live(LatestLiveBean latest_live) {
                this.latest_live = latest_live;
            }

            /**
             * status 1 recent, 2 soon, 3 next; live_start_time in seconds. id is the live room id.
             */
            public static class LatestLiveBean {

                private String id;
                private String title;
                private String status;
                /**
                 * Seconds as text. To get Java milliseconds, multiply by 1000, e.g. "1700000000"
                 * becomes 1700000000000L.
                 */
                private String live_start_time;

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

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getLive_start_time() {
                    return live_start_time;
                }

                public void setLive_start_time(String live_start_time) {
                    this.live_start_time = live_start_time;
                }
            }
        }
    }
}
