/*
 * Model layer for a live classroom room: each method builds an HTTP request that carries the
 * session id from UserDataUtil and the app version, sends it asynchronously with OkHttp or through
 * OkHttputil.postAsynHttp1, and passes what it parses to a LivingRoomListener given with the call.
 * OkHttp callbacks run on a background thread, and only commitPassWord moves its listener calls
 * onto the UI thread, through runOnUiThread. The getCourse and getDanmu responses are checked for
 * a "flag" of "-1", which opens LoginActivity and finishes the activity. The shared state is the
 * activity, the presenter (which sendGift uses to reload the room) and the cp/fp lists that
 * dealRoomData rebuilds.
 */
package com.pelvavex.yidongzixishi.livingroom;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.yidongzixishi.LoginActivity;
import com.pelvavex.yidongzixishi.bean.CidData2Bean;
import com.pelvavex.yidongzixishi.bean.LivingRoomData;
import com.pelvavex.yidongzixishi.bean.PptInfoBean;
import com.pelvavex.yidongzixishi.bean.RoleBean;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.NetConfig;
import com.pelvavex.yidongzixishi.util.OkHttputil;
import com.pelvavex.yidongzixishi.util.SignToolNew;
import com.pelvavex.yidongzixishi.util.UserDataUtil;
import com.pelvavex.yidongzixishi.util.VersionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Activity is the context for session and version lookups, Toasts, navigation to LoginActivity
 * and runOnUiThread.
 */
public class LivingRoomModelImpl implements LivingRoomModelIF {

    private Activity activity;
    /**
     * Replaced with a fresh list each time dealRoomData parses a complete response, so the empty
     * list created by the constructor is only ever seen before the first parse.
     */
    private List<String> cpList;
    private List<String> fpList;
    /**
     * Used only by sendGift, which calls getRoom on it after a send succeeds.
     */
    LivingRoomPresenterIF presenterIF;


    public LivingRoomModelImpl(Activity activity, LivingRoomPresenterIF presenterIF) {
        this.activity = activity;
        this.presenterIF = presenterIF;
        cpList = new ArrayList<>();
        fpList = new ArrayList<>();
    }

