/*
 * Sends form-encoded POST requests with OkHttp and hands the reply to a ResponseIF callback on the
 * activity's UI thread. Every public post method follows the same path. It adds shared fields to
 * the caller's builder, sets the OCC-USER-AGENT and SID headers, logs the request as a query
 * string, and enqueues the call. On failure the callback gets requestError or requestErrorNet,
 * chosen by GetNetworkState. On success the body is parsed as JSON, and a "flag" of "-1" replaces
 * the current activity with LoginActivity instead of calling getHttpData. The signing variants
 * first collect the non-empty fields into a key-sorted map, flatten it with mapByList, and append
 * the resulting "sign" field.
 */
package com.pelvavex.yidongzixishi.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.pelvavex.downloadvideo.interfaces.ResponseIF;
import com.pelvavex.toolslibrary.utils.LogUtil;
import com.pelvavex.toolslibrary.utils.SignToolNew;
import com.pelvavex.yidongzixishi.LoginActivity;
import com.pelvavex.yidongzixishi.util.UserDataUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static helpers and no state, so the post methods share nothing except what
 * UserDataUtil and the package manager return.
 */
public class OkHttputil {

    /**
     * Posts the caller's fields plus php_new_vs and php_new_123sid, unsigned; the reply is
     * delivered to responseIF on the UI thread, or the activity is replaced by LoginActivity when
     * the server answers with flag "-1".
     */
    public static void postAsynHttp(FormBody.Builder formBody, final String url, final Activity activity, final ResponseIF responseIF) {
        // Each call builds its own client, so no connection pool or configuration is shared
        // between requests.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // The caller's builder is changed in place, so passing the same builder to a second call
        // appends these fields again and sends them twice.
        formBody.add("php_new_vs", "2");
        formBody.add("php_new_123sid", UserDataUtil.getSid(activity));

        RequestBody requestBody = formBody.build();
        // The user-agent header takes the form "APPVersion:<versionName>
        // AndroidVersion:<release>", and the session id is sent both here and as a form field.
        final Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(activity) + " AndroidVersion:" + android.os.Build.VERSION.RELEASE)
                .addHeader("SID", UserDataUtil.getSid(activity))
                .url(url)
                .post(requestBody)
                .build();
        // Builds a log-only query string from the current fields, with the session id masked; for
        // a caller field uid=5 it reads "uid=5&php_new_vs=2&php_new_123sid=***".
        StringBuilder urlGet = new StringBuilder();
        for (int i = 0; i < formBody.build().size(); i++) {
            String name = formBody.build().name(i);
            urlGet.append(name+"="+("php_new_123sid".equals(name) ? "***" : formBody.build().value(i)));
            if (i != formBody.build().size() - 1) {
                urlGet.append("&");
            }
        }
        LogUtil.e("urlGet", url+"?"+urlGet.toString());
        final Call call = mOkHttpClient.newCall(request);
        // OkHttp runs these callbacks on a background thread, which is why each branch below posts
        // its work to the activity's UI thread before touching responseIF.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (responseIF != null) {
                            // With no connected network, requestError is called; with a connection
                            // present the failure is reported through requestErrorNet.
                            if (!GetNetworkState(activity)) {
                                responseIF.requestError();
                            } else {
                                responseIF.requestErrorNet();
                            }
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on the background thread, before posting, because
                // string() performs I/O and the body can be consumed only once.
                final String result = response.body().string();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When responseIF is null the reply is dropped entirely, including the
                        // flag "-1" redirect to the login screen.
                        if (responseIF != null) {
                            try {
                                JSONObject object = new JSONObject(result);
                                String flag = object.optString("flag");
                                // A "-1" flag sends the user to LoginActivity and finishes the
                                // current activity; getHttpData is not called for that reply.
                                if (!TextUtils.isEmpty(flag)&&flag.equals("-1")) {
                                    Intent intent = new Intent();
                                    intent.setClass(activity, LoginActivity.class);
                                    activity.startActivity(intent);
                                    activity.finish();
                                } else {
                                    responseIF.getHttpData(result);
                                }
                            } catch (JSONException e) {
                                // A body that is not a JSON object, such as an HTML error page, is
                                // reported through requestErrorNet, the same path as a failed
                                // request on a connected network.
                                e.printStackTrace();
                                responseIF.requestErrorNet();
                            }
                        }
                    }
                });
            }
        });

    }


    /**
     * 没有別的参数 只有验证的post
     */
    public static void postAsynHttp1(FormBody.Builder formBody, final String url, final Activity activity, final ResponseIF responseIF) {
        // Adds no fields of its own; the session travels only in the SID header, and the response
        // handling matches postAsynHttp.
        OkHttpClient mOkHttpClient = new OkHttpClient();

        RequestBody requestBody = formBody.build();

        // Unlike the other methods, the field values are logged exactly as the caller supplied
        // them.
        StringBuilder urlGet = new StringBuilder();
        for (int i = 0; i < formBody.build().size(); i++) {
            urlGet.append(formBody.build().name(i) + "=" + formBody.build().value(i));

            if (i != formBody.build().size() - 1) {
                urlGet.append("&");
            }
        }

        LogUtil.e("urlGet", url + "?" + urlGet.toString());

        final Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(activity) + " AndroidVersion:" + Build.VERSION.RELEASE)
                .addHeader("SID", UserDataUtil.getSid(activity))
                .url(url)
                .post(requestBody)
                .build();


        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (responseIF != null) {
                            if (!GetNetworkState(activity)) {
                                responseIF.requestError();//未连接网络
                            } else {
                                responseIF.requestErrorNet();//连接网络异常
                            }
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (responseIF != null) {
                            try {
                                JSONObject object = new JSONObject(result);
                                String flag = object.optString("flag");
                                if (!TextUtils.isEmpty(flag) && flag.equals("-1")) {
                                    Intent intent = new Intent();
                                    intent.setClass(activity, LoginActivity.class);
                                    activity.startActivity(intent);
                                    activity.finish();
                                } else {
                                    responseIF.getHttpData(result);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                responseIF.requestErrorNet();
                            }
                        }
                    }
                });
            }
        });

    }


    /**
     * okh 加sign
     */
    public static void postOccAsynHttp(FormBody.Builder formBody, final String url, final Activity activity, final ResponseIF responseIF) {
        // Adds php_new_vs, type "10", the session id and the app version name, then signs every
        // non-empty field before posting.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        formBody.add("php_new_vs", "2");
        formBody.add("type", "10");
        formBody.add("php_new_123sid", UserDataUtil.getSid(activity));
        LogUtil.e("urlGet", "activity" + activity);
        formBody.add("v", getVersionName(activity));
        LogUtil.e("urlGet", "sffs" + getVersionName(activity));

        // This snapshot is taken before "sign" exists, so the signature covers only the fields
        // present at this point and never includes itself.
        FormBody formBody1 = formBody.build();
//bodyToMap
        Map<String, String> mapString = new TreeMap<>();
        for (int i = 0; i < formBody1.size(); i++) {
            // Fields with an empty value are left out of the signature but are still sent in the
            // body.
            if (!TextUtils.isEmpty(formBody1.value(i))) {
                mapString.put(formBody1.name(i), formBody1.value(i));//mapString 排序
            }
        }

        SignToolNew signTool = new SignToolNew();
        // The sorted map is flattened to key-plus-value strings and passed to SignToolNew with
        // true as the second argument.
        String sign_str = signTool.getSign(mapByList(mapString), true);
        formBody.add("sign", sign_str);
        // This rebuild includes "sign" and becomes the request body; the log loop below also sees
        // "sign".
        FormBody formBody2 = formBody.build();
        StringBuilder urlGet = new StringBuilder();
        for (int i = 0; i < formBody.build().size(); i++) {
            String name = formBody.build().name(i);
            urlGet.append(name + "=" + ("php_new_123sid".equals(name) ? "***" : formBody.build().value(i)));

            if (i != formBody.build().size() - 1) {
                urlGet.append("&");
            }
        }
        LogUtil.e("urlGet", url + "?" + urlGet.toString());
        final Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(activity) + " AndroidVersion:" + Build.VERSION.RELEASE)
                .addHeader("SID", UserDataUtil.getSid(activity))
                .url(url)
                .post(formBody2)
                .build();


        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                LogUtil.w("请求接口的异常", "EXCEPTION==" + e);
                // When activity is null the call is cancelled and responseIF receives nothing,
                // because there is no UI thread to post to.
                if (null == activity) {
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (responseIF != null) {
                                if (!GetNetworkState(activity)) {
                                    responseIF.requestError();//未连接网络
                                } else {
                                    responseIF.requestErrorNet();//连接网络异常

                                }
                            }
                        }
                    });
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtil.i("onResumeonResume", "onResponse");
                // The body is read before the null check, so it is consumed even when the result
                // is discarded.
                final String result = response.body().string();


                if (null == activity) {
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (responseIF != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // optString returns an empty string when "flag" is absent, so
                                    // such a response reaches getHttpData, as in the first two
                                    // methods.
                                    String flag = jsonObject.optString("flag");

                                    if (flag.equals("-1")) {
                                        Intent intent = new Intent();
                                        intent.setClass(activity, LoginActivity.class);
                                        activity.startActivity(intent);
                                        activity.finish();
                                    } else {

                                        responseIF.getHttpData(result);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    responseIF.requestErrorNet();
                                }
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * okh 加sign，type 为 9
     */
    public static void postQuickLoginHttp(FormBody.Builder formBody, final String url, final Activity activity, final ResponseIF responseIF) {
        // Matches postOccAsynHttp step for step, including the signing path and the null-activity
        // handling, except that type is sent as "9".
        OkHttpClient mOkHttpClient = new OkHttpClient();
        formBody.add("php_new_vs", "2");
        formBody.add("type", "9");
        formBody.add("php_new_123sid", UserDataUtil.getSid(activity));
        LogUtil.e("urlGet", "activity" + activity);
        formBody.add("v", getVersionName(activity));
        LogUtil.e("urlGet", "sffs" + getVersionName(activity));

        FormBody formBody1 = formBody.build();

//bodyToMap
        Map<String, String> mapString = new TreeMap<>();
        for (int i = 0; i < formBody1.size(); i++) {
            if (!TextUtils.isEmpty(formBody1.value(i))) {
                mapString.put(formBody1.name(i), formBody1.value(i));//mapString 排序
            }
        }

        SignToolNew signTool = new SignToolNew();
        String sign_str = signTool.getSign(mapByList(mapString), true);
        formBody.add("sign", sign_str);
        FormBody formBody2 = formBody.build();
        StringBuilder urlGet = new StringBuilder();
        for (int i = 0; i < formBody.build().size(); i++) {
            String name = formBody.build().name(i);
            urlGet.append(name + "=" + ("php_new_123sid".equals(name) ? "***" : formBody.build().value(i)));

            if (i != formBody.build().size() - 1) {
                urlGet.append("&");
            }
        }
        LogUtil.e("urlGet", url + "?" + urlGet.toString());
        final Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(activity) + " AndroidVersion:" + Build.VERSION.RELEASE)
                .addHeader("SID", UserDataUtil.getSid(activity))
                .url(url)
                .post(formBody2)
                .build();


        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                LogUtil.w("请求接口的异常", "EXCEPTION==" + e);
                if (null == activity) {
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (responseIF != null) {
                                if (!GetNetworkState(activity)) {
                                    responseIF.requestError();//未连接网络
                                } else {
                                    responseIF.requestErrorNet();//连接网络异常

                                }
                            }
                        }
                    });
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtil.i("onResumeonResume", "onResponse");
                final String result = response.body().string();


                if (null == activity) {
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (responseIF != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String flag = jsonObject.optString("flag");

                                    if (flag.equals("-1")) {
                                        Intent intent = new Intent();
                                        intent.setClass(activity, LoginActivity.class);
                                        activity.startActivity(intent);
                                        activity.finish();
                                    } else {

                                        responseIF.getHttpData(result);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    responseIF.requestErrorNet();
                                }
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * okh 加sign
     */
    public static void postOccAsynHttp1(FormBody.Builder formBody, final String url, final Activity activity, final ResponseIF responseIF) {
        // Signs the caller's fields plus php_new_vs and the session id, without type or v, and
        // passes false rather than true to getSign.
        OkHttpClient mOkHttpClient = new OkHttpClient();

        formBody.add("php_new_vs", "2");
        formBody.add("php_new_123sid", UserDataUtil.getSid(activity));

        FormBody formBody1 = formBody.build();
//bodyToMap
        Map<String, String> mapString = new TreeMap<>();
        for (int i = 0; i < formBody1.size(); i++) {
            if (!TextUtils.isEmpty(formBody1.value(i))) {
                mapString.put(formBody1.name(i), formBody1.value(i));//mapString 排序
            }
        }

        SignToolNew signTool = new SignToolNew();
        // Logs the names of the fields going into the signature, which helps when comparing a
        // signature with the server's.
        LogUtil.e("sign", "===" + mapString.keySet());
        String sign_str = signTool.getSign(mapByList(mapString), false);
        formBody.add("sign", sign_str);
        FormBody formBody2 = formBody.build();
        StringBuilder urlGet = new StringBuilder();
        for (int i = 0; i < formBody.build().size(); i++) {
            String name = formBody.build().name(i);
            urlGet.append(name + "=" + ("php_new_123sid".equals(name) ? "***" : formBody.build().value(i)));

            if (i != formBody.build().size() - 1) {
                urlGet.append("&");
            }
        }
        LogUtil.e("urlGet", url + "?" + urlGet.toString());
        final Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(activity) + " AndroidVersion:" + Build.VERSION.RELEASE)
                .addHeader("SID", UserDataUtil.getSid(activity))
                .url(url)
                .post(formBody2)
                .build();


        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (responseIF != null) {
                            if (!GetNetworkState(activity)) {
                                responseIF.requestError();//未连接网络
                            } else {
                                responseIF.requestErrorNet();//连接网络异常

                            }
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The full reply is logged before the responseIF check, so it appears in
                        // the log even when no callback is registered.
                        LogUtil.e("response", "2222===" + result);
                        if (responseIF != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String flag = jsonObject.optString("flag");

                                if (flag.equals("-1")) {
                                    Intent intent = new Intent();
                                    intent.setClass(activity, LoginActivity.class);
                                    activity.startActivity(intent);
                                    activity.finish();
                                } else {

                                    responseIF.getHttpData(result);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                responseIF.requestErrorNet();
                            }
                        }
                    }
                });
            }
        });

    }


    /**
     * 获取版本名
     *
     * @param context 上下文
     * @return 当前应用的版本名
     */
    private static String getVersionName(Context context) {
        // Asks the package manager for this app's own package with no extra flags and returns its
        // versionName; that string feeds both the user-agent header and the "v" field.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packInfo.versionName;
        return version;
    }

    /**
     * 判断网络是否连接
     *
     * @param context 上下文
     */
    public static boolean GetNetworkState(Context context) {


        // Returns true only when a connectivity service exists and its active network reports
        // connected; a null service, no active network, or any exception gives false.
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * map 转换为list
     */
    public static List<String> mapByList(Map<String, String> map) {
        // Produces one string per entry by joining key and value with no separator, in the map's
        // iteration order; the TreeMap {"type":"10","uid":"5"} becomes ["type10", "uid5"].
        List<String> list = new ArrayList<>();
        Set<Map.Entry<String, String>> entrySet = map.entrySet();
        Iterator<Map.Entry<String, String>> it = entrySet.iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            list.add(entry.getKey() + entry.getValue());
        }
        return list;
    }
}
