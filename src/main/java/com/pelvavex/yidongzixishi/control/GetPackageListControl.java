/*
 * Fetches the package list for one course and hands the parsed PackageListBean to a
 * GetPackageListIF. The constructor stores the activity, listener and course id and posts right
 * away, so each instance makes one request. The parsed bean is stored in mPackageListBean before
 * delivery. Both failure callbacks end in requestError, so the listener cannot tell a failed
 * request from a network failure.
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.yidongzixishi.bean.PackageListBean;
import com.pelvavex.yidongzixishi.interfaces.GetPackageListIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

/**
 * 获取课程套餐列表接口C层
 */
public class GetPackageListControl {

    private Activity activity;
    private GetPackageListIF mGetPackageListIF;
    private int couser_id;
    private PackageListBean mPackageListBean;

    public GetPackageListControl(Activity activity, GetPackageListIF mGetPackageListIF, int couser_id) {
        this.activity = activity;
        this.mGetPackageListIF = mGetPackageListIF;
        this.couser_id = couser_id;
        getAnswerRecodData();
    }

    /**
     * 获取课程套餐列表数据
     */
    private void getAnswerRecodData() {
        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder stringBuilder = new StringBuilder();
        // The int course id becomes its decimal text, so 7 is posted as course_id=7.
        builder.add("course_id", "" + couser_id);
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        OkHttputil.postDataHttp1(builder, "https://api.app.example/app_course_v1/course_get_package_list/", activity, new ResponseIF() {
            @Override
            public void getHttpData(String responseResult) {
                try {
                    Gson gson = new Gson();
                    mPackageListBean = gson.fromJson(responseResult, PackageListBean.class);
                    // The bean is delivered without a check of its contents; Gson parses an empty
                    // body to null, which then reaches setPackageList.
                    mGetPackageListIF.setPackageList(mPackageListBean);
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is only printed, and no callback reaches the listener.
                    e.printStackTrace();

                }

            }

            @Override
            public void requestError() {
                mGetPackageListIF.requestError();
            }

            @Override
            public void requestErrorNet() {
                mGetPackageListIF.requestError();
            }
        });
    }
}