    /**
     * Posts a signed form for lesson cid and, if the response parses, gives the listener a
     * CidData2Bean built from the whole response body.
     */
    @Override
    public void getCourse(String cid, final LivingRoomListener livingRoomListener) {
        FormBody.Builder builder = new FormBody.Builder();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        builder.add("lesson_id", cid);
        builder.add("client_type", "android");
        builder.add("php_new_vs", "2");
        builder.add("type", "10");
        builder.add("php_new_123sid", UserDataUtil.getSid(activity));
        builder.add("v", VersionUtils.getVersionName(activity));
        FormBody body = builder.build();
        // The TreeMap sorts the pairs by name and skips empty values, so the signature covers only
        // non-empty fields in key order. If getSid returns "", for example, php_new_123sid is left
        // out of the signature input but is still sent in the body.
        Map<String, String> parammap = new TreeMap<>();
        for (int i = 0; i < body.size(); i++) {
            if (!TextUtils.isEmpty(body.value(i)))
                parammap.put(body.name(i), body.value(i));
        }
        SignToolNew sign = new SignToolNew();

        // The sign is computed before it is added to the builder, so it is never part of its own
        // input, and the body is rebuilt on the next line so the request carries it.
        String sign_str = sign.getSign(OkHttputil.mapByList(parammap), true);
        builder.add("sign", sign_str);
        body = builder.build();
        StringBuilder urlGet = new StringBuilder();
        // The form is rebuilt on every pass, but only to produce the log string. The request
        // itself uses the body built above.
        for (int i = 0; i < builder.build().size(); i++) {
            // the session id is masked in the log
            String value = "php_new_123sid".equals(builder.build().name(i)) ? "***" : builder.build().value(i);
            urlGet.append(builder.build().name(i) + "=" + value);
            if (i != builder.build().size() - 1)
                urlGet.append("&");
        }
        LogUtil.e("urlGet", NetConfig.getM3uUrl() + "?" + urlGet.toString());
        Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + VersionUtils.getVersionName(activity) + " AndroidVersion:" + android.os.Build.VERSION.RELEASE)
                .addHeader("SID", UserDataUtil.getSid(activity))
                .url(NetConfig.getM3uUrl())
                .post(body)
                .build();
        // onFailure only logs, so on a network error the listener never receives getRoomData.
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("请求接口的异常", "EXCEPTION==" + e + "接口是" + NetConfig.getM3uUrl());
                if (null == activity) {
                    call.cancel();

                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before the activity check, so it is consumed even when
                // the call is then cancelled.
                final String str = response.body().string();
                if (null == activity) {
                    call.cancel();
                } else
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        String flag = jsonObject.optString("flag");
                        // optString returns "" when flag is absent, so a response without a flag
                        // goes to the Gson branch.
                        if (flag.equals("-1")) {                                        //判断是否账号冲突
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            activity.finish();
                        } else {
                            Gson gson = new Gson();
                            // Both JSON and Gson parse errors are only printed, and in either case
                            // the listener is not called.
                            CidData2Bean cidData2Bean = gson.fromJson(str, CidData2Bean.class);
                            livingRoomListener.getRoomData(cidData2Bean);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
            }
        });

    }

    /**
     * Sends a GET with cid, map and the session id in the query string. The log line repeats the
     * URL with the session id replaced.
     */
    @Override
    public void getRoom(LivingDataSaveUtil livingDataSaveUtil, final LivingRoomListener livingRoomListener) { //获取最外层的房间信息
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + VersionUtils.getVersionName(activity) + " AndroidVersion:" + android.os.Build.VERSION.RELEASE)
                .url(NetConfig.getCidData2() + "?cid=" + livingDataSaveUtil.getCid() + "&map=" + livingDataSaveUtil.getMap() + "&php_new_123sid=" + UserDataUtil.getSid(activity))
                .build();
        LogUtil.e("getUrl", NetConfig.getCidData2() + "?cid=" + livingDataSaveUtil.getCid() + "&map=" + livingDataSaveUtil.getMap() + "&php_new_123sid=***");
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("请求接口的异常", "EXCEPTION==" + e + "接口是" + NetConfig.getCidData2());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // Status "p" calls dealAnimation instead of parsing. Any other status passes
                    // dealRoomData's result, which can be null, to getAllRoomData.
                    if (jsonObject.optString("status").equals("p")) {
                        livingRoomListener.dealAnimation();
                    } else
                        livingRoomListener.getAllRoomData(dealRoomData(str));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Posts the session id to a URL built from cid and hands the listener the danmu list as
     * RoleBean objects.
     */
    @Override
    public void getDanmu(String cid, final LivingRoomListener livingRoomListener) {
        FormBody.Builder builder = new FormBody.Builder();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        builder.add("php_new_vs", "2");
        builder.add("php_new_123sid", UserDataUtil.getSid(activity));
        RequestBody body = builder.build();
        Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + VersionUtils.getVersionName(activity) + " AndroidVersion:" + android.os.Build.VERSION.RELEASE)
                .addHeader("SID", UserDataUtil.getSid(activity))
                .url(NetConfig.getDanMuListData(cid))
                .post(body)
                .build();
        StringBuilder urlGet = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            // the session id is masked in the log
            String value = "php_new_123sid".equals(builder.build().name(i)) ? "***" : builder.build().value(i);
            urlGet.append(builder.build().name(i) + "=" + value);
            if (i != builder.build().size() - 1)
                urlGet.append("&");
        }
        LogUtil.e("urlGet", NetConfig.getDanMuListData(cid) + "?" + urlGet.toString());
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                LogUtil.e("房间弹幕信息", "==00==" + str);
                // Created before parsing. It is passed to the listener only when "list" is a JSON
                // array.
                List<RoleBean> dataList = new ArrayList<>();
                try {
                    JSONObject jsonObject1 = new JSONObject(str);
                    String flag = jsonObject1.optString("flag");
                    if (!TextUtils.isEmpty(flag) && flag.equals("-1")) {//判断是否账号冲突
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        activity.finish();
                    } else {
                        JSONObject jsonObject = new JSONObject(str);
                        // get throws JSONException when "list" is missing, which the catch below
                        // logs. A list that is present but not an array, such as an object,
                        // delivers nothing.
                        if (jsonObject.get("list") instanceof JSONArray) {
                            JSONArray jsonArray = jsonObject.getJSONArray("list");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                RoleBean danmuData = new RoleBean();

                                // optString gives "" for a missing username or text, so an entry
                                // lacking either field still yields a RoleBean.
                                String username = jsonObject2.optString("username");
                                String text = jsonObject2.optString("text");

                                danmuData.setUsername(username);
                                danmuData.setText(text);
                                dataList.add(danmuData);

                            }
                            LogUtil.e("房间弹幕信息", "==11==" + dataList);

                            // The list is delivered once, after the loop. An empty array delivers
                            // an empty list.
                            livingRoomListener.getFirstDanmuData(dataList);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtil.e("房间弹幕信息", "====" + e);
                }

            }
        });
    }

    /**
     * Sends a GET with session id, map and cid and passes the announcement text to showGonggao.
     * The log line leaves out map.
     */
    @Override
    public void getGonggaoxinxi(LivingDataSaveUtil livingDataSaveUtil, final LivingRoomListener livingRoomListener) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + VersionUtils.getVersionName(activity) + " AndroidVersion:" + android.os.Build.VERSION.RELEASE)
                .url(NetConfig.getGonggaoUrl() + "?php_new_123sid=" + UserDataUtil.getSid(activity) + "&map=" + livingDataSaveUtil.getMap() + "&cid=" + livingDataSaveUtil.getCid())
                .build();
        LogUtil.e("getUrl", NetConfig.getGonggaoUrl() + "?cid=" + livingDataSaveUtil.getCid() + "&php_new_123sid=***");
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str = response.body().string();
                    LogUtil.e("房间公告信息", str);
                    JSONObject jsonObject = new JSONObject(str);
                    // optString yields "" when "text" is absent, so any body that is a JSON object
                    // reaches showGonggao.
                    String gonggaotext = jsonObject.optString("text");
                    livingRoomListener.showGonggao(gonggaotext);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("房间公告信息错误打印", "====" + e);
                }


            }
        });
    }

    /**
     * Sends the gift value in the "text" field to the same endpoint and with the same form layout
     * as sendDanmu, with ismaster "0" and uc set to "app-" plus the session id.
     */
    @Override
    public void sendGift(String cid, String giftnum) {
        FormBody.Builder bu = new FormBody.Builder();
        bu.add("cid", cid);
        bu.add("ismaster", "0");
        bu.add("text", giftnum);
        bu.add("uc", "app-" + UserDataUtil.getSid(activity));
        OkHttputil.postAsynHttp1(bu, NetConfig.sendDanMuData(UserDataUtil.getSid(activity)), activity, new ResponseIF() {
            @Override
            public void getHttpData(String result) {
                LogUtil.e("和服务器交互弹幕数据", "竖屏===" + result);
                // A plain substring test: any result containing "error" anywhere shows the Toast.
                // Any other result reloads the room through the presenter.
                if (result.contains("error")) {
                    Toast.makeText(activity, "暂时没有老师讲课", Toast.LENGTH_SHORT).show();
                } else {
                    presenterIF.getRoom();
                }
                LogUtil.e("和服务器交互弹幕数据", "竖屏===" + result);

            }

            @Override
            public void requestError() {
                // Request failures show the same message as an "error" result, and requestErrorNet
                // shows a message asking the user to connect to the network.
                Toast.makeText(activity, "暂时没有老师讲课", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void requestErrorNet() {
                Toast.makeText(activity, "没有网络，请连接网络先", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * roomNum is sent as cid. The result is only logged, and both error callbacks do nothing.
     */
    @Override
    public void sendDanmu(String danmudata, String roomNum) { //发送弹幕
        FormBody.Builder bu = new FormBody.Builder();
        bu.add("cid", roomNum);
        bu.add("ismaster", "0");
        bu.add("text", danmudata);
        bu.add("uc", "app-" + UserDataUtil.getSid(activity));
        OkHttputil.postAsynHttp1(bu, NetConfig.sendDanMuData(UserDataUtil.getSid(activity)), activity, new ResponseIF() {
            @Override
            public void getHttpData(String result) {
                LogUtil.e("和服务器交互弹幕数据", "竖屏===" + result);

            }

            @Override
            public void requestError() {


            }

            @Override
            public void requestErrorNet() {


            }
        });
    }

    /**
     * Sends the password as a path segment after cid and the session id, and reports whether the
     * server accepted it.
     */
    @Override
    public void commitPassWord(String cid, String text, final LivingRoomListener livingRoomListener) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + VersionUtils.getVersionName(activity) + " AndroidVersion:" + android.os.Build.VERSION.RELEASE)
                .url(NetConfig.getRoomPassword + "cid/" + cid + "/php_new_123sid/" + UserDataUtil.getSid(activity) + "/password/" + text)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                // The parse and the listener calls run on the UI thread, so passwordIsRight and
                // passwordIsWrong can touch views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            // getString throws when status is missing, and the catch below only
                            // prints it, so neither listener method runs. "y" means right, and any
                            // other value means wrong.
                            String status = jsonObject.getString("status");
                            if (status.equals("y")) {
                                livingRoomListener.passwordIsRight();
                            } else {
                                livingRoomListener.passwordIsWrong();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    /**
     * Posts an empty form. cid, uc and the session id travel in the query string instead, and
     * every outcome is only logged.
     */
    @Override
    public void exitRoom(String cid) {
        FormBody.Builder bu = new FormBody.Builder();
        OkHttputil.postAsynHttp1(bu, NetConfig.getExitRoom + "?cid=" + cid + "&uc=app-" + UserDataUtil.getSid(activity) + "&php_new_123sid=" + UserDataUtil.getSid(activity), activity, new ResponseIF() {
            @Override
            public void getHttpData(String result) {
                LogUtil.e("打印一下退出信息", "====" + result);
            }

            @Override
            public void requestError() {
                LogUtil.e("打印一下退出信息", "====1");
            }

            @Override
            public void requestErrorNet() {
                LogUtil.e("打印一下退出信息", "====2");
            }
        });

    }

    /**
     * Converts the room response into LivingRoomData. It returns null when cp, fp or rtmpurl is
     * missing, or when any required field below is absent or of the wrong type, since every
     * exception is caught at the end.
     */
    private LivingRoomData dealRoomData(String str) {
        LivingRoomData livingRoomData;
        try {
            livingRoomData = new LivingRoomData();
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.has("cp") && jsonObject.has("fp") && jsonObject.has("rtmpurl")) {
                livingRoomData.setRtmpUrl(jsonObject.optString("rtmpurl"));
                JSONArray cparray = jsonObject.getJSONArray("cp");
                // The cpList and fpList fields are given new lists for each response, filled, and
                // then attached to the result.
                cpList = new ArrayList<>();
                fpList = new ArrayList<>();
                for (int i = 0; i < cparray.length(); i++) {
                    // Each element is stored with toString, so a numeric entry such as 3 becomes
                    // "3".
                    cpList.add(cparray.get(i).toString());
                }
                JSONArray fparray = jsonObject.getJSONArray("fp");
                for (int i = 0; i < fparray.length(); i++) {
                    fpList.add(fparray.get(i).toString());
                }
                // "user" must be a JSON object. If it is missing, the whole parse fails and null
                // is returned.
                JSONObject userobj = jsonObject.getJSONObject("user");
                // A teacher is present only when "data" is an object. bf, bg and t are then
                // required, and getString converts numeric values to text.
                if (jsonObject.get("data") instanceof JSONObject) {
                    JSONObject teacherobj = jsonObject.getJSONObject("data");
                    String floww = teacherobj.getString("bf");
                    livingRoomData.setTeacherFlowers(floww);
                    String iconsss = teacherobj.getString("bg");
                    livingRoomData.setTeacherIcons(iconsss);

                    String teaname = teacherobj.getString("t");
                    livingRoomData.setTeacherName(teaname);
                    // The teacher image is set only when "h" is a JSON string. Any other type
                    // leaves it unset.
                    if (teacherobj.get("h") instanceof String) {
                        String imgUrl = teacherobj.getString("h");
                        livingRoomData.setTeacherImg(imgUrl);
                    }
                } else { //如果没有老师，直接给老师的小花和金币为0
                    livingRoomData.setTeacherFlowers("0");
                    livingRoomData.setTeacherIcons("0");
                }

                // "twool" and its roomnum are required, and the cp and fp lists are attached here.
                JSONObject twoolobj = jsonObject.getJSONObject("twool");
                livingRoomData.setCpList(cpList);
                livingRoomData.setFpList(fpList);
                String roomnum = twoolobj.getString("roomnum");
                livingRoomData.setRoomNum(roomnum);
                // get throws when flowernum is missing, which fails the parse. A numeric value
                // such as 12 is not a String, so it is stored as "0".
                if (userobj.get("flowernum") instanceof String) {
                    String userf = userobj.getString("flowernum");
                    livingRoomData.setUserFlowers(userf);
                } else {
                    livingRoomData.setUserFlowers("0");
                }

                // opt returns null for a missing goldnum, so an absent field gives "0" instead of
                // failing the parse as flowernum would.
                if (userobj.opt("goldnum") instanceof String) {
                    String gold = userobj.getString("goldnum");
                    livingRoomData.setUserIcons(gold);
                } else {
                    livingRoomData.setUserIcons("0");
                }
                JSONArray filesarray = twoolobj.getJSONArray("files");
                List<PptInfoBean> pptdata = new ArrayList<>();
                for (int i = 0; i < filesarray.length(); i++) {
                    // An entry that is not a JSON object causes a ClassCastException, which the
                    // outer catch turns into a null result.
                    JSONObject subobj = (JSONObject) filesarray.get(i);
                    PptInfoBean pptInfoBean = new PptInfoBean();
                    // All six file fields are required. One missing key in any file discards the
                    // whole room result.
                    String cid = subobj.getString("cid");
                    pptInfoBean.setCid(cid);
                    String id = subobj.getString("id");
                    pptInfoBean.setId(id);
                    String name = subobj.getString("name");
                    pptInfoBean.setName(name);
                    String num = subobj.getString("num");
                    pptInfoBean.setNum(num);

                    String title = subobj.getString("title");
                    pptInfoBean.setTitle(title);
                    String turl = subobj.getString("turl");
                    pptInfoBean.setTurl(turl);
                    pptdata.add(pptInfoBean);

                }
                livingRoomData.setInfoBeanList(pptdata);
            } else {
                // At least one of cp, fp or rtmpurl is absent, and getRoom passes this null on to
                // getAllRoomData.
                livingRoomData = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("异常呢", "===" + e);
            // Any failure after parsing has started discards partial data, so callers see either a
            // complete object or null.
            livingRoomData = null;

        }


        return livingRoomData;
    }

}
