/*
 * Callbacks a screen implements to receive live room updates; LivingRoomUpdateActivity forwards
 * each one to its portrait or landscape room view. Most calls carry a LivingDataSaveUtil holding
 * the data to show.
 */
package com.pelvavex.yidongzixishi.livingroom;

import com.pelvavex.yidongzixishi.bean.RoleBean;

import java.util.List;

public interface LivingRoomView {
    /**
     * 从连接中拿到点击密码处动画展示的指令
     */
    void passwordAnimation();

    /**
     * 从连接中拿得到的显示房间信息的数据
     */
    void showLivingRoom(LivingDataSaveUtil livingDataSaveUtil);

    /**
     * 从服务器推送过来的数据展示用户弹幕，
     * 此方法必须在服务器数据更新后在调用
     */
    void showFirstDanmu(LivingDataSaveUtil livingDataSaveUtil);

    /**
     * 在新增加ppt时更新数据
     */
    void showPPT(LivingDataSaveUtil livingDataSaveUtil);

    void updateRoomNum(LivingDataSaveUtil livingDataSaveUtil);

    /**
     * 获取常驻弹幕列表
     */
    void showConstantDanmu(LivingDataSaveUtil livingDataSaveUtil, List<RoleBean> landList);

    void showGonggao(LivingDataSaveUtil livingDataSaveUtil);

    void drawLine();

    /**
     * page is passed unchanged to drawAllLine of whichever view is attached.
     */
    void drawAllLines(String page);

    /**
     * 密码正确
     */
    void passIsRight();

    void passwordIsWrong();

    /**
     * @param page --清空签批
     */
    void clearPoint(String page);
}
