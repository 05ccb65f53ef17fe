/*
 * Maps lesson and material type codes to the labels and icons the lists show, and handles material
 * files on disk by deleting them or unpacking rar and zip archives. Type checks compare strings,
 * so a null type falls to the default branch in each type method.
 */
package com.pelvavex.yidongzixishi.util;

import android.text.TextUtils;

import com.github.junrar.Junrar;
import com.github.junrar.exception.RarException;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.CourseMuluLessonsBean;

import java.io.File;
import java.io.IOException;

/**
 * 课节类型（lesson_type 1 视频、2 直播、7 图文、9 资料）与资料文件的工具
 */
public class MaterialUtil {

    /**
     * 删除文件或整个文件夹
     */
    public static void DeleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        deleteRecursively(new File(path));
    }

    private static void deleteRecursively(File file) {
        // listFiles gives null for a plain file or an unreadable folder, so the recursion stops
        // there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // Children go first because a folder can only be deleted once it is empty; the result of
        // delete is not checked.
        file.delete();
    }

    /**
     * 课节列表中显示的时间：直播为开播时间，视频为时长，其他类型为空
     */
    public static String getKechengshijian(CourseMuluLessonsBean bean) {
        String liveStart = bean.getLive_start_time();
        // A live start time is a second-based timestamp, so "1500000000" becomes 1500000000000 ms
        // before formatting. A non-numeric value skips this branch.
        if ("2".equals(bean.getLesson_type()) && !TextUtils.isEmpty(liveStart) && TextUtils.isDigitsOnly(liveStart)) {
            return DateUtils.getDateToString2(Long.parseLong(liveStart) * 1000);
        }
        // The video length is shown as stored, with no formatting.
        if ("1".equals(bean.getLesson_type()) && !TextUtils.isEmpty(bean.getVideo_length())) {
            return bean.getVideo_length();
        }
        return "";
    }

    public static int getLessonTypeIcon(String lessonType) {
        if ("1".equals(lessonType)) {
            return R.drawable.icon_lesson_video;
        } else if ("2".equals(lessonType)) {
            return R.drawable.icon_lesson_live;
        }
        // Types 7 and 9 and any unknown type share the file icon.
        return R.drawable.icon_lesson_file;
    }

    public static String getLessonTypeName(String lessonType) {
        if ("1".equals(lessonType)) {
            return "视频";
        } else if ("2".equals(lessonType)) {
            return "直播";
        } else if ("7".equals(lessonType)) {
            return "图文";
        } else if ("9".equals(lessonType)) {
            return "资料";
        }
        return "课程";
    }

    /**
     * 资料详情页的大图标：音视频用视频图标，其余用文件图标
     */
    public static int getMaterialTypeBigIcon(String materialType) {
        // Returns the same drawables as the small-icon method.
        return getMaterialTypeSmallIcon(materialType);
    }

    public static int getMaterialTypeSmallIcon(String materialType) {
        // The type is lowercased first, so "MP4" and "mp4" both give the video icon; null becomes
        // empty and gets the file icon.
        String type = materialType == null ? "" : materialType.toLowerCase();
        switch (type) {
            case "mp4":
            case "flv":
            case "avi":
            case "mp3":
            case "wav":
                return R.drawable.icon_lesson_video;
            default:
                return R.drawable.icon_lesson_file;
        }
    }

    /**
     * 把 rar 文件解压到 destDir
     */
    public static void jieyaRarWenjian(File rarFile, String destDir) {
        File dest = new File(destDir);
        // The destination is created first; if it already exists, mkdirs just returns false.
        dest.mkdirs();
        try {
            Junrar.extract(rarFile, dest);
        } catch (RarException | IOException e) {
            // Failures are only logged, and the method returns normally either way; the zip method
            // below behaves the same.
            LogUtil.e("jieyaRarWenjian", rarFile + "," + e.getMessage());
        }
    }

    /**
     * 把 zip 文件解压到 destDir
     */
    public static void jieyaZipWenjian(File zipFile, String destDir) {
        try {
            XZipper.unzipFile(zipFile.getAbsolutePath(), destDir);
        } catch (IOException e) {
            LogUtil.e("jieyaZipWenjian", zipFile + "," + e.getMessage());
        }
    }
}
