/*
 * Callbacks through which the live-room model reports back: room data and all rooms' data, the
 * password check result, announcement text, the first bullet comments, and requests to animate or
 * refresh counts.
 */
package com.pelvavex.yidongzixishi.livingroom;

import com.pelvavex.yidongzixishi.bean.CidData2Bean;
import com.pelvavex.yidongzixishi.bean.LivingRoomData;
import com.pelvavex.yidongzixishi.bean.RoleBean;

import java.util.List;

public interface LivingRoomListener {


    void getRoomData(CidData2Bean cidData2Bean);   //获取房间数据后的回调

    void getAllRoomData(LivingRoomData   livingRoomData);   //获取所有直播间数据后的回调

    void passwordIsWrong();   //密码错误

    void passwordIsRight(); //密码正确

    void dealAnimation();    // 处理动画

    void showGonggao(String  gonggao);   //显示公告



    void getFirstDanmuData(List<RoleBean> firstDanmuData);   // 获取第一次弹幕消息

    void refreshFlowerAndGoldcoin();   //刷新鲜花和金币数量
}
