/*
 * Shows a two-column, paged grid of coaching courses filtered by exam type, area and sort order,
 * with pull-to-refresh and load-more. Each fetch goes through getDataFromNet, which shows a
 * progress dialog and passes this activity to CoachControl as its CoachIF callback. setCoachData,
 * requestError and requestErrorNet then dismiss that dialog, finish whichever gesture the
 * isRefresh and isLoadMore flags name, and switch among the data, no-data and no-network panels.
 * The refresh listener, the filter tabs and the callbacks share the page, limit and number fields:
 * page moves forward before a load-more request and moves back when that request fails.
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
import com.pelvavex.yidongzixishi.adapter.CoachSortAdapter;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.CoachBean;
import com.pelvavex.yidongzixishi.bean.CoachCourseListBean;
import com.pelvavex.yidongzixishi.bean.JsonBean;
import com.pelvavex.yidongzixishi.control.CoachControl;
import com.pelvavex.yidongzixishi.customview.MyLoadLayout;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.customview.MyRefreshLayout;
import com.pelvavex.yidongzixishi.interfaces.CoachIF;
import com.pelvavex.yidongzixishi.util.LocationDataUtil;
import com.pelvavex.yidongzixishi.util.NetMonitorUtil;
import com.pelvavex.yidongzixishi.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CoachActivity extends BaseActivity implements CoachIF {
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.sortListView)
    RecyclerView sortListView;
    @BindView(R.id.areaListView)
    RecyclerView areaListView;
    @BindView(R.id.llSort)
    LinearLayout llSort;
    @BindView(R.id.llArea)
    LinearLayout llArea;
    @BindView(R.id.imgArea)
    ImageView imgArea;
    @BindView(R.id.imgSort)
    ImageView imgSort;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.llData)
    RelativeLayout llData;
    @BindView(R.id.llNoData)
    RelativeLayout llNoData;
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;
    /**
     * These flags record which gesture started the pending request; the callbacks read them to
     * know whether to finish the refresh header or the load-more footer, and setCoachData uses
     * isLoadMore to choose between appending and rebuilding.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    private List<JsonBean> jsonBeans; // 地区的Json数据源
    private CoachAdapter coachaAdapter;
    private boolean isArea = false; // 地区是否选中
    private boolean isSort = false; // 排序方式是否选中
    /**
     * 1-based page of the current request; refresh and every filter choice reset it to 1.
     */
    private int page = 1;
    private String isFree = "1";  // 是否免费
    /**
     * number and limit come from the last successful response and stay 0 until then, so a
     * load-more before any data arrives computes 0 * page >= 0 and reports no more data.
     */
    private int number; // 数据集合大小
    private int limit; // 每页数量
    private String examTypeId = "";
    private String areaId = "";
    private String order = ""; // 排序
    private String startType = "2";
    /**
     * Holds only the page received most recently, not everything in the grid; the error callbacks
     * test it to choose between a full panel and a toast.
     */
    private List<CoachCourseListBean> courseList = new ArrayList<>();
    private MyProgressDialog mDialog;

    @Override
    public int getContentId() {
        return R.layout.activity_coach;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // setStatusBarColor needs API 21; the light-status-bar flag asks for dark status bar icons
        // so they stay visible over the transparent bar.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            int opinion = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            mDecorView.setSystemUiVisibility(opinion);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        headTitle.setText("辅导");
        Intent intent = getIntent();
        // getExtras returns null when the launching Intent has no extras, so the caller must put
        // examId and cityId into it.
        Bundle bundle = intent.getExtras();
        examTypeId = bundle.getString("examId");
        areaId = bundle.getString("cityId");
    }

    @Override
    protected void initData() {
        // The first request runs with both gesture flags false, so its callback finishes no
        // gesture and setCoachData builds a fresh adapter.
        getDataFromNet(page);
        // 解析数据
        jsonBeans = LocationDataUtil.getlocationData(this);
        //设置是否可以下拉刷新
        refresh.setEnableRefresh(true);
        //设置是否可以上拉加载
        refresh.setEnableLoadmore(true);
        //设置是否开启越界回弹功能
        refresh.setEnableOverScroll(false);
        //设置是否自动加载更多，滑到列表底部时，自动加载
        refresh.setAutoLoadMore(true);
        MyRefreshLayout myRefreshLayout = new MyRefreshLayout(this);
        refresh.setHeaderView(myRefreshLayout);
        MyLoadLayout myLoadHeader = new MyLoadLayout(this);
        refresh.setBottomView(myLoadHeader);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                if (NetMonitorUtil.isNetworkConnected(CoachActivity.this)) {
                    // Refresh always goes back to the first page, so its result replaces the grid
                    // instead of being appended.
                    page = 1;
                    getDataFromNet(page);
                } else {
                    new ToastUtil(CoachActivity.this, "加载失败,请检查网络设置");
                    // No request is made on this branch, so no callback will arrive; the header
                    // has to be finished here or it keeps spinning.
                    refresh.finishRefreshing();
                }
                isRefresh = true;
                isLoadMore = false;
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (NetMonitorUtil.isNetworkConnected(CoachActivity.this)) {
                    // Stops when the loaded count reaches the total, e.g. limit 10, page 3, number
                    // 25 gives 30 >= 25.
                    if (limit * page >= number) { // 已加载的数量超过数据总数
                        new ToastUtil(CoachActivity.this, "没有更多数据了");
                        refresh.finishLoadmore();
                    } else {
                        // page is advanced before the request is made; requestError,
                        // requestErrorNet and a non-"1" flag in setCoachData each step it back, so
                        // a retry asks for the same page.
                        page++;
                        getDataFromNet(page);
                    }
                } else {
                    new ToastUtil(CoachActivity.this, "加载失败,请检查网络设置");
                    refresh.finishLoadmore();
                }
                isRefresh = false;
                isLoadMore = true;
            }
        });
    }

    private void getDataFromNet(int page) {
        // A new dialog is created for each request and stored in mDialog, and the callbacks
        // dismiss it.
        mDialog = new MyProgressDialog(this);
        mDialog.showDialog();
        new CoachControl(this, this, startType, page, isFree, examTypeId, areaId, order);
    }

    @OnClick({R.id.headBack, R.id.rlSort, R.id.rlArea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.rlSort:
                // Opening the sort panel also closes the area panel, so at most one dropdown is
                // visible; tapping the sort tab again closes it.
                isSort = isSort ? false : true;
                isArea = false;
                setTabState(isSort, tvSort, llSort, imgSort);
                setTabState(isArea, tvArea, llArea, imgArea);

                if (isSort) {
                    CoachSortAdapter sortAdapter = new CoachSortAdapter(this);
                    sortListView.setAdapter(sortAdapter);
                    sortListView.setLayoutManager(new LinearLayoutManager(this));
                    sortAdapter.setOnItemClickListener(new CoachSortAdapter.OnItemClickLisener() {
                        @Override
                        public void onItemClick(int position, String name, String id) {
                            tvSort.setText(name);
                            // Picking an option stores its id as the order parameter, restarts
                            // from page 1 and closes the panel.
                            order = id;
                            page = 1;
                            getDataFromNet(page);
                            isSort = false;
                            setTabState(isSort, tvSort, llSort, imgSort);
                        }
                    });
                }
                break;
            case R.id.rlArea:
                isArea = isArea ? false : true;
                isSort = false;
                setTabState(isSort, tvSort, llSort, imgSort);
                setTabState(isArea, tvArea, llArea, imgArea);

                if (isArea) {
                    CoachAreaAdapter areaAdapter = new CoachAreaAdapter(this, jsonBeans);
                    areaListView.setAdapter(areaAdapter);
                    areaListView.setLayoutManager(new LinearLayoutManager(this));
                    areaAdapter.setOnItemClickListener(new CoachAreaAdapter.OnItemClickLisener() {
                        @Override
                        public void onItemClick(int position, String id, String name) {
                            tvArea.setText(name);
                            // areaId replaces the cityId taken from the launching Intent for this
                            // request and later ones.
                            areaId = id;
                            page = 1;
                            getDataFromNet(page);
                            isArea = false;
                            setTabState(isArea, tvArea, llArea, imgArea);
                        }
                    });
                }
                break;
        }
    }

    /**
     * isExamType carries the tab's open state: true shows its dropdown panel and indicator image
     * and gives the label the selected arrow and color_4db8ff; false hides both and restores the
     * normal arrow and color_6.
     */
    private void setTabState(boolean isExamType, TextView textViewId, LinearLayout llData, ImageView imgNav) {
        if (isExamType) {
            llData.setVisibility(View.VISIBLE);
            imgNav.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.nav_coach_sel);
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set to
            // its minimum size first; otherwise the arrow would draw nothing.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textViewId.setCompoundDrawables(null, null, drawable, null);
            textViewId.setTextColor(getResources().getColor(R.color.color_4db8ff));
        } else {
            llData.setVisibility(View.GONE);
            imgNav.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.nav_coach_nor);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textViewId.setCompoundDrawables(null, null, drawable, null);
            textViewId.setTextColor(getResources().getColor(R.color.color_6));
        }
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        if (isRefresh) {
            refresh.finishRefreshing();
        }
        // A failed load-more gives back the page it claimed, e.g. page 3 becomes 2, so the next
        // scroll asks for page 3 again; page 1 is never decremented.
        if (isLoadMore) {
            refresh.finishLoadmore();
            if (page > 1) {
                page--;
            }
        }
        // If nothing has been received yet, a full-screen panel (here llNoNet) replaces the grid;
        // otherwise the loaded items stay and only a toast appears.
        if (courseList == null || courseList.size() == 0) {
            llData.setVisibility(View.GONE);
            llNoData.setVisibility(View.GONE);
            llNoNet.setVisibility(View.VISIBLE);
        } else {
            new ToastUtil(CoachActivity.this, "请检查网络连接");
        }
    }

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
        // Same handling as requestError, except that an empty list shows llNoData instead of
        // llNoNet.
        if (courseList == null || courseList.size() == 0) {
            llData.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            llNoNet.setVisibility(View.GONE);
        } else {
            new ToastUtil(CoachActivity.this, "请求数据失败");
        }
    }

    @Override
    public void setCoachData(CoachBean coachBean) {
        // Any successful response first restores the data panel; the empty-list branch below may
        // hide it again.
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
        // A flag of "1" marks a usable response; any other flag is handled like an empty result.
        if (TextUtils.equals("1", coachBean.getFlag())) {
            courseList = coachBean.getData().getCourse_list();
            // 获取每页数量
            limit = coachBean.getData().getLimit();
            // 获取数据集合的大小
            number = coachBean.getData().getNumber();
            if (courseList == null || courseList.size() == 0) { // 请求到的数据为0
                llData.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                llNoNet.setVisibility(View.GONE);
            } else {
                // 加载更多时追加数据，否则为第一次加载或刷新
                if (isLoadMore && page != 1) {
                    // Appending needs both isLoadMore and a page past 1; a first load, a refresh
                    // or a filter change leaves page at 1 and rebuilds the adapter instead. For
                    // example, after a refresh page 1 rebuilds, and the next scroll loads page 2,
                    // which is appended.
                    coachaAdapter.addMoreData(courseList);
                    isLoadMore = false;
                } else {
                    coachaAdapter = new CoachAdapter(this, courseList, false);
                    recycleView.setAdapter(coachaAdapter);
                    recycleView.setLayoutManager(new GridLayoutManager(this, 2));
                    coachaAdapter.notifyDataSetChanged();
                }
            }
        } else { // 接口返回状态码不为1
            // Gives back the page this load-more claimed, as the error callbacks do.
            if (isLoadMore && page > 1) {
                page--;
            }
            if (courseList != null && courseList.size() != 0) { // 请求的数据集合不为空
                courseList.clear();
            }
            llData.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            llNoNet.setVisibility(View.GONE);
        }
    }
}
