/*
 * Handles the first password-recovery step: the user enters an 11-digit phone number, requests an
 * SMS code, and submits the 6-digit code for server verification. When the server returns flag
 * "1", the screen starts FindPwdActivity2 with the phone and code in a Bundle. Requesting a code
 * starts a 60-second TimeCount that disables the request button and shows the remaining seconds.
 * Both text watchers swap button backgrounds to show readiness. isTimeStart is shared between
 * TimeCount and the phone watcher so the request button's look is not changed mid-countdown. Both
 * network calls go through OkHttputil.postUserHttp, and the replies are parsed by Gson into
 * RegisterBean.
 */
package com.pelvavex.yidongzixishi;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.RegisterBean;
import com.pelvavex.yidongzixishi.customview.MyCustomDialog;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.NetMonitorUtil;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

/**
 * 找回密码一
 */
public class FindPwdActivity1 extends BaseActivity {

    @BindView(R.id.et_register_phone)
    EditText mEtRegisterPhone;
    @BindView(R.id.iv_phone_clear)
    ImageView mIvPhoneClear;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.et_register_code)
    EditText mEtRegisterCode;
    @BindView(R.id.iv_code_clear)
    ImageView mIvCodeClear;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.rl_root_view)
    RelativeLayout mLlRootView;
    // 计时器
    private TimeCount mTimeCount;
    private MyCustomDialog mCustomDialog;
    /**
     * Set true on every tick and false in onFinish. The phone watcher reads it before touching the
     * get-code background.
     */
    private boolean isTimeStart = false;

    @Override
    public int getContentId() {
        return R.layout.activity_find_pwd1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Requests dark status-bar icons and a transparent status bar, guarded to API 21 and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        mCustomDialog = new MyCustomDialog(FindPwdActivity1.this,
                mLlRootView, "登录中，请稍候...");
        initEtListener();
        // Runs 60000 ms with 1000 ms ticks. Each tick displays the whole seconds left, via integer
        // division in onTick.
        mTimeCount = new TimeCount(60000, 1000);
    }


    private void initEtListener() {
        mEtRegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With exactly 11 characters and no countdown running, the get-code button looks
                // usable. The submit button looks usable only if the code field also holds 6
                // characters. For example, phone "13800000000" plus code "123456" highlights both
                // buttons.
                if (!TextUtils.isEmpty(s)) {
                    mIvPhoneClear.setVisibility(View.VISIBLE);
                    if (s.length() == 11) {
                        if (!isTimeStart){
                            mTvGetCode.setBackgroundResource(R.drawable.bg_code_shape_useable);
                        }
                        int length = mEtRegisterCode.getText().length();
                        if (length == 6) {
                            mBtnRegister.setBackgroundResource(R.drawable.bg_code_shape_useable);
                        } else {
                            mBtnRegister.setBackgroundResource(R.drawable.bg_code_shape);
                        }
                    } else {
                        // During a countdown, a phone shorter than 11 characters leaves both
                        // backgrounds as they were.
                        if (!isTimeStart){
                            mTvGetCode.setBackgroundResource(R.drawable.bg_code_shape);
                            mBtnRegister.setBackgroundResource(R.drawable.bg_code_shape);
                        }
                    }
                } else {
                    // An empty phone field resets both backgrounds even while a countdown is
                    // running.
                    mTvGetCode.setBackgroundResource(R.drawable.bg_code_shape);
                    mBtnRegister.setBackgroundResource(R.drawable.bg_code_shape);
                    mIvPhoneClear.setVisibility(View.GONE);
                }
            }
        });
        mEtRegisterCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher sets the submit button with the login_btn_shape drawables, while
                // the phone watcher uses bg_code_shape ones. The button's look therefore depends
                // on which field changed last.
                if (!TextUtils.isEmpty(s)) {
                    mIvCodeClear.setVisibility(View.VISIBLE);
                    int length = mEtRegisterPhone.getText().length();
                    if (length == 11 && s.length() == 6) {
                        mBtnRegister.setBackgroundResource(R.drawable.login_btn_shape2);
                    } else {
                        mBtnRegister.setBackgroundResource(R.drawable.login_btn_shape1);
                    }
                } else {
                    mBtnRegister.setBackgroundResource(R.drawable.login_btn_shape1);
                    mIvCodeClear.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_phone_clear, R.id.tv_get_code, R.id.iv_code_clear, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_phone_clear:
                mEtRegisterPhone.setText("");
                break;
            case R.id.tv_get_code:
                final Editable phone = mEtRegisterPhone.getText();
                // Only the length is checked here. The content is sent as typed.
                if (phone.length() != 11) {
                    showNormalToast("您的手机号不足11位");
                    return;
                }
                boolean networkConnected = NetMonitorUtil.isNetworkConnected(this);
                if (networkConnected) {
                    // The button is disabled and the countdown started before the request goes
                    // out, so repeated taps cannot send another code while the first is pending.
                    mEtRegisterPhone.requestFocus();
                    mTvGetCode.setBackgroundResource(R.drawable.bg_code_shape);
                    mTvGetCode.setClickable(false);
                    mTimeCount.start();
                    mTvGetCode.setClickable(false);
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("username", phone.toString());
                    // The same "use" value is sent again in the verification request below.
                    builder.add("use", "2");
                    OkHttputil.postUserHttp(builder, "https://login.service.example/app_user/send_sms_code/", FindPwdActivity1.this,
                            new ResponseIF() {
                                @Override
                                public void getHttpData(String string) {
                                    LogUtil.e("RegisterActivity", "code==" + string);
                                    Gson gson = new Gson();
                                    RegisterBean smsBean = gson.fromJson(string, RegisterBean.class);
                                    // For any flag other than "1", the countdown is reset. The
                                    // server's infos text is toasted in every case.
                                    if (!TextUtils.equals(smsBean.getFlag(), "1")) {
                                        // cancel alone never calls onFinish, so onFinish is
                                        // invoked directly first. Without it, the button would
                                        // stay unclickable and show stale seconds.
                                        mTimeCount.onFinish();//停止计时器
                                        mTimeCount.cancel();
                                    }
                                    showNormalToast(smsBean.getInfos());
                                }

                                @Override
                                public void requestError() {
                                    showNormalToast("请检查您的网络");
                                    mTimeCount.onFinish();//停止计时器
                                    mTimeCount.cancel();
                                }

                                @Override
                                public void requestErrorNet() {
                                    showNormalToast("服务器正忙,请稍后再试");
                                    mTimeCount.onFinish();//停止计时器
                                    mTimeCount.cancel();
                                }
                            });
                } else {
                    showNormalToast("请检查您的网络");
                }
                break;
            case R.id.iv_code_clear:
                mEtRegisterCode.setText("");
                break;
            case R.id.btn_register:
                final Editable registerPhone = mEtRegisterPhone.getText();
                final Editable registerCode = mEtRegisterCode.getText();
                // Both lengths are checked here on submit, so the request goes out even if the
                // button's background still looks disabled.
                if (registerPhone.length() != 11) {
                    showNormalToast("您的手机号不足11位");
                    return;

                }
                if (registerCode.length() != 6) {
                    showNormalToast("您的验证码不足6位");
                    return;
                }
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("username", registerPhone.toString());
                builder.add("code", registerCode.toString());
                builder.add("use", "2");
                OkHttputil.postUserHttp(builder, "https://login.service.example/app_user/verification_sms_code/", this, new ResponseIF() {
                    @Override
                    public void getHttpData(String string) {
                        LogUtil.e("RegisterActivity", "verticy==" + string);
                        Gson gson = new Gson();
                        RegisterBean registerBean = gson.fromJson(string, RegisterBean.class);
                        // Only flag "1" moves on to the next step. The phone and code are passed
                        // along in the Bundle. Any other flag leaves the user on this screen and
                        // shows the server's message.
                        if (TextUtils.equals(registerBean.getFlag(), "1")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("phone", registerPhone.toString());
                            bundle.putString("code", registerCode.toString());
                            startActivity(FindPwdActivity2.class, bundle);
                        } else {
                            showNormalToast(registerBean.getInfos());
                        }
                    }

                    @Override
                    public void requestError() {
                        // The error handlers stop any running code countdown, even though this
                        // request did not start it.
                        showNormalToast("请检查您的网络");
                        mTimeCount.onFinish();//停止计时器
                        mTimeCount.cancel();
                    }

                    @Override
                    public void requestErrorNet() {
                        showNormalToast("服务器正忙,请稍后再试");
                        mTimeCount.onFinish();//停止计时器
                        mTimeCount.cancel();

                    }
                });
                break;
        }
    }

    /**
     * 自定义倒计时类
     */
    class TimeCount extends CountDownTimer {
        /**
         * Only ever created in initView, with 60000 and 1000.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isTimeStart = true;
            // The remaining milliseconds are shown as whole seconds. For example, 58999 becomes
            // 58, giving "58s后重发".
            StringBuilder builder = new StringBuilder(millisUntilFinished / 1000 + "s后重发");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(builder.toString());
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_4db8ff));
            // The span covers everything except the last three characters. For "58s后重发" (length
            // 6), it colours indices 0 to 3, which is "58s".
            spannableStringBuilder.setSpan(span, 0, spannableStringBuilder.length() - 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mTvGetCode.setText(spannableStringBuilder);
        }

        @Override
        public void onFinish() {
            // Reached when the timer expires naturally or when error paths call it directly. It
            // restores the flag, clickability, the usable background and the original label.
            isTimeStart = false;
            mTvGetCode.setClickable(true);
            mTvGetCode.setBackgroundResource(R.drawable.bg_code_shape_useable);
            mTvGetCode.setText("获取验证码");
        }
    }
}
