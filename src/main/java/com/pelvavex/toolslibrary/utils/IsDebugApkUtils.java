/*
 * Decides whether the running app was built debuggable by reading the FLAG_DEBUGGABLE bit of its
 * ApplicationInfo. When init finds a non-debuggable build, it passes 0 to LogUtil.setLogLevel.
 */
package com.pelvavex.toolslibrary.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 描述:用来过滤log
 */

public class IsDebugApkUtils {
    public static boolean APP_DBG = false;   //是否时调试模式

    public static void init(Context context) {
        //做是否时调试模式的判断
        if(!isApkDebugable(context)){
            LogUtil.setLogLevel(0);
        }
    }
    public static  boolean isApkDebugable(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception while reading the flags counts as not debuggable.
        return false;
    }
}
