/*
 * Lists the room actions LivingRoomPresenter implements: loading, gifts, danmu, sharing, line
 * switching, password checks and exiting.
 */
package com.pelvavex.yidongzixishi.livingroom;

public interface LivingRoomPresenterIF {
    //获取课程
    void getCourse(String index);

    void sendGift(String num);

    void sendDanmu(String danmu);

    void share();

    void connectLineFirst();

    void connectLineSecond();

    void commitPassWord(String password);

    void getRoom();

    void exitRoom();
}
