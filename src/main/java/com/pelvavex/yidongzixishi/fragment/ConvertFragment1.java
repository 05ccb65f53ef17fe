/*
 * Redeems a coupon code for course access, guarded by an image verification code. loadData creates
 * the progress dialog and loads the first verification image, and tapping that image loads a new
 * one. The convert tap checks both inputs, then posts them as a form with this fragment as the
 * ResponseIF listener, so the outcome arrives in getHttpData, requestError or requestErrorNet. On
 * success the returned data goes to ConvertCourseActivity2 and the host activity closes; on
 * failure the user gets the server message and a new image.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.ConvertCourseActivity2;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.base.BaseFragment;
import com.pelvavex.yidongzixishi.bean.ConvertCourseBean;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import java.io.Serializable;

import okhttp3.FormBody;

public class ConvertFragment1 extends BaseFragment implements ResponseIF {

    @BindView(R.id.et_coupon)
    EditText mEtCoupon;
    @BindView(R.id.et_ver)
    EditText mEtVer;
    @BindView(R.id.iv_ver)
    ImageView mIvVer;
    /**
     * Created in loadData; the click handler and every callback call it, so loadData must run
     * before the first tap.
     */
    private MyProgressDialog mDialog;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_convert1, container, false);
        return view;
    }

    @Override
    public void loadData() {
        mDialog = new MyProgressDialog(mContext, "正在兑换中,请稍候...");
        updateVer();
    }

    @OnClick({R.id.tv_convert, R.id.iv_ver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_convert:
                String coupon = mEtCoupon.getText().toString();
                String ver = mEtVer.getText().toString();
                if (TextUtils.isEmpty(coupon)) {
                    showNormalToast("优惠码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(ver)) {
                    showNormalToast("验证码不能为空");
                    return;
                }
                // Checks character count only, so "12a4" passes while "123" is rejected here
                // without any request.
                if (ver.length() != 4) {
                    showNormalToast("请输入四位验证码");
                    return;
                }
                // Shown before the post; each of the three callbacks below dismisses it, whatever
                // the outcome.
                mDialog.showDialog();
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("code", coupon);
                builder.add("verification_code", ver);
                OkHttputil.postDataHttp1(builder, "http://www.selfstudy.example/app_course_v1/exchange_course/", mActivity, this);
                break;
            case R.id.iv_ver:
                updateVer();
                break;
        }
    }

    //更新验证码
    public void updateVer() {
        // The image URL is built from the activity and an empty form builder, then loaded by Glide
        // straight into the image view.
        String yanZhengUrl = OkHttputil.getYanZhengUrl(mActivity, new FormBody.Builder(), "http://www.selfstudy.example/app_setting_v1/generate_image_verification_code/");
        //跳过内存缓存
        Glide.with(this).load(yanZhengUrl).skipMemoryCache(true)
                //不做磁盘缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mIvVer);
    }

    @Override
    public void getHttpData(String json) {
        // Dismissed first so the dialog closes on both the success and failure branches.
        mDialog.dismissDialog();
        Gson gson = new Gson();
        ConvertCourseBean bean = gson.fromJson(json, ConvertCourseBean.class);
        // TextUtils.equals is null-tolerant, so a missing flag counts as failure, like any value
        // other than "1".
        if (TextUtils.equals("1", bean.getFlag())) {
            //成功
            Bundle bundle = new Bundle();
            // The cast requires the data object to implement Serializable, or it throws
            // ClassCastException here.
            bundle.putSerializable("data", (Serializable) bean.getData());
            //显示成功界面
            startActivity(ConvertCourseActivity2.class, bundle);
            mActivity.finish();
        } else {
            //失败
            mEtVer.setText("");
            showNormalToast(bean.getInfos());
            updateVer();
        }
    }

    @Override
    public void requestError() {
        showNormalToast("请连接网络");
        mDialog.dismissDialog();
    }

    @Override
    public void requestErrorNet() {
        // Same handling as requestError: toast, then dismiss the dialog.
        showNormalToast("请连接网络");
        mDialog.dismissDialog();
    }
}
