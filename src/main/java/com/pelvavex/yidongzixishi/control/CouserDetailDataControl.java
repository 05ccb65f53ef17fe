/*
 * Fetches the details of one course by its numeric id and hands the parsed CouserDetailBean to a
 * CourseDetailIF. The constructor stores its arguments and starts the POST at once. Each
 * successful parse is kept in mCouserDetailBean before delivery, and both failure callbacks end in
 * requestError.
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.yidongzixishi.bean.CouserDetailBean;
import com.pelvavex.yidongzixishi.interfaces.CourseDetailIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

/**
 * 获取课程详情接口C层
 */
public class CouserDetailDataControl {

    private Activity activity;
    private CourseDetailIF mCourseDetailIF;
    private int couser_id;
    private CouserDetailBean mCouserDetailBean;

    public CouserDetailDataControl(Activity activity, CourseDetailIF mCourseDetailIF, int couser_id) {
        this.activity = activity;
        this.mCourseDetailIF = mCourseDetailIF;
        this.couser_id = couser_id;
        getAnswerRecodData();
    }

    /**
     * 获取课程详情数据
     */
    private void getAnswerRecodData() {
        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder stringBuilder = new StringBuilder();
        // The int id becomes text by concatenation, so id 42 is sent as id=42, and the loop below
        // builds the same pair as the string id=42.
        builder.add("id", "" + couser_id);
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        OkHttputil.postDataHttp1(builder, "https://api.app.example/app_course_v1/course_get_info_2/", activity, new ResponseIF() {
            @Override
            public void getHttpData(String responseResult) {
                try {
                    Gson gson = new Gson();
                    mCouserDetailBean = gson.fromJson(responseResult, CouserDetailBean.class);
                    mCourseDetailIF.setCourseDetailData(mCouserDetailBean);

                } catch (JsonSyntaxException e) {
                    // When the body is not valid JSON the exception is only printed, so the
                    // listener receives neither data nor an error callback.
                    e.printStackTrace();

                }

            }

            @Override
            public void requestError() {
                mCourseDetailIF.requestError();
            }

            @Override
            public void requestErrorNet() {
                mCourseDetailIF.requestError();
            }
        });
    }
}
