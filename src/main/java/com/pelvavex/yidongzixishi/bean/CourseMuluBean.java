/*
 * Holds a course's catalogue reply. A text flag and an infos message wrap a DataBean with three
 * parts: the lesson tree, the last lesson learned and the most recent live lesson. The tree and
 * last_learn share the CourseMuluLessonsBean type, so one lesson handler can serve both.
 * LatestLiveBean is a smaller, separate type that carries only the live fields.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * Course catalogue response: the chapter tree (lessons), the last learned lesson and the latest
 * live lesson.
 */
public class CourseMuluBean {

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
         * Uses the same node type as the tree, so it may carry a child list too; it is null when
         * nothing has been learned yet or the reply leaves it out.
         */
        private CourseMuluLessonsBean last_learn;
        /**
         * Null when the course has no live lesson; check it before reading any of its fields.
         */
        private LatestLiveBean latest_live;
        /**
         * Holds the root level of the chapter tree; deeper levels hang off each node's own list.
         */
        private List<CourseMuluLessonsBean> lessons;

        public CourseMuluLessonsBean getLast_learn() {
            return last_learn;
        }

        public void setLast_learn(CourseMuluLessonsBean last_learn) {
            this.last_learn = last_learn;
        }

        public LatestLiveBean getLatest_live() {
            return latest_live;
        }

        public void setLatest_live(LatestLiveBean latest_live) {
            this.latest_live = latest_live;
        }

        public List<CourseMuluLessonsBean> getLessons() {
            return lessons;
        }

        public void setLessons(List<CourseMuluLessonsBean> lessons) {
            this.lessons = lessons;
        }

        /**
         * live_start_time is in seconds; live_status 0 not started, 1 soon, 2 live, 3 ended.
         */
        public static class LatestLiveBean {

            private String id;
            private String name;
            private String lesson_type;
            private String is_free;
            private String learn_status;
            /**
             * The time is text; parse it as a long and multiply by 1000 before comparing it with
             * System.currentTimeMillis().
             */
            private String live_start_time;
            /**
             * The status is a String, so compare it with "2" and not 2.
             */
            private String live_status;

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

            public String getLesson_type() {
                return lesson_type;
            }

            public void setLesson_type(String lesson_type) {
                this.lesson_type = lesson_type;
            }

            public String getIs_free() {
                return is_free;
            }

            public void setIs_free(String is_free) {
                this.is_free = is_free;
            }

            public String getLearn_status() {
                return learn_status;
            }

            public void setLearn_status(String learn_status) {
                this.learn_status = learn_status;
            }

            public String getLive_start_time() {
                return live_start_time;
            }

            public void setLive_start_time(String live_start_time) {
                this.live_start_time = live_start_time;
            }

            public String getLive_status() {
                return live_status;
            }

            public void setLive_status(String live_status) {
                this.live_status = live_status;
            }
        }
    }
}
