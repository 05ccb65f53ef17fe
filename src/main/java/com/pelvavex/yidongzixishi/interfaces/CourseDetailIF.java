/*
 * Delivers a CouserDetailBean, or signals a request error that carries no details.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.CouserDetailBean;

public interface CourseDetailIF {
    /* 课程详情已经获取的接口 */
    void setCourseDetailData(CouserDetailBean couserDetailBean);

    void requestError();
}
