/*
 * Records one download job for a course video or courseware item. It holds ids, title, source URL,
 * the local file and playlist paths, byte counts, speed, status text and a UI check flag.
 * Instances are plain mutable state with Java Serializable support, so the whole object can be
 * written to an object stream. The full constructor fills every field except checked.
 */
package com.pelvavex.downloadvideo.bean;

import java.io.Serializable;

public class DownEntityGen implements Serializable {

    /**
     * Fixed so that streams written earlier still read after recompiling; changing this value
     * makes streams written with the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -15537685132542886L;

    private String cid_id; //课程id
    private String length_time; //视频时长
    private String id; //需要下载的视频或者课件的id
    private String title; //课程下章节的名字或者课件的名字
    private String url; //下载地址
    /**
     * Kept separate from downSize; nothing here derives one from the other, so each setter updates
     * only its own field.
     */
    private int progress_Size = 0;//下载进度
    private String download_status;//下载状态
    /**
     * Not a constructor argument and set only through setChecked, so it is false after either
     * constructor.
     */
    private boolean checked = false;
    /**
     * downSize is a long while size is a String, so comparing them needs size parsed first: for
     * example, downSize 512000 against size "1024000" gives 50%.
     */
    private long downSize;//已下载大小
    private String pwd;
    private String size; //文件大小
    private String timestamp;
    private String classId;
    /**
     * speed, current and downSize are longs with no unit or range enforced in this class.
     */
    private long speed;
    private String keys;

    /**
     * sdPath and m3u8Path are independent local paths; setting one leaves the other unchanged.
     */
    private String sdPath; //本地存放地址
    private String m3u8Path;//m3u8本地存放地址
    private long current;
    private String lesson_type;
    private String handout_id;

    /**
     * Leaves every String null, progress_Size and every long 0, and checked false.
     */
    public DownEntityGen() {
        super();
    }

    /**
     * Assigns each argument straight to its field with no null or range check. Parameters follow
     * field declaration order minus checked, so swapping two adjacent String arguments still
     * compiles and silently stores values in the wrong fields.
     */
    public DownEntityGen(String cid_id, String length_time, String id,
                         String title, String url, int progress_Size, String download_status,
                         long downSize, String pwd, String size, String timestamp,
                         String classId, long speed, String keys, String sdPath, String m3u8Path,
                         long current, String lesson_type, String handout_id) {
        super();
        this.cid_id = cid_id;
        this.length_time = length_time;
        this.id = id;
        this.title = title;
        this.url = url;
        this.progress_Size = progress_Size;
        this.download_status = download_status;
        this.downSize = downSize;
        this.pwd = pwd;
        this.size = size;
        this.timestamp = timestamp;
        this.classId = classId;
        this.speed = speed;
        this.keys = keys;
        this.sdPath = sdPath;
        this.m3u8Path = m3u8Path;
        this.current = current;
        this.lesson_type = lesson_type;
        this.handout_id = handout_id;
    }

    public String getCid_id() {
        return cid_id;
    }

    public void setCid_id(String cid_id) {
        this.cid_id = cid_id;
    }

    public String getLength_time() {
        return length_time;
    }

    public void setLength_time(String length_time) {
        this.length_time = length_time;
    }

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getProgress_Size() {
        return progress_Size;
    }

    public void setProgress_Size(int progress_Size) {
        this.progress_Size = progress_Size;
    }

    public String getDownload_status() {
        return download_status;
    }

    public void setDownload_status(String download_status) {
        this.download_status = download_status;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public long getDownSize() {
        return downSize;
    }

    public void setDownSize(long downSize) {
        this.downSize = downSize;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public String getSdPath() {
        return sdPath;
    }

    public void setSdPath(String sdPath) {
        this.sdPath = sdPath;
    }

    public String getM3u8Path() {
        return m3u8Path;
    }

    public void setM3u8Path(String m3u8Path) {
        this.m3u8Path = m3u8Path;
    }

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public String getLesson_type() {
        return lesson_type;
    }

    public void setLesson_type(String lesson_type) {
        this.lesson_type = lesson_type;
    }

    public String getHandout_id() {
        return handout_id;
    }

    public void setHandout_id(String handout_id) {
        this.handout_id = handout_id;
    }

    /**
     * Prints all twenty fields, with checked moved to the end instead of appearing in declaration
     * order.
     */
    @Override
    public String toString() {
        return "DownEntityGen{" +
                "cid_id='" + cid_id + '\'' +
                ", length_time='" + length_time + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", progress_Size=" + progress_Size +
                ", download_status='" + download_status + '\'' +
                ", downSize=" + downSize +
                ", pwd='" + pwd + '\'' +
                ", size='" + size + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", classId='" + classId + '\'' +
                ", speed=" + speed +
                ", keys='" + keys + '\'' +
                ", sdPath='" + sdPath + '\'' +
                ", m3u8Path='" + m3u8Path + '\'' +
                ", current=" + current +
                ", lesson_type='" + lesson_type + '\'' +
                ", handout_id='" + handout_id + '\'' +
                ", checked=" + checked +
                '}';
    }
}
