/*
 * Requests the class-type packages offered for an exam subject and region and reports the outcome
 * to a MyBaseIF. The constructor saves both ids and the listener, then posts at once. The reply is
 * parsed into BookUserDataBean and routed by its flag.
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.bean.BookUserDataBean;
import com.pelvavex.yidongzixishi.interfaces.MyBaseIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

/**
 * 获取报名信息后面的班型列表C层
 */
public class BookUserDataControl {

    private Activity activity;
    private MyBaseIF myBaseIF;
    private String exam_subject_type_id;
    private String exam_city_type_id;

    public BookUserDataControl(String exam_subject_type_id, String exam_city_type_id, Activity activity, MyBaseIF myBaseIF) {
        this.exam_subject_type_id = exam_subject_type_id;
        this.exam_city_type_id = exam_city_type_id;
        this.activity = activity;
        this.myBaseIF = myBaseIF;
        getBookUserDataControl();

    }

    private void getBookUserDataControl() {
        FormBody.Builder builder = new FormBody.Builder();
        // Both ids are added without an emptiness check, unlike the optional fields in the other
        // controls, so callers have to supply them.
        builder.add("type_job_pid", exam_subject_type_id);
        builder.add("region_code", exam_city_type_id);
        OkHttputil.postDataHttp1(builder, "https://api.app.example/app_mzixi_v1/service_package/", activity, new ResponseIF() {
            @Override
            public void getHttpData(String s) {
                Gson gson = new Gson();
                BookUserDataBean bookUserDataBean = gson.fromJson(s, BookUserDataBean.class);
                // Only a flag of exactly "1" counts as success; any other flag value, such as "0",
                // goes to MyNoDataError.
                if (bookUserDataBean.getFlag().equals("1")) {
                    myBaseIF.MyGetHttpData(bookUserDataBean);
                } else {
                    myBaseIF.MyNoDataError();

                }
            }

            @Override
            public void requestError() {
                myBaseIF.MyNoNetError();
            }

            @Override
            public void requestErrorNet() {
                myBaseIF.MyNoDataError();
            }
        });
    }
}
