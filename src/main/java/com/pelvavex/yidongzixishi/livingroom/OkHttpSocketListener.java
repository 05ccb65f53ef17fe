/*
 * Listener callbacks, most taking a courseType string. setPPTdata adds a stop flag and returnPoint
 * adds a page, while clearPoint and clearDanmu take no course type.
 */
package com.pelvavex.yidongzixishi.livingroom;

public interface OkHttpSocketListener {
    void getVideoData(String courseType);

    void connectSecondPath(String courseType);

    void connectSecondStep(String courseType);

    void constantDanMu(String courseType);

    void updateRoomNum(String courseType);

    void setPPTdata(String courseType, boolean stop);

    void showGonggao(String courseType);

    void pointDrawLine(String courseType);

    void returnPoint(String courseType, String page);

    void clearPoint(String page);

    void clearDanmu();
}
