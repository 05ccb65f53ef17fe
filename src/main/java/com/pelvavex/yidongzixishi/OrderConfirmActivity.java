/*
 * Shows a course order for confirmation, lets the user choose a coupon, and submits the order to
 * the server. ActionStart puts an OrderConfirmBean into the intent, and initView reads it back to
 * fill the course views. initView also shows the shipping fields only for a complimentary book and
 * requests the coupon list, which is stored in two lists. Tapping the coupon row hands both lists
 * to OrderConfirmTicketActivity, and a UsedTicketEvent delivered through EventBus records the
 * chosen coupon code and shows the discounted price. Submitting posts the order and, on success,
 * opens OrderPayActivity; the back arrow and the back key both go through a confirm popup before
 * the screen finishes.
 */
package com.pelvavex.yidongzixishi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelvavex.toolslibrary.utils.MyToast;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.NoneIdTicket;
import com.pelvavex.yidongzixishi.bean.OrderConfirmBean;
import com.pelvavex.yidongzixishi.bean.SubmitOrderBean;
import com.pelvavex.yidongzixishi.bean.UsedTicket;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.event.UsedTicketEvent;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.DateUtils;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.MathExtend;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderConfirmActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.orderArea)
    LinearLayout orderArea;

    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.userArea)
    EditText userArea;
    @BindView(R.id.userPhoneNum)
    EditText userPhoneNum;

    @BindView(R.id.courseHours)
    TextView courseHours;
    @BindView(R.id.courseEndTime)
    TextView courseEndTime;
    @BindView(R.id.courseName)
    TextView courseName;
    @BindView(R.id.coursePrice)
    TextView coursePrice;
    @BindView(R.id.courseImg)
    ImageView courseImg;
    @BindView(R.id.moneySymbol)
    TextView moneySymbol;
    @BindView(R.id.useState)
    TextView useState;
    private MyProgressDialog mDialog;
    private AlertDialog alertDialog;
    /**
     * Filled by getTiketsData from the coupon response and later passed to the ticket screen; they
     * are ArrayLists, so the Serializable cast in onClick holds.
     */
    private List<UsedTicket> availableTickets = new ArrayList<>();
    private List<UsedTicket> notAvailableTicket = new ArrayList<>();
    /**
     * Taken from the bean in initView and sent as course_id in both the coupon and the order
     * request.
     */
    private String courseId = "";

    private String order_code = "";
    /**
     * Raw price string from the bean; onEvent parses it as a double, so a non-numeric price makes
     * that handler throw NumberFormatException.
     */
    private String coursePriceStr = "";
    /**
     * Stays empty until a UsedTicketEvent arrives, so an order placed without choosing a coupon
     * posts an empty coupon_code.
     */
    private String coupon_code = "";
    OrderConfirmBean orderConfimbean;

    UsedTicketEvent eventnow;

    /**
     * The bean is stored under "orderConfirmBean", the key initView reads. It must be non-null,
     * because initView dereferences it straight away.
     */
    public static void ActionStart(Context context, OrderConfirmBean orderconfimbean) {
        Intent intent = new Intent();
        intent.setClass(context, OrderConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderConfirmBean", orderconfimbean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_orderconfirm1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 透明状态栏
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        EventBus.getDefault().register(this);
        // Assumes the activity was started through ActionStart; without these extras getExtras()
        // or the bean is null and the next line throws.
        orderConfimbean = (OrderConfirmBean) getIntent().getExtras().getSerializable("orderConfirmBean");
        LogUtil.e("orderConfirmBean", "=====" + orderConfimbean.toString());
        // Binding happens here, so every @BindView field is null before this line and usable after
        // it.
        ButterKnife.bind(this);
        tvTitle.setText("订单确认");
        register.setVisibility(View.GONE);
        // 数据初始化
        courseId = orderConfimbean.getCourseId();
        courseName.setText(orderConfimbean.getCourseName());
        courseHours.setText(orderConfimbean.getCourseHour() + "课时");
        String courseValidity = orderConfimbean.getCourseEndTime();
        String courseMonthly = orderConfimbean.getCourseMonthly();

        // A non-empty value other than "0" is read as Unix seconds and multiplied by 1000 for
        // milliseconds, e.g. "1700000000" becomes 1700000000000 before formatting. Empty or "0"
        // means no fixed end date, so the validity is shown as courseMonthly days instead.
        if (!TextUtils.isEmpty(courseValidity) && !TextUtils.equals("0", courseValidity)) {
            courseEndTime.setText("有效期至" + DateUtils.getDateToString1(Long.parseLong(courseValidity) * 1000));
        } else {
            courseEndTime.setText("有效期" + courseMonthly + "天");
        }
        coursePriceStr = orderConfimbean.getCoursePrice();
        coursePrice.setText(coursePriceStr);
        // Shows the full price with its sign until onEvent replaces it with the discounted amount;
        // submitOrderData later reads this text back as the price.
        moneySymbol.setText("¥" + coursePriceStr);

        isDisplayArea(orderConfimbean);
        Glide.with(this).load(orderConfimbean.getCourseImageUrl()).placeholder(R.drawable.bg_evaluation).into(courseImg);

        getTiketsData();
    }

    /**
     * "0" hides the shipping area and "1" shows it; any other value leaves the layout's own
     * visibility. A null flag throws, because equals is called on it.
     */
    private void isDisplayArea(OrderConfirmBean orderConfirmBean) {
        if (orderConfirmBean.getComplimentaryBook().equals("0"))
            orderArea.setVisibility(View.GONE);
        else if (orderConfirmBean.getComplimentaryBook().equals("1"))
            orderArea.setVisibility(View.VISIBLE);
    }

    /**
     * 获取优惠券数据
     */
    private void getTiketsData() {
        // Only course_id is sent, so the server decides which coupons count as available for this
        // course.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("course_id", courseId);

        OkHttputil.postDataHttp1(builder, "http://coupon.example/app_coupon_v1/coupon_get_list/", this, new ResponseIF() {
            @Override
            public void getHttpData(String data) {
                try {
                    Gson gson = new Gson();
                    NoneIdTicket ticketInfo = gson.fromJson(data, NoneIdTicket.class);
                    // Both lists are filled before the label is set, so the counts the label shows
                    // match what the ticket screen receives.
                    availableTickets.addAll(ticketInfo.getData().getAvailable());//刚获取到的未使用数据
                    notAvailableTicket.addAll(ticketInfo.getData().getNot_available());//刚获取到的已使用数据
                    // An empty available list shows the no-coupon text; otherwise the label shows
                    // the count, e.g. 3 available coupons give "3张可用".
                    if (ticketInfo.getData().getAvailable().size() == 0) {
                        useState.setText("无可用优惠券");
                    } else {
                        useState.setText(ticketInfo.getData().getAvailable().size() + "张可用");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                // Both failure callbacks show the no-coupon text and leave the lists empty, so the
                // ticket screen then opens with nothing in them.
                useState.setText("无可用优惠券");

            }

            @Override
            public void requestErrorNet() {
                useState.setText("无可用优惠券");

            }
        });

    }

    @OnClick({R.id.back, R.id.llCompoun, R.id.submitOrder})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.back:
                // The back arrow goes through the same confirm popup as the system back key.
                popDialog(null);
                break;
            case R.id.llCompoun:
                intent = new Intent(this, OrderConfirmTicketActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("available", (Serializable) availableTickets);
                bundle.putSerializable("notAvailable", (Serializable) notAvailableTicket);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.submitOrder:
//提交订单：数据 课程ID  优惠券优惠码
//   实物邮寄类型时 要  检查   收货人姓名，收货人地址，收货人电话

                if (orderConfimbean.getComplimentaryBook().equals("1")) {

                    if (TextUtils.isEmpty(userName.getText().toString())) {
                        Toast.makeText(this, "有实体材料邮寄，请填写姓名", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(userArea.getText().toString())) {
                        Toast.makeText(this, "有实体材料邮寄，请填写地址", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(userPhoneNum.getText().toString())) {
                        Toast.makeText(this, "有实体材料邮寄，请填写电话号码", Toast.LENGTH_SHORT).show();
                    } else {
                        submitOrderData();
                    }
                } else {
                    submitOrderData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交订单数据
     */
    private void submitOrderData() {
        // A new progress dialog is created for each submit, and every callback path below
        // dismisses it.
        mDialog = new MyProgressDialog(this);
        mDialog.showDialog();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("course_id", courseId);
        builder.add("coupon_code", coupon_code);
        builder.add("client_type", "3");
        // The shipping fields are always sent; when the area is hidden they are usually empty
        // strings.
        builder.add("consignee", userName.getText().toString());//姓名
        builder.add("delivery_address", userArea.getText().toString());//地址
        builder.add("consignee_phone", userPhoneNum.getText().toString());//手机号
        OkHttputil.postDataHttp1(builder, "http://order.example/app_order_v1/order_add_2/", this, new ResponseIF() {
            @Override
            public void getHttpData(String data) {
                try {
                    Gson gson = new Gson();
                    SubmitOrderBean submitOrderBean = gson.fromJson(data, SubmitOrderBean.class);
                    order_code = submitOrderBean.getData().getOrder_code();
                    mDialog.dismissDialog();

                    // Only flag 3 counts as success. With a non-empty order code the pay screen
                    // opens and the server message is shown; with an empty code only the message
                    // is shown. Any other flag gives a generic failure toast.
                    if (submitOrderBean.getFlag() == 3) {
                        if (!TextUtils.isEmpty(order_code)) {
                            Intent intent = new Intent(OrderConfirmActivity.this, OrderPayActivity.class);
                            intent.putExtra("order_code", order_code);
                            intent.putExtra("course_id", courseId);
                            intent.putExtra("price", moneySymbol.getText().toString().substring(1)); // the amount without its ￥, as the order detail passes it
                            startActivity(intent);
                            new MyToast(2, OrderConfirmActivity.this, submitOrderBean.getInfos());
                        } else {//订单号是空的
                            new MyToast(2, OrderConfirmActivity.this, submitOrderBean.getInfos());
                        }
                    } else {
                        new MyToast(2, OrderConfirmActivity.this, "提交订单失败!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs even when parsing throws, so the spinner does not stay up after a
                    // malformed response.
                    mDialog.dismissDialog();

                }
            }

            @Override
            public void requestError() {
                mDialog.dismissDialog();

            }

            @Override
            public void requestErrorNet() {
                mDialog.dismissDialog();

            }
        });

    }

    /**
     * super is not called, so the back key never closes the screen directly; only the confirm
     * button in the popup calls finish().
     */
    public void onBackPressed() {
        popDialog(null);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Inflates the cancel layout into a popup of full width and content height (-1 and -2), shown
     * at the vertical centre of the left edge of the root view. textThink closes the popup and
     * keeps the order; textSure finishes the activity.
     */
    public void popDialog(View view) {
        //加载布局资源
        View popView = LayoutInflater.from(this).inflate(R.layout.cancel_order_alert, null);

        View rootView = findViewById(R.id.activity_orderconfirm1);
        final PopupWindow popupWindow = new PopupWindow(popView, -1, -2);

        setBackgroundAlpha(0.5f);
        // A background drawable together with setFocusable lets the back key and outside touches
        // dismiss the popup, which also restores the window alpha.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(rootView, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0, 0);
        // Dismissal by any route, whether a button, the back key or an outside touch, comes
        // through this listener, so the dimming is always undone.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1);
            }
        });
        TextView tv_wozaixiangxiang = (TextView) popView.findViewById(R.id.textThink);
        TextView tv_qugoumai = (TextView) popView.findViewById(R.id.textSure);

        tv_wozaixiangxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
        tv_qugoumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void popDialog() {
        View view1 = LayoutInflater.from(this).inflate(R.layout.cancel_order_alert, null);

        TextView textThink = (TextView) view1.findViewById(R.id.textThink);
        TextView textSure = (TextView) view1.findViewById(R.id.textSure);

        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(view1);
        alertDialog.show();
        textThink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        textSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView, so no UsedTicketEvent reaches a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //eventbus传过来，计算优惠了之后的价格
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UsedTicketEvent event) {
        eventnow = event;
        coupon_code = event.getCode();
        moneySymbol.setText("￥" + MathExtend.formatDouble4(Double.parseDouble(coursePriceStr) - Double.parseDouble(event.getParvalue())));
        LogUtil.e("event.getParvalue()", "===" + event.getParvalue());
        useState.setText("-￥" + MathExtend.formatDouble4(Double.parseDouble(event.getParvalue())));
    }
}
