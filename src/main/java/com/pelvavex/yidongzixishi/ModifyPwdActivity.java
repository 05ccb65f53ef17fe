/*
 * Drives a password change screen with two password fields, each with a clear icon and a show/hide
 * toggle. Two text watchers recolour the confirm button whenever either field changes.
 * onViewClicked dispatches by view id. Its confirm case checks a minimum length, shows the
 * progress dialog and posts a form with the phone number and both fields. The response callback
 * parses a RegisterBean; on flag "1" it marks the user logged out and opens SuccessActivity, and
 * otherwise it shows the server's message. The dialog is dismissed on every callback path.
 */
package com.pelvavex.yidongzixishi;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.RegisterBean;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.ActivityUtils;
import com.pelvavex.yidongzixishi.util.OkHttputil;
import com.pelvavex.yidongzixishi.util.UserDataUtil;

import okhttp3.FormBody;

public class ModifyPwdActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.iv_pwd_clear)
    ImageView mIvPwdClear;
    @BindView(R.id.iv_pwd)
    ImageView mIvPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText mEtConfirmPwd;
    @BindView(R.id.iv_confirm_pwd)
    ImageView mIvConfirmPwd;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.rl_root_view)
    LinearLayout mRlRootView;
    @BindView(R.id.iv_confirm_code_clear)
    ImageView mIvConfirmCodeClear;
    /**
     * True while the first field shows plain text; flipped on each tap of its eye icon.
     */
    private boolean isPwdOpen = false;
    private boolean isConfirmPwdOpen = false;
    /**
     * Created in initView; shown before the request and dismissed in each ResponseIF callback.
     */
    private MyProgressDialog mCustomDialog;

    @Override
    public int getContentId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        headTitle.setText("修改密码");
        mCustomDialog = new MyProgressDialog(this, "修改中，请稍候...");

        initEtListener();
    }

    /**
     * Both watchers apply the same rule from each field's side, so editing either field
     * re-evaluates the pair.
     */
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
                // A non-empty field shows its clear icon. The enabled-looking background appears
                // only when both lengths fall within 6 to 20: for example, 8 and 8 get the useable
                // shape, while 8 and 5 get the plain one. Only the background changes; the button
                // stays clickable either way.
                if (!TextUtils.isEmpty(s)) {
                    mIvPwdClear.setVisibility(View.VISIBLE);
                    if (s.length()>=6 && s.length()<=20 && mEtConfirmPwd.getText().length()>=6 && mEtConfirmPwd.getText().length()<=20){
                        mBtnConfirm.setBackgroundResource(R.drawable.bg_code_shape_useable);
                    }else {
                        mBtnConfirm.setBackgroundResource(R.drawable.bg_code_shape);
                    }
                } else {
                    // An empty field hides its clear icon and always resets the button to the
                    // plain shape, whatever the other field holds.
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
                // Mirrors the first watcher, with the length bounds checked against the first
                // field instead.
                if (!TextUtils.isEmpty(s)) {
                    mIvConfirmCodeClear.setVisibility(View.VISIBLE);
                    if (s.length()>=6 && s.length()<=20 && mEtPwd.getText().length()>=6 && mEtPwd.getText().length()<=20){
                        mBtnConfirm.setBackgroundResource(R.drawable.bg_code_shape_useable);
                    }else {
                        mBtnConfirm.setBackgroundResource(R.drawable.bg_code_shape);
                    }
                } else {
                    mIvConfirmCodeClear.setVisibility(View.GONE);
                    mBtnConfirm.setBackgroundResource(R.drawable.bg_code_shape);
                }
            }
        });
    }

    @OnClick({R.id.headBack, R.id.iv_pwd_clear, R.id.iv_pwd, R.id.iv_confirm_pwd, R.id.iv_confirm_code_clear, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.iv_pwd_clear:
                // Setting empty text fires the watcher above, which hides the clear icon and
                // resets the button. The field is also forced back to masked display with the
                // closed-eye icon.
                mEtPwd.setText("");
                mIvPwd.setImageResource(R.drawable.btn_password_close);
                mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

                break;
            case R.id.iv_pwd:
                // HideReturnsTransformationMethod shows the characters plainly, while
                // PasswordTransformationMethod masks them.
                isPwdOpen = !isPwdOpen;
                if (isPwdOpen) {
                    mIvPwd.setImageResource(R.drawable.btn_password_open);
                    //设置EditText文本为可见的
                    mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    mIvPwd.setImageResource(R.drawable.btn_password_close);
                    //设置EditText文本为隐藏的
                    mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                //切换后将光标移动到最后面
                Editable pwdText = mEtPwd.getText();
                if (pwdText instanceof Spannable) {
                    Spannable spanText = pwdText;
                    Selection.setSelection(spanText, pwdText.length());
                }

                break;

            case R.id.iv_confirm_pwd:
                // Same toggle as the first field, driven by its own flag so the two fields switch
                // independently.
                isConfirmPwdOpen = !isConfirmPwdOpen;
                if (isConfirmPwdOpen) {
                    mIvConfirmPwd.setImageResource(R.drawable.btn_password_open);
                    //设置EditText文本为可见的
                    mEtConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    mIvConfirmPwd.setImageResource(R.drawable.btn_password_close);
                    //设置EditText文本为隐藏的
                    mEtConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                //切换后将光标移动到最后面
                Editable confirmPwdText = mEtConfirmPwd.getText();
                if (confirmPwdText instanceof Spannable) {
                    Spannable spanText = confirmPwdText;
                    Selection.setSelection(spanText, confirmPwdText.length());
                }
                break;
            case R.id.iv_confirm_code_clear:
                // Same reset as the first field's clear icon, applied to the second field.
                mEtConfirmPwd.setText("");
                mIvConfirmPwd.setImageResource(R.drawable.btn_password_close);
                mEtConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

                break;
            case R.id.btn_confirm:

                String pwd = mEtPwd.getText().toString();
                String confirmPwd = mEtConfirmPwd.getText().toString();
                // Only the minimum of 6 is enforced on submit, with no upper bound and no
                // comparison between the two fields. For example, a 5-character first field shows
                // the toast and breaks before any request is sent.
                if (pwd.length() < 6) {
                    showNormalToast("密码过短，请重新输入");
                    break;
                }
                if (confirmPwd.length() < 6) {
                    showNormalToast("密码过短，请重新输入");
                    break;
                }
                //显示加载中的对话框
                mCustomDialog.showDialog();

                //直接更改密码
                FormBody.Builder builder = new FormBody.Builder();
                // The form sends the first field as old_password and the second as new_password.
                builder.add("username", UserDataUtil.getPhone(this));
                builder.add("old_password", pwd);
                builder.add("new_password", confirmPwd);
                // Both failure callbacks dismiss the dialog and show the same network toast, so
                // the user cannot tell the two apart.
                OkHttputil.postUserHttp(builder, "https://login.example/app_user/change_password/", this, new ResponseIF() {
                    @Override
                    public void getHttpData(String result) {
                        // TextUtils.equals treats a null flag as unequal to "1", so a response
                        // without a flag takes the message branch.
                        Gson gson = new Gson();
                        RegisterBean registerBean = gson.fromJson(result, RegisterBean.class);
                        if (TextUtils.equals(registerBean.getFlag(), "1")) {
                            Bundle bundle = new Bundle();
                            //设置为没有登录
                            UserDataUtil.setIsLogin(ModifyPwdActivity.this, false);
                            bundle.putString("user_activity_type", "3");
                            ModifyPwdActivity.this.startActivity(SuccessActivity.class, bundle);
                            ActivityUtils.finishActivity(3);
                        } else {
                            showNormalToast(registerBean.getInfos());
                        }
                        //关闭对话框
                        mCustomDialog.dismissDialog();
                    }

                    @Override
                    public void requestError() {
                        mCustomDialog.dismissDialog();
                        showNormalToast("请检查您的网络");
                    }

                    @Override
                    public void requestErrorNet() {
                        mCustomDialog.dismissDialog();
                        showNormalToast("请检查您的网络");
                    }
                });


                break;
        }
    }

}
