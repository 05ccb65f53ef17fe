/*
 * Fetches payment info for one order and hands the parsed AliPayBean to an AliPayIF. The
 * constructor stores the activity, listener and order code and posts at once, so constructing an
 * instance is what starts the request. The reply arrives later through the anonymous ResponseIF,
 * and both failure callbacks end in aliPayIF.requestError.
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.yidongzixishi.bean.AliPayBean;
import com.pelvavex.yidongzixishi.interfaces.AliPayIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

/**
 * 支付宝支付C层
 */
public class AliPayControl {
    private AliPayBean aliPayBean;

    private Activity activity;
    private AliPayIF aliPayIF;
    private String mOrder_code;

    public AliPayControl(Activity activity, AliPayIF aliPayIF, String mOrder_code) {
        this.activity = activity;
        this.aliPayIF = aliPayIF;
        this.mOrder_code = mOrder_code;
        getAliPayData();
    }

    private void getAliPayData() {
        FormBody.Builder builder = new FormBody.Builder();
        // A null or empty order code leaves the form with no fields, and the request is still
        // sent.
        if (!TextUtils.isEmpty(mOrder_code)) {
            builder.add("order_code", mOrder_code);
        }
        // Joins each form field as name=value separated by &; with order code A1 this yields
        // order_code=A1, and with no order code the loop runs zero times.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        OkHttputil.postDataHttp1(builder, "https://api.app.example/app_order_v1/get_pay_info/", activity, new ResponseIF() {
            @Override
            public void getHttpData(String responseResult) {
                try {
                    Gson gson = new Gson();
                    aliPayBean = gson.fromJson(responseResult, AliPayBean.class);
                    aliPayIF.setAliPayData(aliPayBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();

                }


            }

            @Override
            public void requestError() {
                aliPayIF.requestError();
            }

            @Override
            public void requestErrorNet() {
                aliPayIF.requestError();
            }
        });
    }
}
