/*
 * Checks that the session-id request stores the sid only when the server's flag means success. A
 * local HttpServer set as the HTTP proxy answers each request with the next queued body and
 * records the request line and user-agent header. The test queues an answer, calls getSid, and
 * waits on those records or on the stored sid.
 */
package com.pelvavex.yidongzixishi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;


import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GetSidUtilTest {
    /**
     * Requests reach this server because it is set as the proxy, so no real host is contacted.
     */
    private HttpServer server;
    /**
     * Bodies to send, one per request in the order queued.
     */
    private final LinkedBlockingQueue<String> answers = new LinkedBlockingQueue<>();
    /**
     * One entry per request, "method URI user-agent". It is written on the server thread and read
     * on the test thread, hence the copy-on-write list.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back for the proxy setting.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            seen.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + ex.getRequestHeaders().getFirst("OCC-USER-AGENT"));
            byte[] body = answers.poll().getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        // Through a proxy the request URI is the full address, which is why the recorded line
        // starts with NetConfig.SIDURL.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        // Cleared so later tests in the same JVM are not routed here.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    @Test
    public void storesSessionIdOnlyForSuccessFlags() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        answers.add("{\"flag\":\"0\",\"data\":{\"sid\":\"refused\"}}");
        GetSidUtil.getInstance(context).getSid();
        // Waiting for the request is not enough, because the reply is handled after it. The pause
        // gives a wrong store time to show up before the sid is checked.
        waitUntil(() -> seen.size() == 1);
        Thread.sleep(300);
        assertEquals("", UserDataUtil.getSid(context));

        answers.add("{\"flag\":\"3\",\"data\":{\"sid\":\"abc123\"}}");
        GetSidUtil.getInstance(context).getSid();
        // Flag "3" counts as success, so this waits until "abc123" is stored.
        waitUntil(() -> "abc123".equals(UserDataUtil.getSid(context)));
        // The second request's user-agent must start with "APPVersion:" and end with " APPID:20";
        // the whole line is the failure message.
        assertTrue(seen.get(1), seen.get(1).startsWith("POST " + NetConfig.SIDURL + " APPVersion:"));
        assertTrue(seen.get(1), seen.get(1).endsWith(" APPID:20"));
    }

    /**
     * Polls every 20 ms and fails with "timed out" after 10 seconds.
     */
    private static void waitUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.call()) {
            assertTrue("timed out", System.nanoTime() < end);
            Thread.sleep(20);
        }
    }
}
