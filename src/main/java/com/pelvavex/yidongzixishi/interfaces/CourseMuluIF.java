/*
 * Callback that receives a CourseMuluBean, or an error with no arguments.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.CourseMuluBean;

public interface CourseMuluIF {
    void setCourseMuluData(CourseMuluBean courseMuluBean);

    void requestError();
}
