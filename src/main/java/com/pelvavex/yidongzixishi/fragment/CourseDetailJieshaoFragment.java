/*
 * Shows the introduction tab of a course page. loadData requests the course by its id with this
 * fragment as the CourseDetailIF listener, and setCourseDetailData receives the result. That
 * method caches the bean, fills titles, counts, validity, prices and the text sections, hiding any
 * section whose text is empty. It loads the HTML description into the WebView and hands the
 * information link to the host CourseDetailsActivity. It also builds a horizontal list of every
 * course across all packages. The "view all packages" and enroll taps both read the cached bean
 * and show a loading toast while it is still null.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvavex.yidongzixishi.CourseDetailsActivity;
import com.pelvavex.yidongzixishi.OrderConfirmActivity;
import com.pelvavex.yidongzixishi.PackageContentActivity;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.base.BaseFragment;
import com.pelvavex.yidongzixishi.bean.CouserDetailBean;
import com.pelvavex.yidongzixishi.bean.OrderConfirmBean;
import com.pelvavex.yidongzixishi.bean.PackageBean;
import com.pelvavex.yidongzixishi.control.CouserDetailDataControl;
import com.pelvavex.yidongzixishi.interfaces.CourseDetailIF;
import com.pelvavex.yidongzixishi.util.DateUtils;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.ToastUtil;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;
import com.zhy.base.adapter.recyclerview.OnItemClickListener;

import java.util.ArrayList;

public class CourseDetailJieshaoFragment extends BaseFragment implements CourseDetailIF {

    /**
     * Set through setCourseid; loadData passes it to Integer.parseInt, so a non-empty value must
     * be numeric or a NumberFormatException is thrown.
     */
    public String courseid;
    @BindView(R.id.maintitle)
    TextView maintitle;
    @BindView(R.id.secondtitle)
    TextView secondtitle;
    @BindView(R.id.keshi_number)
    TextView keshi_number;
    @BindView(R.id.baoming_number)
    TextView baoming_number;
    @BindView(R.id.kechengyouxiaoqi)
    TextView kechengyouxiaoqi;
    @BindView(R.id.jiage_textview)
    TextView jiage_textview;
    @BindView(R.id.yuanjia)
    TextView yuanjia;
    @BindView(R.id.jieshengfudu)
    TextView jieshengfudu;
    @BindView(R.id.jianjie_tv)
    TextView jianjie_tv;
    @BindView(R.id.xueximubiaocontent_tv)
    TextView xueximubiaocontent_tv;
    @BindView(R.id.shiherenquncontent_tv)
    TextView shiherenquncontent_tv;
    @BindView(R.id.xiangxijieshaocontent_tv)
    WebView xiangxijieshaocontent_tv;
    @BindView(R.id.teseneirong)
    RecyclerView teseneirong;
    @BindView(R.id.taocanliulan)
    RecyclerView taocanliulan;
    @BindView(R.id.taocan_relativelayout)
    RelativeLayout taocan_relativelayout;
    @BindView(R.id.kechengtese_relativelayout)
    RelativeLayout kechengtese_relativelayout;
    @BindView(R.id.jianjie_relativelayout)
    RelativeLayout jianjie_relativelayout;
    @BindView(R.id.xueximubiao_relativelayout)
    RelativeLayout xueximubiao_relativelayout;
    @BindView(R.id.shiherenqun__relativelayout)
    RelativeLayout shiherenqun__relativelayout;
    @BindView(R.id.xiangxijieshao_relativelayout)
    RelativeLayout xiangxijieshao_relativelayout;
    @BindView(R.id.chakanquanbutaocan)
    TextView chakanquanbutaocan;
    @BindView(R.id.btn_baoming)
    Button btn_baoming;
    /**
     * Stays null until setCourseDetailData runs; onViewClicked checks for that before using it.
     */
    CouserDetailBean couserDetailBean;

    /**
     * The course id is stored in a plain field rather than in the arguments bundle.
     */
    public static CourseDetailJieshaoFragment newInstance(Bundle bundle, String courseid) {
        CourseDetailJieshaoFragment fg = new CourseDetailJieshaoFragment();
        fg.setArguments(bundle);
        fg.setCourseid(courseid);
        return fg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_jieshao, container, false);
        return view;
    }

    @Override
    public void loadData() {
        // The horizontal manager is set before any data arrives, so the adapter attached later in
        // setCourseDetailData lays out as one scrolling row.
        LinearLayoutManager ms = new LinearLayoutManager(mActivity);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        taocanliulan.setLayoutManager(ms);
        // An empty or null id skips the request, and every section keeps its layout defaults.
        if (!TextUtils.isEmpty(courseid)) {
            // The control is not kept; the course comes back through setCourseDetailData, since
            // this fragment is passed as its CourseDetailIF.
            new CouserDetailDataControl(mActivity, this, Integer.parseInt(courseid));
        }
    }

    /**
     * A failed request changes nothing on screen.
     */
    @Override
    public void requestError() {
    }

    @Override
    public void setCourseDetailData(final CouserDetailBean couserDetailBean) {
        this.couserDetailBean = couserDetailBean;
        // Visibility is only turned on here; the else branch at the end of this method hides the
        // block when the list is null or empty.
        if (couserDetailBean.getData().getCourses_in_package() != null && couserDetailBean.getData().getCourses_in_package().size() > 0) {
            taocan_relativelayout.setVisibility(View.VISIBLE);
        }
        maintitle.setText(couserDetailBean.getData().getTitle());
        if (!TextUtils.isEmpty(couserDetailBean.getData().getSubtitle())) {
            secondtitle.setText(couserDetailBean.getData().getSubtitle());
        } else {
            secondtitle.setVisibility(View.GONE);
        }
        keshi_number.setText(couserDetailBean.getData().getLesson_num() + "课时");
        baoming_number.setText("已有" + couserDetailBean.getData().getSale_num() + "人报名");
        if (couserDetailBean.getData().getCourses_in_package() != null) {
            // Counts packages, the outer list, not the courses inside them; a null list leaves the
            // label as laid out.
            chakanquanbutaocan.setText("查看全部" + couserDetailBean.getData().getCourses_in_package().size() + "个套餐");
        }
        // Any value other than the string "0" is formatted as an end date by DateUtils; "0"
        // switches to the course_monthly count followed by the day unit.
        if (!couserDetailBean.getData().getCourse_validity().equals("0")) {
            kechengyouxiaoqi.setText("课程有效期至：" + DateUtils.changeTimeFormat(couserDetailBean.getData().getCourse_validity()));
        } else {
            kechengyouxiaoqi.setText("课程有效时长：" + couserDetailBean.getData().getCourse_monthly() + "天");
        }
        jiage_textview.setText("¥" + couserDetailBean.getData().getPrice());
        // Sets the strike-through flag on the view's paint so the original price reads as crossed
        // out.
        yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        yuanjia.setText("¥" + couserDetailBean.getData().getOriginal_price());
        // Both price strings must parse as doubles; for example, "199.00" minus "99.00" gives
        // 100.0, which the label shows as "100.0".
        double jiesheng=Double.parseDouble(couserDetailBean.getData().getOriginal_price())-Double.parseDouble(couserDetailBean.getData().getPrice());
        jieshengfudu.setText("节省：¥"+jiesheng);


        if (!TextUtils.isEmpty(couserDetailBean.getData().getIntroduction())) {
            jianjie_tv.setText(couserDetailBean.getData().getIntroduction());
        } else {
            jianjie_relativelayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(couserDetailBean.getData().getGoals())) {
            xueximubiaocontent_tv.setText(couserDetailBean.getData().getGoals());
        } else {
            xueximubiao_relativelayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(couserDetailBean.getData().getAudiences())) {
            shiherenquncontent_tv.setText(couserDetailBean.getData().getAudiences());
        } else {
            shiherenqun__relativelayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(couserDetailBean.getData().getContent())) {
            // The client is installed before loading so its onPageFinished can resize images once
            // the HTML is parsed.
            xiangxijieshaocontent_tv.setWebViewClient(new MyWebViewClient());
            WebSettings ws = xiangxijieshaocontent_tv.getSettings();
            //设置单列显示
            ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            //设置可以执行Js
            ws.setJavaScriptEnabled(true);
            ws.setSupportZoom(false);
            // The HTML string itself is the page, with a null base URL and history URL.
            xiangxijieshaocontent_tv.loadDataWithBaseURL(null, couserDetailBean.getData().getContent(), "text/html", "utf-8", null);
        } else {
            xiangxijieshao_relativelayout.setVisibility(View.GONE);
        }
        // The features section is hidden whatever the data holds.
        kechengtese_relativelayout.setVisibility(View.GONE);
        ((CourseDetailsActivity) mActivity).setLessonUrl(couserDetailBean.getData().getInformation_link());
        if (couserDetailBean.getData().getCourses_in_package() != null && couserDetailBean.getData().getCourses_in_package().size() > 0) {
            // Flattens all packages in order, so packages of 2 and 3 courses give 5 items, and
            // adapter positions equal indexes here, which the click listener relies on.
            final ArrayList<PackageBean.ListBean> datalisttopackagelist = new ArrayList<>();
            for (PackageBean packagebeanitem : couserDetailBean.getData().getCourses_in_package()) {
                for (PackageBean.ListBean listbean : packagebeanitem.getList()) {
                    datalisttopackagelist.add(listbean);
                }
            }
            final CommonAdapter<PackageBean.ListBean> mAdapter = new CommonAdapter<PackageBean.ListBean>(mActivity, R.layout.item_taocan_horizontal, datalisttopackagelist) {
                @Override
                public void convert(ViewHolder holder, PackageBean.ListBean mItemdata) {
                    holder.setText(R.id.ziliaolist_item_name, mItemdata.getTitle());
                    holder.setText(R.id.related_keshi_renshu, mItemdata.getLesson_num() + "课时");
                    holder.setText(R.id.kechengjiage, "¥ " + mItemdata.getPrice());
                    couserDetailBean.getData().getCourses_in_package().get(0).getList().size();
                    // the last course of each package gets no "+" sign
                    for (PackageBean packagebeanitem : couserDetailBean.getData().getCourses_in_package()) {
                        // get(size - 1) requires each package list to be non-empty; the id match
                        // finds the item that ends a package even when packages share the
                        // flattened list.
                        if (packagebeanitem.getList().get(packagebeanitem.getList().size() - 1).getId().equals(mItemdata.getId())) {
                            holder.getView(R.id.jiahao).setVisibility(View.GONE);
                        }
                    }
                    // Shows the placeholder drawable until the course image has loaded.
                    Glide.with(mActivity).load(mItemdata.getImage()).placeholder(R.drawable.image_placeholder).into((ImageView) holder.getView(R.id.kechengtupian));
                }

            };
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                    // Looks up the clicked course by adapter position in the flattened list and
                    // opens its detail page.
                    CourseDetailsActivity.ActionStart(mActivity, datalisttopackagelist.get(position).getId(), 1, true);
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                    // Returns false so long presses are not consumed.
                    return false;
                }
            });
            taocanliulan.setAdapter(mAdapter);
        } else {
            taocan_relativelayout.setVisibility(View.GONE);
        }
    }

    /**
     * The injected script caps every img element at 100% width with automatic height, so wide
     * pictures fit the WebView; it depends on JavaScript being enabled above.
     */
    private void imgReset() {
        xiangxijieshaocontent_tv.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }


    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after loading so the img elements exist when the script walks the document.
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links open inside the same WebView; returning true tells the WebView the load was
            // already handled here.
            view.loadUrl(url);
            return true;
        }
    }

    @OnClick({R.id.chakanquanbutaocan, R.id.btn_baoming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chakanquanbutaocan:
                // The packages screen receives the whole data object of the cached course.
                if (couserDetailBean != null) {
                    PackageContentActivity.ActionStart(getActivity(), couserDetailBean.getData());
                } else {
                    ToastUtil.makeText(mActivity, "加载数据中，请稍后再试...", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_baoming:
                if (couserDetailBean == null) {
                    ToastUtil.makeText(mActivity, "加载数据中，请稍后再试...", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The order summary copies id, image, price, validity, monthly duration, title,
                // lesson count and bonus book from the cached course.
                OrderConfirmBean mOrderconifirmbean = new OrderConfirmBean();

                mOrderconifirmbean.setCourseId(couserDetailBean.getData().getId());
                mOrderconifirmbean.setCourseImageUrl(couserDetailBean.getData().getImage());
                mOrderconifirmbean.setCoursePrice(couserDetailBean.getData().getPrice());
                mOrderconifirmbean.setCourseEndTime(couserDetailBean.getData().getCourse_validity());
                mOrderconifirmbean.setCourseMonthly(couserDetailBean.getData().getCourse_monthly());
                mOrderconifirmbean.setCourseName(couserDetailBean.getData().getTitle());
                mOrderconifirmbean.setCourseHour(couserDetailBean.getData().getLesson_num());
                mOrderconifirmbean.setComplimentaryBook(couserDetailBean.getData().getComplimentary_book());

                // Logs the assembled bean before the order confirmation screen opens.
                LogUtil.e("mOrderconifirmbean1","===="+mOrderconifirmbean.toString());
                OrderConfirmActivity.ActionStart(getActivity(), mOrderconifirmbean);
                break;
            default:
                break;
        }
    }
}
