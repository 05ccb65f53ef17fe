/*
 * Runs the module's two kinds of network work on OkHttp's background threads. download fetches one
 * URL into a file, resuming from the file's current length with a Range header, and streams
 * through save, which reports progress to an OnDownloadListener. postOccAsynHttp adds common
 * parameters and a sign to a form, posts it, and hands the result to a ResponseIF on the service's
 * main thread. Both return the enqueued Call so that callers can cancel it, and a cancelled call
 * gets no failure callback.
 */
package com.pelvavex.downloadvideo.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.pelvavex.downloadvideo.Properties;
import com.pelvavex.downloadvideo.interfaces.ResponseIF;
import com.pelvavex.downloadvideo.service.DownService;
import com.pelvavex.toolslibrary.utils.SignToolNew;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件下载（支持断点续传）和下载模块的接口请求
 */
public class OkHttpDownUtil {
    private final OkHttpClient client = new OkHttpClient();

    /**
     * 下载 url 到 path。path 已有内容时带 Range 续传：206 追加到文件后，200 从头覆盖。
     * 回调在网络线程上；被 cancel 的下载不回调 onFailure。
     */
    public Call download(String url, String path, final OnDownloadListener listener) {
        final File file = new File(path);
        // Parent directories are created so that the FileOutputStream in save can open the file.
        file.getParentFile().mkdirs();
        // length() is 0 for a missing file, so a fresh download sends no Range header.
        final long start = file.length();
        Request.Builder builder = new Request.Builder().url(url);
        if (start > 0) {
            // Example: a partial file of 1048576 bytes asks for bytes=1048576-, that is,
            // everything from that byte to the end.
            builder.header("Range", "bytes=" + start + "-");
        }
        Call call = client.newCall(builder.build());
        // onStart runs on the caller's thread before the request is enqueued; the later callbacks
        // come from OkHttp's threads.
        listener.onStart();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    listener.onFailure(call, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx code becomes an IOException so that it takes the same failure path
                    // as a network error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + call.request().url());
                    }
                    // 206 Partial Content means the server honoured the Range, so save appends at
                    // start. A 200 carries the whole file, so it is written from offset 0 and the
                    // old partial data is overwritten.
                    save(response, file, response.code() == 206 ? start : 0, listener);
                } catch (IOException e) {
                    // The response is closed and onFailure is reused, so a cancelled call is still
                    // not reported. The return skips onSuccess.
                    response.close();
                    onFailure(call, e);
                    return;
                }
                // Reached only after save has written the whole body and closed the file.
                listener.onSuccess(call, response, file);
            }
        });
        return call;
    }

    /** Writes the body from offset on, reporting progress about once a second and at the end. */
    private static void save(Response response, File file, long offset, OnDownloadListener listener) throws IOException {
        ResponseBody body = response.body();
        // total is the full file size, not just this response. For example, resuming from 1000
        // bytes with a Content-Length of 4000 gives total 5000. An unknown length (-1) keeps total
        // at -1 and turns progress reports off.
        long total = body.contentLength() < 0 ? -1 : offset + body.contentLength();
        long current = offset;
        long lastTime = System.currentTimeMillis();
        long lastBytes = current;
        // Append mode is used exactly when offset is above 0, so resumed bytes land after the data
        // already in the file.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, offset > 0)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                long now = System.currentTimeMillis();
                // The speed is bytes per second since the last report. Example: 300000 bytes in
                // 1500 ms gives 300000*1000/1500 = 200000.
                if (now - lastTime >= 1000 && total > 0) {
                    listener.onLoading(total, current, (current - lastBytes) * 1000 / (now - lastTime));
                    lastTime = now;
                    lastBytes = current;
                }
            }
        }
        if (total > 0) {
            // A last report with speed 0 gives listeners the final byte count even when the last
            // chunk arrived within a second of the previous report.
            listener.onLoading(total, current, 0);
        }
    }

    /**
     * 签名的表单 POST（公共参数 php_new_vs、type、php_new_123sid、v 和 sign，头 SID），
     * 结果在主线程回调：flag 为 -1 时 nologin，其余 getHttpData；
     * 请求失败时，没有网络回调 requestError，有网络回调 requestErrorNet。
     */
    public static Call postOccAsynHttp(OkHttpClient client, FormBody.Builder formBody, String url,
                                       final DownService service, final ResponseIF responseIF) {
        // The common parameters are added before the sign is computed, so they are part of what is
        // signed.
        formBody.add("php_new_vs", "2");
        formBody.add("type", Properties.project_type);
        formBody.add("php_new_123sid", Properties.sid);
        formBody.add("v", getVersionName(service));
        FormBody unsigned = formBody.build();
        // The TreeMap sorts parameters by name and empty values are left out, so the sign does not
        // depend on the order in which the caller added fields. A name added twice keeps only its
        // last value.
        Map<String, String> sorted = new TreeMap<>();
        for (int i = 0; i < unsigned.size(); i++) {
            if (!TextUtils.isEmpty(unsigned.value(i))) {
                sorted.put(unsigned.name(i), unsigned.value(i));
            }
        }
        List<String> signList = new ArrayList<>();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            // Each pair becomes the name followed directly by its value, with no separator: for
            // example, v with 1.2 gives "v1.2".
            signList.add(entry.getKey() + entry.getValue());
        }
        // sign is added after the unsigned form was built, so it is not part of its own input; the
        // second build includes it.
        formBody.add("sign", new SignToolNew().getSign(signList, true));
        Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(service) + " AndroidVersion:" + Build.VERSION.RELEASE)
                .addHeader("SID", Properties.sid)
                .url(url)
                .post(formBody.build())
                .build();
        // Posting through a handler on the service's main looper makes every ResponseIF callback
        // run on the main thread.
        final Handler handler = new Handler(service.getMainLooper());
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Connectivity is checked when the failure is handled. An error while a
                        // connection is active goes to requestErrorNet; no connection at all goes
                        // to requestError.
                        if (isConnected(service)) {
                            responseIF.requestErrorNet();
                        } else {
                            responseIF.requestError();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    // A non-2xx answer reuses the failure path, so ResponseIF sees it like a
                    // network error.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // The body is read on the network thread, and only the string crosses to the main
                // thread.
                final String result = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String flag;
                        try {
                            // A body that is not JSON, or has no flag, gives an empty flag and
                            // goes to getHttpData.
                            flag = new JSONObject(result).optString("flag");
                        } catch (JSONException e) {
                            flag = "";
                        }
                        if ("-1".equals(flag)) {
                            responseIF.nologin(result);
                        } else {
                            responseIF.getHttpData(result);
                        }
                    }
                });
            }
        });
        return call;
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static String getVersionName(Context context) {
        try {
            // An empty version name is used when the package cannot be found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
