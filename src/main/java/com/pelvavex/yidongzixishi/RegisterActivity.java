/*
 * Runs the first step of phone-number sign-up: the user enters an 11-digit number, asks the server
 * for an SMS code, then submits the number with a 6-digit code for checking. Two text watchers
 * restyle the get-code and register buttons as the fields fill. A 60-second TimeCount greys out
 * the get-code button and shows the seconds left; isTimeStart, set by that timer, stops the phone
 * watcher from re-enabling the button mid-countdown. Server replies are parsed with Gson into
 * RegisterBean, where a flag of "1" means success. After a successful check, the phone and code go
 * to SetPasswordActivity in a Bundle.
 */
package com.pelvavex.yidongzixishi;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.RegisterBean;
import com.pelvavex.yidongzixishi.customview.MyCustomDialog;
import com.pelvavex.yidongzixishi.event.EnterEvent;
import com.pelvavex.yidongzixishi.interfaces.PermissionsResultListener;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.NetMonitorUtil;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册页面
 */

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_register_phone)
    EditText mEtRegisterPhone;
    @BindView(R.id.iv_code_clear)
    ImageView mIvCodeClear;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_phone_clear)
    ImageView mIvPhoneClear;
    @BindView(R.id.et_register_code)
    EditText mEtRegisterCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    /**
     * Despite its name this is a RelativeLayout; it is passed to MyCustomDialog and used as the
     * inflate parent for the call dialog.
     */
    @BindView(R.id.rl_root_view)
    RelativeLayout mLlRootView;
    /**
     * Panel made visible when the get-code request reports requestErrorNet, and hidden again by
     * the tv_call click.
     */
    @BindView(R.id.rl_phone)
    RelativeLayout mRlPhone;
    /**
     * True from the first countdown tick until onFinish; the phone watcher reads it so that typing
     * cannot restyle the get-code button during a countdown.
     */
    private boolean isTimeStart = false;
    private TimeCount mTimeCount;
    /**
     * Set in onDestroy; the entry animation checks it so the keyboard is not raised for an
     * activity that has already been destroyed.
     */
    private boolean isFinish = false;
    /**
     * Overlay that showAnim fades out and then removes from layout.
     */
    @BindView(R.id.view)
    View mView;
    private MyCustomDialog mCustomDialog;

    @Override
    public int getContentId() {
        // Layout resource that supplies every view id bound above.
        return R.layout.activity_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // setStatusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体

            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Back stays unclickable until showAnim's end listener enables it, so the screen cannot be
        // closed mid-animation.
        mIvBack.setClickable(false);
        showAnim();
        //登录显示框
        mCustomDialog = new MyCustomDialog(this, mLlRootView, "登录中，请稍候...");
        initEtListener();
        //获取验证码
        mTimeCount = new TimeCount(60000, 1000);

    }

    /**
     * 入场动画
     **/
    private void showAnim() {
        // Fades the overlay from fully opaque (1) to transparent (0) over 400 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mView, "alpha", 1, 0);
        animator.setDuration(400);
        animator.start();
        // The listener is added after start(), but onAnimationEnd only fires once the 400 ms have
        // passed, so the listener is still in place.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //监听动画是否完成
                EventBus.getDefault().post(new EnterEvent(true));
                mIvBack.setClickable(true);
                mView.setVisibility(View.GONE);
                mEtRegisterPhone.setFocusable(true);
                if (!isFinish) {
                    //弹起键盘
                    InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput shows the keyboard if it is hidden; this runs after the
                    // phone field is made focusable.
                    m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
    }

    /**
     * 手机号edittext设置监听
     */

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
                // A non-empty phone field shows its clear icon; an empty one hides it and resets
                // the get-code background to the disabled shape.
                if (!TextUtils.isEmpty(s)) {
                    //清空号码按钮
                    mIvPhoneClear.setVisibility(View.VISIBLE);
                    // Example: typing the 11th digit with no countdown running switches to the
                    // usable background; while isTimeStart is true the background is left alone,
                    // so it keeps its disabled look.
                    if (s.length() == 11) {
                        //获取验证码按钮设置可用
                        if (isTimeStart) {

                        } else mTvGetCode.setBackgroundResource(R.drawable.bg_code_shape_useable);
                    } else if (!isTimeStart) {
                        mTvGetCode.setBackgroundResource(R.drawable.bg_code_shape);
                    }

                } else {
                    //获取验证码按钮设置不可用
                    mTvGetCode.setBackgroundResource(R.drawable.bg_code_shape);
                    //清空号码按钮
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
                if (!TextUtils.isEmpty(s)) {
                    //清空验证码按钮
                    mIvCodeClear.setVisibility(View.VISIBLE);
                    // Example: a phone of 11 digits and a code of 6 gives the enabled shape2; any
                    // other length gives shape1. This runs only when the code field changes, so
                    // edits to the phone field alone do not restyle the register button.
                    if (mEtRegisterPhone.getText().length() == 11 && s.length() == 6) {
                        //注册按钮设置可用
                        mBtnRegister.setBackgroundResource(R.drawable.login_btn_shape2);
                    } else {
                        //注册按钮设置不可用
                        mBtnRegister.setBackgroundResource(R.drawable.login_btn_shape1);
                    }

                } else {
                    //注册按钮设置不可用
                    mBtnRegister.setBackgroundResource(R.drawable.login_btn_shape1);
                    //清空验证码按钮
                    mIvCodeClear.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A single click handler for all listed ids, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.iv_code_clear, R.id.iv_phone_clear, R.id.tv_login, R.id.btn_register, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                final Editable phone = mEtRegisterPhone.getText();

                // Only the length is checked here, not whether the characters are digits.
                if (phone.length() != 11) {
                    showNormalToast("您的手机号不足11位");
                } else {

                    // The network is checked before the countdown starts, so an offline tap leaves
                    // the button usable.
                    if (NetMonitorUtil.isNetworkConnected(this)) {
                        mEtRegisterPhone.requestFocus();
                        //开始倒计时 设置不可获取
                        mTvGetCode.setBackgroundResource(R.drawable.bg_code_shape);
                        mTvGetCode.setClickable(false);
                        // The countdown starts before the request returns; the first onTick sets
                        // isTimeStart and shows the seconds label.
                        mTimeCount.start();
                        mTvGetCode.setClickable(false);
                        final FormBody.Builder builder = new FormBody.Builder();

                        builder.add("username", phone.toString());
                        // The same "use" value of "1" is sent with both the send and the verify
                        // requests.
                        builder.add("use", "1");
                        OkHttputil.postUserHttp(builder, "https://login.service.example/app_user/send_sms_code/", this, new ResponseIF() {
                            @Override
                            public void getHttpData(String response) {
                                LogUtil.e("RegisterActivity", "code==" + response);

                                Gson gson = new Gson();
                                RegisterBean smsBean = gson.fromJson(response, RegisterBean.class);
                                // Any flag other than "1" ends the countdown at once: calling
                                // onFinish directly resets the label and clickability, and cancel
                                // stops further ticks.
                                if (!TextUtils.equals(smsBean.getFlag(), "1")) {
                                    mTimeCount.onFinish();
                                    mTimeCount.cancel();
                                }
                                // The server's infos text is shown on both success and failure.
                                showNormalToast(smsBean.getInfos());
                            }

                            @Override
                            public void requestError() {
                                LogUtil.e("requestError", "code==" + "requestError");
                                showNormalToast("请检查您的网络");
                                mTimeCount.onFinish();
                                mTimeCount.cancel();
                            }

                            @Override
                            public void requestErrorNet() {
                                // This failure path shows the phone panel and resets the
                                // countdown, but shows no toast.
                                mRlPhone.setVisibility(View.VISIBLE);
                                mTimeCount.onFinish();
                                mTimeCount.cancel();
                                LogUtil.e("RegisterActivity", "code==" + "requestErrorNet");
                            }
                        });
                    } else {
                        showNormalToast("请检查您的网络");
                    }
                }
                break;
            case R.id.iv_phone_clear:
                mEtRegisterPhone.setText("");
                break;
            case R.id.iv_code_clear:
                mEtRegisterCode.setText("");
                break;
            case R.id.btn_register:
                final Editable registerPhone = mEtRegisterPhone.getText();
                final Editable registerCode = mEtRegisterCode.getText();
                // The lengths are checked again here because the register button's style only
                // reflects the state and does not block clicks.
                if (registerPhone.length() != 11) {
                    showNormalToast("您的手机号不足11位");
                } else if (registerCode.length() != 6) {
                    showNormalToast("您的验证码不足6位");
                } else {

                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("username", registerPhone.toString());
                    builder.add("code", registerCode.toString());
                    builder.add("use", "1");
                    OkHttputil.postUserHttp(builder, "https://login.service.example/app_user/verification_sms_code/", this, new ResponseIF() {
                        @Override
                        public void getHttpData(String response) {
                            LogUtil.e("RegisterActivity", "verticy==" + response);
                            Gson gson1 = new Gson();
                            RegisterBean registerBean = gson1.fromJson(response, RegisterBean.class);
                            // Only flag "1" moves on; the phone and code are passed so
                            // SetPasswordActivity can send them with the new password. Other flags
                            // show the server's message.
                            if (TextUtils.equals(registerBean.getFlag(), "1")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("username", registerPhone.toString());
                                bundle.putString("code", registerCode.toString());
                                startActivity(SetPasswordActivity.class, bundle);
                            } else {
                                showNormalToast(registerBean.getInfos());
                            }
                        }

                        @Override
                        public void requestError() {
                            showNormalToast("请检查您的网络");
                            // A failed verify also resets the get-code countdown, so a new code
                            // can be requested right away.
                            mTimeCount.onFinish();
                            mTimeCount.cancel();
                        }

                        @Override
                        public void requestErrorNet() {
                            showNormalToast("服务器正忙,请稍后再试");
                            mTimeCount.onFinish();
                            mTimeCount.cancel();
                        }
                    });
                }
                break;
            case R.id.tv_call:
                // Hides the panel that the get-code requestErrorNet path showed.
                mRlPhone.setVisibility(View.GONE);
                break;
            case R.id.tv_login:
                // finish() after starting login keeps this screen out of the back stack.
                startActivity(LoginActivity.class);
                finish();
                break;
        }
    }

    /**
     * Builds a cancelable dialog from item_call_dialog with a call row and a cancel row. Choosing
     * call dismisses the dialog, asks for CALL_PHONE and places the call only once it is granted.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.item_call_dialog, mLlRootView, false);
        LinearLayout llCall = (LinearLayout) dialog_view.findViewById(R.id.llCall);
        LinearLayout llCancle = (LinearLayout) dialog_view.findViewById(R.id.llCancle);
        builder.setView(dialog_view);
        builder.setCancelable(true);

        final AlertDialog dialog = builder.create();
        dialog.show();

        llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Request code 1 and the rationale texts go to BaseActivity's
                // performRequestPermissions, which reports back through the listener.
                performRequestPermissions("申请权限", "是否允许获取打电话权限？", new String[]{Manifest.permission.CALL_PHONE}, 1, new PermissionsResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:000-00000000"));
                        // ACTION_CALL needs CALL_PHONE at the moment it starts, so the grant is
                        // checked again before starting the intent.
                        if (ActivityCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });
            }
        });

        llCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Inner class so its callbacks can update mTvGetCode and isTimeStart directly on the activity.
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isTimeStart = true;
            // Example: millisUntilFinished 45300 divided by 1000 gives 45, so the text is
            // "45s后重发".
            StringBuilder sb = new StringBuilder(millisUntilFinished / 1000 + "s后重发");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sb.toString());
            // The span runs from 0 to length minus 3; for "45s后重发" (6 chars) that colours "45s"
            // and leaves the last three characters in the default colour.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_4db8ff)), 0, spannableStringBuilder.length() - 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mTvGetCode.setText(spannableStringBuilder);
        }

        @Override
        public void onFinish() {
            // Also called directly by the failure paths above, so it must leave the button ready
            // for a new request.
            isTimeStart = false;
            mTvGetCode.setClickable(true);
            mTvGetCode.setBackgroundResource(R.drawable.bg_code_shape_useable);
            mTvGetCode.setText("获取验证码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy so a late animation end skips raising the keyboard.
        isFinish = true;
    }
}
