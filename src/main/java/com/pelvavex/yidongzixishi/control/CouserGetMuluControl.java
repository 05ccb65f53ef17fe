/*
 * Fetches the lesson catalogue of one course and hands the parsed CourseMuluBean to a
 * CourseMuluIF. Construction triggers the POST immediately. The result is stored in
 * mCourseMuluBean before it is delivered, and both failure callbacks end in requestError.
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.yidongzixishi.bean.CourseMuluBean;
import com.pelvavex.yidongzixishi.interfaces.CourseMuluIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

/**
 * 获取课程目录接口C层
 */
public class CouserGetMuluControl {

    private Activity activity;
    private CourseMuluIF mCourseMuluIF;
    private String couser_id;
    private CourseMuluBean mCourseMuluBean;

    public CouserGetMuluControl(Activity activity, CourseMuluIF mCourseMuluIF, String couser_id) {
        this.activity = activity;
        this.mCourseMuluIF = mCourseMuluIF;
        this.couser_id = couser_id;
        getAnswerRecodData();
    }

    /**
     * 获取课程目录
     */
    private void getAnswerRecodData() {
        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder stringBuilder = new StringBuilder();
        // The id is already a String, so the "" + prefix only changes a null id, which becomes the
        // text "null" and is sent as course_id=null.
        builder.add("course_id", "" + couser_id);
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        OkHttputil.postDataHttp1(builder, "https://api.app.example/app_lesson_v1/lesson_get_course_list_2/", activity, new ResponseIF() {
            @Override
            public void getHttpData(String responseResult) {
                try {
                    Gson gson = new Gson();
                    // Gson returns null for an empty body, and that null is passed straight to
                    // setCourseMuluData.
                    mCourseMuluBean = gson.fromJson(responseResult, CourseMuluBean.class);
                    mCourseMuluIF.setCourseMuluData(mCourseMuluBean);
                } catch (JsonSyntaxException e) {
                    // Invalid JSON is printed and goes no further, leaving the listener without
                    // any callback.
                    e.printStackTrace();

                }

            }

            @Override
            public void requestError() {
                mCourseMuluIF.requestError();
            }

            @Override
            public void requestErrorNet() {
                mCourseMuluIF.requestError();
            }
        });
    }
}
