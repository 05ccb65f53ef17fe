/*
 * Shows a paged list of courses in one of three modes, chosen by the "startTpye" extra: "1" my
 * micro classes, "2" live courses, "3" course favourites. Each page is requested from
 * MyMicroClassControl with the mode and page number. setCoachData either builds a new adapter or
 * appends to the existing one, depending on isLoadMore. The limit and number fields from each
 * response decide whether scrolling to the bottom may request another page.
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
import com.pelvavex.yidongzixishi.adapter.MyMicroClassAdapter;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.MyMicroClassBean;
import com.pelvavex.yidongzixishi.bean.MyMicroClassDataBean;
import com.pelvavex.yidongzixishi.bean.MyMicroCourseBean;
import com.pelvavex.yidongzixishi.control.MyMicroClassControl;
import com.pelvavex.yidongzixishi.customview.MyLoadLayout;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.interfaces.MyMicroClasshIF;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.NetMonitorUtil;

import java.util.List;

//我的微课、直播课程、课程收藏
public class MyMicroClassActivity extends BaseActivity implements MyMicroClasshIF{
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    //传递进来的类型：1：我的微课    2：直播课程  3：课程收藏
    private String startType;
    private MyMicroClassAdapter microClassAdapter;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;
    private MyProgressDialog mDialog;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    /**
     * The page number is 1-based. It is sent with every request and advanced only by a successful
     * load-more check.
     */
    private int page = 1;
    /**
     * When true, the next successful response is appended to the adapter instead of replacing it.
     */
    private boolean isLoadMore = false;
    private boolean isRefresh;
    /**
     * limit and number are both 0 until the first success. In that state limit*page>=number holds,
     * so load-more reports that there is no more data.
     */
    private int limit;
    private int number;
    @BindView(R.id.view)
    RelativeLayout view;
    @BindView(R.id.rll_rl)
    RelativeLayout rll_rl;

    @Override
    public int getContentId() {
        return R.layout.activity_my_microclass;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //1 初始化数据
        mDialog = new MyProgressDialog(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        startType = bundle.getString("startTpye");
        if (TextUtils.equals("1",startType)){
            headTitle.setText("我的微课");
        }else if (TextUtils.equals("2",startType)){
            headTitle.setText("直播课程");
        }else if (TextUtils.equals("3",startType)){
            headTitle.setText("课程收藏");
        }

        //2 从网络加载数据
        getDataFromNet();

        //3 设置刷新
        refresh.setEnableRefresh(false);
        // Pull-to-refresh is disabled, so in practice only bottom load-more reaches the listener.
        refresh.setEnableLoadmore(true);
        refresh.setEnableOverScroll(false);
        refresh.setAutoLoadMore(true);

        //4 布局加载
        refresh.setBottomView(new MyLoadLayout(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                isRefresh = true;
                isLoadMore = false;
                getDataFromNet();
                refresh.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                LogUtil.e("limit","===="+limit);
                LogUtil.e("limit","===="+number);
                // Example with limit 10 and number 25: at page 2, 20<25, so page becomes 3 and is
                // requested. At page 3, 30>=25, so the toast is shown instead.
                if (limit*page>=number){
                    showNormalToast("没有更多数据了");
                }else {
                    // Without a network connection the page is not advanced, so the same page is
                    // tried on the next scroll.
                    if (NetMonitorUtil.isNetworkConnected(MyMicroClassActivity.this)) {
                        page++;
                        getDataFromNet();
                    } else {
                        showNormalToast("加载失败,请检查网络设置");
                    }
                }
                isRefresh = false;
                // isLoadMore is set whenever load-more fires, even if no request was sent, so
                // later responses are appended.
                isLoadMore = true;

                // The footer is closed on every path, whether or not a request was started.
                refresh.finishLoadmore();
            }
        });
    }


    //请求网络加载数据
    private void getDataFromNet() {
        // The dialog is shared, so every request reuses the one created in initView.
        mDialog.showDialog();
        new MyMicroClassControl(this, this, startType,page);
    }
    @Override
    public void requestError() {
        mDialog.dismissDialog();
        refresh.setVisibility(View.GONE);
        llNoData.setVisibility(View.GONE);
        llNoNet.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCoachData(MyMicroClassBean myMicroClassBean) {
        mDialog.dismissDialog();
        if (TextUtils.equals("1",myMicroClassBean.getFlag())){
            MyMicroClassDataBean dataBean = myMicroClassBean.getData();
            limit = dataBean.getLimit();
            number = dataBean.getNumber();

            List<MyMicroCourseBean> courseList = dataBean.getCourse_list();
            // An empty page during load-more leaves the existing list on screen. Only a first or
            // reset load switches to the no-data panel.
            if (courseList == null||courseList.size()==0){
                //当上拉加载的时候  如果没有数据了，不显示页面了
                if (!isLoadMore) {
                    refresh.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    llNoNet.setVisibility(View.GONE);
                }
            }else {
                refresh.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                llNoNet.setVisibility(View.GONE);
                if (isLoadMore) {
                    microClassAdapter.addMoreData(courseList);
                } else {
                    // A fresh adapter replaces any previous list and is given the mode, the two
                    // layouts and the shared dialog.
                    microClassAdapter = new MyMicroClassAdapter(this, courseList,startType,view,rll_rl,mDialog);
                    recycleView.setAdapter(microClassAdapter);
                    recycleView.setLayoutManager(new LinearLayoutManager(this));
                }
            }
        }else {
            // A flag other than "1" always shows the no-data panel, even while loading more pages.
            refresh.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            llNoNet.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.headBack,R.id.llNoNet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.llNoNet:
                // Retry restarts from the first page and clears isLoadMore, so the list is rebuilt.
                page = 1;
                isLoadMore = false;
                llNoNet.setVisibility(View.GONE);
                getDataFromNet();
                break;
        }
    }
}
