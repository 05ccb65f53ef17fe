/*
 * Requests a list of live classes as soon as it is built. It can be given only an exam type, or
 * paging, area and sort order as well. Both constructors store their values and call
 * getZhiBoClassDataControl. That method builds a form, posts it through
 * OkHttputil.postZhiBoDataHttp and parses the reply with Gson into a CoachBean for
 * ZhiboClassIF.setZhiBoClassData. Every failure path ends in ZhiboClassIF.requestError.
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.yidongzixishi.bean.CoachBean;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.interfaces.ZhiboClassIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

public class ZhiBoClassControl {
    private Activity activity;
    private ZhiboClassIF zhiboClassIF;
    /**
     * Stays 0 when the three-argument constructor is used, so that path requests page=0.
     */
    private int page;
    private String examTypeId;
    private String isFree;
    private String areaId;
    private String order;
    /**
     * Leaves page, areaId and order at their defaults. Only is_free, page=0 and type_job_pid (when
     * non-empty) are sent.
     */
    public ZhiBoClassControl(Activity activity, ZhiboClassIF zhiboClassIF,   String examTypeId) {
        this.activity = activity;
        this.zhiboClassIF = zhiboClassIF;
        this.examTypeId = examTypeId;
        getZhiBoClassDataControl();


    }

    public ZhiBoClassControl(Activity activity, ZhiboClassIF zhiboClassIF, int page, String isFree, String examTypeId, String areaId, String order) {
        this.activity = activity;
        this.zhiboClassIF = zhiboClassIF;
        this.page = page;
        this.isFree = isFree;
        this.examTypeId =examTypeId;
        this.areaId = areaId;
        this.order =order;
        getZhiBoClassDataControl();
    }

    private void getZhiBoClassDataControl() {
        FormBody.Builder builder = new FormBody.Builder();
        // is_free is sent as "1" on every request.
        builder.add("is_free","1");
        // The int page is converted by concatenation; for example, page 3 becomes "3".
        builder.add("page",""+page);
        // Optional fields are added only when non-empty; a null or empty value leaves the key out.
        if (!TextUtils.isEmpty(examTypeId)){
            builder.add("type_job_pid", examTypeId);
        }
        if (!TextUtils.isEmpty(areaId)){
            builder.add("area_id", areaId);
        }
        if (!TextUtils.isEmpty(order)){
            builder.add("order", order);
        }

        OkHttputil.postZhiBoDataHttp(builder, "http://live.example/app_course_v1/course_get_list_2/", activity, new ResponseIF() {
            @Override
            public void getHttpData(String s) {
                Gson gson = new Gson();
                // A JsonSyntaxException from fromJson is reported as a request error.
                CoachBean coachBean;
                try {
                    coachBean = gson.fromJson(s, CoachBean.class);
                } catch (JsonSyntaxException e) {
                    zhiboClassIF.requestError();
                    return;
                }
                // Reached only after a successful parse.
                zhiboClassIF.setZhiBoClassData(coachBean);
            }

            @Override
            public void requestError() {
                zhiboClassIF.requestError();
            }

            @Override
            public void requestErrorNet() {
                zhiboClassIF.requestError();

            }
        });
    }



}
