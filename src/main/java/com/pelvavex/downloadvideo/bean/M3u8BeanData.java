/*
 * Carries the payload of an M3u8Bean: seventeen String fields describing one lesson item, such as
 * titles, image, size, length, key, playlist path and two address fields, url and uri. There is
 * only the implicit no-arg constructor, so every field starts null until a setter fills it.
 */
package com.pelvavex.downloadvideo.bean;

/**
 * Seven fields share name and type with DownEntityGen (size, lesson_type, length_time, handout_id,
 * m3u8Path, id, url), so those values can be copied across field for field. key here is singular,
 * while DownEntityGen has keys.
 */
public class M3u8BeanData {
    private String video_image;
    /**
     * size and length_time are Strings, not numbers, so any arithmetic on them needs parsing and
     * handling for null or malformed text.
     */
    private String size;
    private String lesson_type;
    private String length_time;
    private String name;
    private String lesson_title;
    /**
     * url and uri are independent fields; setting one never updates the other.
     */
    private String url;
    private String introduction;
    private String key;
    private String video_type;
    /**
     * last_time is a String like length_time, and nothing here relates the two values.
     */
    private String last_time;
    private String handout_id;
    /**
     * m3u8Path and currentRoute are plain Strings with no format or path check.
     */
    private String m3u8Path;
    private String currentRoute;
    private String id;
    private String type;
    private String uri;

    public String getVideo_image() {
        return video_image;
    }

    public void setVideo_image(String video_image) {
        this.video_image = video_image;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getLesson_type() {
        return lesson_type;
    }

    public void setLesson_type(String lesson_type) {
        this.lesson_type = lesson_type;
    }

    public String getLength_time() {
        return length_time;
    }

    public void setLength_time(String length_time) {
        this.length_time = length_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLesson_title() {
        return lesson_title;
    }

    public void setLesson_title(String lesson_title) {
        this.lesson_title = lesson_title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVideo_type() {
        return video_type;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getHandout_id() {
        return handout_id;
    }

    public void setHandout_id(String handout_id) {
        this.handout_id = handout_id;
    }

    public String getM3u8Path() {
        return m3u8Path;
    }

    public void setM3u8Path(String m3u8Path) {
        this.m3u8Path = m3u8Path;
    }

    public String getCurrentRoute() {
        return currentRoute;
    }

    public void setCurrentRoute(String currentRoute) {
        this.currentRoute = currentRoute;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * Lists all seventeen fields in declaration order; unset fields appear as the text null rather
     * than being skipped.
     */
    @Override
    public String toString() {
        return "M3u8BeanData{" +
                "video_image='" + video_image + '\'' +
                ", size='" + size + '\'' +
                ", lesson_type='" + lesson_type + '\'' +
                ", length_time='" + length_time + '\'' +
                ", name='" + name + '\'' +
                ", lesson_title='" + lesson_title + '\'' +
                ", url='" + url + '\'' +
                ", introduction='" + introduction + '\'' +
                ", key='" + key + '\'' +
                ", video_type='" + video_type + '\'' +
                ", last_time='" + last_time + '\'' +
                ", handout_id='" + handout_id + '\'' +
                ", m3u8Path='" + m3u8Path + '\'' +
                ", currentRoute='" + currentRoute + '\'' +
                ", id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", uri='" + uri + '\'' +
                '}';
    }
}
