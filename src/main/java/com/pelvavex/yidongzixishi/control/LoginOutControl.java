/*
 * Logs the current user out by posting an empty form to the logout endpoint as soon as a
 * LoginOutControl is constructed, then parses the reply into a LoginOutBean for the LoginOutIF
 * listener; both failure callbacks become loginOutIF.requestError().
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.bean.LoginOutBean;
import com.pelvavex.yidongzixishi.interfaces.LoginOutIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

public class LoginOutControl {
    private Activity activity;
    private  LoginOutIF loginOutIF;
    public LoginOutControl(Activity activity, LoginOutIF loginOutIF) {
        this.activity= activity;
        this.loginOutIF = loginOutIF;
        getLoginOutDataControl();
    }

    private void getLoginOutDataControl() {
        FormBody.Builder builder= new FormBody.Builder();
        OkHttputil.postDataHttp1(builder, "http://login.accounts.example/app_user/logout/", activity, new ResponseIF() {
            @Override
            public void getHttpData(String s) {
                // There is no try/catch here, so a malformed reply makes fromJson throw out of
                // getHttpData instead of reaching the listener.
                Gson gson= new Gson();
                LoginOutBean loginOutBean = gson.fromJson(s, LoginOutBean.class);
                loginOutIF.setLoginOutData(loginOutBean);
            }

            @Override
            public void requestError() {
                loginOutIF.requestError();
            }

            @Override
            public void requestErrorNet() {
                loginOutIF.requestError();
            }
        });
    }
}
