/*
 * Receives live-room commands over an OkHttp WebSocket, inflates each binary frame with zlib,
 * splits it into commands and routes each to an OkHttpSocketListener callback. onOpen stores the
 * socket and reports whether port 8000 or 5000 connected, and onFailure on the 8000 URL asks the
 * listener to retry on 5000. The static shared instance from getWebSocketUtil also serves as the
 * heartbeat's run flag: a loop on the single-thread executor sends an empty text frame every 10
 * seconds while that field is non-null and the executor is live. onClosing and closeWebSocket
 * clear the field and shut the executor down. connect must come before sendMessage, because the
 * socket is only stored once onOpen fires.
 */
package com.pelvavex.yidongzixishi.livingroom;

import com.jcraft.jzlib.ZInputStream;
import com.pelvavex.yidongzixishi.util.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketUtil extends WebSocketListener {
    private OkHttpSocketListener okHttpSocketListener;

    /**
     * Shared instance handed out by getWebSocketUtil; the heartbeat sends through it and stops
     * once it is set back to null.
     */
    private static WebSocketUtil webSocketUtil = null;

    public WebSocketUtil(OkHttpSocketListener okHttpSocketListener) {
        this.okHttpSocketListener = okHttpSocketListener;
    }

    //正式环境 第一步       注意： 可能存在链接服务器失败，8000端口无法连接，此时建议尝试连接5000端口
    private WebSocket _WebSocket = null;

    /**
     * Runs only the heartbeat; one thread means at most one heartbeat loop runs at a time.
     */
    private final ExecutorService sendExecutor = Executors.newSingleThreadExecutor();

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        _WebSocket = webSocket;

        // The port is read from the connected URL, so a URL with neither "8000/pu" nor "5000/pu"
        // reports no second step.
        if (response.request().url().toString().contains("8000/pu")) {
            okHttpSocketListener.connectSecondStep("8000");
        } else if (response.request().url().toString().contains("5000/pu")) {
            okHttpSocketListener.connectSecondStep("5000");
        }

        LogUtil.e("WebSocket", "onOpen=1==" + response.request().url());
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // Text frames only forward "E" commands, flagged true; dealSocketOrder passes false for
        // the same command arriving in a binary frame.
        String[] currentData = text.split(",");
        if (currentData[0].equals("E")) {
            okHttpSocketListener.setPPTdata(text, true);
        }
        LogUtil.e("MESSAGE>>>>>>>", text);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        LogUtil.e("MESSAGE", "====" + new String(unjzlib(bytes.toByteArray())));

        String data = new String(unjzlib(bytes.toByteArray()));
        // '^' separates batched commands unless "^p" appears, in which case the whole payload is
        // one command; for example "OQ,12^ON" is handled as "OQ,12" and then "ON".
        if (data.contains("^") && !data.contains("^p")) {
            String[] order = data.split("\\^");

            for (int i = 0; i < order.length; i++) {
                dealSocketOrder(order[i]);
            }
        } else {

            dealSocketOrder(data);
        }

        //心跳包，每10秒发送一次
        if (!sendExecutor.isShutdown()) {
            // A task is queued on every binary message. The first one loops until shutdown or
            // until the shared instance is cleared, so later tasks wait behind it and then return
            // at once.
            sendExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (true) {
                            if (!sendExecutor.isShutdown() && webSocketUtil != null) {
                                LogUtil.e("心跳包", "正在执行");
                                webSocketUtil.sendMessage("");
                                Thread.sleep(10000);
                            } else {
                                return;
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * The first comma-separated field picks the handler. "C,D" needs at least four fields and
     * "B,D" at least four, because fields 2 and 3 are read.
     */
    private void dealSocketOrder(String data) {
        String[] currentData = data.split(",");
        if (currentData[0].equals("E")) {
            okHttpSocketListener.setPPTdata(data, false);
        } else if (currentData[0].equals("P")) {//画笔
            okHttpSocketListener.pointDrawLine(data);
        } else if (currentData[0].equals("OM")) {
            // substring(3) drops the two-letter code and its comma, so "OM,hello" passes "hello";
            // the same applies to OQ and OD below.
            okHttpSocketListener.constantDanMu(data.substring(3, data.length()));
        } else if (currentData[0].equals("C") && currentData[1].equals("D")) {//清屏
            okHttpSocketListener.clearPoint(currentData[3]);
        } else if (currentData[0].equals("B") && currentData[1].equals("D")) {//撤销
            okHttpSocketListener.returnPoint(currentData[2], currentData[3]);
        } else if (currentData[0].equals("OE")) {//更新直播视频数据
            okHttpSocketListener.getVideoData(data.split(",")[1]);
        } else if (currentData[0].equals("OQ")) {//更新在线人数
            okHttpSocketListener.updateRoomNum(data.substring(3, data.length()));
        } else if (currentData[0].equals("OD")) {//更新公告
            okHttpSocketListener.showGonggao(data.substring(3, data.length()));
        } else if (currentData[0].equals("ON")) {//清除弹幕
            okHttpSocketListener.clearDanmu();
        }
    }


    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // Replies to the peer's close with the normal closure code 1000, then clears the shared
        // instance so the heartbeat loop exits on its next pass.
        webSocket.close(1000, null);
        webSocketUtil = null;
        if (!sendExecutor.isShutdown()) {
            sendExecutor.shutdown();
        }
        LogUtil.e("Close:", code + reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        t.printStackTrace();
        LogUtil.e("onFailure:", "++==++" + t.toString());
        if (response != null) {
            if (response.request() != null) {
                if (response.request().url() != null) {
                    // Only a failure on the 8000 URL falls back to port 5000. The null checks are
                    // needed because response is null when no HTTP response was received.
                    if (response.request().url().toString().contains("8000/pu")) {
                        okHttpSocketListener.connectSecondPath("5000");
                    }
                }
            }
        }
    }

    public void connect(String url) {
        LogUtil.e("LIANJIEDEURL", "===" + url);
        // A read timeout of 0 disables it, so a quiet but open socket is not dropped while waiting
        // for the next push.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .build();
        client.newWebSocket(request, this);
        // Shutting down the dispatcher's pool after the socket call is queued lets that call still
        // run, while the pool's threads end once idle. A new client is built on every connect.
        client.dispatcher().executorService().shutdown();
    }

    /**
     * Returns OkHttp's enqueue result, which is false when the socket is closing or closed.
     */
    public boolean sendMessage(String s) {
        return _WebSocket.send(s);
    }

    /**
     * Clears the shared instance first so the heartbeat loop exits on its next pass, and so the
     * next room gets its own instance even when no socket was opened here.
     */
    public void closeWebSocket() {
        webSocketUtil = null;
        if (_WebSocket != null) {
            _WebSocket.cancel();
            _WebSocket.close(1000, "主动关闭");
            if (!sendExecutor.isShutdown()) {
                sendExecutor.shutdown();
            }
        }
        LogUtil.e("Close", "关闭成功");
    }


    /**
     * The listener is used only when the instance is first created; later calls return the
     * existing instance with its original listener until it is cleared.
     */
    public static WebSocketUtil getWebSocketUtil(OkHttpSocketListener okHttpSocketListener) {

        if (webSocketUtil == null) {
            webSocketUtil = new WebSocketUtil(okHttpSocketListener);
        }

        return webSocketUtil;
    }

    /**
     * Inflates a zlib stream in 1024-byte reads until the end of the stream; it returns null if an
     * IOException occurs.
     */
    public static byte[] unjzlib(byte[] object) {
        byte[] data = null;
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(object);
            ZInputStream zIn = new ZInputStream(in);
            byte[] buf = new byte[1024];
            int num = -1;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while ((num = zIn.read(buf, 0, buf.length)) != -1) {
                baos.write(buf, 0, num);
            }
            data = baos.toByteArray();
            baos.flush();
            baos.close();
            zIn.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

}
