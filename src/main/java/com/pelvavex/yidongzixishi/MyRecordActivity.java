/*
 * Shows the user's practice records as a paged list, loaded by PracticeRecordsControl with the
 * current page. setPracticRecordsBean either replaces the list or appends to it, depending on
 * isLoadMore. The total from each response limits how far load-more may go. Tapping a record opens
 * its report card when the status is "0" and resumes practice when the status is "1", passing the
 * paper and answer ids.
 */
package com.pelvavex.yidongzixishi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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
import com.pelvavex.yidongzixishi.adapter.RecycleRecordAdapter;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.DataOfPrecticeRecordsDataBean;
import com.pelvavex.yidongzixishi.bean.PracticeRecordsBean;
import com.pelvavex.yidongzixishi.control.PracticeRecordsControl;
import com.pelvavex.yidongzixishi.customview.MyLoadLayout;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.interfaces.PracticeRecordsIF;
import com.pelvavex.yidongzixishi.util.NetMonitorUtil;
import com.pelvavex.yidongzixishi.util.ToastUtil;

import java.util.ArrayList;

public class MyRecordActivity extends BaseActivity implements PracticeRecordsIF {

    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @BindView(R.id.iv_head_submit_error)
    ImageView mIvHeadSubmitError;
    @BindView(R.id.rl_blank)
    RelativeLayout mRlBlank;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    private RecycleRecordAdapter mAdapter;
    /**
     * The page number is 1-based. It is incremented before the limit check, and reset to 1 only by
     * a retry.
     */
    private int page = 1;
    private MyProgressDialog mDialog;
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    /**
     * This holds the response's total as text and is parsed on every load-more. It stays null
     * until the first successful response.
     */
    private String totalPage;
    private boolean isLoadMore = false;

    @Override
    public int getContentId() {
        return R.layout.activity_my_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //1 侵入式状态栏相关代码
        if (Build.VERSION.SDK_INT >= 21) {
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            mDecorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        //2 设置标题
        mTvHeadTitle.setText("我的记录");
        //3 将正确错误按钮隐藏
        mIvHeadSubmitError.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        //4 初始化接口
        getDataFromNet();
        //5 初始化刷新布局
        mRefresh.setBottomView(new MyLoadLayout(this));
        // Pull-to-refresh is disabled, so onRefresh's empty body only matters if it is turned back
        // on.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setAutoLoadMore(true);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //6 下拉刷新
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //7 加载更多
                if (NetMonitorUtil.isNetworkConnected(MyRecordActivity.this)) {
                    page++;
                    // Example with a total of 3: at page 3 the increment gives 4, and 4>3 shows
                    // the toast. page is left at 4, so the next attempt tests 5 and gets the same
                    // toast.
                    if (page > Integer.parseInt(totalPage)) {
                        new ToastUtil(MyRecordActivity.this,"没有更多数据了");
                        mRefresh.finishLoadmore();
                    } else {
                        // The flag is set before the request so that its response is appended
                        // rather than replacing the list.
                        isLoadMore = true;
                        // The loading footer is finished on every branch.
                        mRefresh.finishLoadmore();
                        getDataFromNet();
                    }
                } else {
                    // With no network the page counter is left unchanged.
                    new ToastUtil(MyRecordActivity.this,"加载失败,请检查网络设置");
                    mRefresh.finishLoadmore();
                }

            }
        });
    }

    /**
     * 8 请求网络加载数据
     */
    private void getDataFromNet() {
        // A fresh dialog is created for each request. Both callbacks dismiss the latest one.
        mDialog = new MyProgressDialog(this);
        mDialog.showDialog();
        new PracticeRecordsControl(this, this, page);
    }

    @OnClick({R.id.llNoNet,R.id.iv_head_back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.llNoNet:
                //9 重新加载点击事件
                llNoNet.setVisibility(View.GONE);
                // Retry goes back to page 1 and resets isLoadMore, so the response replaces the list.
                page = 1;
                isLoadMore = false;
                getDataFromNet();
                break;
            case R.id.iv_head_back:
                //10 退出界面
                finish();
                break;
        }
    }

    @Override
    public void requestError() {
        //11 加载失败时
        mDialog.dismissDialog();
        // On failure the list is hidden and only the no-network panel is shown, which makes the
        // retry handler reachable.
        mRefresh.setVisibility(View.GONE);
        llNoData.setVisibility(View.GONE);
        llNoNet.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPracticRecordsBean(PracticeRecordsBean practicRecordsBean) {
        mDialog.dismissDialog();
        // A flag of "1" means success. Any other value is handled as no data in the else branch.
        if (TextUtils.equals("1", practicRecordsBean.getFlag())) {
            //12 加载成功时
            mRefresh.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            llNoNet.setVisibility(View.GONE);
            //13 获取总页数
            totalPage = "" + practicRecordsBean.getPracticeRecordsDataBean().getTotal();
            //14 设置布局管理器
            mRecycleView.setLayoutManager(new LinearLayoutManager(this));
            ArrayList<DataOfPrecticeRecordsDataBean> datas = practicRecordsBean.getPracticeRecordsDataBean().getData();
            //17 判断数据是否为空
            if (datas.size() > 0) {
                mRlBlank.setVisibility(View.GONE);
            } else {
                mRlBlank.setVisibility(View.VISIBLE);
            }
            // Appending keeps the existing adapter and its click listener. Only a first or reset
            // load builds a new adapter.
            if (isLoadMore) {
                mAdapter.addMoreData(datas);
            } else {
                mAdapter = new RecycleRecordAdapter(this, datas);
                mRecycleView.setAdapter(mAdapter);
                mRecycleView.setLayoutManager(new LinearLayoutManager(this));
                mAdapter.setOnItemClickListener(new RecycleRecordAdapter.OnItemClickLisener() {
                    @Override
                    public void onItemClick(int position, ImageView imageView, DataOfPrecticeRecordsDataBean data) {
                        Intent intent = new Intent();
                        String exampaperId = data.getTestpaperid();
                        String answerId = data.getTestanswerid();
                        String exampaperName = data.getName();
                        String paper_type = data.getPaper_type();
                        // paperType stays -1 when paper_type is empty, and that value is passed on
                        // unchanged.
                        int paperType = -1;
                        if (!TextUtils.isEmpty(paper_type)) {
                            paperType = Integer.parseInt(paper_type);
                        }
                        intent.putExtra("exampaper_id", exampaperId);
                        intent.putExtra("answerid", answerId);
                        intent.putExtra("examname", exampaperName);
                        //15 单个item的点击事件
                        String status = data.getStatus();
                        // The intent is used only for status "0". Status "1" starts practice
                        // through DailyPracticeActivity.actionStart, and any other status does
                        // nothing.
                        if (TextUtils.equals("0", status)) {
                            //16 参数为0时， 试卷不可以继续
                            intent.putExtra("intent_papertype", paperType);
                            intent.setClass(MyRecordActivity.this, ReportCardActivity.class);
                            startActivity(intent);
                        } else if (TextUtils.equals("1", status)) {
                            //17 参数为1时， 试卷可继续
                            DailyPracticeActivity.actionStart(MyRecordActivity.this, paperType, answerId, exampaperId,exampaperName);
                        }
                    }
                });
            }
        } else {
            //18 没有数据
            if (!isLoadMore) {
                mRefresh.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                llNoNet.setVisibility(View.GONE);
            }
        }
    }
}
