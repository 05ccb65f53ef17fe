/*
 * Callback that delivers a MyCollectedCousersBean on success, or signals an error with no
 * arguments.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.MyCollectedCousersBean;

public interface CollectedCousersGetListIF {
    /* 收藏的课程把资料列表已经获得 */
    void setMaterialListData(MyCollectedCousersBean myCollectedCousersBean);

    void requestError();
}
