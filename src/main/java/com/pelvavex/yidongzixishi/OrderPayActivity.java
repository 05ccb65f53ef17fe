/*
 * Lets the user choose Alipay or WeChat and pay for the order whose code, price and course id
 * arrive as intent extras. For Alipay, AliPayControl receives this activity as its AliPayIF. In
 * setAliPayData the activity runs PayTask.payV2 on a worker thread and passes the result map to
 * mHandler on the main thread. For WeChat, order_code is posted to an endpoint, a PayReq is built
 * from the returned fields and sent through IWXAPI; the outcome comes back as a WechartEvent over
 * EventBus, which is registered in initData and unregistered in onDestroy. Both success paths open
 * PaySuccessActivity with price and course_id, post OrderPayEvent(true) and call
 * ActivityUtils.finishActivity(2).
 */
package com.pelvavex.yidongzixishi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.AliPayBean;
import com.pelvavex.yidongzixishi.bean.PayResult;
import com.pelvavex.yidongzixishi.bean.WeChatBean;
import com.pelvavex.yidongzixishi.bean.WeChatDataBean;
import com.pelvavex.yidongzixishi.control.AliPayControl;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.event.OrderPayEvent;
import com.pelvavex.yidongzixishi.event.WechartEvent;
import com.pelvavex.yidongzixishi.interfaces.AliPayIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.ActivityUtils;
import com.pelvavex.yidongzixishi.util.Constants;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.OkHttputil;
import com.pelvavex.yidongzixishi.util.SpUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayActivity extends BaseActivity implements AliPayIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.tvOrderPrice)
    TextView mTvOrderPrice;
    @BindView(R.id.aliImg)
    ImageView aliImg;
    @BindView(R.id.wxImg)
    ImageView wxImg;

    /**
     * The what value given to messages that carry an Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * "0" selects Alipay and is the default; "1" selects WeChat. The two option clicks set it and
     * confirmPay reads it.
     */
    private String payType = "0";
    private String mOrder_code;
    private String mPrice;
    private String mCourse_id;
    /**
     * Alipay progress dialog; it is created in invokeAliPay and closed in setAliPayData or
     * requestError.
     */
    private MyProgressDialog mDialog;
    /**
     * WeChat progress dialog; it is closed in every callback of the WeChat order request.
     */
    private MyProgressDialog mWeChatDialog;
    /**
     * Set only in regToWx, which runs only when the server returns a complete set of payment
     * fields.
     */
    private IWXAPI iwxapi;

    @Override
    public int getContentId() {
        return R.layout.activity_orderpay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("订单支付");
        if (Build.VERSION.SDK_INT >= 21) {
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            mDecorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }


    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        mOrder_code = extras.getString("order_code", "");
        mPrice = extras.getString("price", "");
        mCourse_id = extras.getString("course_id", "");
        // The price is shown exactly as it was received.
        mTvOrderPrice.setText(mPrice);
        // Registration lets onEvent receive WechartEvent; it is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.headBack, R.id.aliPay, R.id.wxPay,R.id.confirmPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.aliPay:
                // Swapping the two images marks which method is selected.
                aliImg.setImageResource(R.drawable.btn_pay_sel);
                wxImg.setImageResource(R.drawable.btn_pay_def);
                payType = "0";
                break;
            case R.id.wxPay:
                payType = "1";
                aliImg.setImageResource(R.drawable.btn_pay_def);
                wxImg.setImageResource(R.drawable.btn_pay_sel);
                break;
            case R.id.confirmPay:
                // An empty price blocks both payment methods here, and the invoke methods check it
                // again.
                if (!TextUtils.isEmpty(mPrice)){
                    if (TextUtils.equals("0", payType)) {
                        invokeAliPay();
                    } else if (TextUtils.equals("1", payType)) {
                        invokeWxPay();
                    }
                }else {
                    showNormalToast("支付金额为空,请重新提交订单");
                }
                break;
        }
    }

    private void invokeAliPay() {
        if (TextUtils.isEmpty(mPrice)) {
            showNormalToast("价格获取失败,请重新购买");
        } else {
            if (TextUtils.isEmpty(mOrder_code)) {
                showNormalToast("获取订单号失败");
            } else {
                mDialog = new MyProgressDialog(this, "正在核对支付信息...");
                mDialog.showDialog();
                // The activity is handed over as the AliPayIF callback; its setAliPayData and
                // requestError close mDialog.
                new AliPayControl(this, this,mOrder_code);
            }
        }
    }

    private void invokeWxPay() {
        if (TextUtils.isEmpty(mPrice)) {
            showNormalToast("价格获取失败,请重新购买");
        } else {
            if (TextUtils.isEmpty(mOrder_code)) {
                showNormalToast("获取订单号失败");
            } else {
                mWeChatDialog = new MyProgressDialog(this, "正在核对支付信息...");
                mWeChatDialog.showDialog();
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("order_code", mOrder_code);
                OkHttputil.postDataHttp1(builder, "https://www.shop.example/app_order_v1/create_wx_pay_order/", this, new ResponseIF() {
                    @Override
                    public void getHttpData(String s) {
                        Gson gson = new Gson();
                        final WeChatBean weChatBean = gson.fromJson(s, WeChatBean.class);
                        // The dialog is closed before the flag check, so it also closes when the
                        // flag is not "1".
                        mWeChatDialog.dismissDialog();
                        if (TextUtils.equals(weChatBean.getFlag(), "1")) {
                            // Building and sending the request runs on a new thread; any exception
                            // inside it is caught and printed, and no message is shown to the
                            // user.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        WeChatDataBean bean = weChatBean.getData();
                                        String appid = bean.getAppid();
                                        String partnerid = bean.getPartnerid();
                                        String prepayid = bean.getPrepayid();
                                        String packageX = bean.getPackageX();
                                        String noncestr = bean.getNoncestr();
                                        String timestamp = bean.getTimestamp();
                                        String sign = bean.getSign();
                                        // All seven fields must be non-empty; otherwise nothing is
                                        // sent and the user sees no message.
                                        if (!TextUtils.isEmpty(appid) && !TextUtils.isEmpty(partnerid) && !TextUtils.isEmpty(prepayid)
                                                && !TextUtils.isEmpty(packageX) && !TextUtils.isEmpty(noncestr) && !TextUtils.isEmpty(timestamp)
                                                && !TextUtils.isEmpty(sign)) {
                                            // Must run before sendReq, because regToWx is where
                                            // iwxapi is created.
                                            regToWx(appid);
                                            // Stores the appid through SpUtil under
                                            // Constants.WECAHRTAPPID.
                                            SpUtil.put(OrderPayActivity.this, Constants.WECAHRTAPPID, appid);
                                            PayReq request = new PayReq();
                                            request.appId = appid;
                                            request.partnerId = partnerid;
                                            request.prepayId = prepayid;
                                            // The bean's packageX value becomes
                                            // PayReq.packageValue.
                                            request.packageValue = packageX;
                                            request.nonceStr = noncestr;
                                            request.timeStamp = timestamp;
                                            request.sign = sign;
                                            iwxapi.sendReq(request);
                                            LogUtil.e("mHandler","mHandler");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    }

                    @Override
                    public void requestError() {
                        showNormalToast("请连接网络");
                        mWeChatDialog.dismissDialog();
                    }

                    @Override
                    public void requestErrorNet() {
                        showNormalToast("请连接网络");
                        mWeChatDialog.dismissDialog();
                    }
                });
            }
        }
    }

    private void regToWx(String appid) {
        // Creates the API object with signature checking enabled and registers the appid before
        // any request is sent.
        iwxapi = WXAPIFactory.createWXAPI(this, appid, true);
        iwxapi.registerApp(appid);
    }

    @Override
    public void requestError() {
        // Reached through the AliPayIF callback; it relies on mDialog having been created in
        // invokeAliPay.
        mDialog.dismissDialog();
        showNormalToast("请连接网络");
    }

    @Override
    public void setAliPayData(AliPayBean aliPayBean) {
        mDialog.dismissDialog();
        // Only flag "1" starts payment; otherwise the dialog just closes.
        if (TextUtils.equals("1",aliPayBean.getFlag())){
            final String data = aliPayBean.getData().getParam();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until the payment flow ends, which is why it runs on payThread
                    // rather than the main thread.
                    PayTask alipay = new PayTask(OrderPayActivity.this);
                    Map<String, String> result = alipay.payV2(data, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The result goes through mHandler so that UI work happens on the main thread.
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so handleMessage runs where UI calls are allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Wraps the raw result map so its result text and status can be read.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            LogUtil.e("resultInfo", "=======" + resultInfo);
            String resultStatus = payResult.getResultStatus();
            Intent intent = new Intent();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Bundle bundle = new Bundle();
                bundle.putString("price", mPrice);
                bundle.putString("course_id", mCourse_id);
                startActivity(PaySuccessActivity.class, bundle);
                EventBus.getDefault().post(new OrderPayEvent(true));
                // Same steps as the WeChat success path in onEvent.
                ActivityUtils.finishActivity(2);
            } else {
                // Any status other than "9000" is treated as failure, with only a toast.
                showNormalToast("订单支付失败");
            }
        }
    };

    /**
     * MAIN thread mode delivers the event on the main thread whatever thread posts it; isB() true
     * is handled as success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WechartEvent wechartEvent) {
        if (wechartEvent.isB()) {
            Bundle bundle = new Bundle();
            bundle.putString("price", mPrice);
            bundle.putString("course_id", mCourse_id);
            startActivity(PaySuccessActivity.class, bundle);
            EventBus.getDefault().post(new OrderPayEvent(true));
            ActivityUtils.finishActivity(2);
        } else {
            showNormalToast("订单支付失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
