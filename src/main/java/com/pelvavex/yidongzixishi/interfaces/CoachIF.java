/*
 * Callback that receives a CoachBean, or separate general and network error signals.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.CoachBean;

public interface CoachIF {
    void setCoachData(CoachBean coachBean);

    void requestError();

    void requestErrorNet();
}
