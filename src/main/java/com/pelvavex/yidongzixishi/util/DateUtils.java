/*
 * Formats and parses times with a new SimpleDateFormat on each call, using the China locale and
 * the device's time zone, so no formatter is shared between threads. Server times arrive as
 * second-based timestamps and are multiplied by 1000 before formatting.
 */
package com.pelvavex.yidongzixishi.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化；传入的 long 都是毫秒
 */
public class DateUtils {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 秒数时间戳转为 yyyy-MM-dd；已是日期文字（如 2015-11-29）的原样返回
     */
    public static String changeTimeFormat(String time) {
        // Only an all-digit string counts as a timestamp, so "1448755200" becomes 1448755200000
        // ms. Null, empty, or text with dashes is returned unchanged.
        if (!TextUtils.isEmpty(time) && TextUtils.isDigitsOnly(time)) {
            return getDateToString1(Long.parseLong(time) * 1000);
        }
        return time;
    }

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentDate() {
        return format(DATE_TIME, System.currentTimeMillis());
    }

    /**
     * 把 yyyy-MM-dd HH:mm:ss 解析为毫秒，无法解析时为 0
     */
    public static long getStringToDate(String time) {
        try {
            return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 当前时间，单位秒（与服务端的秒数时间戳比较）
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 直播未开始时的提示
     */
    public static String getDateToLiving(long millis) {
        // The result reads like 直播将于03月05日 14:30开始, with the month and day zero-padded.
        return "直播将于" + format("MM月dd日 HH:mm", millis) + "开始";
    }

    /**
     * yyyy-MM-dd HH:mm（调用方按固定位置截取月日和时分）
     */
    public static String getDateToMin(long millis) {
        // Uses the same pattern as getDateToString2.
        return format("yyyy-MM-dd HH:mm", millis);
    }

    public static String getDateToString1(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    public static String getDateToString2(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }
}
