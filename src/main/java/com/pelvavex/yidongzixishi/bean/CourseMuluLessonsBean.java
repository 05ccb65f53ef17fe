/*
 * Holds one node of a self-nested catalogue tree, where type tells chapter, unit and lesson apart
 * and list holds the children. A lesson node carries the playable data: media, handout and answer
 * ids, material type and size, video length and size, plus live timing and status. down_status is
 * filled from local download records rather than from the reply. Every field except list is a
 * String, so all codes, sizes and times need string comparison or parsing before any arithmetic.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

/**
 * One node of the course catalogue: a chapter, unit or lesson (type), with its children in list.
 * lesson_type 1 video, 2 live, 7 article, 9 material.
 */
public class CourseMuluLessonsBean {

    private String id;
    private String name;
    /**
     * The ordinal shown for the node is kept as text.
     */
    private String number;
    /**
     * type decides the node level; lesson fields are meaningful only on lesson nodes.
     */
    private String type;
    private String lesson_type;
    private String is_free;
    private String in_pack;
    private String learn_status;
    /**
     * Live time is text holding seconds; "60" means 60000 ms in Java millisecond time.
     */
    private String live_start_time;
    private String live_status;
    private String handout_id;
    private String answer_id;
    private String media_id;
    private String material_type;
    private String material_size;
    /**
     * Length and size are text, so format or parse them here before any display math.
     */
    private String video_length;
    private String video_size;
    /**
     * Local download state ("complete", "pause", ...), taken from the download table.
     */
    private String down_status;
    /**
     * Children use the same type, so walk the tree recursively or with a stack; a null or empty
     * list marks a leaf.
     */
    private List<CourseMuluLessonsBean> list;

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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getIn_pack() {
        return in_pack;
    }

    public void setIn_pack(String in_pack) {
        this.in_pack = in_pack;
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

    public String getHandout_id() {
        return handout_id;
    }

    public void setHandout_id(String handout_id) {
        this.handout_id = handout_id;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public String getMaterial_type() {
        return material_type;
    }

    public void setMaterial_type(String material_type) {
        this.material_type = material_type;
    }

    public String getMaterial_size() {
        return material_size;
    }

    public void setMaterial_size(String material_size) {
        this.material_size = material_size;
    }

    public String getVideo_length() {
        return video_length;
    }

    public void setVideo_length(String video_length) {
        this.video_length = video_length;
    }

    public String getVideo_size() {
        return video_size;
    }

    public void setVideo_size(String video_size) {
        this.video_size = video_size;
    }

    public String getDown_status() {
        return down_status;
    }

    public void setDown_status(String down_status) {
        this.down_status = down_status;
    }

    public List<CourseMuluLessonsBean> getList() {
        return list;
    }

    public void setList(List<CourseMuluLessonsBean> list) {
        this.list = list;
    }
}
