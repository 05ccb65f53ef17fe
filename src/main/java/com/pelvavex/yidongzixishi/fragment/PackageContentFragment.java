/*
 * Shows the contents of one course package: loadData requests the course detail for courseid, and
 * the detail callback stores it, shows the cover image, hides the sign-up button when already
 * bought, and only then requests the package list. setPackageList puts an empty header item at
 * index 0 and builds a two-type list: the header row is filled from the stored detail and the
 * other rows from the package items. The details button opens the course page. The sign-up button
 * either posts a free order or opens a dimming purchase popup that hands an OrderConfirmBean to
 * OrderConfirmActivity.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.CourseDetailsActivity;
import com.pelvavex.yidongzixishi.OrderConfirmActivity;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.base.BaseFragment;
import com.pelvavex.yidongzixishi.bean.CouserDetailBean;
import com.pelvavex.yidongzixishi.bean.FreeCouserBuyBean;
import com.pelvavex.yidongzixishi.bean.OrderConfirmBean;
import com.pelvavex.yidongzixishi.bean.PackageListBean;
import com.pelvavex.yidongzixishi.bean.PackageListItemBean;
import com.pelvavex.yidongzixishi.control.CouserDetailDataControl;
import com.pelvavex.yidongzixishi.control.GetPackageListControl;
import com.pelvavex.yidongzixishi.interfaces.CourseDetailIF;
import com.pelvavex.yidongzixishi.interfaces.GetPackageListIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.DateUtils;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.MathExtend;
import com.pelvavex.yidongzixishi.util.OkHttputil;
import com.pelvavex.yidongzixishi.util.ToastUtil;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.MultiItemCommonAdapter;
import com.zhy.base.adapter.recyclerview.MultiItemTypeSupport;
import com.zhy.base.adapter.recyclerview.OnItemClickListener;

import okhttp3.FormBody;

/**
 * 套餐内容Fragment
 */

public class PackageContentFragment extends BaseFragment implements CourseDetailIF, GetPackageListIF {
    /**
     * The four view fields are assigned by PackageContentFragment_ViewBinding from the inflated
     * layout and set back to null by its unbind.
     */
    @BindView(R.id.couserdetial_taocanneirong)
    RecyclerView mRecyclerView;
    @BindView(R.id.taocantupian_img)
    ImageView taocantupian_img;
    @BindView(R.id.chakanxiangqing_btn)
    Button chakanxiangqing_btn;
    @BindView(R.id.lijibaoming_btn)
    Button lijibaoming_btn;
    /**
     * Course id as a string, set by newInstance through setPackagebean; it is parsed with
     * Integer.parseInt for both requests and sent unparsed in the free-order form.
     */
    public String courseid;

    /**
     * Holds the detail response and stays null until the first detail callback, which is why the
     * sign-up click checks it before use.
     */
    CouserDetailBean couserDetailBean;

    /**
     * The bundle becomes the fragment arguments, while the course id is kept only in the courseid
     * field.
     */
    public static PackageContentFragment newInstance(Bundle args, String courseid) {
        PackageContentFragment fragment = new PackageContentFragment();
        fragment.setArguments(args);
        fragment.setPackagebean(courseid);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stores the given string as courseid.
     */
    public void setPackagebean(String packagebean) {
        this.courseid = packagebean;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching, leaving attachment to the fragment machinery.
        return inflater.inflate(R.layout.fragment_taocanxiangqingdetaocanneirong, container, false);
    }


    @Override
    public void loadData() {

        // Nested scrolling is turned off so the list does not send nested scroll events to a
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);

        // This fragment is passed as the CourseDetailIF callback, so the detail result comes back
        // through setCourseDetailData.
        new CouserDetailDataControl(mActivity, this, Integer.parseInt(courseid));

    }

    @Override
    public void setCourseDetailData(CouserDetailBean couserDetailBean) {
        // Kept for the header row, the sign-up null check and the purchase popup.
        this.couserDetailBean = couserDetailBean;
        Glide.with(mActivity).load(couserDetailBean.getData().getImage())
                .placeholder(R.drawable.image_placeholder).into
                (taocantupian_img);

        // 已报名则隐藏报名按钮
        if (couserDetailBean.getData().getIs_buy().equals("1")) {
            // Only the exact string "1" hides the button; any other value leaves its visibility as
            // it was.
            lijibaoming_btn.setVisibility(View.GONE);
        }


        // The list is requested only here, after couserDetailBean has been assigned, so the header
        // row in setPackageList can read it.
        new GetPackageListControl(mActivity, this, Integer.parseInt(courseid));
    }

    @Override
    public void requestError() {

    }

