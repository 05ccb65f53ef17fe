/*
 * Screen for binding a coupon code. The user enters a code and a four-character image captcha, and
 * the form is posted. The JSON reply in getHttpData either broadcasts the coupon data over
 * EventBus and closes the screen, or shows the server message and reloads the captcha. initData
 * creates the progress dialog and loads the first captcha, and tapping the captcha image reloads
 * it. Both error callbacks show the same network toast and dismiss the dialog.
 */
package com.pelvavex.yidongzixishi;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.BindCouponBean;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.event.BindCouponEvent;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定优惠券界面
 */
public class BindCouponActivity extends BaseActivity implements ResponseIF {
    @BindView(R.id.headTitle)
    TextView mHeadTitle;
    @BindView(R.id.et_coupon)
    EditText mEtCoupon;
    @BindView(R.id.iv_ver)
    ImageView mIvVer;
    @BindView(R.id.et_ver)
    EditText mEtVer;

    /**
     * Created in initData and shown while a request runs; onDestroy dismisses and drops it.
     */
    private MyProgressDialog mDialog;

    @Override
    public int getContentId() {
        return R.layout.activity_bind_coupon;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            mDecorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        mHeadTitle.setText("绑定优惠券");
    }

    @Override
    protected void initData() {
        super.initData();
        // The dialog is created here, before tv_receive can be tapped, because the click handler
        // shows it without a null check.
        mDialog = new MyProgressDialog(this, "正在绑定中,请稍候...");
        updateVer();
    }

    @OnClick({R.id.headBack, R.id.tv_receive, R.id.iv_ver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.tv_receive:
                String coupon = mEtCoupon.getText().toString();
                String ver = mEtVer.getText().toString();
                // The checks run in order and stop at the first failure with a toast: empty code,
                // then empty captcha, then a captcha length other than 4 (so "12345" fails).
                if(TextUtils.isEmpty(coupon)){
                    showNormalToast("优惠码不能为空");
                    break;
                }
                if(TextUtils.isEmpty(ver)){
                    showNormalToast("验证码不能为空");
                    break;
                }
                if(ver.length()!= 4){
                    showNormalToast("请输入四位验证码");
                    break;
                }
                //请求网络
                mDialog.showDialog();
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("code",coupon);
                builder.add("verification_code",ver);
                // This activity is passed as both context and callback, so the reply arrives in
                // getHttpData or in one of the error methods.
                OkHttputil.postDataHttp1(builder,"http://www.app-site.example/app_coupon_v1/coupon_add_user/",this,this);
                break;
            case R.id.iv_ver:
                updateVer();
                break;
        }
    }

    /**
     * 更新验证码
     */
    public  void updateVer(){
        // OkHttputil builds the captcha image URL, and Glide loads it with no memory or disk
        // cache, so each call fetches a fresh image rather than a stored copy.
        String yanZhengUrl = OkHttputil.getYanZhengUrl(this, new FormBody.Builder(), "http://www.app-site.example/app_setting_v1/generate_image_verification_code/");
        Glide.with(this)
                .load(yanZhengUrl)
                .skipMemoryCache(true)//不使用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不使用磁盘缓存
                .into(mIvVer);
    }

    /**
     * 绑定优惠券请求回调
     * @param json
     */
    @Override
    public void getHttpData(String json) {
        if (mDialog != null) {
            mDialog.dismissDialog();
        }
            //解析数据
            Gson gson = new Gson();
            // Reads the reply as BindCouponBean. A flag of "1" is success, and any other value,
            // including null, takes the failure branch.
            BindCouponBean bean = gson.fromJson(json, BindCouponBean.class);
            if (TextUtils.equals(bean.getFlag(),"1")){
                //领取成功
                showNormalToast("领取成功");
                //返回数据到上一个页面
                EventBus.getDefault().post(new BindCouponEvent(bean.getData()));
                finish();
            }else {
                //刷新验证码
                updateVer();
                //提示失败
                showNormalToast(bean.getInfos());
            }
    }

    @Override
    public void requestError() {
        showNormalToast("请连接网络");
        if (mDialog != null) {
            mDialog.dismissDialog();
        }
    }

    @Override
    public void requestErrorNet() {
        showNormalToast("请连接网络");
        if (mDialog != null) {
            mDialog.dismissDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭dialog
        mDialog.dismissDialog();
        mDialog = null;
    }
}
