/*
 * Filters Android log calls by one static level: a message prints only when logLevel is at least
 * the level of its method.
 */
package com.pelvavex.toolslibrary.utils;

import android.util.Log;

/**
 * 日志工具：级别为 0 时不输出（正式包由 IsDebugApkUtils 设为 0）
 */
public class LogUtil {
    public static final int NOTHING = 0;
    public static final int ERROR = 1;
    public static final int WARN = 2;
    public static final int INFO = 3;
    public static final int VERBOSE = 4;

    /**
     * Starts at VERBOSE, so error, warning and info messages all print until setLogLevel lowers
     * it; NOTHING (0) silences every method.
     */
    private static int logLevel = VERBOSE;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void e(String tag, String msg) {
        if (logLevel >= ERROR) {
            // String.valueOf turns a null message into the text null.
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (logLevel >= WARN) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (logLevel >= INFO) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
