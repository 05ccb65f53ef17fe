/*
 * Callback that receives a CourseRelatedBean, with separate signals for general and network
 * errors.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.CourseRelatedBean;

public interface CourseRelatedIF {
    void setCourseRelatedData(CourseRelatedBean courseRelatedBean);

    void requestError();

    void requestErrorNet();
}
