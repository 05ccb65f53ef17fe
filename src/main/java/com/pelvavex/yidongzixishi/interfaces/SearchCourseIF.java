/*
 * Search results arrive together with a TwinklingRefreshLayout, as does hideDialog, so the
 * implementer can act on that layout directly. stopload, stoprefresh, message and showDialog take
 * no layout.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.downloadvideo.bean.CourseItemBeanGen;

import java.util.List;

public interface SearchCourseIF {
    void getcourseData(List<CourseItemBeanGen> data, TwinklingRefreshLayout refreshLayout);

    void message(String msg);

    void stopload();

    void stoprefresh();

    void showDialog();

    void hideDialog(TwinklingRefreshLayout refreshLayout);
}
