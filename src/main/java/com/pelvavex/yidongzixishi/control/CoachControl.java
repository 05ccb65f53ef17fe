/*
 * Loads paged course lists for the teacher-team screens and delivers the parsed CoachBean to a
 * CoachIF. Each of the three constructors fills a different subset of fields and posts
 * immediately. The first two go through getCoachDataControl, which picks a server by startType,
 * while the filter constructor goes through getCoachFragmentDataControl. Unset fields stay null,
 * or 0 for page, and the null ones are skipped when the form is built. Every path forwards
 * requestError and requestErrorNet one to one to the listener.
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.bean.CoachBean;
import com.pelvavex.yidongzixishi.interfaces.CoachIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

/**
 * 名师团队页面网络请求C层
 */
public class CoachControl {
    /**
     * examTypeId and areaId are read only by getCoachDataControl, and examId and cityId only by
     * getCoachFragmentDataControl; both methods share page, order and isFree.
     */
    private String examTypeId, cityId, order;
    private int page;
    private Activity activity;
    private CoachIF coachIF;
    private String examId;
    private String areaId;
    /*筛选条件和请求类型*/
    private String isListen, isFree, isVideo, isLive, startType;
    /*价格区间*/
    private String priceMin, priceMax;

    /**
     * 按请求类型加载课程
     *
     * @param activity
     * @param coachIF
     * @param startType
     * @param isFree
     * @param examTypeId
     */
    public CoachControl(Activity activity, CoachIF coachIF, String startType, String isFree, String examTypeId) {
        this.activity = activity;
        this.coachIF = coachIF;
        this.isFree = isFree;
        this.startType = startType;
        this.examTypeId = examTypeId;
        // This constructor never sets page, so it stays 0 and the form sends page=0; areaId and
        // order stay null and are left out of the form.
        getCoachDataControl();

    }

    /**
     * 分页加载课程
     *
     * @param activity
     * @param coachIF
     * @param startType
     * @param page
     * @param isFree
     * @param examTypeId
     * @param areaId
     * @param order
     */
    public CoachControl(Activity activity, CoachIF coachIF, String startType, int page, String isFree, String examTypeId, String areaId, String order) {
        this.activity = activity;
        this.coachIF = coachIF;
        this.startType = startType;
        this.page = page;
        this.isFree = isFree;
        this.examTypeId = examTypeId;
        this.areaId = areaId;
        this.order = order;
        getCoachDataControl();

    }

    /**
     * 按筛选条件分页请求课程数据
     *
     * @param mActivity
     * @param coachIF
     * @param page
     * @param examId
     * @param cityId
     * @param order
     * @param is_free
     * @param price_min
     * @param price_max
     * @param is_listen
     * @param is_video
     * @param is_live
     */
    public CoachControl(Activity mActivity, CoachIF coachIF, int page, String examId, String cityId, String order, String is_free, String price_min, String price_max, String is_listen, String is_video, String is_live) {
        this.activity = mActivity;
        this.coachIF = coachIF;
        this.page = page;
        this.examId = examId;
        this.cityId = cityId;
        this.order = order;
        /*是否免费*/
        this.isFree = is_free;
        /*最小金额*/
        this.priceMin = price_min;
        /*最大金额*/
        this.priceMax = price_max;
        /*是否有听你说功能*/
        this.isListen = is_listen;
        /*是否有录播*/
        this.isVideo = is_video;
        /*是否有直播*/
        this.isLive = is_live;
        // This path ignores startType and always posts to the api host's course_get_list_2
        // endpoint.
        getCoachFragmentDataControl();
    }

    private void getCoachFragmentDataControl() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("page", "" + page);
        // examId is the only filter added without an emptiness check; the others below are sent
        // only when non-empty, so a null priceMax, for example, leaves the upper price bound out
        // of the form.
        builder.add("type_job_pid", examId);
        /*区域筛选*/
        if (!TextUtils.isEmpty(cityId)) {
            builder.add("region_code", cityId);
        }
        if (!TextUtils.isEmpty(order)) {
            builder.add("order", order);
        }
        /*是否免费*/
        if (!TextUtils.isEmpty(isFree)) {
            builder.add("is_free", isFree);
        }
        /*最小金额*/
        if (!TextUtils.isEmpty(priceMin)) {
            builder.add("price_min", priceMin);
        }
        /*最大金额*/
        if (!TextUtils.isEmpty(priceMax)) {
            builder.add("price_max", priceMax);
        }
        /*是否有听你说功能*/
        if (!TextUtils.isEmpty(isListen)) {
            builder.add("is_listen", isListen);
        }
        /*是否有录播*/
        if (!TextUtils.isEmpty(isVideo)) {
            builder.add("is_video", isVideo);
        }
        /*是否有直播*/
        if (!TextUtils.isEmpty(isLive)) {
            builder.add("is_live", isLive);
        }

        OkHttputil.postDataHttp1(builder, "https://api.app.example/app_course_v1/course_get_list_2/", activity, new ResponseIF() {
            @Override
            public void getHttpData(String s) {
                Gson gson = new Gson();
                // The parsed bean is handed to setCoachData as is, with no check of its contents.
                CoachBean coachBean = gson.fromJson(s, CoachBean.class);
                coachIF.setCoachData(coachBean);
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

    /**
     * 数据联网，startType为"1"或"2"时请求不同的服务器
     */
    private void getCoachDataControl() {
        FormBody.Builder builder = new FormBody.Builder();
        // Example: the first constructor with isFree "1" and examTypeId "5" yields page=0,
        // is_free=1 and type_job_pid=5. Here the area goes out as area_id, while the filter path
        // sends the city as region_code.
        builder.add("page", "" + page);
        if (!TextUtils.isEmpty(isFree)) {
            builder.add("is_free", isFree);
        }
        if (!TextUtils.isEmpty(examTypeId)) {
            builder.add("type_job_pid", examTypeId);
        }
        if (!TextUtils.isEmpty(areaId)) {
            builder.add("area_id", areaId);
        }
        if (!TextUtils.isEmpty(order)) {
            builder.add("order", order);
        }
        // TextUtils.equals accepts null, so a null or unrecognised startType matches neither
        // branch; no request is made and the listener gets no callback at all.
        if (TextUtils.equals("1", startType)) {
            OkHttputil.postDataHttp1(builder, "https://api.app.example/app_course_v1/course_get_list_2/", activity, new ResponseIF() {
                @Override
                public void getHttpData(String s) {
                    Gson gson = new Gson();
                    CoachBean coachBean = gson.fromJson(s, CoachBean.class);
                    coachIF.setCoachData(coachBean);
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
        } else if (TextUtils.equals("2", startType)) {
            // The "2" branch uses a separate helper, postZhiBoDataHttp, and the live host. It
            // parses the same CoachBean and calls the same listener methods as the "1" branch.
            OkHttputil.postZhiBoDataHttp(builder, "https://live.app.example/app_course_v1/course_get_list_2/", activity, new ResponseIF() {
                @Override
                public void getHttpData(String s) {
                    Gson gson = new Gson();
                    CoachBean coachBean = gson.fromJson(s, CoachBean.class);
                    coachIF.setCoachData(coachBean);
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
}
