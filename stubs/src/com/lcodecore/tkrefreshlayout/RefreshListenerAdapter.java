package com.lcodecore.tkrefreshlayout;

/** Stand-in for the TwinklingRefreshLayout listener: override the callbacks you need. */
public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
