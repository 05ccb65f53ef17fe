package com.pelvavex.yidongzixishi.util;

import com.pelvavex.downloadvideo.util.ZipUtil;

import java.io.IOException;

/**
 * 解压下载的 zip 资料
 */
public class XZipper {

    /**
     * 把 zipPath 解到 destDir（保留目录结构）
     */
    public static void unzipFile(String zipPath, String destDir) throws IOException {
        // Folders inside the zip are recreated under destDir.
        new ZipUtil().unZip(zipPath, destDir);
    }
}
