/*
 * Single-method callback that hands over a list of CourseItemBeanGen. It declares no error path.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.downloadvideo.bean.CourseItemBeanGen;

import java.util.List;

/**
 * 获取试听课的接口
 */
public interface FreeCourseIF {
    void getFreecourseData(List<CourseItemBeanGen> data);// 试听课程数据已经获取
}
