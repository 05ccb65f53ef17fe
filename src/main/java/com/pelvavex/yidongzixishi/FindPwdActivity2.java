/*
 * Second step of a password reset: takes the phone number and verification code handed over by the
 * previous screen, collects a new password twice, and posts all three as a form to the reset
 * endpoint. Two text watchers recolour the confirm button while the user types, and the eye icons
 * toggle masking for each field. The confirm click validates the input before sending anything. A
 * flag of "1" in the parsed reply opens the success screen, any other flag shows the server's
 * message, and the progress dialog is dismissed on every callback path.
 */
package com.pelvavex.yidongzixishi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.RegisterBean;
import com.pelvavex.yidongzixishi.customview.MyCustomDialog;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.ActivityUtils;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

public class FindPwdActivity2 extends BaseActivity {

    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.iv_pwd_clear)
    ImageView mIvPwdClear;
    @BindView(R.id.et_confirm_pwd)
    EditText mEtConfirmPwd;
    @BindView(R.id.iv_confirm_code_clear)
    ImageView mIvConfirmCodeClear;
    @BindView(R.id.iv_confirm_pwd)
    ImageView mIvConfirmPwd;
    @BindView(R.id.iv_pwd)
    ImageView mIvPwd;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.rl_root_view)
    RelativeLayout mRlRootView;

    /**
     * Track whether each field currently shows plain text; the eye click handlers flip these and
     * pick the icon and transformation from the new value.
     */
    private boolean isPwdOpen = false;
    private boolean isConfirmPwdOpen = false;
    /**
     * Copied from the launching intent's extras in initView and sent unchanged with the reset
     * request.
     */
    private String mPhone;
    private String mCode;
    private MyCustomDialog mCustomDialog;

    @Override
    public int getContentId() {
        return R.layout.activity_find_pwd2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A light status bar and a transparent status bar colour need API 21 or later, so older
        // devices keep the default look.
        if (Build.VERSION.SDK_INT >= 21) {
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        //得到上一个页面传递过来的参数
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        mPhone = bundle.getString("phone");
        mCode = bundle.getString("code");
        // Created once here and reused for every submit; it is shown before the request and
        // dismissed in each callback.
        mCustomDialog = new MyCustomDialog(FindPwdActivity2.this, mRlRootView, "重置中，请稍候...");
        initEtListener();

    }

    private void initEtListener() {
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher checks its own field and reads the other field directly, so the
                // button look is right whichever field changes last. For example, 8 and 5
                // characters give the plain background, while 8 and 6 give the usable one. The
                // background is only a hint, because the confirm click runs its own checks.
                if (!TextUtils.isEmpty(s)) {
                    mIvPwdClear.setVisibility(View.VISIBLE);
                    if (s.length()>=6&&s.length()<=20&&mEtConfirmPwd.getText().length()>=6&&mEtConfirmPwd.getText().length()<=20) {
                        mBtnConfirm.setBackgroundResource(R.drawable.bg_code_shape_useable);
                    }else{
                        mBtnConfirm.setBackgroundResource(R.drawable.bg_code_shape);
                    }
                }else{
                    // An empty field hides its clear icon and forces the inactive background,
                    // whatever the other field holds.
                    mIvPwdClear.setVisibility(View.GONE);
                    mBtnConfirm.setBackgroundResource(R.drawable.bg_code_shape);
                }
            }
        });
        mEtConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the first watcher with the fields swapped; the 6 to 20 character rule
                // has to stay the same in both.
                if (!TextUtils.isEmpty(s)) {
                    mIvConfirmCodeClear.setVisibility(View.VISIBLE);
                    if (s.length()>=6&&s.length()<=20&&mEtPwd.getText().length()>=6&&mEtPwd.getText().length()<=20) {
                        mBtnConfirm.setBackgroundResource(R.drawable.bg_code_shape_useable);
                    }else{
                        mBtnConfirm.setBackgroundResource(R.drawable.bg_code_shape);
                    }

                }else{
                    mIvConfirmCodeClear.setVisibility(View.GONE);
                    mBtnConfirm.setBackgroundResource(R.drawable.bg_code_shape);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_pwd_clear, R.id.iv_confirm_code_clear, R.id.iv_pwd, R.id.iv_confirm_pwd, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pwd_clear:
                // Clearing also re-masks the field and shows the closed eye icon.
                mEtPwd.setText("");
                mIvPwd.setImageResource(R.drawable.btn_password_close);
                mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case R.id.iv_confirm_code_clear:
                mEtConfirmPwd.setText("");
                mIvConfirmPwd.setImageResource(R.drawable.btn_password_close);
                mEtConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case R.id.iv_pwd:
                // The flag is flipped first, and the new value then decides both the icon and the
                // transformation.
                isPwdOpen = !isPwdOpen;
                if (isPwdOpen) {
                    mIvPwd.setImageResource(R.drawable.btn_password_open);
                    mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    mIvPwd.setImageResource(R.drawable.btn_password_close);
                    mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the caret, so it is put back at the
                // end of the text; the Spannable check guards the form that Selection needs.
                Editable etPwd = mEtPwd.getText();
                if (etPwd instanceof Spannable) {
                    Selection.setSelection(etPwd, etPwd.length());
                }
                break;
            case R.id.iv_confirm_pwd:
                isConfirmPwdOpen = !isConfirmPwdOpen;
                if (isConfirmPwdOpen) {
                    mIvConfirmPwd.setImageResource(R.drawable.btn_password_open);
                    mEtConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    mIvConfirmPwd.setImageResource(R.drawable.btn_password_close);
                    mEtConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                Editable etConfirmPwd = mEtConfirmPwd.getText();
                if (etConfirmPwd instanceof Spannable) {
                    Selection.setSelection(etConfirmPwd, etConfirmPwd.length());
                }
                break;
            case R.id.btn_confirm:
                final Editable pwd = mEtPwd.getText();
                final Editable confirm_pwd = mEtConfirmPwd.getText();
                // Mismatch is checked before length. For example, "abc123" and "abc124" report a
                // mismatch, while "abc" typed twice passes the equality check and fails the length
                // check. No upper limit of 20 is enforced here; that limit only affects the button
                // colour.
                if (!TextUtils.equals(pwd, confirm_pwd)) {
                    showNormalToast("两次输入不一致，请重新输入");
                }else if (pwd.length()<6) {
                    showNormalToast("密码过短，请重新输入");
                }else if (confirm_pwd.length()<6) {
                    showNormalToast("密码过短，请重新输入");
                }else{
                    // The form fields are phone, new_password and code. The new password is taken
                    // from the confirmation field, which equals the first field once the checks
                    // above pass.
                    mCustomDialog.showDialog();
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("phone",mPhone);
                    builder.add("new_password",confirm_pwd.toString());
                    builder.add("code",mCode);
                    OkHttputil.postUserHttp(builder, "https://login.example/app_user/reset_password/", FindPwdActivity2.this, new ResponseIF() {
                        @Override
                        public void getHttpData(String respose) {
                            Gson gson = new Gson();
                            // The reply is parsed as a RegisterBean; flag "1" counts as success,
                            // and any other value shows its infos text.
                            RegisterBean registerBean = gson.fromJson(respose, RegisterBean.class);
                            if (TextUtils.equals(registerBean.getFlag(),"1")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("user_activity_type","2");
                                startActivity(SuccessActivity.class,bundle);
                                ActivityUtils.finishActivity(3);
                            }else{
                                showNormalToast(registerBean.getInfos());
                            }
                            // Dismissed after either branch, so a rejected reset leaves the user
                            // on this screen with the dialog closed.
                            mCustomDialog.dismissDialog();
                        }

                        // requestError shows the network-check message and requestErrorNet the
                        // server-busy message; both close the dialog first.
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

                break;
        }
    }
}
