/*
 * Lists courses in one of three modes, chosen by the "startTpye" intent extra ("1", "2" or "3",
 * each with its own title). Pages are fetched through MyCollectedClassControl, which is given this
 * activity as its CollectedCousersGetListIF callback. Results return through setMaterialListData
 * or requestError. page, isLoadMore, limit and number are shared between the refresh listener and
 * those callbacks. Load-more bumps page; each successful response updates limit and number. A
 * non-load-more response builds a new adapter, while a load-more response appends to the existing
 * one. Tapping the no-network view retries from page 1.
 */
package com.pelvavex.yidongzixishi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.yidongzixishi.adapter.MyCollectedCousersAdapter;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.MyCollectedCousersBean;
import com.pelvavex.yidongzixishi.control.MyCollectedClassControl;
import com.pelvavex.yidongzixishi.customview.MyLoadLayout;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.interfaces.CollectedCousersGetListIF;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.NetMonitorUtil;

import java.util.List;

public class MyCollectedClassActivity extends BaseActivity implements CollectedCousersGetListIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rll_rl)
    RelativeLayout rll_rl;
    /**
     * Decides whether setMaterialListData appends or replaces. It becomes true at the end of each
     * onLoadMore and is reset by onRefresh and by the retry tap.
     */
    private boolean isLoadMore = false;
    private MyProgressDialog mDialog;
    private String startType;
    private MyCollectedCousersAdapter microClassAdapter;
    private boolean isRefresh;
    /**
     * One-based page number, sent with every request.
     */
    private int page = 1;
    /**
     * Taken from the latest successful response and compared in onLoadMore as limit * page >=
     * number.
     */
    private int limit;
    private int number;


    @Override
    public int getContentId() {
        return R.layout.activity_my_microclass;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mDialog = new MyProgressDialog(this);
        Intent intent = getIntent();
        // getExtras() must be non-null, so the starting intent has to carry extras under the key
        // spelled "startTpye". Any value other than "1", "2" or "3" leaves the title unchanged.
        startType = intent.getExtras().getString("startTpye");
        if (TextUtils.equals("1", startType)) {//进入 我的微课 Activity
            headTitle.setText("我的微课");
        } else if (TextUtils.equals("2", startType)) {//进入 直播课程 Activity
            headTitle.setText("直播课程");
        } else if (TextUtils.equals("3", startType)) {//进入 课程收藏 Activity
            headTitle.setText("课程收藏");
        }

        getDataFromNet();


        // Pull-down refresh is disabled, so only bottom auto-load-more triggers the listener
        // through gestures.
        refresh.setEnableRefresh(false);
        //移除回弹 阻尼
        refresh.setEnableOverScroll(false);
        refresh.setAutoLoadMore(true);
        refresh.setBottomView(new MyLoadLayout(this));


        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                isRefresh = true;
                isLoadMore = false;
                getDataFromNet();
                // Called right after starting the request, so the header closes without waiting
                // for the response.
                refresh.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                LogUtil.e("limit", "====" + limit);
                LogUtil.e("limit", "====" + number);
                // With limit 10 and page 2, a number of 20 gives 20 >= 20 and shows the no-more
                // toast. A number of 25 instead moves page to 3 and requests again.
                if (limit * page >= number) {
                    showNormalToast("没有更多数据了");
                } else {
                    if (NetMonitorUtil.isNetworkConnected(MyCollectedClassActivity.this)) {
                        page++;
                        getDataFromNet();
                    } else {
                        showNormalToast("加载失败,请检查网络设置");
                    }
                }

                // Set whether or not a request was made, and then the footer is closed at once.
                isRefresh = false;
                isLoadMore = true;
                refresh.finishLoadmore();
            }
        });
    }


    /**
     * 访问网络获取数据
     */
    private void getDataFromNet() {
        //显示dialog
        mDialog.showDialog();
        // Passes this activity both as context and as the callback, along with the current page.
        new MyCollectedClassControl(this, this, page);
    }


    @Override
    public void requestError() {
        //关闭dialog
        mDialog.dismissDialog();
        // A failed request hides the list and shows only the no-network layout, which doubles as
        // the retry button.
        refresh.setVisibility(View.GONE);
        llNoData.setVisibility(View.GONE);
        llNoNet.setVisibility(View.VISIBLE);

    }

    @Override
    public void setMaterialListData(MyCollectedCousersBean mMaterialBean) {
        //关闭dialog
        mDialog.dismissDialog();
        if (TextUtils.equals("1", mMaterialBean.getFlag())) {
            MyCollectedCousersBean.DataBean dataBean = mMaterialBean.getData();
            // Updated on every successful response, so the next onLoadMore check uses the newest
            // page size and total.
            limit = dataBean.getLimit();
            number = dataBean.getNumber();
            List<MyCollectedCousersBean.DataBean.CourseListBean> courseList = dataBean.getCourse_list();
            if (courseList == null || courseList.size() == 0) {
                LogUtil.e("isLoadMore", "=====" + isLoadMore);
                // An empty page during load-more leaves the existing list visible. Only a first
                // load shows the no-data layout.
                if (!isLoadMore) {
                    refresh.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    llNoNet.setVisibility(View.GONE);
                }
            } else {
                refresh.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                llNoNet.setVisibility(View.GONE);
                if (isLoadMore) {
                    // Appending relies on microClassAdapter having been built by an earlier
                    // non-load-more response.
                    microClassAdapter.addMoreData(courseList);
                } else {
                    // A fresh adapter replaces the whole list. It receives the overlay view,
                    // rll_rl and the shared dialog along with the courses.
                    microClassAdapter = new MyCollectedCousersAdapter(this, courseList, startType, view, rll_rl, mDialog);
                    recycleView.setAdapter(microClassAdapter);
                    recycleView.setLayoutManager(new LinearLayoutManager(this));
                }
            }
        } else {
            // A flag other than "1" shows the no-data layout even during load-more, hiding rows
            // that are already loaded.
            refresh.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            llNoNet.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.headBack, R.id.llNoNet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.llNoNet:
                // Retry starts from page 1 and clears isLoadMore, so the list is rebuilt.
                page = 1;
                isLoadMore = false;
                // Hidden before the request, so a repeated failure shows it again through
                // requestError.
                llNoNet.setVisibility(View.GONE);
                getDataFromNet();
                break;

        }
    }
}
