/*
 * Holds one live room's state as mutable fields with getters and setters. The state covers stream
 * and socket addresses, teacher name and picture, counts of viewers, flowers and coins,
 * bullet-comment messages, slide info, grouped LivingPoint lists, announcement and schedule text.
 * The model's getRoom and getGonggaoxinxi receive an instance, so one object is shared between the
 * model and its caller. List and map getters hand out the stored object itself, and setters swap
 * in a new reference. Apart from toString, nothing here derives a value from another.
 */
package com.pelvavex.yidongzixishi.livingroom;

import com.pelvavex.yidongzixishi.bean.PptInfoBean;
import com.pelvavex.yidongzixishi.bean.RoleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LivingDataSaveUtil {

    /**
     * Both lists start empty and non-null. Their setters accept any list, null included, and later
     * getters return whatever was set.
     */
    private List<String>cpList=new ArrayList<>();
    private List<String>fpList=new ArrayList<>();
    /**
     * The string fields start as empty strings, and setters store any value given without checking
     * it.
     */
    private String cid="";
    private String map="";
    private String webSocketDns="";
    private String rtmpDns="";
    private String rtmpUrl="";   //用来直播使用的rtmp地址
    private String teacherImg="";   //讲师头像
    /**
     * Holds RoleBean entries. getDamuList returns this same list, so adding to the result changes
     * the stored messages.
     */
    private List<RoleBean>damuList=new ArrayList<>();   // 弹幕的消息列表
    /**
     * Counts are kept as text that starts as "0". Setters do not check the format, so code that
     * does arithmetic must parse the value and handle non-numeric input itself.
     */
    private String roomNum="0";   // 在线人数
    private String userFlowers="0";   //个人鲜花数目
    private String teacherFlowers="0";  // 讲师鲜花数
    private String userIcons="0";   //个人金币数目
    private String teacherIcons="0";   // 讲师金币数

    /**
     * The teacher name is non-empty from the start, so this default shows until setTeacherName
     * replaces it.
     */
    private String teacherName="星河讲师";   // 讲师姓名

    /**
     * Each string key maps to a list of LivingPoint lists, so one key can hold several separate
     * groups of points. The map starts empty.
     */
    private Map<String,List<List<LivingPoint>>> pointMap=new HashMap<>();

    private String pptUrl="";

    private List<PptInfoBean>infoBeanList=new ArrayList<>();
    private String gonggao="";
    private String zhibo_start_time="";
    private String zhibo_end_time="";
    private String lesson_title="";
    /**
     * Starts true, and only setLineFirst changes it.
     */
    private boolean isLineFirst=true;


    /**
     * Like the counts, the page is text with a default of "0", not a number.
     */
    private String page="0";

    /**
     * getTemporaryList returns this live list, so callers that fill it share it with every other
     * holder of this instance.
     */
    private List<LivingPoint> temporaryList = new ArrayList<>();   //暂时存放的消息


    //设置和获取返回的page
    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<LivingPoint> getTemporaryList() {
        return temporaryList;
    }

    /**
     * Replaces only the reference. A list handed out earlier keeps its contents but is no longer
     * what this object holds.
     */
    public void setTemporaryList(List<LivingPoint> temporaryList) {
        this.temporaryList = temporaryList;
    }

    public boolean isLineFirst() {
        return isLineFirst;
    }

    public void setLineFirst(boolean lineFirst) {
        isLineFirst = lineFirst;
    }

    public String getLesson_title() {
        return lesson_title;
    }

    public void setLesson_title(String lesson_title) {
        this.lesson_title = lesson_title;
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

    public String getGonggao() {
        return gonggao;
    }

    public void setGonggao(String gonggao) {
        this.gonggao = gonggao;
    }

    public List<PptInfoBean> getInfoBeanList() {
        return infoBeanList;
    }

    public void setInfoBeanList(List<PptInfoBean> infoBeanList) {
        this.infoBeanList = infoBeanList;
    }

    public String getPptUrl() {
        return pptUrl;
    }

    public void setPptUrl(String pptUrl) {
        this.pptUrl = pptUrl;
    }

    /**
     * Returns the stored map, not a copy, so entries a caller puts in or removes are seen by every
     * holder of this instance.
     */
    public Map<String, List<List<LivingPoint>>> getPointMap() {
        return pointMap;
    }

    /**
     * After this call the object holds the caller's map, so later changes the caller makes to it
     * also show up here.
     */
    public void setPointMap(Map<String, List<List<LivingPoint>>> pointMap) {
        this.pointMap = pointMap;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getUserFlowers() {
        return userFlowers;
    }

    public void setUserFlowers(String userFlowers) {
        this.userFlowers = userFlowers;
    }

    public String getTeacherFlowers() {
        return teacherFlowers;
    }

    public void setTeacherFlowers(String teacherFlowers) {
        this.teacherFlowers = teacherFlowers;
    }

    public String getUserIcons() {
        return userIcons;
    }

    public void setUserIcons(String userIcons) {
        this.userIcons = userIcons;
    }

    public String getTeacherIcons() {
        return teacherIcons;
    }

    public void setTeacherIcons(String teacherIcons) {
        this.teacherIcons = teacherIcons;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }


    public String getRtmpDns() {
        return rtmpDns;
    }

    public void setRtmpDns(String rtmpDns) {
        this.rtmpDns = rtmpDns;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public List<String> getCpList() {
        return cpList;
    }

    public void setCpList(List<String> cpList) {
        this.cpList = cpList;
    }

    public List<String> getFpList() {
        return fpList;
    }

    public void setFpList(List<String> fpList) {
        this.fpList = fpList;
    }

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

    public String getWebSocketDns() {
        return webSocketDns;
    }

    public void setWebSocketDns(String webSocketDns) {
        this.webSocketDns = webSocketDns;
    }

    public List<RoleBean> getDamuList() {
        return damuList;
    }

    public void setDamuList(List<RoleBean> damuList) {
        this.damuList = damuList;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public void setTeacherImg(String teacherImg) {
        this.teacherImg = teacherImg;
    }

    /**
     * Prints the connection, teacher, count, message and content fields; isLineFirst, page and
     * temporaryList are not included. Lists and the map are printed through their own toString, so
     * a large pointMap makes the result long.
     */
    @Override
    public String toString() {
        return "LivingDataSaveUtil{" +
                "cpList=" + cpList +
                ", fpList=" + fpList +
                ", cid='" + cid + '\'' +
                ", map='" + map + '\'' +
                ", webSocketDns='" + webSocketDns + '\'' +
                ", rtmpDns='" + rtmpDns + '\'' +
                ", rtmpUrl='" + rtmpUrl + '\'' +
                ", teacherImg='" + teacherImg + '\'' +
                ", damuList=" + damuList +
                ", roomNum='" + roomNum + '\'' +
                ", userFlowers='" + userFlowers + '\'' +
                ", teacherFlowers='" + teacherFlowers + '\'' +
                ", userIcons='" + userIcons + '\'' +
                ", teacherIcons='" + teacherIcons + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", pointMap=" + pointMap +
                ", pptUrl='" + pptUrl + '\'' +
                ", infoBeanList=" + infoBeanList +
                ", gonggao='" + gonggao + '\'' +
                ", zhibo_start_time='" + zhibo_start_time + '\'' +
                ", zhibo_end_time='" + zhibo_end_time + '\'' +
                ", lesson_title='" + lesson_title + '\'' +
                '}';
    }
}
