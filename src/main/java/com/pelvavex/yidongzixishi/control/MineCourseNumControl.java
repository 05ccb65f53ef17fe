/*
 * Asks the server for the current user's course totals. Constructing the control posts an empty
 * form to the course total endpoint, logs the raw reply, parses it into a MineCourseNumBean and
 * passes it to MineCourseNumIF.setCourseNumData.
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelvavex.toolslibrary.utils.LogUtil;
import com.pelvavex.yidongzixishi.bean.MineCourseNumBean;
import com.pelvavex.yidongzixishi.interfaces.MineCourseNumIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

public class MineCourseNumControl {

    private Activity activity;
    private MineCourseNumIF mineCourseNumIF;
    public MineCourseNumControl(Activity activity, MineCourseNumIF mineCourseNumIF) {
        this.activity = activity;
        this.mineCourseNumIF = mineCourseNumIF;
        getMineCourseNumControl();
    }

    private void getMineCourseNumControl() {
        // No fields are added, so the request carries no parameters of its own.
        FormBody.Builder builder= new FormBody.Builder();
        OkHttputil.postDataHttp1(builder, "http://www.courses-api.example/app_course_v1/coursetotal_get_users/", activity, new ResponseIF() {
            @Override
            public void getHttpData(String s) {
                LogUtil.e("MineCourseNumIF", "===" + s);
                Gson gson=  new Gson();
                // Parsing is not wrapped in a try/catch, so invalid JSON throws out of the
                // callback; both failure callbacks become mineCourseNumIF.requestError().
                MineCourseNumBean myMicroClassBean = gson.fromJson(s, MineCourseNumBean.class);
                mineCourseNumIF.setCourseNumData(myMicroClassBean);
            }

            @Override
            public void requestError() {
                mineCourseNumIF.requestError();
            }

            @Override
            public void requestErrorNet() {
                mineCourseNumIF.requestError();
            }
        });
    }
}
