/*
 * Tracks open activities in the order they were added, so callers can close the most recent ones
 * or ask whether an activity of a given class is still alive.
 */
package com.pelvavex.yidongzixishi.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的页面栈，BaseActivity 在 onCreate 时加入、onDestroy 时移除
 */
public class ActivityUtils {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭栈顶的 count 个页面（调用页面自己算一个，已在关闭中的页面不计）
     */
    public static void finishActivity(int count) {
        // Works on a copy, so the loop is unaffected if the list changes while activities finish.
        List<Activity> snapshot = new ArrayList<>(activities);
        for (int i = snapshot.size() - 1; i >= 0 && count > 0; i--) {
            Activity activity = snapshot.get(i);
            // Activities already finishing are skipped and not counted: with A, B and C open and C
            // finishing, a count of 2 finishes B and A.
            if (!activity.isFinishing()) {
                activity.finish();
                count--;
            }
        }
    }

    public static boolean isActivityExists(Class<? extends Activity> cls) {
        for (Activity activity : activities) {
            // Requires an exact class match, so subclasses of cls don't count.
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
