package com.pelvavex.toolslibrary.interfaces;

/**
 * 描述:实现下拉刷新和上拉加载更多的接口
 */
public interface RefreshIF {

    /**
     * 下拉刷新
     */
    void onRefresh();


    /**
     * 上拉加载更多
     */
    void onLoadMore();
}
