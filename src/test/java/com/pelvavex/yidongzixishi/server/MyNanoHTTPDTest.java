/*
 * Starts the local server on a system-chosen port, rooted at a temporary lesson folder, and writes
 * a playlist into that folder. It then fetches the playlist over HTTP by its absolute path and
 * checks the status, content type and body. It also checks that a missing file inside the folder
 * and an existing file outside it both get 404. The server is stopped in a finally block, so a
 * failed assertion does not leave it listening.
 */
package com.pelvavex.yidongzixishi.server;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

/** The local player server answers a lesson's playlist by its absolute path, 404 for a missing file or one outside its folder. */
public class MyNanoHTTPDTest {
    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void servesFilesByTheirPath() throws Exception {
        File lesson = tmp.newFolder("lesson");
        File m3u8 = new File(lesson, "test.m3u8");
        String playlist = "#EXTM3U\n#EXT-X-KEY:METHOD=AES-128,URI=\"1.keys\"\n0.zg\n";
        Files.write(m3u8.toPath(), playlist.getBytes(StandardCharsets.UTF_8));
        NanoHTTPD server = new MyNanoHTTPD("127.0.0.1", 0, lesson.getAbsolutePath());
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getListeningPort();
            // The file's full filesystem path becomes the request path, e.g. base plus
            // /tmp/junit123/lesson/test.m3u8.
            HttpURLConnection ok = open(base + m3u8.getAbsolutePath());
            assertEquals(200, ok.getResponseCode());
            assertEquals("application/vnd.apple.mpegurl", ok.getContentType());
            assertEquals(playlist, read(ok.getInputStream()));

            assertEquals(404, open(base + lesson.getAbsolutePath() + "/0.zg").getResponseCode());
            assertEquals(404, open(base + tmp.newFile("other.txt").getAbsolutePath()).getResponseCode());
        } finally {
            server.stop();
        }
    }

    private static HttpURLConnection open(String url) throws Exception {
        return (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
    }

    /**
     * Reads the whole stream in 1 KB chunks and decodes it as UTF-8, the charset the playlist was
     * written in.
     */
    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
