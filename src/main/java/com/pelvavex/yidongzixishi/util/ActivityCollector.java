/*
 * Keeps a shared static list of activities; nothing here adds to it or removes from it.
 */
package com.pelvavex.yidongzixishi.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日一练相关页面的集合
 */
public class ActivityCollector {
    public static List<Activity> dailyActivities = new ArrayList<>();
}
