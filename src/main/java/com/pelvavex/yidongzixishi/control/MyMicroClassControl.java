/*
 * Loads one page of the user's courses from one of three sources picked by startType. Each source
 * posts only the page number and parses the reply into a MyMicroClassBean for
 * MyMicroClasshIF.setCoachData. The constructor stores its arguments and fires the request at
 * once. "1" goes through OkHttputil.postDataHttp1, while "2" and "3" go through postZhiBoDataHttp.
 * Any other startType sends nothing and the listener is never called.
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.bean.MyMicroClassBean;
import com.pelvavex.yidongzixishi.interfaces.MyMicroClasshIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

public class MyMicroClassControl {
    /**
     * The default of 1 is always replaced by the constructor argument before the request is built.
     */
    private int page=1;
    private Activity activity;
    private MyMicroClasshIF myMicroClasshIF;
    private String startType;

    public MyMicroClassControl(Activity activity, MyMicroClasshIF myMicroClasshIF, String startType, int page) {
        this.activity= activity;
        this.myMicroClasshIF = myMicroClasshIF;
        this.startType = startType;
        this.page = page;
        getMyMicroClassDataControl();
    }

    private void getMyMicroClassDataControl() {
        FormBody.Builder builder = new FormBody.Builder();
        // page is the only form field, e.g. page 2 is posted as page=2.
        builder.add("page", String.valueOf(page));
        // Each branch builds its own anonymous ResponseIF with the same handlers; only the helper
        // method and the endpoint differ.
        if (TextUtils.equals("1", startType)) {
            OkHttputil.postDataHttp1(builder, "http://www.courses-api.example/app_course_v1/course_get_users_2/", activity, new ResponseIF() {
                @Override
                public void getHttpData(String s) {
                    // This is not inside a try/catch, so a reply that is not valid JSON throws out
                    // of getHttpData; the other two branches behave the same way.
                    Gson gson = new Gson();
                    MyMicroClassBean myMicroClassBean = gson.fromJson(s, MyMicroClassBean.class);
                    myMicroClasshIF.setCoachData(myMicroClassBean);
                }

                @Override
                public void requestError() {
                    myMicroClasshIF.requestError();
                }

                @Override
                public void requestErrorNet() {
                    myMicroClasshIF.requestError();
                }
            });
        } else if (TextUtils.equals("2", startType)) {
            // Course list on the live host, sent with postZhiBoDataHttp instead of postDataHttp1.
            OkHttputil.postZhiBoDataHttp(builder, "http://live.courses.example/app_course_v1/course_get_users_2/", activity, new ResponseIF() {
                @Override
                public void getHttpData(String s) {
                    Gson gson = new Gson();
                    MyMicroClassBean myMicroClassBean = gson.fromJson(s, MyMicroClassBean.class);
                    myMicroClasshIF.setCoachData(myMicroClassBean);
                }

                @Override
                public void requestError() {
                    myMicroClasshIF.requestError();
                }

                @Override
                public void requestErrorNet() {
                    myMicroClasshIF.requestError();
                }
            });
        }else if (TextUtils.equals("3", startType)) {
            // Favourite course list. This is the same path that MyCollectedClassControl calls
            // through postDataHttp1, here sent with postZhiBoDataHttp and without a limit field.
            OkHttputil.postZhiBoDataHttp(builder, "http://www.courses-api.example/app_course_v1/course_get_favorite_list/", activity, new ResponseIF() {
                @Override
                public void getHttpData(String s) {
                    Gson gson = new Gson();
                    MyMicroClassBean myMicroClassBean = gson.fromJson(s, MyMicroClassBean.class);
                    myMicroClasshIF.setCoachData(myMicroClassBean);
                }

                @Override
                public void requestError() {
                    myMicroClasshIF.requestError();
                }

                @Override
                public void requestErrorNet() {
                    myMicroClasshIF.requestError();
                }
            });
        }
    }
}
