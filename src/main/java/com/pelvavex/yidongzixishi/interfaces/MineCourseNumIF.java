/*
 * Callback that receives a MineCourseNumBean, or an error with no arguments.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.MineCourseNumBean;

public interface MineCourseNumIF {
    void setCourseNumData(MineCourseNumBean mineCourseNumBean);

    void requestError();
}
