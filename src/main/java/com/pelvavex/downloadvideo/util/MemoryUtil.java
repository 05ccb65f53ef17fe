/*
 * Picks a root directory for downloads and deletes directory trees. getSDPath prefers mounted
 * external storage and falls back to the app's internal files directory, and delFolder removes a
 * folder with everything below it.
 */
package com.pelvavex.downloadvideo.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 存储路径与文件夹删除
 */
public class MemoryUtil {

    /**
     * SD卡是否挂载
     */
    public static boolean getSDState() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * SD卡根目录；没有SD卡时用应用自己的文件目录
     */
    public static String getSDPath(Context context) {
        if (getSDState()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * 删除文件夹及其中所有文件
     */
    public static void delFolder(String folderPath) {
        if (folderPath != null) {
            delete(new File(folderPath));
        }
    }

    /**
     * Deletes the children before the file itself, because a directory can be removed only once it
     * is empty. listFiles returns null for a plain file, which ends the recursion.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
