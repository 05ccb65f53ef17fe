/*
 * Posts an order-status filter to a fixed order-list endpoint and relays the outcome to a BaseIF
 * callback. The JSON reply is parsed with Gson into OrderBean, and the string form of its data
 * goes on to BaseIF.
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.bean.OrderBean;
import com.pelvavex.yidongzixishi.interfaces.BaseIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

public class OrderDataControl {

    private Activity activity;
    private BaseIF baseIF;
    /**
     * The activity is handed to OkHttputil with every request; baseIF receives every result.
     */
    public OrderDataControl(Activity activity, BaseIF baseIF) {
        this.activity = activity;
        this.baseIF = baseIF;
    }

  public   void getOrderData(String type) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("order_status", type);
        OkHttputil.postDataHttp(formBody, "http://m.exams.example/problemsApp/OrderList", activity, new ResponseIF() {
            @Override
            public void getHttpData(String s) {
                LogUtil.e("ticket数据", "=="+"=="+s);
                try {
                    Gson gson = new Gson();
                    OrderBean orderBean = gson.fromJson(s, OrderBean.class);
                    // A null data field throws here and ends up in the catch below.
                    baseIF.getHttpData(orderBean.getData().toString());
                } catch (Exception e) {
                    // After a parse failure BaseIF receives no call at all.
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                // Each failure kind reaches baseIF through its matching method, so callers can
                // tell them apart.
                baseIF.requestError();
            }

            @Override
            public void requestErrorNet() {
                baseIF.requestErrorNet();
            }
        });
    }

}
