/*
 * Final step of registration. It receives a username and code from the previous screen, collects a
 * password, and posts all three to the register endpoint. A text watcher shows the clear icon and
 * switches the button background as the length moves into or out of the 6 to 20 range. The click
 * handler checks that range again before sending. On flag "1" it opens SuccessActivity and calls
 * ActivityUtils.finishActivity(2); otherwise it shows the server's infos text as a toast.
 */
package com.pelvavex.yidongzixishi;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.SetPasswordBean;
import com.pelvavex.yidongzixishi.customview.MyCustomDialog;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.ActivityUtils;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

public class SetPasswordActivity extends BaseActivity {
    @BindView(R.id.ll_root_view)
    LinearLayout mLlRootView;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.iv_pwd_clear)
    ImageView mIvPwdClear;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    /**
     * Dialog attached to the root layout. It is shown just before the request and hidden in every
     * callback.
     */
    private MyCustomDialog mDialog;
    /**
     * Both come from the starting intent's extras and are sent unchanged in the register form.
     */
    private String mUsername;
    private String mCode;

    @Override
    public int getContentId() {
        return R.layout.activity_pwd_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // On API 21 and up, the status bar gets dark icons and color 0, which is fully
        // transparent.
        if (Build.VERSION.SDK_INT >= 21) {
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(0);
        }
        Intent intent = getIntent();
        // getExtras returns null for an intent with no extras, so this screen must be started with
        // a bundle.
        Bundle bundle = intent.getExtras();
        mUsername = bundle.getString("username");
        mCode = bundle.getString("code");
        initEtListener();
        mDialog = new MyCustomDialog(this, mLlRootView, "注册中，请稍候...");
    }
    private void initEtListener() {
        //设置密码输入框变化的监听
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For non-empty text the clear icon is shown, and the background switches to the
                // usable shape only for lengths 6 through 20. For example, 5 characters keep the
                // plain shape, 6 switch to the usable one, and 21 switch back. Empty text hides
                // the icon and restores the plain shape.
                if (!TextUtils.isEmpty(editable)) {
                    mIvPwdClear.setVisibility(View.VISIBLE);
                    if (editable.length() >= 6 && editable.length() <= 20) {
                        mBtnRegister.setBackgroundResource(R.drawable.bg_code_shape_useable);
                    } else {
                        mBtnRegister.setBackgroundResource(R.drawable.bg_code_shape);
                    }
                } else {
                    mIvPwdClear.setVisibility(View.GONE);
                    mBtnRegister.setBackgroundResource(R.drawable.bg_code_shape);
                }
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.btn_register, R.id.iv_pwd_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_register:
                Editable pwd = mEtPwd.getText();
                // Changing the background does not disable the button, so the same range is
                // checked again here. A 5- or 21-character password gets the toast and no request.
                if (pwd.length() >= 6 && pwd.length() <= 20) {
                    mDialog.showDialog();
                    //网络请求
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("username", mUsername);
                    builder.add("password", pwd.toString());
                    builder.add("code", mCode);
                    // register_site and register_client are fixed values sent with every
                    // registration.
                    builder.add("register_site", "12");
                    builder.add("register_client", "3");
                    // Results arrive through an inline ResponseIF, and each of its three callbacks
                    // hides the dialog.
                    OkHttputil.postUserHttp(builder, "https://login.exambank.example/app_user/register/", this, new ResponseIF() {
                        @Override
                        public void getHttpData(String responseResult) {
                            LogUtil.e("SetPassword", responseResult);
                            Gson gson = new Gson();
                            SetPasswordBean passwordBean = gson.fromJson(responseResult, SetPasswordBean.class);
                            // Only flag "1" counts as success. It opens SuccessActivity with
                            // user_activity_type "1" and then calls
                            // ActivityUtils.finishActivity(2). Any other flag shows the infos text
                            // and leaves the password in place for another try.
                            if (TextUtils.equals("1", passwordBean.getFlag())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("user_activity_type", "1");
                                startActivity(SuccessActivity.class, bundle);
                                ActivityUtils.finishActivity(2);
                            } else {
                                showNormalToast(passwordBean.getInfos());
                            }
                            mDialog.dismissDialog();

                        }

                        @Override
                        public void requestError() {
                            // requestError and requestErrorNet behave the same: a network toast,
                            // then the dialog is hidden.
                            showNormalToast("请检查您的网络");
                            mDialog.dismissDialog();
                        }

                        @Override
                        public void requestErrorNet() {
                            showNormalToast("请检查您的网络");
                            mDialog.dismissDialog();
                        }
                    });
                } else {
                    showNormalToast("请设置密码6-20位");
                }
                break;
            case R.id.iv_pwd_clear:
                // Setting empty text fires the watcher, which hides this icon and restores the
                // plain button background.
                mEtPwd.setText("");
                break;
        }
    }
}
