/*
 * Packs a folder tree into a zip and unpacks a zip into a folder, with both directions streaming
 * bytes through the shared 8 KB copy loop. zip walks the folder recursively and writes one entry
 * per regular file under a slash-joined relative name. unZip reads entries in stream order and
 * recreates the files and folders under the destination.
 */
package com.pelvavex.downloadvideo.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * zip 打包与解包
 */
public class ZipUtil {

    /**
     * 把文件夹里的文件打成 zip，条目名相对于该文件夹（keys/1.keys 存为 1.keys）。
     * 文件夹不存在时不生成 zip 文件。
     */
    public void zip(String srcDir, String zipPath) throws IOException {
        File dir = new File(srcDir);
        if (!dir.isDirectory()) {
            return;
        }
        // An existing file at zipPath is overwritten; only the zip stream is closed here, and each
        // source file is closed inside addDir.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            addDir(out, dir, "");
        }
    }

    private void addDir(ZipOutputStream out, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Folders get no entry of their own, so an empty subfolder is left out of the zip;
                // the prefix always uses '/' whatever the platform separator is.
                addDir(out, file, prefix + file.getName() + "/");
            } else {
                out.putNextEntry(new ZipEntry(prefix + file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, out);
                }
                out.closeEntry();
            }
        }
    }

    /**
     * 把 zip 解到目标文件夹，保留其中的目录结构
     */
    public void unZip(String zipPath, String destDir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(destDir, entry.getName());
                // Both paths are canonicalized, so an entry such as ../a.txt resolves outside base
                // and is rejected; appending the separator stops a sibling such as /data/out2 from
                // passing when base is /data/out.
                String base = new File(destDir).getCanonicalPath();
                String path = target.getCanonicalPath();
                if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                    throw new IOException("Invalid zip entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are created because a file entry may come before its directory
                // entry, or without one.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    // copy stops at the end of the current entry, since ZipInputStream reports end
                    // of stream per entry; only the file stream is closed, so the zip stays open
                    // for the next entry.
                    copy(in, out);
                }
            }
        }
    }

    /**
     * Leaves both streams open: zip keeps writing further entries to out, and unZip keeps reading
     * entries from in.
     */
    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
