/*
 * Loads the handout list for one course. Constructing the control posts course_id to the material
 * list endpoint through OkHttputil, parses the reply into a MaterialBean and passes it to
 * MaterialGetListIF.setMaterialListData. Request failure and network failure both reach the
 * listener as requestError().
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.yidongzixishi.bean.MaterialBean;
import com.pelvavex.yidongzixishi.interfaces.MaterialGetListIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

/**
 * 课程讲义数据
 */

public class MaterialGetListControl {
    private Activity activity;
    /**
     * Keeps the last parsed MaterialBean; it is replaced on every successful response.
     */
    private  MaterialBean mMaterialBean;
    private MaterialGetListIF mMaterialGetListIF;
    /**
     * Course id kept as text; the + "" on use leaves a string unchanged, while a null id becomes
     * the text "null".
     */
    private String couser_id;

    public MaterialGetListControl(Activity courseDetailActivity, MaterialGetListIF mMaterialGetListIF, String couser_id) {
        this.activity = courseDetailActivity;
        this.mMaterialGetListIF = mMaterialGetListIF;
        this.couser_id = couser_id;
        getMaterialData();
    }

    private void getMaterialData() {
        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder stringBuilder = new StringBuilder();
        builder.add("course_id", couser_id + "");
        // With a single field the loop yields just course_id=<id> and appends no &, since the only
        // index is also the last.
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        OkHttputil.postDataHttp1(builder, "http://www.courses-api.example/app_material_v1/material_get_list/", activity, new ResponseIF() {

            @Override
            public void getHttpData(String responseResult) {
                // A JsonSyntaxException is printed and swallowed, leaving the listener without any
                // callback for that reply.
                try {
                    Gson gson = new Gson();
                    mMaterialBean = gson.fromJson(responseResult, MaterialBean.class);
                    mMaterialGetListIF.setMaterialListData(mMaterialBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                mMaterialGetListIF.requestError();
            }

            @Override
            public void requestErrorNet() {
                mMaterialGetListIF.requestError();
            }
        });

    }
}
