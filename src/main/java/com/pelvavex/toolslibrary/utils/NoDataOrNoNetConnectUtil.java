/*
 * Swaps a content container for a placeholder inside a FrameLayout. noDataResponse and
 * noNetConnected hide the container and replace whatever the FrameLayout holds with a freshly
 * inflated nodata or nonetconnected layout. A tap on that placeholder calls the listener.
 * netConnectedSuccess reverses this by emptying the FrameLayout and making the container visible
 * again.
 */
package com.pelvavex.toolslibrary.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvavex.toolslibrary.R;
import com.pelvavex.toolslibrary.interfaces.NoDataOrNoNetConnectIF;

/**
 * Description:无数据或者无网络连接数据处理的工具类
 */

public class NoDataOrNoNetConnectUtil{

    /**
     * 无数据或者无网络链接数据的处理
     * @param containerView 需要隐藏的容器
     * @param noDataOrNoNetConnectFrameLayout 需要展示的容器
     * @param listener
     */
    public static void noDataResponse(Activity activity, final FrameLayout noDataOrNoNetConnectFrameLayout, ViewGroup containerView, final NoDataOrNoNetConnectIF listener) {
        View view = View.inflate(activity, R.layout.nodata, null);
        //隐藏加载内容父控件
        containerView.setVisibility(View.GONE);
        // Clearing first keeps repeated calls from stacking several placeholders in the
        // FrameLayout; only the latest one remains.
        noDataOrNoNetConnectFrameLayout.removeAllViews();
        noDataOrNoNetConnectFrameLayout.addView(view);
        // The whole inflated placeholder is the click target, and each tap calls the listener
        // again, so repeated taps give repeated callbacks.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.noDataOrNoNetConnect();
            }
        });
    }


    /**
     * 网络无连接时的数据处理
     * @param containerView 需要移除的容器
     * @param noDataOrNoNetConnectFrameLayout 需要展示的容器
     * @param listener
     */
    public static void noNetConnected(Activity activity, final FrameLayout noDataOrNoNetConnectFrameLayout, ViewGroup containerView, final NoDataOrNoNetConnectIF listener) {
        View view = View.inflate(activity, R.layout.nonetconnected, null);
        // Same sequence as noDataResponse; only the inflated layout differs.
        containerView.setVisibility(View.GONE);
        noDataOrNoNetConnectFrameLayout.removeAllViews();
        noDataOrNoNetConnectFrameLayout.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.noDataOrNoNetConnect();
            }
        });
    }

    /**
     * 网络数据连接成功
     * @param noDataOrNoNetConnectFrameLayout
     * @param containerView
     */
    public static void netConnectedSuccess(FrameLayout noDataOrNoNetConnectFrameLayout,ViewGroup containerView){
        // Removes whichever placeholder either method above added; if none was added, the
        // FrameLayout is simply left empty.
        noDataOrNoNetConnectFrameLayout.removeAllViews();
        containerView.setVisibility(View.VISIBLE);
    }
}
