/*
 * The live-room model's operations: load course and room data, check a room password, fetch
 * announcements and bullet comments, send comments and gifts, and leave a room. Calls that take a
 * LivingRoomListener report through it; exitRoom, sendDanmu and sendGift take none.
 */
package com.pelvavex.yidongzixishi.livingroom;

public interface LivingRoomModelIF {

    //请求课程的信息
    void getCourse(String courseId, LivingRoomListener  livingRoomListener);

    //提交密码
    void commitPassWord(String room_code, String passWord, LivingRoomListener livingRoomListener);
    //专门用来获取公告信息的
    void getGonggaoxinxi(LivingDataSaveUtil livingDataSaveUtil, LivingRoomListener  livingRoomListener);

    //获取完整的房间数据
    void getRoom(LivingDataSaveUtil livingDataSaveUtil, LivingRoomListener   livingRoomListener);

    //获取弹幕数据
    void getDanmu(String cid, LivingRoomListener  livingRoomListener);

    //退出房间
    void exitRoom(String  cid);

    //发送弹幕
    void sendDanmu(String danmuContent, String map);

    //发送礼物
    void sendGift(String giftContent, String map);
}
