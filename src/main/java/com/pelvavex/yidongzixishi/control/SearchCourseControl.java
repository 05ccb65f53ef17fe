/*
 * Loads a page of course search results, filtered by the values passed to the constructor. The
 * constructor copies the filters and calls getData. getData adds each non-empty filter to a form,
 * posts it through OkHttputil.postDataHttp1 and parses the reply with Gson into a CoachBean for
 * CoachIF.setCoachData. Both error callbacks, like a failed parse, end in CoachIF.requestError.
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.yidongzixishi.bean.CoachBean;
import com.pelvavex.yidongzixishi.interfaces.CoachIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

/**
 * 课程搜索控制层
 */

public class SearchCourseControl {
    private Activity activity;
    private CoachIF coachIF;
    private String title;
    private String pages;
    private String limit;
    private String orders;
    private String type_job_pid;
    private String type_job_id;
    private String is_free;
    private String is_live;
    private String is_listen;
    private String is_video;

    private String price_min;
    private String price_max;
    private TwinklingRefreshLayout refreshLayout;

    /**
     * The parameters are positional strings of the same type, so callers must keep this exact
     * order. The request starts before the constructor returns.
     */
    public SearchCourseControl(Activity activity, CoachIF coachIF, String pages, String orders, String type_job_pid, String type_job_id, String is_free, String is_live, String is_listen, String is_video, String price_min, String price_max) {
        this.activity = activity;
        this.coachIF = coachIF;
        this.pages = pages;
        this.orders = orders;
        this.type_job_pid = type_job_pid;
        this.type_job_id = type_job_id;
        this.is_free = is_free;
        this.is_live = is_live;
        this.is_listen = is_listen;
        this.is_video = is_video;
        this.price_min = price_min;
        this.price_max = price_max;
        getData();

    }

    private void getData() {
        FormBody.Builder builder = new FormBody.Builder();
        // TextUtils.isEmpty treats null and "" the same way, so either value leaves the field out
        // of the form.
        if (!TextUtils.isEmpty(pages)) {
            builder.add("page", pages);
        }
        if (!TextUtils.isEmpty(limit)) {
            builder.add("limit", limit);
        }
        // order is the one field that is always sent. With no value it defaults to comprehensive;
        // for example, orders null gives order=comprehensive.
        if (!TextUtils.isEmpty(orders)) {
            builder.add("order", orders);
        } else {
            builder.add("order", "comprehensive");

        }
        if (!TextUtils.isEmpty(type_job_pid)) {
            builder.add("type_job_pid", type_job_pid);
        }
        if (!TextUtils.isEmpty(type_job_id)) {
            builder.add("type_job_id", type_job_id);
        }
        if (!TextUtils.isEmpty(is_free)) {
            builder.add("is_free", is_free);
        }
        if (!TextUtils.isEmpty(is_live)) {
            builder.add("is_live", is_live);
        }
        if (!TextUtils.isEmpty(is_listen)) {
            builder.add("is_listen", is_listen);
        }
        if (!TextUtils.isEmpty(is_video)) {
            builder.add("is_video", is_video);
        }
        // The price bounds are sent as given, with no check that they are numeric or that
        // price_min is not above price_max.
        if (!TextUtils.isEmpty(price_min)) {
            builder.add("price_min", price_min);
        }
        if (!TextUtils.isEmpty(price_max)) {
            builder.add("price_max", price_max);
        }
        // Bad JSON here is reported as requestError.
        OkHttputil.postDataHttp1(builder, "http://www.studyapp.example/app_course_v1/course_get_list_2/", activity, new ResponseIF() {
            @Override
            public void getHttpData(String s) {
                Gson gson = new Gson();
                CoachBean coachBean;
                try {
                    coachBean = gson.fromJson(s, CoachBean.class);
                } catch (JsonSyntaxException e) {
                    coachIF.requestError();
                    return;
                }
                // Reached only after a successful parse. Gson returns null for an empty body, and
                // in that case null is passed on.
                coachIF.setCoachData(coachBean);
            }

            @Override
            public void requestError() {
                coachIF.requestError();
            }

            @Override
            public void requestErrorNet() {
                // Network errors are not told apart from other errors here.
                coachIF.requestError();
            }
        });
    }


}
