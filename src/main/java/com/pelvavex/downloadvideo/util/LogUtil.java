/*
 * Thin wrapper over android.util.Log; String.valueOf passes a null message on as the text "null".
 */
package com.pelvavex.downloadvideo.util;

import android.util.Log;

/**
 * 下载模块的日志
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
