/*
 * Sends the app's form POST and GET requests with OkHttp and hands each reply to a ResponseIF on
 * the calling activity's UI thread. Several POST entry points add fixed fields and a session id to
 * the caller's FormBody.Builder, then pass it to a sender that signs the non-empty fields, appends
 * sign, posts the form and reads the reply. When no sid is stored, setOnGetSidListener first
 * fetches one, stores it through UserDataUtil and only then lets the sender run from its callback.
 * In the readers that check it, a reply whose JSON flag is "-1" opens LoginActivity and finishes
 * the activity instead of calling ResponseIF, and text that is not a JSON object ends in
 * requestErrorNet. The builder is state shared by an entry point, its sender and the sid callback,
 * so every field must be added before the sender signs and builds the body.
 */
package com.pelvavex.yidongzixishi.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.yidongzixishi.LoginActivity;
import com.pelvavex.yidongzixishi.MyApplication;
import com.pelvavex.yidongzixishi.bean.GetsidBean;
import com.pelvavex.yidongzixishi.bean.TableOfUserinfoBean;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;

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
 * Has only static methods and no fields; each request creates its own OkHttpClient, so no
 * connection pool, dispatcher or other state is shared between requests apart from the sid kept by
 * UserDataUtil.
 */
public class OkHttputil {

    /**
     * 用户post提交
     */
    public static void postUserHttp(final FormBody.Builder builder, final String url, final Activity activity, final ResponseIF responseIF) {


        // Fixed fields go in before the sid and before signing, so postUserData includes them in
        // the sign it computes; this entry point sends type "9".
        builder.add("php_new_vs", "2");
        builder.add("type", "9");//设置type
        builder.add("v", getVersionName(activity));
        // An empty or null stored sid starts a network fetch. Its listener adds the new sid and
        // calls postUserData from OkHttp's background thread, so in that case the send happens
        // after this method has returned.
        final String sid = UserDataUtil.getSid(activity);
        if (TextUtils.isEmpty(sid)) {
            setOnGetSidListener(new onGetSidListener() {
                @Override
                public void success(String sid) {
                    builder.add("php_new_123sid", sid);//设置sid
                    postUserData(url, activity, builder, responseIF);
                }

                @Override
                public void fail() {
                    // If no sid can be fetched, the caller gets requestError on the UI thread, but
                    // only when both activity and responseIF are non-null (see notifyError).
                    notifyError(activity, responseIF);
                }
            });
        } else {
            builder.add("php_new_123sid", sid);//设置sid
            postUserData(url, activity, builder, responseIF);
        }

        // Each builder.build() makes a fresh FormBody snapshot of the fields added so far, so this
        // log holds whatever the builder contains at this moment, for example
        // "php_new_vs=2&type=9&v=1.2&php_new_123sid=abc" followed by sign once the sender has
        // added it.
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }

