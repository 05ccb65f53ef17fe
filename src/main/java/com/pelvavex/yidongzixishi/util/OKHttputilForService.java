/*
 * Sends signed form POST requests from a Service and passes each reply to a ResponseIF callback.
 * postDataHttp1 adds fixed fields and a session id. When no session id is saved,
 * setOnGetSidListener first fetches one, stores it and then continues. postData sorts the
 * non-empty fields, appends a sign field, sets a version header and enqueues the call, and OkHttp
 * runs its callbacks on a background thread. A reply whose flag is "-1" opens LoginActivity
 * instead of reaching the callback.
 */
package com.pelvavex.yidongzixishi.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.yidongzixishi.LoginActivity;
import com.pelvavex.yidongzixishi.MyApplication;
import com.pelvavex.yidongzixishi.bean.GetsidBean;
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

public class OKHttputilForService {

    /**
     * Post请求获取数据 (有参)
     * @param builder
     * @param url
     * @param activity
     * @param baseIF
     */
    public static void postDataHttp1(final FormBody.Builder builder,
                                     final String url,
                                     final Service activity,
                                     final ResponseIF baseIF) {
        // These three fixed fields go into every request, so they are also part of the signature
        // that postData computes.
        builder.add("php_new_vs","2");
        builder.add("type","9");
        builder.add("v", getVersionName(activity));

        // With a saved sid the request is built and queued right away. With none, it waits for the
        // asynchronous sid fetch, and a failed fetch ends in requestError without this request
        // ever being sent.
        String sid1 = UserDataUtil.getSid(activity);
        if(TextUtils.isEmpty(sid1)){
            setOnGetSidListener(new OkHttputil.onGetSidListener() {
                @Override
                public void success(String sid) {
                    builder.add("php_new_123sid",sid);
                    //进行数据请求
                    postData(url, activity, builder, baseIF);
                }

                @Override
                public void fail() {
                    if (baseIF != null) {
                        baseIF.requestError();
                    }
                }
            });
        }else {
            builder.add("php_new_123sid", sid1);
            //进行数据请求
            postData(url, activity, builder, baseIF);
        }
        // Builds a query-style string only for logging. Each builder.build() makes a fresh
        // FormBody of the fields present now. With a saved sid, postData has already added sid and
        // sign. While a new sid is being fetched, the log shows only the fixed fields, e.g.
        // php_new_vs=2&type=9&v=1.0.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0;i < builder.build().size(); i++){
            stringBuilder.append(builder.build().name(i)+"="+builder.build().value(i));
            if (i != builder.build().size()-1){
                stringBuilder.append("&");
            }
        }
        LogUtil.e("urlGet",url+"?"+stringBuilder.toString());
    }

    /**
     * 进行数据请求
     *  @param url
     * @param activity
     * @param builder
     * @param baseIF
     */
    private static void postData(final String url, final Service activity, FormBody.Builder builder, final ResponseIF baseIF) {
        //创建okHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //按参数名排序后生成签名
        FormBody build = builder.build();
        // The TreeMap orders the fields by name, so the signature input does not depend on the
        // order in which they were added. Empty values are left out of the signature but are still
        // sent in the body, and a repeated name keeps only its last value here.
        Map<String,String> map = new TreeMap<>();
        for (int i = 0; i < build.size(); i++){
            if (!TextUtils.isEmpty(build.value(i))){
                map.put(build.name(i),build.value(i));
            }
        }
        SignToolNew sign = new SignToolNew();
        // Each entry becomes its name directly followed by its value. For example, type=9 and
        // v=1.0 give the list entries "type9" and "v1.0", in name order.
        String sign_str = sign.getSign(OKHttputilForService.mapByList(map),true);
        // The sign field is added only after the map is filled, so it is never part of its own
        // input.
        builder.add("sign",sign_str);


        // The body is built again so that the request carries the sign field as well as the signed
        // fields.
        final FormBody build1 = builder.build();
        //创建一个Request
        final Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT","APPVersion:"+getVersionName(activity)+" AndroidVersion:"+ Build.VERSION.RELEASE+" APPID:20")
                .url(url)
                .post(build1)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Without a Service there is nothing to report to, so the failure is dropped.
                if(activity==null){
                    call.cancel();
                    return;
                }
                if (baseIF != null) {
                    // A device with no connection gets requestError, while a failure on a
                    // connected device gets requestErrorNet.
                    if (!GetNetworkState(activity)){
                        baseIF.requestError();
                    }else {
                        uploadLog(url + "," + e.getMessage());
                        baseIF.requestErrorNet();
                    }

                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                int code = response.code();
                LogUtil.e("code","==="+code);
                // The range is inclusive, so 302 and 400 are read as a body, while 404 or 500 go
                // to the else branch.
                if (code >= 200 && code <= 400) {
                    String result = response.body().string();
                    if(activity==null){
                        call.cancel();
                        return;
                    }
                    if (baseIF != null) {
                        try {
                            JSONObject object = new JSONObject(result);
                            String flag = object.optString("flag");
                            // -1 重新登录
                            if (!TextUtils.isEmpty(flag) && flag.equals("-1")) {
                                uploadLog(url + "," + result);
                                Intent intent = new Intent();
                                intent.setClass(activity, LoginActivity.class);
                                // 从Service启动界面需要新的任务栈
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                                return;
                            }
                            baseIF.getHttpData(result);
                        } catch (JSONException e1) {
                            uploadLog(url + "," + result);
                            e1.printStackTrace();
                            baseIF.requestErrorNet();
                        }
                    }
                } else {
                    // The body is not read on this branch, so the response is closed here to
                    // release it.
                    response.close();
                    uploadLog(url + "," + code);
                    if (baseIF != null) {
                        baseIF.requestError();
                    }
                }
            }
        });
    }

    /**
     * 获取sid
     * @param onGetSidListener
     */
    private static void setOnGetSidListener(final OkHttputil.onGetSidListener onGetSidListener) {
        //创建FormBody
        final FormBody.Builder builder = new FormBody.Builder();
        //创建okHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();

        // The sid request posts an empty form, with no session fields and no signature.
        final RequestBody formBody = builder.build();

        //创建一个Request
        final Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT","APPVersion:"+getVersionName(MyApplication.getContext())+" AndroidVersion:"+ Build.VERSION.RELEASE+" APPID:20")
                .url(NetConfig.SIDURL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uploadLog(NetConfig.SIDURL+"," + e.getMessage());
                onGetSidListener.fail();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code >= 200 && code <= 400) {
                    String result = response.body().string();
                    try {
                        Gson gson = new Gson();
                        GetsidBean GetsidBean = gson.fromJson(result, GetsidBean.class);
                        String flag = GetsidBean.getFlag();
                        // Flags "1", "2" and "3" all count as success. The sid is saved before
                        // success is called, so later calls to postDataHttp1 find it through
                        // UserDataUtil.getSid and skip this fetch.
                        if (TextUtils.equals("1", flag)||TextUtils.equals("2", flag)||TextUtils.equals("3", flag)) {
                            String sid = GetsidBean.getData().getSid();
                            UserDataUtil.setSid(MyApplication.getContext(),sid);
                            //保存sid后回调
                            onGetSidListener.success(sid);
                        } else {
                            uploadLog(NetConfig.SIDURL+"," + result);
                            onGetSidListener.fail();
                        }
                    } catch (JsonSyntaxException e) {
                        // Malformed JSON from the sid service ends in fail, the same as an
                        // unexpected flag or a non-success status code.
                        uploadLog(NetConfig.SIDURL+"," + result);
                        onGetSidListener.fail();
                        e.printStackTrace();
                    }
                } else {
                    uploadLog(NetConfig.SIDURL+"," + code);
                    onGetSidListener.fail();
                }
            }
        });

    }


    private static void uploadLog(String errorMsg){

    }
    /**
     * 获取版本号
     *
     * @return
     */
    private static String getVersionName(Context context) {
        // The version name read here fills both the "v" form field and the OCC-USER-AGENT header.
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

    //将map转换为list
    public static List<String> mapByList(final Map<String, String> map){
        // Entries are listed in the map's own iteration order. For the TreeMap passed in by
        // postData, that is ascending field name, which gives the signature a stable order.
        List<String> list = new ArrayList<String>();
        Set<Map.Entry<String,String>> set = map.entrySet();
        Iterator<Map.Entry<String,String>> it = set.iterator();
        while(it.hasNext()){
            Map.Entry<String,String> entry = it.next();
            list.add(entry.getKey()+entry.getValue());
        }
        return list;
    }


    /**
     * 判断 网络
     */
    public static boolean GetNetworkState(Context context) {
        // Returns true only when a ConnectivityManager exists and its active network reports
        // connected. A missing service, no active network or any thrown exception gives false.
        try {
            ConnectivityManager connectivitymanager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivitymanager != null) {
                NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
                if ((null != networkinfo) && (networkinfo.isConnected())) {
                    return true;//有网状态
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    interface onGetSidListener {
        void success(String sid);
    }
}
