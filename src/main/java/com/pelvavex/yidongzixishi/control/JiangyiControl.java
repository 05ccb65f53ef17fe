/*
 * Fetches one handout by id and hands the parsed JiangyiBean to a JiangyiIF. The constructor
 * stores its arguments and posts at once. The bean is kept in mJiangyiBean, and both failure
 * callbacks end in requestError.
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.yidongzixishi.bean.JiangyiBean;
import com.pelvavex.yidongzixishi.interfaces.JiangyiIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

/**
 * 课程详情讲义C层
 */
public class JiangyiControl {

    private Activity activity;
    private JiangyiIF mJiangyiIF;
    private String jiangyiid;
    private JiangyiBean mJiangyiBean;

    public JiangyiControl(Activity activity, JiangyiIF mJiangyiIF, String jiangyiid) {
        this.activity = activity;
        this.mJiangyiIF = mJiangyiIF;
        this.jiangyiid = jiangyiid;
        getJiangyiData();
    }

    /**
     * 获取讲义内容
     */
    private void getJiangyiData() {
        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder stringBuilder = new StringBuilder();
        // jiangyiid is already a String, so "" + only matters for null, which is sent as the
        // literal text id=null.
        builder.add("id", "" + jiangyiid);
        // Builds name=value pairs joined by &; with the single id field and id "12" it yields
        // id=12 and appends no separator, since the only index is also the last.
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        OkHttputil.postDataHttp1(builder, "https://api.app.example/app_handout/get_handout/", activity, new ResponseIF() {
            @Override
            public void getHttpData(String responseResult) {
                try {
                    Gson gson = new Gson();
                    mJiangyiBean = gson.fromJson(responseResult, JiangyiBean.class);
                    mJiangyiIF.setJiangyiData(mJiangyiBean);
                } catch (JsonSyntaxException e) {
                    // Invalid JSON is printed, and the listener receives no callback.
                    e.printStackTrace();

                }

            }

            @Override
            public void requestError() {
                mJiangyiIF.requestError();
            }

            @Override
            public void requestErrorNet() {
                mJiangyiIF.requestError();
            }
        });
    }
}
