/*
 * Listener with three argument-free signals: connected but empty, no connection, and
 * getExamTypeData.
 */
package com.pelvavex.yidongzixishi.interfaces;

public interface CoachFragmenListener {
    void netConnectedButNoData();

    void noNetConnect();

    void getExamTypeData();
}
