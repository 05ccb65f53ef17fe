/*
 * View callback that receives DownEntityGen records, or three separate CourseSample lists that
 * arrive together in one call.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.downloadvideo.bean.DownEntityGen;

import java.util.List;

public interface CacheCourseView {
    void returnSqlData(List<DownEntityGen> list);

    void currentData(List<CourseSample> primaryClass, List<CourseSample> highSchool, List<CourseSample> college);
}