    @Override
    public void setPackageList(final PackageListBean mCourseMuluBean) {


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        MultiItemTypeSupport multiItemSupport = new MultiItemTypeSupport<PackageListItemBean>() {
            @Override

            public int getLayoutId(int itemType) {

                // Fallback layout for types other than 0 or 1; getItemViewType below returns only
                // 0 or 1.
                int layoutid = R.layout.item_coursedatial_mulu_one;
                switch (itemType) {
                    case 0:
                        layoutid = R.layout.package_content_first_item;
                        break;
                    case 1:
                        layoutid = R.layout.item_coursedatial_xiangguan;
                        break;
                }
                return layoutid;

            }

            @Override
            public int getItemViewType(int postion, PackageListItemBean muluData) {
                // The type depends on position alone: position 0 is the header (0) and every other
                // row is a package item (1); the item data is ignored.
                int multitype = 1;

                if (postion == 0) {

                    multitype = 0;
                } else {
                    multitype = 1;
                }
                return multitype;
            }
        };

        // 第一项为套餐信息头部
        mCourseMuluBean.getData().add(0, new PackageListItemBean());


        // The adapter wraps the list that now has the empty header at index 0, so adapter row n
        // shows package n-1 of the original response; three packages give four rows.
        MultiItemCommonAdapter<PackageListItemBean> mAdapter = new MultiItemCommonAdapter<PackageListItemBean>(mActivity,
                mCourseMuluBean.getData(), multiItemSupport) {
            @Override
            public void convert(ViewHolder holder, PackageListItemBean mItemdata) {
                // The header row reads every value from couserDetailBean and ignores the empty
                // placeholder item.
                if (holder.getItemViewType() == 0) {
                    holder.setText(R.id.maintitle, couserDetailBean.getData().getTitle());

                    // The subtitle view is only ever made visible here, never hidden again by this
                    // code.
                    if (!TextUtils.isEmpty(couserDetailBean.getData().getSubtitle())) {
                        holder.getView(R.id.secondtitle).setVisibility(View.VISIBLE);
                        holder.setText(R.id.secondtitle, couserDetailBean.getData().getSubtitle());
                    }
                    holder.setText(R.id.keshi_number, couserDetailBean.getData().getLesson_num() + "课时");
                    holder.setText(R.id.baoming_number, "已有" + couserDetailBean.getData().getSale_num() + "人报名");

                    // A non-empty course_validity other than "0" is treated as seconds and
                    // multiplied by 1000 for milliseconds (60 becomes 60000) before formatting as
                    // an end date; otherwise course_monthly is shown as a number of days.
                    if ((!TextUtils.isEmpty(couserDetailBean.getData().getCourse_validity())) && !TextUtils.equals("0", couserDetailBean.getData().getCourse_validity())) {
                        holder.setText(R.id.kechengyouxiaoqi, "有效期截止至" + DateUtils.getDateToString1(Long.parseLong(couserDetailBean.getData().getCourse_validity()) * 1000));
                    } else {
                        holder.setText(R.id.kechengyouxiaoqi, "有效期" + couserDetailBean.getData().getCourse_monthly() + "天");
                    }
                    holder.setText(R.id.jiage_textview, "¥" + couserDetailBean.getData().getPrice());

                    TextView yuanjiatextview = holder.getView(R.id.yuanjia);
                    // setFlags replaces the paint's whole flag set with strike-through alone, so
                    // the original price is drawn crossed out.
                    yuanjiatextview.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG );
                    holder.setText(R.id.yuanjia, "¥" + couserDetailBean.getData().getOriginal_price());

                    // The saving is original price minus price; for "199.00" and "149.00" this
                    // gives 50.0, which is then formatted by MathExtend.formatDouble4.
                    String jieshengfudu = MathExtend.formatDouble4((Double.parseDouble(couserDetailBean.getData().getOriginal_price()) - Double.parseDouble(couserDetailBean.getData().getPrice())));
                    holder.setText(R.id.jieshengfudu, "节省¥" + jieshengfudu);



                } else {

                    // Package rows show the item's own image, title, lesson and sale counts, and
                    // price.
                    Glide.with(mActivity).load(mItemdata.getImage())
                            .placeholder(R.drawable.image_placeholder)
                            .into((ImageView) holder.getView(R.id.kechengtupian));
                    holder.setText(R.id.ziliaolist_item_name, mItemdata.getTitle());
                    holder.setText(R.id.related_keshi_renshu, mItemdata.getLessonnum() + "课时  已有" + mItemdata.getSale_num() + "人报名");
                    holder.setText(R.id.kechengjiage, "¥ " + mItemdata.getPrice());
                }

            }

        };


        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick
                    (ViewGroup parent, View view, Object o, int position) {
                // Position 0 is the header placeholder, which has no course id, so it opens nothing.
                if (position == 0) {
                    return;
                }
                // Because the header sits at index 0 of the same list, position indexes the list
                // directly and gives the tapped package's id.
                CourseDetailsActivity.ActionStart(mActivity, mCourseMuluBean.getData().get(position).getId(),1,true);

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Long presses are not consumed.
                return false;
            }
        });


        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Both buttons reach this method through the listeners installed by the binding class.
     */
    @OnClick({R.id.chakanxiangqing_btn, R.id.lijibaoming_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chakanxiangqing_btn:
                // Opens the course page for this fragment's courseid, passing 0 where list taps
                // pass 1.
                CourseDetailsActivity.ActionStart(mActivity, courseid,0,true);
                break;
            case R.id.lijibaoming_btn:
                // Taps that arrive before the detail response do nothing.
                if (couserDetailBean == null) {
                    break;
                }

                // The price is compared as text, so only exactly "0.00" takes the free-order path;
                // any other string, including "0", opens the purchase popup.
                if (couserDetailBean.getData().getPrice().equals("0.00")) {

                    submitOrderData();
                } else {
                    openPopBuyDialog(null);
                }
                break;
        }
    }


    /**
     * Posts course_id and client_type "3" as form fields to the free-order endpoint; network
     * errors and request errors are silently ignored.
     */
    private void submitOrderData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("course_id", courseid);
        builder.add("client_type", "3");
        OkHttputil.postDataHttp1(builder, "http://www.app.example/app_order_v1/add_zero_order/", mActivity,

                new ResponseIF() {
                    @Override
                    public void requestErrorNet() {

                    }

                    @Override
                    public void getHttpData(String data) {
                        // Any exception from parsing the response or from the cast below is caught
                        // and only printed.
                        try {
                            Gson gson = new Gson();
                            FreeCouserBuyBean submitOrderBean = gson.fromJson(data, FreeCouserBuyBean
                                    .class);

                            // A flag of "1" or "-2" triggers a detail reload, and any other flag
                            // shows a retry toast.
                            if (submitOrderBean.getFlag().equals("1") || submitOrderBean.getFlag()
                                    .equals("-2")) {
                                // The reload result goes to the host activity, cast to
                                // CourseDetailIF, not to this fragment.
                                new CouserDetailDataControl(mActivity, (CourseDetailIF) mActivity, Integer.parseInt(courseid));
                            } else {

                                ToastUtil.makeText(mActivity, "报名失败，重新点击报名！", Toast
                                        .LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void requestError() {
                    }
                });
    }


    /**
     * Builds the purchase popup full-width over the activity view courseditail_genbuju and dims
     * the window to half alpha until it is dismissed; the View argument is not read.
     */
    public void openPopBuyDialog(View v) {
        View popView = LayoutInflater.from(mActivity).inflate(R.layout.baoming_popupwindow, null);
        View rootview = mActivity.findViewById(R.id.courseditail_genbuju);
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundAlpha(0.5f);

        // With a background drawable set and the popup focusable, touches outside it or the back
        // key dismiss it, which also restores the alpha.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体可点击
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(rootview, Gravity.LEFT | Gravity
                .CENTER_VERTICAL, 0, 0);
        // Every dismissal path, including both buttons below, runs this listener, so the dim is
        // always cleared.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
                setBackgroundAlpha(1f);
            }
        });


        TextView tv_wozaixiangxiang = (TextView) popView.findViewById(R.id.tv_wozaixiangxiang);
        TextView tv_qugoumai = (TextView) popView.findViewById(R.id.tv_qugoumai);
        tv_wozaixiangxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        tv_qugoumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the window alpha before the order confirmation screen
                // starts.
                popupWindow.dismiss();
                /*
                 * 对应的参数
                 * */
                OrderConfirmBean mOrderconifirmbean = new OrderConfirmBean();

                // couserDetailBean is non-null here because the popup is only opened after the
                // null check in onViewClicked.
                mOrderconifirmbean.setCourseId(couserDetailBean.getData().getId());
                mOrderconifirmbean.setCourseImageUrl(couserDetailBean.getData().getImage());
                mOrderconifirmbean.setCoursePrice(couserDetailBean.getData().getPrice());
                mOrderconifirmbean.setCourseEndTime(couserDetailBean.getData().getCourse_validity());
                mOrderconifirmbean.setCourseMonthly(couserDetailBean.getData().getCourse_monthly());
                mOrderconifirmbean.setCourseName(couserDetailBean.getData().getTitle());
                mOrderconifirmbean.setCourseHour(couserDetailBean.getData().getLesson_num());
                mOrderconifirmbean.setComplimentaryBook(couserDetailBean.getData().getComplimentary_book());

                LogUtil.e("mOrderconifirmbean1", "====" + mOrderconifirmbean.toString());
                OrderConfirmActivity.ActionStart(mActivity, mOrderconifirmbean);


            }
        });

    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window: 0.5 dims it behind the popup and 1
        // restores it.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }




}
