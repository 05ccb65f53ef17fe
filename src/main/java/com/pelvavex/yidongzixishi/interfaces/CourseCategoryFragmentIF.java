/*
 * Fragment-side contract that receives three CourseSample lists together in one call, plus a
 * message string and paired showDialog and hideDialog requests.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.downloadvideo.bean.CourseSample;

import java.util.List;

public interface CourseCategoryFragmentIF {
    void setCourseCategoryData(List<CourseSample> primarSchooleList,
                               List<CourseSample> midSchooleList,
                               List<CourseSample> bigSchooleList);

    void message(String msg);

    void showDialog();

    void hideDialog();
}
