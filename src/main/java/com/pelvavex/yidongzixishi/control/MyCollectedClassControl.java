/*
 * Fetches one page of the user's favourite courses. The constructor posts limit and page to the
 * favourite list endpoint through OkHttputil. The reply is parsed into a MyCollectedCousersBean
 * and delivered by CollectedCousersGetListIF.setMaterialListData. Request and network failures
 * both come back as requestError(), and each further page needs a new control.
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.yidongzixishi.bean.MyCollectedCousersBean;
import com.pelvavex.yidongzixishi.interfaces.CollectedCousersGetListIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

/**
 * 收藏课程列表数据
 */

public class MyCollectedClassControl {
    /**
     * Page number from the caller, sent as decimal text, e.g. 3 becomes "3".
     */
    private int page;
    private Activity activity;
    private  MyCollectedCousersBean mCouserDetailBean;
    private CollectedCousersGetListIF mCourseDetailIF;

    public MyCollectedClassControl(Activity activity, CollectedCousersGetListIF mCourseDetailIF, int page) {
        this.activity = activity;
        this.mCourseDetailIF = mCourseDetailIF;
        this.page = page;
        getAnswerRecodData();
    }

    private void getAnswerRecodData() {
        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder stringBuilder = new StringBuilder();
        // The page size is fixed at 20 and is not a constructor argument.
        builder.add("limit", "20");
        builder.add("page", page + "");
        // Yields limit=20&page=<page>; the & is appended after index 0 only, because index 1 is
        // the last.
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        OkHttputil.postDataHttp1(builder, "http://www.courses-api.example/app_course_v1/course_get_favorite_list/", activity, new ResponseIF() {

            @Override
            public void getHttpData(String responseResult) {
                // On a JsonSyntaxException the trace is printed and neither setMaterialListData
                // nor requestError is called.
                try {
                    Gson gson = new Gson();
                    mCouserDetailBean = gson.fromJson(responseResult, MyCollectedCousersBean.class);
                    mCourseDetailIF.setMaterialListData(mCouserDetailBean);
                } catch (JsonSyntaxException e) {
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