        LogUtil.e("urlGet", url + "?" + stringBuilder.toString());


    }


    /**
     * 用户post提交
     */
    public static void postUserData(final String url, final Activity activity, FormBody.Builder builder, final ResponseIF responseIF) {
        // A new client is created for every request, so this call shares no connection pool or
        // dispatcher with any other call made by this class.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        FormBody build = builder.build();
        // TreeMap orders the fields by name, so mapByList returns key+value strings in ascending
        // key order for signing. Fields with an empty value are left out, and a name that appears
        // twice keeps only its last value.
        Map<String, String> map = new TreeMap<String, String>();

        for (int i = 0; i < build.size(); i++) {
            if (!TextUtils.isEmpty(build.value(i))) {
                map.put(build.name(i), build.value(i));
            }
        }
        SignToolNew signToolNew = new SignToolNew();

        // Passes false as the second argument; postData1, postZhiBoData, getYanZhengUrl,
        // postExtraUserHttp and postNoParamHttp pass true to the same getSign.
        String sign = signToolNew.getSign(mapByList(map), false);//生成sign值

        // sign is added only after it has been computed, so it is not part of its own input.
        // build1 below holds every earlier field plus sign as the last field.
        builder.add("sign", sign);//设置sign值

        FormBody build1 = builder.build();

        // The header carries the app's versionName, the Android release string and APPID 20, the
        // same format used by most senders here.
        final Request request = new Request.Builder()//
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(activity) + " AndroidVersion:" + Build.VERSION.RELEASE + " APPID:20")//
                .url(url)
                .post(build1)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once. OkHttp runs onFailure and onResponse on a background thread,
        // which is why every step that touches the activity or ResponseIF is posted with
        // runOnUiThread.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(final Call call, final IOException e) {
                // With no activity there is no UI thread to post to, so the call is cancelled and
                // no ResponseIF method runs.
                if (activity == null) {
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // In this sender both the offline and the online failure end in
                            // requestError; only the online case is logged, with the url and the
                            // exception message.
                            if (responseIF != null) {
                                //得到网络是否连接
                                if (!GetNetworkState(activity)) {
                                    responseIF.requestError();
                                } else {
                                    uploadLog(url + "," + e.getMessage());
                                    responseIF.requestError();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                int code = response.code();


                LogUtil.e("code", "===" + code);
                // Status 200 through 400 inclusive counts as a reply to parse. For example, 304 is
                // parsed, while 404 or 500 goes to the else branch.
                if (code >= 200 && code <= 400) {


                    // string() does blocking I/O and consumes the body, so it runs here on the
                    // background thread, and only the resulting String is handed to the UI thread.
                    final String result = response.body().string();

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (responseIF != null) {
                                try {
                                    // optString returns an empty string when flag is missing, so a
                                    // JSON object without flag reaches getHttpData. Text that is
                                    // not a JSON object, such as an HTML error page or a JSON
                                    // array, throws JSONException and goes to the catch block
                                    // below.
                                    String flag = new JSONObject(result).optString("flag");
                                    LogUtil.e("flagflag", "===" + flag);
                                    // On flag "-1" the user is sent to LoginActivity and the
                                    // current activity finishes. No ResponseIF method is called on
                                    // this path, so callers must not wait for a callback after it.
                                    if (!TextUtils.isEmpty(flag) && flag.equals("-1")) {
                                        uploadLog(url + "," + result);
                                        Intent intent = new Intent();
                                        intent.setClass(activity, LoginActivity.class);//跳到登录页面
                                        activity.startActivity(intent);
                                        activity.finish();
                                    } else {
                                        responseIF.getHttpData(result);
                                    }

                                } catch (JSONException e) {
                                    uploadLog(url + "," + result);
                                    e.printStackTrace();
                                    responseIF.requestErrorNet();
                                }

                            }
                        }
                    });
                } else {
                    // For an out-of-range status the body is never read; the response is closed,
                    // and the caller gets requestError through notifyError.
                    response.close();
                    uploadLog(url + "," + code);
                    notifyError(activity, responseIF);
                }

            }

        });
    }

    /**
     * 考试类别的test
     */
    public static void postDataHttp(final FormBody.Builder builder, final String url, final Activity activity, final ResponseIF baseIF) {
        //当前用户的考试类别,根据手机号从数据库获取当前用户的数据
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserDataUtil.getPhone(activity));
        // ctype comes from the local user record found by the stored phone number. An empty exam
        // id falls back to "1", and when no record exists ctype is not sent at all.
        if (userData != null) {
            String tikuExamId = userData.getExamId();
            if (TextUtils.isEmpty(tikuExamId)) {
                builder.add("ctype", "1");
            } else {
                builder.add("ctype", tikuExamId);
            }
        }
        // Unlike postUserHttp, this path adds appty "11" but none of php_new_vs, type or v before
        // the sid.
        builder.add("appty", "11");
        // Same sid flow as postUserHttp: a missing sid is fetched first, and postData then runs
        // from the fetch callback with the new sid already added to the builder.
        final String sid = UserDataUtil.getSid(activity);
        if (TextUtils.isEmpty(sid)) {
            setOnGetSidListener(new onGetSidListener() {
                @Override
                public void success(String sid) {
                    builder.add("php_new_123sid", sid);
                    postData(url, activity, builder, baseIF);
                }

                @Override
                public void fail() {
                    notifyError(activity, baseIF);
                }
            });
        } else {
            builder.add("php_new_123sid", sid);
            postData(url, activity, builder, baseIF);
        }

        // Logs the builder's current fields as a query string, with the same timing as in
        // postUserHttp.
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }

        LogUtil.e("urlGet", url + "?" + stringBuilder.toString());


    }


    public static void postData(final String url, final Activity activity, FormBody.Builder builder, final ResponseIF baseIF) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        FormBody build = builder.build();
        Map<String, String> map = new TreeMap<String, String>();

        for (int i = 0; i < build.size(); i++) {
            if (!TextUtils.isEmpty(build.value(i))) {
                map.put(build.name(i), build.value(i));
            }
        }

        // The sign here comes from SignCommonUtil.getSign(activity), which takes only the activity
        // and not the sorted field list that the SignToolNew senders pass.
        SignCommonUtil signCommonUtil = new SignCommonUtil();
        String sign = signCommonUtil.getSign(activity);
        //生成sign值
        builder.add("sign", sign);//设置sign值

        FormBody build1 = builder.build();
        // Header and POST body are built exactly as in postUserData, with the same APPID 20 in the
        // user agent.
        final Request request = new Request.Builder()//
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(activity) + " AndroidVersion:" + Build.VERSION.RELEASE + " APPID:20")//
                .url(url)
                .post(build1)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(final Call call, final IOException e) {
                if (activity == null) {
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Both failure branches call requestError, as in postUserData; only
                            // the online one logs the url and the error message.
                            if (baseIF != null) {
                                //得到网络是否连接
                                if (!GetNetworkState(activity)) {
                                    baseIF.requestError();
                                } else {
                                    uploadLog(url + "," + e.getMessage());
                                    baseIF.requestError();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                int code = response.code();

                // Uses the same 200 to 400 inclusive success range as postUserData.
                if (code >= 200 && code <= 400) {

                    final String result = response.body().string();

                    // Unlike postUserData, the success path checks for a null activity and cancels
                    // the call instead of posting to a UI thread that does not exist.
                    if (activity == null) {
                        call.cancel();
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (baseIF != null) {
                                    try {
                                        // The flag check and JSON error handling are the same as
                                        // in postUserData.
                                        String flag = new JSONObject(result).optString("flag");
                                        if (!TextUtils.isEmpty(flag) && flag.equals("-1")) {
                                            uploadLog(url + "," + result);

                                            Intent intent = new Intent();
                                            intent.setClass(activity, LoginActivity.class);//跳到登录页面
                                            activity.startActivity(intent);
                                            activity.finish();
                                        } else {
                                            baseIF.getHttpData(result);
                                        }

                                    } catch (JSONException e) {
                                        uploadLog(url + "," + result);
                                        e.printStackTrace();
                                        baseIF.requestErrorNet();
                                    }

                                }
                            }
                        });
                    }


                } else {

                    // For a status outside 200 to 400 only this log call runs, and no ResponseIF
                    // method is called.
                    uploadLog("http://login.eduportal.example/app_user/get_session_id/" + ',' + code);
                }


            }

        });


    }


    /**
     * 新版用户post提交
     */
    public static void postDataHttp1(final FormBody.Builder builder, final String url, final Activity activity, final ResponseIF baseIF) {


        // Adds the same fixed fields as postUserHttp. The differences lie in postData1, which
        // signs with true and reports online failures as requestErrorNet.
        builder.add("php_new_vs", "2");
        builder.add("type", "9");//设置type
        builder.add("v", getVersionName(activity));
        // A missing sid is fetched first, and postData1 is then called from the fetch callback.
        final String sid = UserDataUtil.getSid(activity);
        if (TextUtils.isEmpty(sid)) {
            setOnGetSidListener(new onGetSidListener() {
                @Override
                public void success(String sid) {
                    builder.add("php_new_123sid", sid);
                    postData1(url, activity, builder, baseIF);
                }

                @Override
                public void fail() {
                    notifyError(activity, baseIF);
                }
            });
        } else {
            builder.add("php_new_123sid", sid);
            postData1(url, activity, builder, baseIF);

        }

        // The logged string reflects the builder's fields at this moment, as in postUserHttp.
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }

        LogUtil.e("urlGet", url + "?" + stringBuilder.toString());


    }


    /**
     * Follows the same steps as postUserData: sort the non-empty fields, sign them with
     * SignToolNew, append sign, then POST with APPID 20. It passes true to getSign and gives no
     * callback for statuses outside 200 to 400.
     */
    private static void postData1(final String url, final Activity activity, FormBody.Builder builder, final ResponseIF baseIF) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        FormBody build = builder.build();
        Map<String, String> map = new TreeMap<String, String>();

        for (int i = 0; i < build.size(); i++) {
            if (!TextUtils.isEmpty(build.value(i))) {
                map.put(build.name(i), build.value(i));
            }
        }
        SignToolNew signToolNew = new SignToolNew();

        String sign = signToolNew.getSign(mapByList(map), true);//生成sign值

        builder.add("sign", sign);//设置sign值

        FormBody build1 = builder.build();
        final Request request = new Request.Builder()//
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(activity) + " AndroidVersion:" + Build.VERSION.RELEASE + " APPID:20")//
                .url(url)
                .post(build1)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(final Call call, final IOException e) {
                if (activity == null) {
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Offline gives requestError, while an online failure is logged and
                            // gives requestErrorNet, so callers of this sender can tell the two
                            // cases apart.
                            if (baseIF != null) {
                                //得到网络是否连接
                                if (!GetNetworkState(activity)) {
                                    baseIF.requestError();
                                } else {
                                    uploadLog(url + "," + e.getMessage());
                                    baseIF.requestErrorNet();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                int code = response.code();

                // Statuses 200 to 400 inclusive are read and parsed; any other status reaches only
                // the log call at the end.
                if (code >= 200 && code <= 400) {

                    final String result = response.body().string();

                    if (activity == null) {
                        call.cancel();
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (baseIF != null) {
                                    try {
                                        // Flag "-1" leads to LoginActivity with no callback. A
                                        // non-object reply leads to requestErrorNet.
                                        String flag = new JSONObject(result).optString("flag");
                                        if (!TextUtils.isEmpty(flag) && flag.equals("-1")) {
                                            uploadLog(url + "," + result);
                                            Intent intent = new Intent();
                                            intent.setClass(activity, LoginActivity.class);//跳到登录页面
                                            activity.startActivity(intent);
                                            activity.finish();
                                        } else {
                                            baseIF.getHttpData(result);
                                        }

                                    } catch (JSONException e) {
                                        uploadLog(url + "," + result);
                                        e.printStackTrace();
                                        baseIF.requestErrorNet();
                                    }

                                }
                            }
                        });
                    }


                } else {

                    uploadLog("http://login.eduportal.example/app_user/get_session_id/" + "," + code);
                }


            }

        });


    }


    /**
     * 直播post提交
     */
    public static void postZhiBoDataHttp(final FormBody.Builder builder, final String url, final Activity activity, final ResponseIF baseIF) {

        // type is "10" here, the only entry point that sends a type other than "9"; the rest of
        // the setup matches postDataHttp1.
        builder.add("php_new_vs", "2");
        builder.add("type", "10");//设置type
        builder.add("v", getVersionName(activity));
        // A missing sid is fetched first, and postZhiBoData then runs from the fetch callback.
        final String sid = UserDataUtil.getSid(activity);
        if (TextUtils.isEmpty(sid)) {
            setOnGetSidListener(new onGetSidListener() {
                @Override
                public void success(String sid) {
                    builder.add("php_new_123sid", sid);
                    postZhiBoData(url, activity, builder, baseIF);
                }

                @Override
                public void fail() {
                    notifyError(activity, baseIF);
                }
            });
        } else {
            builder.add("php_new_123sid", sid);
            postZhiBoData(url, activity, builder, baseIF);

        }

        // Logs the fields present now, as in the other entry points.
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }

        LogUtil.e("urlGet", url + "?" + stringBuilder.toString());

    }

    /**
     * Signing, request building and reply handling match postData1, including the true flag passed
     * to getSign and requestErrorNet for online failures.
     */
    public static void postZhiBoData(final String url, final Activity activity, FormBody.Builder builder, final ResponseIF baseIF) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        FormBody build = builder.build();
        Map<String, String> map = new TreeMap<String, String>();

        for (int i = 0; i < build.size(); i++) {
            if (!TextUtils.isEmpty(build.value(i))) {
                map.put(build.name(i), build.value(i));
            }
        }
        SignToolNew signToolNew = new SignToolNew();

        //生成sign值
        String sign = signToolNew.getSign(mapByList(map), true);
        // sign is added after it was computed from the sorted non-empty fields, so it is left out
        // of its own input.
        builder.add("sign", sign);//设置sign值

        FormBody build1 = builder.build();
        final Request request = new Request.Builder()//
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(activity) + " AndroidVersion:" + Build.VERSION.RELEASE + " APPID:20")//
                .url(url)
                .post(build1)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(final Call call, final IOException e) {
                if (activity == null) {
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (baseIF != null) {
                                //得到网络是否连接
                                if (!GetNetworkState(activity)) {
                                    baseIF.requestError();
                                } else {
                                    uploadLog(url + "," + e.getMessage());
                                    baseIF.requestErrorNet();
                                }
                            }
                        }
                    });
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                int code = response.code();

                // A status outside 200 to 400 only reaches the log call, with no ResponseIF method
                // called.
                if (code >= 200 && code <= 400) {

                    final String result = response.body().string();

                    if (activity == null) {
                        call.cancel();
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (baseIF != null) {
                                    try {
                                        // The flag "-1" redirect and the JSONException handling
                                        // match the other POST senders.
                                        String flag = new JSONObject(result).optString("flag");
                                        if (!TextUtils.isEmpty(flag) && flag.equals("-1")) {
                                            uploadLog(url + ',' + result);

                                            Intent intent = new Intent();
                                            intent.setClass(activity, LoginActivity.class);//跳到登录页面
                                            activity.startActivity(intent);
                                            activity.finish();
                                        } else {
                                            baseIF.getHttpData(result);
                                        }

                                    } catch (JSONException e) {
                                        uploadLog(url + "," + result);
                                        e.printStackTrace();
                                        baseIF.requestErrorNet();
                                    }

                                }
                            }
                        });
                    }


                } else {

                    uploadLog("http://login.eduportal.example/app_user/get_session_id/" + "," + code);
                }


            }

        });


    }


    /**
     * get请求
     *
     * @param url
     */
    public static void getDataHttp(final String url, final Activity activity, final ResponseIF responseIF) {
        // GET with no form fields, sid or sign, so the url must already carry every parameter,
        // such as a string returned by getYanZhengUrl.
        LogUtil.e("urlGet", url);
        OkHttpClient mOkHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(activity) + " AndroidVersion:" + Build.VERSION.RELEASE + " APPID:20")
                .url(url)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // onFailure posts to activity without a null check, so this method requires a
                // non-null activity.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (responseIF != null) {
                            //得到网络是否连接
                            if (!GetNetworkState(activity)) {
                                responseIF.requestError();
                            } else {
                                uploadLog(url + "," + e.getMessage());
                                // Offline gives requestError, and an online failure gives
                                // requestErrorNet after logging.
                                responseIF.requestErrorNet();
                            }
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                int code = response.code();

                // Status 200 to 400 inclusive is parsed. Any other status runs only the log call
                // below, and no ResponseIF method is called.
                if (code >= 200 && code <= 400) {
                    final String result = response.body().string();

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (responseIF != null) {
                                try {
                                    // A flag of "-1" leads to LoginActivity, and a reply that is
                                    // not a JSON object leads to requestErrorNet, as in the POST
                                    // senders.
                                    String flag = new JSONObject(result).optString("flag");

                                    if (!TextUtils.isEmpty(flag) && flag.equals("-1")) {

                                        uploadLog(url + "," + result);
                                        Intent intent = new Intent();
                                        intent.setClass(activity, LoginActivity.class);//跳到登录页面
                                        activity.startActivity(intent);
                                        activity.finish();
                                    } else {
                                        responseIF.getHttpData(result);
                                    }

                                } catch (JSONException e) {
                                    uploadLog(url + "," + result);
                                    e.printStackTrace();
                                    responseIF.requestErrorNet();
                                }

                            }
                        }
                    });
                } else {

                    uploadLog("http://login.eduportal.example/app_user/get_session_id/" + "," + code);
                }

            }
        });

    }


    /******************************异步post********************************/
    public static void postAsynHttp1(final FormBody.Builder builder, final String url, final Activity activity, final ResponseIF responseIF) {


        // Logs the caller's fields before anything is added. This path adds no fixed fields, no
        // sid field and no sign to the body.
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }

        LogUtil.e("urlGet", url + "?" + stringBuilder.toString());


        // A fetched sid is not put into the builder. setOnGetSidListener stores it through
        // UserDataUtil before calling success, and postAsyn then reads it from there into the SID
        // header.
        String sid = UserDataUtil.getSid(activity);
        if (TextUtils.isEmpty(sid)) {
            setOnGetSidListener(new onGetSidListener() {
                @Override
                public void success(String sid) {
                    postAsyn(url, activity, builder, responseIF);
                }

                @Override
                public void fail() {
                    // A failed sid fetch gives requestError on the UI thread when activity and
                    // responseIF are both non-null.
                    notifyError(activity, responseIF);
                }
            });
        } else {
            postAsyn(url, activity, builder, responseIF);
        }
    }

    /**
     * Posts the builder's fields unchanged and carries the sid as an SID request header instead of
     * a form field. Its user agent has no APPID part.
     */
    public static void postAsyn(String url, final Activity activity, FormBody.Builder builder, final ResponseIF responseIF) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        RequestBody build = builder.build();
        final Request request = new Request.Builder()//
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(activity) + " AndroidVersion:" + Build.VERSION.RELEASE)//
                .addHeader("SID", UserDataUtil.getSid(activity))
                .url(url)
                .post(build)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (responseIF != null) {
                            //得到网络是否连接
                            if (!GetNetworkState(activity)) {
                                responseIF.requestError();
                            } else {
                                // An online failure gives requestErrorNet, and offline gives
                                // requestError.
                                responseIF.requestErrorNet();
                                uploadLog(url + "," + e.getMessage());
                            }
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so it is consumed for every status,
                // including those that then only reach the log call.
                final String result = response.body().string();
                int code = response.code();
                // Only status 200 to 400 inclusive is parsed and passed on to ResponseIF.
                if (code >= 200 && code <= 400) {


                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (responseIF != null) {
                                try {
                                    String flag = new JSONObject(result).optString("flag");
                                    if (!TextUtils.isEmpty(flag) && flag.equals("-1")) {

                                        uploadLog(url + "," + result);

                                        Intent intent = new Intent();
                                        intent.setClass(activity, LoginActivity.class);//跳到登录页面
                                        activity.startActivity(intent);
                                        activity.finish();
                                    } else {
                                        responseIF.getHttpData(result);
                                    }

                                } catch (JSONException e) {
                                    uploadLog(url + "," + result);
                                    e.printStackTrace();
                                    responseIF.requestErrorNet();
                                }

                            }
                        }
                    });
                } else {

                    uploadLog("http://login.eduportal.example/app_user/get_session_id/" + "," + code);
                }

            }
        });

    }

    /**
     * 根据传入的参数返回带sign值的URL字符串
     */
    public static String getYanZhengUrl(Activity activity, FormBody.Builder builder, String url) {

        // Builds a signed URL instead of sending a request: fixed fields, sid and sign go into the
        // builder, then every field is joined into a query string after the url.
        builder.add("php_new_vs", "2");
        builder.add("type", "9");//设置type
        builder.add("v", getVersionName(activity));


        // A stored sid is added at once. Otherwise a fetch starts, and its success callback adds
        // the sid to the builder later on another thread, while this method goes on with the
        // fields it has now.
        final String sid = UserDataUtil.getSid(activity);
        if (TextUtils.isEmpty(sid)) {
            setOnGetSidListener(new onGetSidListener() {
                @Override
                public void success(String sid) {
                    builder.add("php_new_123sid", sid);//设置sid
                }

                @Override
                public void fail() {
                }
            });
        } else {
            builder.add("php_new_123sid", UserDataUtil.getSid(activity));//设置sid
        }

        // Only non-empty fields enter the sorted map, so the signature covers the same set of
        // fields as in the POST senders.
        FormBody build = builder.build();
        Map<String, String> map = new TreeMap<String, String>();

        for (int i = 0; i < build.size(); i++) {
            if (!TextUtils.isEmpty(build.value(i))) {
                map.put(build.name(i), build.value(i));
            }
        }
        SignToolNew signToolNew = new SignToolNew();

        // Signs the key-sorted key+value list with true, the same call postData1 makes.
        String sign = signToolNew.getSign(mapByList(map), true);//生成sign值

        builder.add("sign", sign);//设置sign值

        StringBuilder stringBuilder = new StringBuilder();

        // Fields appear in the order they were added, and values are used as decoded strings
        // without URL encoding. For example, php_new_vs=2, type=9, v=1.2, php_new_123sid=abc and
        // sign=S give url?php_new_vs=2&type=9&v=1.2&php_new_123sid=abc&sign=S.
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }

        LogUtil.e("urlGet", url + "?" + stringBuilder.toString());

        return url + "?" + stringBuilder.toString();

    }


    /**
     * Fetches a new sid with an empty POST and reports the result to the listener. Every listener
     * call runs on OkHttp's background thread, not the UI thread, so listeners that touch the UI
     * go through notifyError or runOnUiThread.
     */
    private static void setOnGetSidListener(final onGetSidListener onGetSidListener) {

        FormBody.Builder builder = new FormBody.Builder();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        RequestBody build = builder.build();
        // Uses the application context for the version name because no activity is passed in.
        final Request request = new Request.Builder()//
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(MyApplication.getContext()) + " AndroidVersion:" + Build.VERSION.RELEASE + " APPID:20")//
                .url("http://login.eduportal.example/app_user/get_session_id/")
                .post(build)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(final Call call, final IOException e) {

                // On a transport failure the error message is logged and the listener's fail runs,
                // with no retry.
                uploadLog("http://login.eduportal.example/app_user/get_session_id/" + "," + e.getMessage());
                onGetSidListener.fail();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                int code = response.code();

                // Uses the same 200 to 400 inclusive range as the senders; any other status is
                // logged and ends in fail.
                if (code >= 200 && code <= 400) {

                    final String data = response.body().string();
                    try {
                        Gson gson = new Gson();
                        GetsidBean getsidBean = gson.fromJson(data, GetsidBean.class);
                        String flag = getsidBean.getFlag();
                        // Flags "1", "2" and "3" all count as success. TextUtils.equals is false
                        // for a null flag, so a reply without a flag ends in fail.
                        if (TextUtils.equals("1", flag) || TextUtils.equals("2", flag) || TextUtils.equals("3", flag)) {
                            String sid = getsidBean.getData().getSid();
                            // The sid is saved before success is called, so code inside success,
                            // such as postAsyn reading UserDataUtil.getSid, sees the new value,
                            // and later requests reuse it without another fetch.
                            UserDataUtil.setSid(MyApplication.getContext(), sid);

                            onGetSidListener.success(sid);
                        } else {

                            uploadLog("http://login.eduportal.example/app_user/get_session_id/" + "," + data);
                            onGetSidListener.fail();
                        }
                    } catch (JsonSyntaxException e) {
                        // A body that Gson cannot parse is logged with the raw text and ends in
                        // fail.
                        uploadLog("http://login.eduportal.example/app_user/get_session_id/" + "," + data);
                        e.printStackTrace();
                        onGetSidListener.fail();
                    }
                } else {

                    uploadLog("http://login.eduportal.example/app_user/get_session_id/" + "," + code);
                    onGetSidListener.fail();
                }

            }

        });


    }


    /**
     * Reads versionName from the app's own PackageInfo. The value is sent as the v field and
     * inside the OCC-USER-AGENT header.
     */
    private static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packInfo.versionName;
        return version;
    }


    /**
     * Returns true only when an active network exists and reports itself connected. A missing
     * ConnectivityManager, no active network or any exception gives false. The senders use the
     * result to choose between requestError and requestErrorNet.
     */
    public static boolean GetNetworkState(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
                if (netWorkInfo != null && netWorkInfo.isConnected()) {
                    netWorkInfo.getState();
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;

    }

    /**
     * 将Map存储的对象，转换为List集合存储
     * 每一项为 key 与 value 拼接后的字符串
     */
    public static List<String> mapByList(Map<String, String> map) {
        // Key and value are joined with no separator. For example, a TreeMap {type=9, v=1.2} gives
        // [type9, v1.2]. The list order follows the map's iteration, which for the TreeMaps passed
        // here is ascending by key; an empty map gives an empty list.
        List<String> list = new ArrayList<>();
        Set<Map.Entry<String, String>> entrySet = map.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            list.add(entry.getKey() + entry.getValue());//key与value拼接
        }
        return list;
    }


    /**
     * post提交，sid直接从本地获取
     *
     * @param builder
     * @param url
     * @param activity
     * @param responseIF
     */
    public static void postExtraUserHttp(final FormBody.Builder builder, final String url, final Activity activity, final ResponseIF responseIF) {
        // Unlike postUserHttp, the stored sid is added as it is, without any fetch. An empty
        // stored sid is posted as an empty field and, being empty, is left out of the signature.
        OkHttpClient mOkHttpClient = new OkHttpClient();

        builder.add("php_new_vs", "2");
        builder.add("php_new_123sid", UserDataUtil.getSid(activity));//设置sid
        // The fields are added in a different order than in postUserHttp. This changes the posted
        // and logged order but not the signature, because signing works on the key-sorted map.
        builder.add("type", "9");//设置type

        builder.add("v", getVersionName(activity));


        FormBody build = builder.build();
        Map<String, String> map = new TreeMap<String, String>();

        for (int i = 0; i < build.size(); i++) {
            if (!TextUtils.isEmpty(build.value(i))) {
                map.put(build.name(i), build.value(i));
            }
        }
        SignToolNew signToolNew = new SignToolNew();

        // Signs with true, like postData1, after filtering out empty values.
        String sign = signToolNew.getSign(mapByList(map), true);//生成sign值

        builder.add("sign", sign);//设置sign值


        // This log is built after sign was added, so it shows every posted field, sign included.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        LogUtil.e("urlGet", url + "?" + stringBuilder.toString());

        RequestBody build1 = builder.build();
        final Request request = new Request.Builder()//
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(activity) + " AndroidVersion:" + Build.VERSION.RELEASE + " APPID:20")//
                .url(url)
                .post(build1)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {

                // Offline gives requestError and online gives requestErrorNet; this sender logs
                // nothing on failure.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (responseIF != null) {
                            //得到网络是否连接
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

                // There is no status check: a body from any status is parsed for flag, and nothing
                // is logged on this path.
                final String result = response.body().string();

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (responseIF != null) {
                            try {
                                String flag = new JSONObject(result).optString("flag");
                                // Flag "-1" opens LoginActivity and finishes the activity without
                                // calling ResponseIF.
                                if (!TextUtils.isEmpty(flag) && flag.equals("-1")) {
                                    Intent intent = new Intent();
                                    intent.setClass(activity, LoginActivity.class);//跳到登录页面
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
     * 不带业务参数的post请求
     *
     * @param url
     * @param activity
     * @param responseIF
     */
    public static void postNoParamHttp(final String url, final Activity activity, final ResponseIF responseIF) {
        // Starts from an empty builder, so only the fixed fields, the stored sid and sign are
        // posted.
        FormBody.Builder builder = new FormBody.Builder();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        builder.add("php_new_vs", "2");
        builder.add("php_new_123sid", UserDataUtil.getSid(activity));//设置sid
        builder.add("type", "9");//设置type

        builder.add("v", getVersionName(activity));

        FormBody build = builder.build();
        Map<String, String> map = new TreeMap<String, String>();

        for (int i = 0; i < build.size(); i++) {
            if (!TextUtils.isEmpty(build.value(i))) {
                map.put(build.name(i), build.value(i));
            }
        }
        SignToolNew signToolNew = new SignToolNew();

        // The signature covers only the non-empty fixed fields and sid, sorted by key.
        String sign = signToolNew.getSign(mapByList(map), true);//生成sign值

        builder.add("sign", sign);//设置sign值

        LogUtil.e("sign", signToolNew + "???");

        // This loop reads build, the snapshot taken before sign was added, so the logged string
        // ends at the last fixed field while build1 below also carries sign.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < build.size(); i++) {
            stringBuilder.append(build.name(i) + "=" + build.value(i));
            if (i != build.size() - 1) {
                stringBuilder.append("&");
            }
        }
        LogUtil.e("urlGet", url + "?" + stringBuilder.toString());


        RequestBody build1 = builder.build();
        final Request request = new Request.Builder()//
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(activity) + " AndroidVersion:" + Build.VERSION.RELEASE + " APPID:20")//
                .url(url)
                .post(build1)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {

                // Offline gives requestError and online gives requestErrorNet, with no logging.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (responseIF != null) {
                            //得到网络是否连接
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

                // As in postExtraUserHttp, the body of any status is read and parsed without a
                // status check.
                final String result = response.body().string();

                LogUtil.e("看一下数据", "===" + result);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (responseIF != null) {
                            try {
                                String flag = new JSONObject(result).optString("flag");
                                // A flag of "-1" leads to LoginActivity, any other reply that is a
                                // JSON object goes to getHttpData, and a non-object reply goes to
                                // requestErrorNet.
                                if (!TextUtils.isEmpty(flag) && flag.equals("-1")) {
                                    Intent intent = new Intent();
                                    intent.setClass(activity, LoginActivity.class);//跳到登录页面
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
     * get资讯获取
     *
     * @param url
     * @param activity
     * @param responseIF
     */
    public static void getDataHttpZiXun(String url, final Activity activity, final ResponseIF responseIF) {

        // GET for the url as given, with no sid or sign. The user agent has APPID:21 appended
        // directly after the Android release string, with no space between them.
        LogUtil.e("urlGet", url);
        OkHttpClient mOkHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(activity) + " AndroidVersion:" + Build.VERSION.RELEASE + "APPID:21")
                .url(url)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                // onFailure posts to activity without a null check, so activity must be non-null.
                // Offline gives requestError and online gives requestErrorNet.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (responseIF != null) {
                            //得到网络是否连接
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


                // The body is read for any status, since there is no status check before the JSON
                // test.
                final String result = response.body().string();

                Log.e("onResponse", "2222===" + result);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("onResponse", "2222===" + result);

                        // Only checks that the reply parses as a JSON object and never reads flag,
                        // so a reply with flag "-1" is passed to getHttpData like any other.
                        if (responseIF != null) {
                            try {
                                //只校验返回结果是否为合法的JSON
                                new JSONObject(result);

                                responseIF.getHttpData(result);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e("数据", "====" + result);
                                responseIF.requestErrorNet();

                            }

                        }


                    }
                });


            }

        });
    }

    /**
     * 数据异常上报（当前为空实现）
     *
     * @param errorMsg
     */
    private static void uploadLog(String errorMsg) {
    }

    /**
     * Posts requestError to the UI thread and does nothing when either argument is null. It is
     * used when a sid fetch fails, and by postUserData for statuses outside 200 to 400.
     */
    private static void notifyError(final Activity activity, final ResponseIF responseIF) {
        if (activity == null || responseIF == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                responseIF.requestError();
            }
        });
    }

    /**
     * Callback for setOnGetSidListener: success receives the sid that has just been stored, and
     * fail carries no reason. Both run on OkHttp's background thread.
     */
    interface onGetSidListener {
        void success(String sid);

        void fail();
    }

}
