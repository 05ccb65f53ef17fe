/*
 * Receives a MyMicroClassBean through setCoachData, or an error with no arguments.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.MyMicroClassBean;

public interface MyMicroClasshIF {
    void setCoachData(MyMicroClassBean myMicroClassBean);

    void requestError();
}
