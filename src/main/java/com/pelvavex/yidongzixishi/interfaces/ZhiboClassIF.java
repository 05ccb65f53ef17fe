/*
 * Receives a CoachBean, the same type CoachIF uses, or a request error.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.CoachBean;

public interface ZhiboClassIF {
    void setZhiBoClassData(CoachBean coachBean);

    void requestError();
}
