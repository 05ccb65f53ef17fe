/*
 * Turns on dark status bar icons from API 23 and, when asked, lets the layout extend under the
 * status bar.
 */
package com.pelvavex.yidongzixishi.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏工具
 */
public class Utils {
    /**
     * 状态栏使用深色字体和图标（API 23 起）；fullScreen 为 true 时内容延伸到状态栏下面
     */
    public static void setStatusBarLightMode(Activity activity, boolean fullScreen) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Flags are ORed onto the current ones, so earlier flags stay and this never clears any.
        int flags = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
