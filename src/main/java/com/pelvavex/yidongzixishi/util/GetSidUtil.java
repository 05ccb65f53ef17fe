/*
 * Asks the server for a session id with an empty-form POST and, on a success flag, stores it
 * through UserDataUtil, where the signing helpers read it. The request runs asynchronously on
 * OkHttp's threads, so getSid returns at once and the stored sid changes only when the response
 * arrives. Every failure is only logged.
 */
package com.pelvavex.yidongzixishi.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.yidongzixishi.bean.GetsidBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 获取会话 sid：POST 到 NetConfig.SIDURL，flag 为 1/2/3 时把 data.sid 存入 SP "sid"
 */
public class GetSidUtil {
    private final Context context;
    /**
     * Each instance has its own client.
     */
    private final OkHttpClient client = new OkHttpClient();

    private GetSidUtil(Context context) {
        this.context = context;
    }

    /**
     * Builds a new object on every call and keeps only the application context, so an activity
     * passed in is not held by the pending request.
     */
    public static GetSidUtil getInstance(Context context) {
        return new GetSidUtil(context.getApplicationContext());
    }

    public void getSid() {
        // The header carries the app version name, the Android release and a fixed app id.
        Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + VersionUtils.getVersionName(context) + " AndroidVersion:" + Build.VERSION.RELEASE + " APPID:20")
                .url(NetConfig.SIDURL)
                .post(new FormBody.Builder().build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("GetSidUtil", NetConfig.SIDURL + "," + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // Codes from 200 to 400 go on to parsing; anything else is logged and dropped.
                if (code < 200 || code > 400) {
                    LogUtil.e("GetSidUtil", NetConfig.SIDURL + "," + code);
                    return;
                }
                String result = response.body().string();
                try {
                    GetsidBean bean = new Gson().fromJson(result, GetsidBean.class);
                    // Gson returns null for an empty body, which leaves flag null and sends the
                    // response to the logging branch.
                    String flag = bean == null ? null : bean.getFlag();
                    // Only flags 1, 2 and 3 count as success; any other flag leaves the stored sid
                    // as it was.
                    if (TextUtils.equals("1", flag) || TextUtils.equals("2", flag) || TextUtils.equals("3", flag)) {
                        UserDataUtil.setSid(context, bean.getData().getSid());
                    } else {
                        LogUtil.e("GetSidUtil", NetConfig.SIDURL + "," + result);
                    }
                } catch (JsonSyntaxException e) {
                    LogUtil.e("GetSidUtil", NetConfig.SIDURL + "," + result);
                }
            }
        });
    }
}
