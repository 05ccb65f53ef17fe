/*
 * Converts a dp value to whole pixels using the display density of the given context.
 */
package com.pelvavex.toolslibrary.utils;

import android.content.Context;

/**
 * dp 转 px
 */
public class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds: 3 dp at density 1.5 gives 4.5 + 0.5, so 5 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
