/*
 * Shows a paged two-column grid of courses fetched through CoachControl, with an area tab, a sort
 * dropdown and a filter panel for free or paid, price band, try-listen and content type. Each
 * filter choice only writes a string field; a request goes out only through getDataFromNet, which
 * hands every filter field, the page and the exam and city ids to CoachControl. Results come back
 * through the CoachIF callbacks setCoachData, requestError and requestErrorNet. These callbacks
 * close the progress dialog, end any refresh or load-more animation, and choose among the data,
 * no-data and no-network layouts, using isRefresh and isLoadMore to know which gesture started the
 * request.
 */
package com.pelvavex.yidongzixishi;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.yidongzixishi.adapter.CoachAdapter;
import com.pelvavex.yidongzixishi.adapter.CoachAreaAdapter;
import com.pelvavex.yidongzixishi.adapter.CoachExamType2Adapter;
import com.pelvavex.yidongzixishi.adapter.CoachSortAdapter;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.CoachBean;
import com.pelvavex.yidongzixishi.bean.CoachCourseListBean;
import com.pelvavex.yidongzixishi.bean.ExamTypeDataBean;
import com.pelvavex.yidongzixishi.bean.GroupMemberBean;
import com.pelvavex.yidongzixishi.bean.JsonBean;
import com.pelvavex.yidongzixishi.control.CoachControl;
import com.pelvavex.yidongzixishi.customview.MyLoadLayout;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.customview.MyRefreshLayout;
import com.pelvavex.yidongzixishi.interfaces.CoachIF;
import com.pelvavex.yidongzixishi.util.LocationDataUtil;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.NetMonitorUtil;
import com.pelvavex.yidongzixishi.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class QualityCourseActivity extends BaseActivity implements CoachIF {
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.imgArea)
    ImageView imgArea;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.imgSort)
    ImageView imgSort;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.sortListView)
    RecyclerView sortListView;
    @BindView(R.id.llSort)
    LinearLayout llSort;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.llData)
    RelativeLayout llData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;
    @BindView(R.id.tv_freeCourse)
    TextView tvFreeCourse;
    @BindView(R.id.tv_payCourse)
    TextView tvPayCourse;
    @BindView(R.id.tv_nofilter)
    TextView tvNofilter;
    @BindView(R.id.tv_price_first)
    TextView tvPriceFirst;
    @BindView(R.id.tv_price_second)
    TextView tvPriceSecond;
    @BindView(R.id.tv_price_third)
    TextView tvPriceThird;
    @BindView(R.id.tv_price_four)
    TextView tvPriceFour;
    @BindView(R.id.tv_trylisten)
    TextView tvTrylisten;
    @BindView(R.id.tv_lubo)
    TextView tvLubo;
    @BindView(R.id.tv_zhibo)
    TextView tvZhibo;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.ll_shaixuan)
    LinearLayout llShaiXuan;
    @BindView(R.id.tv_mianshou)
    TextView tvMianshou;
    private CoachExamType2Adapter coachExamType2Adapter;
    private List<ExamTypeDataBean> examTypeDataBeans;
    private List<GroupMemberBean> groupMembers;
    /**
     * Null until the first non-empty result arrives; a first-page result replaces it and later
     * load-more pages are appended to it through addMoreData.
     */
    private CoachAdapter coachaAdapter;

    /**
     * Record whether the area panel and the sort dropdown are open; opening either one forces the
     * other closed.
     */
    private boolean isArea = false;
    private boolean isSort = false;
    private int clickPosition = -1;
    /**
     * Last chosen sort row, kept so that the sort adapter, which is rebuilt on every open, can
     * highlight it again; -1 means nothing has been chosen yet.
     */
    private int clickSortPosition = -1;
    /**
     * One-based page number: advanced by load-more, reset to 1 by every new query, and stepped
     * back by the error callbacks when a load-more fails.
     */
    private int page = 1;
    /**
     * Query values passed to CoachControl on every request; the empty string is the unset state
     * that each filter and the cancel button return to.
     */
    private String order = "";
    private String is_free = "";
    private String is_live = "";
    private String is_listen = "";
    private String is_video = "";
    private String price_min = "";
    private String price_max = "";
    /**
     * Mark which gesture started the current request so the callbacks end the matching animation;
     * setCoachData also uses isLoadMore to choose between appending and replacing.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    private MyProgressDialog mDialog;
    /**
     * Holds only the list from the latest successful response, not everything shown; the error
     * callbacks check it to decide between a full-screen state and a toast.
     */
    private List<CoachCourseListBean> courseList = new ArrayList<>();
    /**
     * Page size and total count from the latest successful response. Both stay 0 until then, so an
     * early load-more finds 0 * page >= 0 and stops.
     */
    private int limit;
    private int number;
    private List<JsonBean> jsonBeans;
    /**
     * Both ids come from the launching Intent; cityId is replaced when an area is picked.
     */
    private String examId = "";
    private String cityId = "";

    @Override
    public int getContentId() {
        return R.layout.activity_quality_course;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            mDecorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        headTitle.setText("辅导");
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getExtras returns null when the Intent carries no extras, and this line would then
        // throw, so callers must supply a bundle; a missing key just leaves the id null.
        examId = bundle.getString("examId");
        cityId = bundle.getString("cityId");
    }

    @Override
    protected void initData() {
        // The no-price option starts selected to match the empty price_min and price_max.
        tvNofilter.setSelected(true);
        page = 1;
        // The first load runs with isRefresh and isLoadMore both false, so its callback only
        // closes the dialog and builds the adapter.
        getDataFromNet(page);

        jsonBeans = LocationDataUtil.getlocationData(this);

        //设置刷新加载
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadmore(true);
        refresh.setEnableOverScroll(false);
        refresh.setAutoLoadMore(true);
        refresh.setHeaderView(new MyRefreshLayout(this));
        refresh.setBottomView(new MyLoadLayout(this));
        refresh.setOnRefreshListener((new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Without a network no request is made; the refresh is finished at once so the
                // header does not stay open.
                if (NetMonitorUtil.isNetworkConnected(QualityCourseActivity.this)) {
                    page = 1;
                    getDataFromNet(page);
                } else {

                    new ToastUtil(QualityCourseActivity.this, "加载失败,请检查网络设置");
                    refresh.finishRefreshing();

                }
                // Set after every pull, including the offline case, so the next callback knows a
                // refresh is in progress.
                isRefresh = true;
                isLoadMore = false;
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                if (NetMonitorUtil.isNetworkConnected(QualityCourseActivity.this)) {
                    // Stops once the pages already requested cover the total. With limit 10 and
                    // number 25, page 2 gives 20, which is below 25, so page 3 loads; page 3
                    // gives 30 >= 25, so loading stops.
                    if ((limit * page) >= number) {
                        new ToastUtil(QualityCourseActivity.this, "没有更多数据了");
                        refresh.finishLoadmore();
                    } else {
                        // The page is advanced before the request; if it fails, requestError or
                        // requestErrorNet steps it back.
                        page++;
                        getDataFromNet(page);
                    }
                } else {
                    new ToastUtil(QualityCourseActivity.this, "加载失败,请检查网络设置");
                    refresh.finishLoadmore();

                }
                isRefresh = false;
                isLoadMore = true;
            }
        }));

    }

    /**
     * Each call opens a new progress dialog that one of the three callbacks must dismiss. The
     * filter strings must be given in the same order as CoachControl's constructor expects.
     */
    private void getDataFromNet(int page) {
        mDialog = new MyProgressDialog(this);
        mDialog.showDialog();
        new CoachControl(this, this, page, examId, cityId, order, is_free, price_min, price_max, is_listen, is_video, is_live);
    }

    /**
     * One handler serves every bound view; the filter buttons only change fields, and btn_yes is
     * what sends them.
     */
    @OnClick({R.id.headBack, R.id.rlArea, R.id.rlSort, R.id.llNoNet, R.id.tv_freeCourse, R.id.tv_payCourse, R.id.tv_nofilter, R.id.tv_price_first, R.id.tv_price_second, R.id.tv_price_third, R.id.tv_price_four, R.id.tv_trylisten, R.id.tv_lubo, R.id.tv_zhibo, R.id.btn_yes, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.rlArea:
                // Toggling the area tab shows or hides llShaiXuan, the filter panel, and always
                // closes the sort dropdown.
                isArea = !isArea;
                isSort = false;

                setTabState(isArea, tvArea, llShaiXuan, imgArea);
                setTabState(isSort, tvSort, llSort, imgSort);

                if (isArea) {
                    CoachAreaAdapter coachAreaAdapter = new CoachAreaAdapter(this, jsonBeans);
                    coachAreaAdapter.setOnItemClickListener(new CoachAreaAdapter.OnItemClickLisener() {
                        @Override
                        public void onItemClick(int position, String cityId, String content) {
                            tvArea.setText(content);

                            QualityCourseActivity.this.cityId = cityId;
                            page = 1;
                            getDataFromNet(page);

                            isArea = false;

                            setTabState(isArea, tvArea, llShaiXuan, imgArea);
                        }
                    });

                }

                break;
            case R.id.rlSort:
                isSort = !isSort;
                isArea = false;
                setTabState(isSort, tvSort, llSort, imgSort);
                setTabState(isArea, tvArea, llShaiXuan, imgArea);
                if (isSort) {
                    final CoachSortAdapter coachSortAdapter = new CoachSortAdapter(this);
                    // A new adapter is built on every open, so the remembered position is passed
                    // in to keep the earlier choice highlighted.
                    coachSortAdapter.setClickPosition(clickSortPosition);
                    coachSortAdapter.notifyDataSetChanged();
                    sortListView.setAdapter(coachSortAdapter);
                    sortListView.setLayoutManager(new LinearLayoutManager(this));
                    coachSortAdapter.setOnItemClickListener(new CoachSortAdapter.OnItemClickLisener() {
                        @Override
                        public void onItemClick(int position, String content, String orderByName) {
                            clickSortPosition = position;
                            tvSort.setText(content);
                            order = orderByName;
                            page = 1;
                            getDataFromNet(page);

                            isSort = false;

                            setTabState(isSort, tvSort, llSort, imgSort);
                        }
                    });
                }
                break;
            case R.id.llNoNet:
                // Tapping the no-network layout retries the first page with the current filters.
                page = 1;
                getDataFromNet(page);
                break;
            case R.id.tv_freeCourse:
                isfreefilter(tvFreeCourse, tvPayCourse, 0);
                break;
            case R.id.tv_payCourse:
                isfreefilter(tvFreeCourse, tvPayCourse, 1);
                break;
            case R.id.tv_nofilter:
                // The chosen view is always passed first and the other four after it, so
                // pricefiler selects only the first; the last argument picks the price band.
                pricefiler(tvNofilter, tvPriceFirst, tvPriceSecond, tvPriceThird, tvPriceFour, 0);
                break;
            case R.id.tv_price_first:
                pricefiler(tvPriceFirst, tvNofilter, tvPriceSecond, tvPriceThird, tvPriceFour, 1);
                break;
            case R.id.tv_price_second:
                pricefiler(tvPriceSecond, tvPriceFirst, tvNofilter, tvPriceThird, tvPriceFour, 2);
                break;
            case R.id.tv_price_third:
                pricefiler(tvPriceThird, tvPriceFirst, tvPriceSecond, tvNofilter, tvPriceFour, 3);
                break;
            case R.id.tv_price_four:
                pricefiler(tvPriceFour, tvPriceFirst, tvPriceSecond, tvPriceThird, tvNofilter, 4);
                break;
            case R.id.tv_trylisten:
                // Try-listen is an on/off toggle: "1" when selected, empty otherwise.
                if (tvTrylisten.isSelected()) {
                    tvTrylisten.setSelected(false);
                    is_listen = "";
                } else {
                    is_listen = "1";
                    tvTrylisten.setSelected(true);
                }
                break;
            case R.id.tv_lubo:

                // Index 0 maps this button to is_video and index 1 maps tvZhibo to is_live.
                containfilter(tvLubo, 0);
                break;
            case R.id.tv_zhibo:
                containfilter(tvZhibo, 1);
                break;
            case R.id.btn_yes:
                // Applies the panel's filters by reloading page 1, then closes the panel through
                // the area tab state.
                page = 1;
                getDataFromNet(page);


                isArea = false;

                setTabState(isArea, tvArea, llShaiXuan, imgArea);

                break;
            // Clears the selections and free, price, listen, video and live values but does not reload.
            case R.id.btn_cancel:
                tvPayCourse.setSelected(false);
                tvFreeCourse.setSelected(false);
                tvMianshou.setSelected(false);
                tvZhibo.setSelected(false);
                tvLubo.setSelected(false);
                tvPriceFour.setSelected(false);
                tvPriceFirst.setSelected(false);
                tvPriceSecond.setSelected(false);
                tvPriceThird.setSelected(false);
                tvTrylisten.setSelected(false);
                tvNofilter.setSelected(true);
                is_free = "";
                price_min = "";
                price_max = "";
                is_listen = "";
                is_video = "";
                is_live = "";
                break;
        }
    }

    /**
     * Opens or closes one dropdown: shows or hides its panel and indicator image, swaps the arrow
     * drawable and switches the text colour.
     */
    private void setTabState(boolean isExamType, TextView tvExamTye, LinearLayout llExamType, ImageView img_ExamType) {
        LogUtil.e("isExamType", "===" + isExamType);
        if (isExamType) {
            llExamType.setVisibility(View.VISIBLE);
            img_ExamType.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.nav_coach_sel);
            // setCompoundDrawables draws by the drawable's bounds, so they are set to its minimum
            // size; without this the arrow would have no size and not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvExamTye.setCompoundDrawables(null, null, drawable, null);
            tvExamTye.setTextColor(getResources().getColor(R.color.color_4db8ff));
        } else {
            llExamType.setVisibility(View.GONE);
            img_ExamType.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.nav_coach_nor);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvExamTye.setCompoundDrawables(null, null, drawable, null);
            tvExamTye.setTextColor(getResources().getColor(R.color.color_6));
        }

    }

    /**
     * Shows the no-network layout when no courses are held, otherwise keeps the list and shows a
     * toast.
     */
    @Override
    public void requestError() {
        mDialog.dismissDialog();
        if (isRefresh) {
            refresh.finishRefreshing();
        }
        if (isLoadMore) {
            refresh.finishLoadmore();
            // Undoes the early page++ so the same page is asked for again. For example, a failed
            // load-more of page 3 sets page back to 2, and the next load-more requests 3 again.
            if (page > 1) {
                page--;
            }
        }
        if (courseList == null || courseList.size() == 0) {
            llData.setVisibility(View.GONE);
            llNoData.setVisibility(View.GONE);
            llNoNet.setVisibility(View.VISIBLE);
        } else {
            new ToastUtil(this, "请检查网络连接");
        }
    }

    /**
     * Same clean-up as requestError, but with nothing held it shows the no-data layout instead of
     * the no-network one.
     */
    @Override
    public void requestErrorNet() {
        mDialog.dismissDialog();
        if (isRefresh) {
            refresh.finishRefreshing();
        }
        if (isLoadMore) {
            refresh.finishLoadmore();
            if (page > 1) {
                page--;
            }
        }
        if (courseList == null || courseList.size() == 0) {
            llData.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            llNoNet.setVisibility(View.GONE);
        } else {
            new ToastUtil(this, "请求数据失败");
        }
    }

    /**
     * Switches to the data layout before the response is checked; the branches below may switch it
     * back.
     */
    @Override
    public void setCoachData(CoachBean coachBean) {
        if (llNoData.getVisibility() == View.VISIBLE) {
            llNoData.setVisibility(View.GONE);
        }
        if (llNoNet.getVisibility() == View.VISIBLE) {
            llNoNet.setVisibility(View.GONE);
        }
        if (llData.getVisibility() == View.GONE) {
            llData.setVisibility(View.VISIBLE);
        }
        mDialog.dismissDialog();
        if (isRefresh) {
            refresh.finishRefreshing();
        }
        if (isLoadMore) {
            refresh.finishLoadmore();
        }

        // Only the flag "1" counts as success; any other flag clears the held list and shows
        // no-data.
        if (TextUtils.equals("1", coachBean.getFlag())) {
            courseList = coachBean.getData().getCourse_list();
            limit = coachBean.getData().getLimit();
            number = coachBean.getData().getNumber();
            // Any empty result, including an empty later page, switches to the no-data layout.
            if (courseList == null || courseList.size() == 0) {

                llData.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                llNoNet.setVisibility(View.GONE);
            } else if (isLoadMore && page != 1) {
                coachaAdapter.addMoreData(courseList);
                isLoadMore = false;
            } else {
                // A new adapter and a two-column grid replace the old list entirely.
                coachaAdapter = new CoachAdapter(QualityCourseActivity.this, courseList, false);
                recycleView.setAdapter(coachaAdapter);
                recycleView.setLayoutManager(new GridLayoutManager(QualityCourseActivity.this, 2));
                coachaAdapter.notifyDataSetChanged();
            }
        } else {
            if (courseList != null && courseList.size() != 0) {
                courseList.clear();
            }
            llData.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            llNoNet.setVisibility(View.GONE);
        }
    }

    /**
     * State 0 handles the free button and state 1 the paid button. They act like radio buttons
     * that can also be turned off, and tapping a selected one clears is_free.
     */
    private void isfreefilter(TextView tvfirst, TextView tvsecond, int state) {
        if (state == 0) {
            if (tvsecond.isSelected()) {
                tvsecond.setSelected(false);
            }
            if (tvfirst.isSelected()) {
                is_free = "";
                tvfirst.setSelected(false);
                tvPriceFirst.setClickable(true);
                tvPriceSecond.setClickable(true);
                tvPriceThird.setClickable(true);
                tvPriceFour.setClickable(true);
            } else {
                // Choosing free resets the price band to no filter, which empties price_min and
                // price_max, and makes the four price buttons unclickable while free is on.
                is_free = "1";
                tvfirst.setSelected(true);
                pricefiler(tvNofilter, tvPriceFirst, tvPriceSecond, tvPriceThird, tvPriceFour, 0);
                tvPriceFirst.setClickable(false);
                tvPriceSecond.setClickable(false);
                tvPriceThird.setClickable(false);
                tvPriceFour.setClickable(false);
            }
        } else if (state == 1) {
            if (tvfirst.isSelected()) {
                tvfirst.setSelected(false);
            }
            if (tvsecond.isSelected()) {
                is_free = "";
                tvsecond.setSelected(false);
                tvPriceFirst.setClickable(false);
                tvPriceSecond.setClickable(false);
                tvPriceThird.setClickable(false);
                tvPriceFour.setClickable(false);
            } else {
                // Choosing paid sets is_free to "0" and makes the price buttons clickable again.
                is_free = "0";
                tvsecond.setSelected(true);
                tvPriceFirst.setClickable(true);
                tvPriceSecond.setClickable(true);
                tvPriceThird.setClickable(true);
                tvPriceFour.setClickable(true);
            }
        }

    }

    private void pricefiler(TextView tvText, TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFour, int position) {
        if (TextUtils.isEmpty("is_free")) {
            tvText.setClickable(true);
            tvFirst.setClickable(true);
            tvSecond.setClickable(true);
            tvThird.setClickable(true);
            tvFour.setClickable(true);
        }
        // tvText becomes the only selected price button; the other four are cleared.
        tvText.setSelected(true);
        tvFirst.setSelected(false);
        tvSecond.setSelected(false);
        tvThird.setSelected(false);
        tvFour.setSelected(false);
        // Sets price_min and price_max from the position: 0 or any unknown value clears both, and
        // 4 sets only price_min, leaving the upper end open.
        if (position == 0) {
            price_min = "";
            price_max = "";
        } else if (position == 1) {
            price_min = "100";
            price_max = "9900";
        } else if (position == 2) {
            price_min = "10000";
            price_max = "49900";
        } else if (position == 3) {
            price_min = "50000";
            price_max = "99900";
        } else if (position == 4) {
            price_min = "100000";
            price_max = "";
        } else {
            price_min = "";
            price_max = "";
        }


    }

    /**
     * Toggles one content-type button: position 0 sets is_video and 1 sets is_live, to "1" when
     * selected and empty when not; any other position does nothing.
     */
    private void containfilter(TextView tvContain, int position) {
        if (position == 0) {
            if (tvContain.isSelected()) {
                tvContain.setSelected(false);
                is_video = "";
            } else {
                tvContain.setSelected(true);
                is_video = "1";
            }
        } else if (position == 1) {
            if (tvContain.isSelected()) {
                tvContain.setSelected(false);
                is_live = "";
            } else {
                tvContain.setSelected(true);
                is_live = "1";
            }
        }

    }

}
