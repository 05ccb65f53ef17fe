/*
 * Checks an offline video folder in three ways: whether a playlist file can be read at all, which
 * .zg segment names the folder's text files reference, and which .zg files sit in the folder. All
 * three fail quietly and return "no" or an empty list for a missing or unreadable path. The two
 * lists hold bare file names, so referenced and present segments can be compared by name.
 */
package com.pelvavex.toolslibrary.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * 离线视频目录的检查：播放列表是否可读、列表里的分片名、目录中已有的分片名
 */
public class File_Tool {

    /**
     * 播放列表存在且能读出内容时为 "yes"，否则为 "no"
     */
    public static String getm3u8Files(String m3u8Path) {
        File file = new File(m3u8Path);
        if (!file.isFile()) {
            return "no";
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            // Only the first line is read: an empty file gives "no", while a file whose first line
            // is blank still gives "yes".
            return reader.readLine() != null ? "yes" : "no";
        } catch (IOException e) {
            return "no";
        }
    }

    /**
     * 目录下各播放列表中引用的 .zg 分片文件名
     */
    public static ArrayList<String> getFiles(String dirPath) {
        ArrayList<String> names = new ArrayList<>();
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return names;
        }
        // Every regular file in the folder is scanned, not only playlists, and a file that fails
        // to read is skipped after its stack trace is printed.
        for (File file : files) {
            if (!file.isFile()) {
                continue;
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.contains(".zg")) {
                        names.add(line.substring(line.lastIndexOf('/') + 1));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return names;
    }

    /**
     * 目录中已下载的 .zg 分片文件名
     */
    public static ArrayList<String> getzgFiles(String dirPath) {
        ArrayList<String> names = new ArrayList<>();
        File[] files = new File(dirPath).listFiles();
        if (files != null) {
            for (File file : files) {
                // Names come in listFiles order, which is not sorted.
                if (file.isFile() && file.getName().endsWith(".zg")) {
                    names.add(file.getName());
                }
            }
        }
        return names;
    }
}
