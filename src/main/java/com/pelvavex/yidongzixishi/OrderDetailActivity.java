/*
 * Shows the details of one order and offers to cancel it or go on to pay for it. initData reads
 * order_id and course_id from the intent extras and posts order_id to the order-info endpoint. The
 * activity is its own ResponseIF, so the reply lands in getHttpData, which parses it into
 * OrderDetailBean, keeps the data in mBean and fills the views according to order_status. The
 * cancel button opens a dimming confirmation popup whose confirm choice calls cancelOrder; that
 * posts order_id to the cancel endpoint, closes the screen and broadcasts OrderCancelEvent. The
 * pay button forwards order_code, pay_fee and course_id to OrderPayActivity, but only after mBean
 * has been set by a successful load.
 */
package com.pelvavex.yidongzixishi;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.adapter.RecycleOrderDetailAdapter;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.CollectBean;
import com.pelvavex.yidongzixishi.bean.CoursesBean;
import com.pelvavex.yidongzixishi.bean.OrderDetailBean;
import com.pelvavex.yidongzixishi.bean.OrderDetailDataBean;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.event.OrderCancelEvent;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.DateUtils;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends BaseActivity implements ResponseIF{


    @BindView(R.id.headTitle)
    TextView mHeadTitle;
    @BindView(R.id.tv_order_method)
    TextView mTvOrderMethod;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_souhuo)
    TextView mTvSouhuo;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rv_course)
    RecyclerView mRvCourse;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_discount_price)
    TextView mTvDiscountPrice;
    @BindView(R.id.tv_pay_price)
    TextView mTvPayPrice;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.rl_goods)
    RelativeLayout mRlGoods;
    @BindView(R.id.ll_order)
    LinearLayout mLlOrder;
    @BindView(R.id.iv_order_right)
    ImageView mIvOrderRight;
    @BindView(R.id.ll_icon)
    LinearLayout mLlIcon;
    @BindView(R.id.tv_course_desc)
    TextView mTvCourseDesc;
    @BindView(R.id.view_cancel)
    View mViewCancel;
    /**
     * Created only when the order has at least one course; it holds the list from mBean.
     */
    private RecycleOrderDetailAdapter mAdapter;
    /**
     * Stays null until a reply with flag "1" arrives; the pay button checks it before using it.
     */
    private OrderDetailDataBean mBean;
    /**
     * Sent as order_id by both the info request and the cancel request.
     */
    private String mOrder_id;
    /**
     * Not used for any request here; it is only passed on to OrderPayActivity.
     */
    private String mCourse_id;
    /**
     * Replaced each time openPopBuyDialog runs; the popup's button listeners dismiss it through
     * this field.
     */
    private PopupWindow mPopupWindow;

    @Override
    public int getContentId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // setStatusBarColor exists only from API 21, so the transparent bar with the
        // light-status-bar flag is applied only on those versions.
        if (Build.VERSION.SDK_INT >= 21) {
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            mDecorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        mHeadTitle.setText("订单详情");
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Expects the launching intent to carry extras; a missing key falls back to an empty
        // string.
        Bundle extras = intent.getExtras();
        mOrder_id = extras.getString("order_id", "");
        mCourse_id = extras.getString("course_id", "");
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("order_id", mOrder_id);
        // Passing this as the callback routes the reply to getHttpData, requestError or
        // requestErrorNet below.
        OkHttputil.postDataHttp1(builder, "https://www.shop.example/app_order_v1/order_get_info_2/", this,this);
    }

    @Override
    public void getHttpData(String s) {
        Gson gson = new Gson();
        OrderDetailBean orderDetailBean = gson.fromJson(s, OrderDetailBean.class);
        String flag = orderDetailBean.getFlag();
        // Only flag "1" updates the screen; any other flag leaves the views as the layout defines
        // them.
        if (TextUtils.equals("1", flag)){
            mBean = orderDetailBean.getData();
            String order_status = mBean.getOrder_status();
            // Status "0" is treated as unpaid and "1" as paid, and both hide the shipping block;
            // any other status value falls into the cancelled branch.
            if (TextUtils.equals("0", order_status) || TextUtils.equals("1", order_status)){
                mRlGoods.setVisibility(View.GONE);
                if (TextUtils.equals("0", order_status)){
                    mTvOrderMethod.setVisibility(View.GONE);
                    mTvPayTime.setVisibility(View.GONE);
                    mIvOrderRight.setImageResource(R.drawable.icon_order_wait);
                    mTvOrderStatus.setText("支付状态：未支付");
                    // Only the unpaid branch changes ll_order's visibility; the paid and cancelled
                    // branches leave it as it was.
                    mLlOrder.setVisibility(View.VISIBLE);
                }else {
                    mTvOrderMethod.setVisibility(View.VISIBLE);
                    mTvPayTime.setVisibility(View.VISIBLE);
                    mIvOrderRight.setImageResource(R.drawable.icon_order_done);
                    mTvOrderStatus.setText("支付状态：已支付");
                    String pay_time = mBean.getPay_time();
                    if (!TextUtils.isEmpty(pay_time)){
                        // pay_time is in seconds and is turned into milliseconds before
                        // formatting, e.g. "1500000000" becomes 1500000000000.
                        mTvPayTime.setText("支付时间："+DateUtils.getDateToString2(Long.parseLong(pay_time) * 1000));
                    }
                    String pay_type = mBean.getPay_type();
                    // "1" shows online payment and "2" shows bank payment; any other pay_type
                    // leaves the method text unchanged.
                    if (TextUtils.equals("1", pay_type)){
                        mTvOrderMethod.setText("支付方式：在线支付");
                    }else if (TextUtils.equals("2", pay_type)){
                        mTvOrderMethod.setText("支付方式：银行付款");
                    }
                }
            }else {
                mTvOrderMethod.setVisibility(View.GONE);
                mTvPayTime.setVisibility(View.GONE);
                mIvOrderRight.setImageResource(R.drawable.icon_order_cancel);
                mTvOrderStatus.setText("支付状态：已取消");

                String receive_name = mBean.getReceive_name();
                String receive_phone = mBean.getReceive_phone();
                String receive_address = mBean.getReceive_address();
                // The shipping block is shown if at least one of name, phone or address is
                // non-empty.
                if (!TextUtils.isEmpty(receive_name)||!TextUtils.isEmpty(receive_phone)||!TextUtils.isEmpty(receive_address)){
                    mRlGoods.setVisibility(View.VISIBLE);
                    mTvSouhuo.setText("收货人："+receive_name);
                    mTvPhone.setText(receive_phone);
                    mTvAddress.setText(receive_address);
                }
            }
            mTvOrderNum.setText("订单号："+mBean.getOrder_code());
            mTvPrice.setText("订单金额：￥"+mBean.getCourse_price());
            mTvDiscountPrice.setText("优惠金额：￥"+mBean.getCoupon_price());
            // The span starts at index 5, which is just past the five-character label, so only the
            // currency sign and amount are coloured. For pay_fee "99.00" the text has 11
            // characters and the span covers 5 to 11. INCLUSIVE_INCLUSIVE also colours text later
            // inserted at either edge.
            SpannableStringBuilder builder = new SpannableStringBuilder("支付金额：￥"+mBean.getPay_fee());
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff6849)),5,builder.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mTvPayPrice.setText(builder);

            List<CoursesBean> list = mBean.getCourses();
            // Adapter and layout manager are attached only when at least one course exists;
            // otherwise the icon row is hidden.
            if (list.size()>0){
                mLlIcon.setVisibility(View.VISIBLE);
                mAdapter = new RecycleOrderDetailAdapter(this,list);
                mRvCourse.setAdapter(mAdapter);
                mRvCourse.setLayoutManager(new LinearLayoutManager(this));
            }else {
                mLlIcon.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void requestError() {
        showNormalToast("请检查网络");
    }

    @Override
    public void requestErrorNet() {
        showNormalToast("请检查网络");
    }


    @OnClick({R.id.headBack, R.id.btn_bind_coupon,R.id.btn_convert_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.btn_bind_coupon:
                // Opens the cancel confirmation; the view argument is not read.
                openPopBuyDialog(null);
                break;
            case R.id.btn_convert_course:
                // Does nothing until the order has loaded, because mBean is still null before
                // then.
                if (mBean!=null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_code", mBean.getOrder_code());
                    bundle.putString("price", mBean.getPay_fee());
                    bundle.putString("course_id", mCourse_id);
                    startActivity(OrderPayActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Builds a full-width popup with two choices and dims the window to 0.4 while it shows. The
     * first choice only dismisses it. The second dismisses it and then calls cancelOrder. Any
     * dismissal restores full opacity through the dismiss listener.
     */
    public void openPopBuyDialog(View arg) {
        // 获取取消订单弹框的布局视图
        View popView = LayoutInflater.from(this).inflate(R.layout.order_cancel_popupwindow, null);
        View rootView = findViewById(R.id.ll_root);
        // 创建PopupWindow实例，宽度铺满，高度自适应
        mPopupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        setBackgroundAlpha(0.4f);
        // 使其聚集
        mPopupWindow.setFocusable(true);
        // A non-null background lets a focusable popup close on an outside touch or the back key
        // on older platform versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 靠左并垂直居中显示
        mPopupWindow.showAtLocation(rootView, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
        // The listener is registered after showAtLocation, but it still runs on every later
        // dismissal, whether from a button, an outside touch or the back key.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        TextView tv_wozaixiangxiang = (TextView) popView.findViewById(R.id.tv_wozaixiangxiang);
        TextView tv_qugoumai = (TextView) popView.findViewById(R.id.tv_qugoumai);

        tv_wozaixiangxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        tv_qugoumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                cancelOrder();
            }
        });
    }

    /**
     * 设置屏幕的背景透明度
     * @param bgAlpha 0.0-1.0
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The window's alpha applies to the whole activity window, so 0.4 fades the entire screen
        // behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Shows a progress dialog and posts order_id with its own callback; each of the three
     * callbacks closes the dialog. Only flag "1" counts as success: it toasts, finishes the screen
     * and posts OrderCancelEvent(true) for subscribers elsewhere. Any other flag just closes the
     * dialog without a message.
     */
    public void cancelOrder() {
        final MyProgressDialog dialog = new MyProgressDialog(this, "正在取消中");
        dialog.showDialog();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("order_id", mOrder_id);
        OkHttputil.postDataHttp1(builder, "https://www.shop.example/app_order_v1/cancel_order/", this, new ResponseIF() {
            @Override
            public void getHttpData(String s) {
                Gson gson = new Gson();
                CollectBean collectBean = gson.fromJson(s, CollectBean.class);
                dialog.dismissDialog();
                if (TextUtils.equals(collectBean.getFlag(), "1")){
                    showNormalToast("取消订单成功");
                    finish();
                    // finish() does not stop this method, so the event is still posted after it.
                    EventBus.getDefault().post(new OrderCancelEvent(true));
                }
            }

            @Override
            public void requestError() {
                dialog.dismissDialog();
                showNormalToast("请检查网络");
            }

            @Override
            public void requestErrorNet() {
                dialog.dismissDialog();
                // The request has two failure callbacks: requestError shows a network message and
                // requestErrorNet shows a cancel-failed message.
                showNormalToast("取消订单失败");
            }
        });
    }
}
