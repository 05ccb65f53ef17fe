/*
 * Performs a quick mobile login. The constructor stores the access token and unique id and at once
 * posts them, with fixed register_site and register_client values, to UrlUtil.getMobileLogin()
 * through the presenter package's OkHttputil.postQuickLoginHttp. Unlike the other controls it uses
 * the downloadvideo ResponseIF, which adds a nologin callback. Only a reply that parses into a
 * MobileLoginBean reaches MobileLoginIF.
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.downloadvideo.interfaces.ResponseIF;
import com.pelvavex.toolslibrary.utils.LogUtil;
import com.pelvavex.yidongzixishi.bean.MobileLoginBean;
import com.pelvavex.yidongzixishi.interfaces.MobileLoginIF;
import com.pelvavex.yidongzixishi.presenter.OkHttputil;
import com.pelvavex.yidongzixishi.util.UrlUtil;

import okhttp3.FormBody;

public class MobileLoginControl {
    private Activity activity;
    private MobileLoginIF mobileLoginIF;
    private String accessToken;
    private String uniqueid;
    /**
     * Holds the last parsed login reply, overwritten on each successful response.
     */
    private MobileLoginBean mobileLoginBean;

    public MobileLoginControl(Activity activity, MobileLoginIF mobileLoginIF, String accessToken, String uniqueid) {
        this.activity = activity;
        this.mobileLoginIF = mobileLoginIF;
        this.accessToken = accessToken;
        this.uniqueid = uniqueid;
        getMobileLoginData();
    }

    private void getMobileLoginData() {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("accessToken", accessToken);
        formBody.add("uniqueId", uniqueid);
        // Fixed values sent with every login, independent of the caller's arguments.
        formBody.add("register_site", "12");
        formBody.add("register_client", "3");
        StringBuilder stringBuilder= new StringBuilder();
        // Joins the four fields as name=value pairs separated by &, rebuilding the FormBody on
        // each build() call.
        for (int i = 0; i < formBody.build().size(); i++) {
            stringBuilder.append(formBody.build().name(i) + "=" + formBody.build().value(i));
            if (i != formBody.build().size()-1) {
                stringBuilder.append("&");
            }
        }
        // the query carries the access token, so only the URL is logged
        LogUtil.e("urlGet", UrlUtil.getMobileLogin());
        OkHttputil.postQuickLoginHttp(formBody, UrlUtil.getMobileLogin(), activity, new ResponseIF() {
            @Override
            public void getHttpData(String s) {
                // The raw reply is logged before parsing, so it appears even when fromJson later
                // fails.
                LogUtil.e("ssss","==="+s);
                try {
                    Gson gson= new Gson();
                    mobileLoginBean = gson.fromJson(s, MobileLoginBean.class);

                    mobileLoginIF.setMobileLoginData (mobileLoginBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            // Empty, as are requestErrorNet and nologin, so on any failure the listener receives
            // no call at all.
            @Override
            public void requestError() {

            }

            @Override
            public void requestErrorNet() {

            }

            @Override
            public void nologin(String s) {

            }
        });
    }
}
