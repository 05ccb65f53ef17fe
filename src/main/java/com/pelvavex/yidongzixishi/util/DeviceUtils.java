/*
 * Reads the default display's pixel size through the activity's window manager.
 */
package com.pelvavex.yidongzixishi.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕宽高（像素）
 */
public class DeviceUtils {
    public static int width(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int height(Activity activity) {
        return metrics(activity).heightPixels;
    }

    private static DisplayMetrics metrics(Activity activity) {
        // A fresh DisplayMetrics is filled on each call, so callers never share one object.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
