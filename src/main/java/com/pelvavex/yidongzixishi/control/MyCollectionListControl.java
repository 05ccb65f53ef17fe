/*
 * Loads one of two exam question lists, chosen by startType, by posting an empty form through
 * OkHttputil.postDataHttp. It logs the raw reply and parses it into a CollectionListBean for
 * MyCollectionListIF. The request is sent from the constructor, so startType must be known when
 * the control is built. Both failure callbacks reach the listener as requestError().
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.yidongzixishi.bean.CollectionListBean;
import com.pelvavex.yidongzixishi.interfaces.MyCollectionListIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

public class MyCollectionListControl {

    private Activity activity;
    private  MyCollectionListIF myCollectionListIF;
    /**
     * Selects the endpoint: "1" picks the ShowErrorkm list and "2" the showcollectkm list.
     */
    private String startType;

    public MyCollectionListControl(Activity activity, MyCollectionListIF myCollectionListIF, String startType) {
        this.activity = activity;
        this.myCollectionListIF = myCollectionListIF;
        this.startType = startType;
        getMyCollectionData();
    }

    /**
     * Last parsed list, replaced by each successful reply.
     */
    private CollectionListBean collectionListBean;
    private void getMyCollectionData() {
        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder stringBuilder = new StringBuilder();
        // The builder is empty, so size() is 0, the loop body never runs and stringBuilder stays
        // empty.
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        // Stays empty for any startType other than "1" or "2", including null, since
        // TextUtils.equals compares null without throwing; the empty url is still passed to
        // postDataHttp.
        String url="";
        if (TextUtils.equals("1",startType)){
            url="http://m.exams.example/publicApp/ShowErrorkm";
        }else if (TextUtils.equals("2",startType)){
            url="http://m.exams.example/publicApp/showcollectkm";
        }
        OkHttputil.postDataHttp(builder, url, activity, new ResponseIF() {

            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("MyCollectionData","====="+responseResult);
                // Malformed JSON is printed and dropped, and the listener is not notified.
                try {
                    Gson gson = new Gson();
                    collectionListBean = gson.fromJson(responseResult, CollectionListBean.class);
                    myCollectionListIF.setMyCollectionData (collectionListBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                myCollectionListIF.requestError();
            }

            @Override
            public void requestErrorNet() {
                myCollectionListIF.requestError();
            }


        });

    }

}
