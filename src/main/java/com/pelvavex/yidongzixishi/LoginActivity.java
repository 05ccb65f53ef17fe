/*
 * Logs a user in with phone number and password. login checks the inputs and connectivity, shows a
 * waiting dialog and posts a form through OkHttputil, whose callback parses the reply with Gson.
 * When the reply has flag "1" and data, saveUser writes the profile into UserDataUtil and starts
 * ZhiBoDownService. enter then picks the next screen from the locally stored record for that phone
 * and finishes this activity. Each of the three callbacks dismisses the dialog before doing
 * anything else.
 */
package com.pelvavex.yidongzixishi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.DataLoginBean;
import com.pelvavex.yidongzixishi.bean.TableOfUserinfoBean;
import com.pelvavex.yidongzixishi.bean.UserLoginBean;
import com.pelvavex.yidongzixishi.customview.MyCustomDialog;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.server.ZhiBoDownService;
import com.pelvavex.yidongzixishi.util.ActivityUtils;
import com.pelvavex.yidongzixishi.util.GreenDaoUtil;
import com.pelvavex.yidongzixishi.util.NetConfig;
import com.pelvavex.yidongzixishi.util.NetMonitorUtil;
import com.pelvavex.yidongzixishi.util.OkHttputil;
import com.pelvavex.yidongzixishi.util.UserDataUtil;

import okhttp3.FormBody;

/**
 * 登录页面:手机号+密码登录,成功后保存用户数据,再像启动页一样进入选科目页或主页
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText mEtPhone;
    private EditText mEtPwd;
    /**
     * Waiting overlay placed over rl_root_view; it is shown just before the request is posted.
     */
    private MyCustomDialog mCustomDialog;

    @Override
    public int getContentId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mEtPhone = (EditText) findViewById(R.id.et_login_phone);
        mEtPwd = (EditText) findViewById(R.id.et_login_pwd);
        // 上次登录的手机号直接填好
        mEtPhone.setText(UserDataUtil.getPhone(this));
        mCustomDialog = new MyCustomDialog(this, findViewById(R.id.rl_root_view), "登录中，请稍候...");
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids without a case are ignored. Register and forgot-password open their screens without
        // finishing this one, so pressing back returns here.
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget_pwd:
                startActivity(FindPwdActivity1.class);
                break;
        }
    }

    private void login() {
        // The phone is trimmed, but the password is sent as typed, so leading or trailing spaces
        // count as part of the password. The checks run in order (empty phone, empty password, no
        // network), and the first one that fails shows a toast and sends nothing.
        final String phone = mEtPhone.getText().toString().trim();
        String pwd = mEtPwd.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showNormalToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showNormalToast("密码不能为空");
            return;
        }
        if (!NetMonitorUtil.isNetworkConnected(this)) {
            showNormalToast("请检查您的网络");
            return;
        }
        mCustomDialog.showDialog();
        // The body is form-encoded with the fields username and password.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("username", phone);
        builder.add("password", pwd);
        OkHttputil.postUserHttp(builder, NetConfig.LOGIN_URL, this, new ResponseIF() {
            @Override
            public void getHttpData(String response) {
                mCustomDialog.dismissDialog();
                UserLoginBean loginBean = new Gson().fromJson(response, UserLoginBean.class);
                // Success needs both flag exactly "1" and non-null data. A reply with flag "1" but
                // no data falls into the else branch and shows infos.
                if (TextUtils.equals(loginBean.getFlag(), "1") && loginBean.getData() != null) {
                    // phone here is the trimmed input captured by the final local, not a value
                    // taken from the reply.
                    saveUser(phone, loginBean.getData());
                    enter(phone);
                } else {
                    // 登录失败时显示服务器返回的信息
                    showNormalToast(loginBean.getInfos());
                }
            }

            @Override
            public void requestError() {
                mCustomDialog.dismissDialog();
                showNormalToast("请检查您的网络");
            }

            @Override
            public void requestErrorNet() {
                mCustomDialog.dismissDialog();
                showNormalToast("服务器正忙,请稍后再试");
            }
        });
    }

    /**
     * 保存登录状态和用户资料(SP isLogin、phone、nickname、email、userImg、user_id、username),并开启下载服务
     */
    private void saveUser(String phone, DataLoginBean data) {
        // TextUtils.isEmpty covers both null and "", so a missing server name makes the nickname
        // equal to the phone number, which login already checked is not empty.
        String nickname = TextUtils.isEmpty(data.getName()) ? phone : data.getName();
        UserDataUtil.saveUserPartData(this, data.getEmail(), data.getTouxiang(), nickname, phone, true);
        UserDataUtil.setUserId(this, data.getUser_id());
        UserDataUtil.setUserName(this, data.getUsername());
        // 与 MyApplication 相同:已登录的用户开启下载服务
        startService(new Intent(this, ZhiBoDownService.class));
    }

    /**
     * 与启动页相同:没有选中的考试科目时先选科目,否则进入主页(主页已存在时直接回到主页)
     */
    private void enter(String phone) {
        // The record is looked up by the phone just used to log in. It counts as having no subject
        // when it is missing or when either the exam name or the exam id is empty; in that case
        // subject selection comes first.
        TableOfUserinfoBean userinfo = GreenDaoUtil.getUserData(phone);
        if (userinfo == null || TextUtils.isEmpty(userinfo.getExamName()) || TextUtils.isEmpty(userinfo.getExamId())) {
            startActivity(SubjectActivity.class);
        } else if (!ActivityUtils.isActivityExists(MainActivity.class)) {
            startActivity(MainActivity.class);
        }
        // This runs in every branch, so the login screen never stays behind the next screen.
        finish();
    }
}
