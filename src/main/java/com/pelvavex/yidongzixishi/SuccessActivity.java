/*
 * Confirms a finished account action and then returns to login. The "user_activity_type" extra
 * picks the back icon, and for types "2" and "3" also a visible title and message. If nothing is
 * pressed within 3000 ms the shared runnable opens login. Back or the login button first cancels
 * that runnable, so login is not opened twice.
 */
package com.pelvavex.yidongzixishi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.yidongzixishi.base.BaseActivity;

public class SuccessActivity extends BaseActivity {

    /**
     * Created with the activity, so it posts to the main thread's looper.
     */
    private Handler mHandler = new Handler();

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    public int getContentId() {
        return R.layout.activity_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        Intent intent = getIntent();
        // Type "1" changes only the back icon; "2" is the reset-password result and "3" the
        // change-password result. Any other value keeps the layout's defaults.
        String activity_type = intent.getExtras().getString("user_activity_type");
        if (TextUtils.equals(activity_type,"1")){
            mIvBack.setImageResource(R.drawable.login_back_selector);
        }else if (TextUtils.equals(activity_type,"2")){
            mIvBack.setImageResource(R.drawable.nav_back_selector);
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText("找回密码");
            mTvContent.setText("重置成功");
        }else if (TextUtils.equals(activity_type,"3")){
            mIvBack.setImageResource(R.drawable.nav_back_selector);
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText("修改密码");
            mTvContent.setText("修改成功");
        }
        // The timer starts after the views are set up; the buttons below cancel it by the same
        // runnable reference.
        mHandler.postDelayed(mRunnable,3000);
    }

    @OnClick({R.id.iv_back, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Removing the pending runnable first stops it from starting another login screen
                // after this one is closed.
                mHandler.removeCallbacks(mRunnable);
                finish();
                break;
            case R.id.btn_login:
                mHandler.removeCallbacks(mRunnable);
                startActivity(LoginActivity.class);
                finish();
                break;
        }
    }

    /**
     * A field so the login and back buttons can cancel this exact callback by reference.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Same result as the login button: open login and close this page.
            startActivity(LoginActivity.class);
            finish();
        }
    };
}
