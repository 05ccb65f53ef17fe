/*
 * Callback that receives a CollectionListBean, or an error with no arguments.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.CollectionListBean;

public interface MyCollectionListIF {
    void setMyCollectionData(CollectionListBean collectionListBean);// 我的收藏列表数据

    void requestError();
}
