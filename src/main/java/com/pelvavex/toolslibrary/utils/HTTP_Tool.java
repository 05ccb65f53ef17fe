/*
 * Answers network questions from the active network that ConnectivityManager reports; both checks
 * go through activeNetwork and give false when the service or the active network is missing.
 */
package com.pelvavex.toolslibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class HTTP_Tool {
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前是否在用移动数据
     */
    public static boolean isMobileNet(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Only TYPE_MOBILE counts, so Wi-Fi or any other connected type gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
