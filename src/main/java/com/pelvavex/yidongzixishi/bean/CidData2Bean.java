/*
 * Holds the live-room reply: a text flag, an infos message and a DataBean with the room's cid,
 * share link, live start and end times and lesson title. Every field is a String, so any time
 * comparison or scheduling needs parsing first.
 */
package com.pelvavex.yidongzixishi.bean;

/**
 * Live room response: the room's cid, share link, live start/end times (seconds) and lesson title.
 */
public class CidData2Bean {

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
     * Reached via getData(), which is null when the reply has no data, so check it before reading
     * the room fields.
     */
    public static class DataBean {

        /**
         * The cid is kept as opaque text and passed on unchanged.
         */
        private String cid;
        /**
         * Share link of the room.
         */
        private String map;
        /**
         * Both live times are text holding seconds; multiply by 1000 for Java millisecond time, so
         * "60" becomes 60000 ms.
         */
        private String zhibo_start_time;
        private String zhibo_end_time;
        private String lesson_title;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getMap() {
            return map;
        }

        public void setMap(String map) {
            this.map = map;
        }

        public String getZhibo_start_time() {
            return zhibo_start_time;
        }

        public void setZhibo_start_time(String zhibo_start_time) {
            this.zhibo_start_time = zhibo_start_time;
        }

        public String getZhibo_end_time() {
            return zhibo_end_time;
        }

        public void setZhibo_end_time(String zhibo_end_time) {
            this.zhibo_end_time = zhibo_end_time;
        }

        public String getLesson_title() {
            return lesson_title;
        }

        public void setLesson_title(String lesson_title) {
            this.lesson_title = lesson_title;
        }
    }
}
