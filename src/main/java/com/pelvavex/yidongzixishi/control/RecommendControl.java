/*
 * Fetches recommended items for one exam type right after construction. The constructor stores its
 * arguments and posts a form with fixed values (position 6, genre 2, limit 4) plus the exam id
 * under typejob through OkHttputil.postDataHttp1. The reply is first read as a JSONObject to check
 * its flag field. Only flags "1" and "2" lead to a Gson parse into RecommendBean, which goes to
 * RecommendIF.setRecommnedData. Network errors and other errors go to the matching RecommendIF
 * method.
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.yidongzixishi.bean.RecommendBean;
import com.pelvavex.yidongzixishi.interfaces.RecommendIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐控制层
 */

public class RecommendControl {
    private Activity activity;
    private RecommendIF coachIF;
    private String examId;
    public RecommendControl(Activity activity, RecommendIF coachIF, String examId) {
        this.activity = activity;
        this.coachIF = coachIF;
        this.examId = examId;
        getCoachFragmentDataControl();


    }

    /**
     * Only typejob changes from one instance to the next; the other three values are the same on
     * every request.
     */
    private void getCoachFragmentDataControl() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("position", "6");
        builder.add("genre", "2");
        builder.add("limit", "4");
        builder.add("typejob", examId);

        OkHttputil.postDataHttp1(builder, "http://www.studyapp.example/app_index_v1/advertisement/", activity, new ResponseIF() {
            @Override
            public void getHttpData(String s) {
                LogUtil.e("ssssssssss","==="+s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optString gives an empty string when flag is absent, so such a reply matches
                    // neither value and makes no callback.
                    String flag = jsonObject.optString("flag");
                    if (TextUtils.equals("1", flag)||TextUtils.equals("2", flag)) {
                        Gson gson = new Gson();
                        RecommendBean coachBean = gson.fromJson(s, RecommendBean.class);
                        coachIF.setRecommnedData(coachBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    RecommendBean coachBean = new RecommendBean();
                    coachIF.setRecommnedData(coachBean);
                }
            }

            @Override
            public void requestError() {
                coachIF.requestError();
            }

            @Override
            public void requestErrorNet() {
               coachIF.requestErrorNet();
            }
        });
    }
}
