/*
 * Formats playback positions and reports sizes for the storage root that getSDPath chooses. Each
 * of the three size methods builds a new StatFs on that root, so every call reflects the current
 * state of the file system.
 */
package com.pelvavex.toolslibrary.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.Locale;

/**
 * 存储空间与播放时间的格式化
 */
public class MemoryUtil {

    /**
     * 毫秒转为 mm:ss，满一小时为 HH:mm:ss
     */
    public static String format(int millis) {
        // Leftover milliseconds are dropped: 3,725,999 ms becomes 3725 s, that is 1 h 2 min 5 s,
        // shown as 01:02:05; 65,000 ms shows as 01:05. Hours are not wrapped at 24.
        int totalSeconds = millis / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * 外部存储根目录；未挂载时用应用私有目录
     */
    public static String getSDPath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }

    private static StatFs statFs(Context context) {
        return new StatFs(new File(getSDPath(context)).getPath());
    }

    public static long getSD_TotalSize(Context context) {
        return statFs(context).getTotalBytes();
    }

    public static long getSD_AvailableSize(Context context) {
        return statFs(context).getAvailableBytes();
    }

    public static long getSD_UsedSize(Context context) {
        // Total and available come from the same StatFs, so the difference is taken from one
        // reading.
        StatFs fs = statFs(context);
        return fs.getTotalBytes() - fs.getAvailableBytes();
    }
}
