/*
 * Writes error-level log lines.
 */
package com.pelvavex.yidongzixishi.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {
    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into the text null.
        Log.e(tag, String.valueOf(msg));
    }
}
