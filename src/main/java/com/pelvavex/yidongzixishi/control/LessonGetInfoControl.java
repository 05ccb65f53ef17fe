/*
 * Fetches the details of one lesson by posting lesson_id, course_id, in_pack and client_type to
 * the lesson info endpoint and parsing the reply into whatever class the caller passes, so one
 * control serves several bean types. Constructing the object sends the request: each constructor
 * stores its arguments and then sends immediately. The Activity constructor sends through
 * OkHttputil and the Service constructor through OKHttputilForService. The parsed T goes to the
 * LessonGetInfoIF listener's setLessonInfoData, and failures go to its requestError.
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;
import android.app.Service;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.yidongzixishi.interfaces.LessonGetInfoIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OKHttputilForService;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

/**
 * 单个课程详情下载
 */

public class LessonGetInfoControl<T> {
    private Service service;
    private  LessonGetInfoIF<T> mLessonGetInfoIF;
    /**
     * Holds the most recent parsed response; each successful reply overwrites it before it is
     * handed to the listener.
     */
    private  T mCouserDetailBean;
    /**
     * Class token that Gson needs because T is erased at runtime; it decides which type fromJson
     * builds.
     */
    private Class<T> classss;
    String lesson_id;
    String in_pack;
    private int couser_id;
    String client_type;
    /**
     * Only one of activity and service is set, depending on the constructor used; the other stays
     * null, so each request method reads just its own field.
     */
    private Activity activity;

    /**
     * Every field must be assigned before the call at the end, because the request reads them
     * straight away.
     */
    public LessonGetInfoControl(Activity commonLessonDownloadActivity, LessonGetInfoIF<T> lessonGetInfoIF,
                                String lesson_id, int couser_id, String in_pack, String client_type
            , Class<T> classss) {
        this.activity = commonLessonDownloadActivity;
        this.mLessonGetInfoIF = lessonGetInfoIF;
        this.lesson_id = lesson_id;
        this.couser_id = couser_id;
        this.in_pack = in_pack;
        this.client_type = client_type;
        this.classss = classss;
        getAnswerRecodData();
    }

    public LessonGetInfoControl(Service downloadVideoService, LessonGetInfoIF<T> lessonGetInfoIF, String lesson_id
            , int couser_id, String in_pack, String client_type
            , Class<T> classss) {
        this.service = downloadVideoService;
        this.mLessonGetInfoIF = lessonGetInfoIF;
        this.lesson_id = lesson_id;
        this.couser_id = couser_id;
        this.in_pack = in_pack;
        this.client_type = client_type;
        this.classss = classss;
        getAnswerRecodDataForService();

    }


    /**
     * 课程详情下载
     */
    private void getAnswerRecodData() {
        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder stringBuilder = new StringBuilder();
        // The string concatenation here and on the next line turns the values into text, e.g. a
        // couser_id of 42 is sent as "42".
        builder.add("lesson_id", lesson_id + "");
        builder.add("course_id", couser_id + "");
        builder.add("in_pack", in_pack);
        builder.add("client_type", client_type);
        // Joins the fields as name=value pairs with & between them, e.g.
        // lesson_id=7&course_id=42&in_pack=1&client_type=2. Each build() call makes a fresh
        // FormBody from the builder's current fields.
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        OkHttputil.postDataHttp1(builder, "http://www.courses-api.example/app_lesson_v1/lesson_get_info/", activity, new ResponseIF() {

            @Override
            public void getHttpData(String responseResult) {
                // If the reply is not valid JSON for classss, the exception is printed and the
                // listener gets neither data nor an error call.
                try {
                    Gson gson = new Gson();
                    mCouserDetailBean = gson.fromJson(responseResult, classss);
                    mLessonGetInfoIF.setLessonInfoData(mCouserDetailBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                // Both failure callbacks map to the same listener call, so the listener cannot
                // tell a request error from a network error.
                mLessonGetInfoIF.requestError();
            }

            @Override
            public void requestErrorNet() {
                mLessonGetInfoIF.requestError();
            }
        });

    }

    /**
     * Same form body and reply handling as getAnswerRecodData, but service is passed to
     * OKHttputilForService instead of activity to OkHttputil.
     */
    private void getAnswerRecodDataForService() {
        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder stringBuilder = new StringBuilder();
        builder.add("lesson_id", lesson_id + "");
        builder.add("course_id", couser_id + "");
        builder.add("in_pack", in_pack);
        builder.add("client_type", client_type);
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        OKHttputilForService.postDataHttp1(builder, "http://www.courses-api.example/app_lesson_v1/lesson_get_info/", service, new ResponseIF() {

            @Override
            public void getHttpData(String responseResult) {
                try {
                    Gson gson = new Gson();
                    mCouserDetailBean = gson.fromJson(responseResult, classss);
                    mLessonGetInfoIF.setLessonInfoData(mCouserDetailBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                mLessonGetInfoIF.requestError();
            }

            @Override
            public void requestErrorNet() {
                mLessonGetInfoIF.requestError();
            }
        });

    }

}
