/*
 * Collects values for one live room: teacher name and image, flower and icon values for teacher
 * and user, a room number, two string lists, a stream URL and a list of PptInfoBean entries. It
 * only stores values; every accessor reads or replaces one field directly.
 */
package com.pelvavex.yidongzixishi.bean;

import java.util.List;

public class LivingRoomData {


    /**
     * teacherName starts at a fixed label and teacherImg and rtmpUrl at empty strings, so those
     * three read non-null when unset; the other fields read null.
     */
    private String teacherName = "中公讲师";
    private String teacherImg = "";
    private String teacherFlowers;
    private String teacherIcons;
    private String userFlowers;
    private String userIcons;
    private String roomNum;
    /**
     * cpList and fpList hold strings only, and their getters return null until a list is set.
     */
    private List<String> cpList;
    private List<String> fpList;
    private String rtmpUrl = "";
    private List<PptInfoBean> infoBeanList;

    public List<PptInfoBean> getInfoBeanList() {
        return infoBeanList;
    }

    public void setInfoBeanList(List<PptInfoBean> infoBeanList) {
        this.infoBeanList = infoBeanList;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public void setTeacherImg(String teacherImg) {
        this.teacherImg = teacherImg;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherFlowers() {
        return teacherFlowers;
    }

    public void setTeacherFlowers(String teacherFlowers) {
        this.teacherFlowers = teacherFlowers;
    }

    public String getTeacherIcons() {
        return teacherIcons;
    }

    public void setTeacherIcons(String teacherIcons) {
        this.teacherIcons = teacherIcons;
    }

    public String getUserFlowers() {
        return userFlowers;
    }

    public void setUserFlowers(String userFlowers) {
        this.userFlowers = userFlowers;
    }

    public String getUserIcons() {
        return userIcons;
    }

    public void setUserIcons(String userIcons) {
        this.userIcons = userIcons;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public List<String> getCpList() {
        return cpList;
    }

    /**
     * Setters keep the caller's list reference, so later changes to that list appear through the
     * getter.
     */
    public void setCpList(List<String> cpList) {
        this.cpList = cpList;
    }

    public List<String> getFpList() {
        return fpList;
    }

    public void setFpList(List<String> fpList) {
        this.fpList = fpList;
    }

    /**
     * toString leaves out teacherName, teacherImg, rtmpUrl and infoBeanList, so output from it
     * does not show them.
     */
    @Override
    public String toString() {
        return "LivingRoomData{" +
                "teacherFlowers='" + teacherFlowers + '\'' +
                ", teacherIcons='" + teacherIcons + '\'' +
                ", userFlowers='" + userFlowers + '\'' +
                ", userIcons='" + userIcons + '\'' +
                ", roomNum='" + roomNum + '\'' +
                ", cpList=" + cpList +
                ", fpList=" + fpList +
                '}';
    }
}
