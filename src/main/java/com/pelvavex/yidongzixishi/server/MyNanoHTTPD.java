/*
 * Serves files from disk for playback: serve treats the request path as a file path, admits it
 * only under root, and streams it with its length and a MIME type taken from the file name.
 */
package com.pelvavex.yidongzixishi.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 播放用的本地服务：请求路径就是本地文件的绝对路径，
 * 例如 http://127.0.0.1:23456/sdcard/.../test.m3u8 返回该 m3u8，里面相对写的 1.keys 和切片也从同一目录取。
 * 只给出 root 目录里的文件，其外的路径答 404。
 */
public class MyNanoHTTPD extends NanoHTTPD {

    private final File root;

    public MyNanoHTTPD(String hostname, int port, String root) {
        super(hostname, port);
        this.root = new File(root);
    }

    @Override
    public Response serve(IHTTPSession session) {
        File file = new File(session.getUri());
        try {
            // Canonical paths resolve ".." and symlinks. The added separator stops a sibling such
            // as /sdcard/rootX from matching a root of /sdcard/root.
            if (!file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                throw new FileNotFoundException(file.getPath());
            }
            return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(file.getName()),
                    new FileInputStream(file), file.length());
        } catch (IOException e) {
            // Paths outside root and missing or unreadable files all end here as 404, because
            // FileNotFoundException is an IOException.
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found: " + session.getUri());
        }
    }
}
