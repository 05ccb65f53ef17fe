/*
 * Fetches courses recommended alongside one course, capped by a limit, and hands them to a
 * CourseRelatedIF. Construction posts immediately with course_id and limit. The reply is parsed
 * into CourseRelatedBean and kept in a field. Unlike most of its sibling controls, this one
 * forwards requestError and requestErrorNet to their separate namesakes.
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.yidongzixishi.bean.CourseRelatedBean;
import com.pelvavex.yidongzixishi.interfaces.CourseRelatedIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

/**
 * 获取课程详情相关推荐接口C层
 */
public class CouserRelatedControl {

    private Activity activity;
    private CourseRelatedIF mCourseRelatedIF;
    private int couser_id;
    private int limit;
    private CourseRelatedBean mCourseRelatedBean;

    public CouserRelatedControl(Activity activity, CourseRelatedIF mCourseRelatedIF, int couser_id, int limit) {
        this.activity = activity;
        this.mCourseRelatedIF = mCourseRelatedIF;
        this.couser_id = couser_id;
        this.limit = limit;
        getAnswerRecodData();
    }

    /**
     * 获取课程相关推荐数据，列表为空时按无数据处理
     */
    private void getAnswerRecodData() {
        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder stringBuilder = new StringBuilder();
        builder.add("course_id", "" + couser_id);
        // Both ints are sent as decimal text; with course 42 and limit 5 the form is
        // course_id=42&limit=5, which is also what the loop below assembles.
        builder.add("limit", "" + limit);
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        OkHttputil.postDataHttp1(builder, "https://api.app.example/app_course_v1/course_get_related/", activity, new ResponseIF() {
            @Override
            public void getHttpData(String responseResult) {
                try {
                    Gson gson = new Gson();
                    mCourseRelatedBean = gson.fromJson(responseResult, CourseRelatedBean.class);
                    // An empty recommendation list is reported through requestErrorNet, the same
                    // path as a network failure, so callers cannot tell the two apart. An empty
                    // body or a missing data list is reported the same way.
                    if (mCourseRelatedBean == null || mCourseRelatedBean.getData() == null
                            || mCourseRelatedBean.getData().size() == 0) {
                        mCourseRelatedIF.requestErrorNet();
                    } else {
                        // Only a bean with at least one entry in getData reaches
                        // setCourseRelatedData, so that callback can rely on a non-empty list.
                        mCourseRelatedIF.setCourseRelatedData(mCourseRelatedBean);
                    }

                } catch (JsonSyntaxException e) {
                    // A JsonSyntaxException skips both the emptiness check and the listener; the
                    // error is only printed.
                    e.printStackTrace();

                }

            }

            @Override
            public void requestError() {
                mCourseRelatedIF.requestError();
            }

            @Override
            public void requestErrorNet() {
                mCourseRelatedIF.requestErrorNet();
            }
        });
    }
}
