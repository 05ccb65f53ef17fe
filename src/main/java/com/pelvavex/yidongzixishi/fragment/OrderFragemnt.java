/*
 * Shows one status's orders as a paged list that loads more as the user scrolls, fetched from the
 * order-list endpoint by form POST. Each request sends order_status and page; the reply comes back
 * through the ResponseIF callbacks, which parse it and then create, append to or replace the
 * adapter's data, or show the no-data or no-network panel. Paging state is shared by these
 * callbacks, the load-more listener and the event handlers. loadData registers with EventBus and
 * onDestroy unregisters, so cancel and pay events reset paging and reload page 1 in between.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.yidongzixishi.OrderDetailActivity;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.adapter.RecycleOrderContentAdapter;
import com.pelvavex.yidongzixishi.base.BaseFragment;
import com.pelvavex.yidongzixishi.bean.MyOrderListBean;
import com.pelvavex.yidongzixishi.bean.OrderListBean;
import com.pelvavex.yidongzixishi.customview.MyLoadLayout;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.event.OrderCancelEvent;
import com.pelvavex.yidongzixishi.event.OrderPayEvent;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.NetMonitorUtil;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class OrderFragemnt extends BaseFragment implements ResponseIF {


    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;
    /**
     * Sent as order_status on every request, so each instance lists only orders of this type.
     */
    private final int mType;

    public OrderFragemnt(int type) {
        mType = type;
    }

    /**
     * Requested page; getHttpData overwrites it with the page the server echoes back.
     */
    private int mMPage = 1;
    /**
     * Running total of page sizes received so far, compared against mMNumber to decide whether
     * another page exists.
     */
    private int mLimits = 0;
    private RecycleOrderContentAdapter mContentAdapter;
    private boolean isLoadMore;
    /**
     * Page size and total order count, both taken from the latest successful reply.
     */
    private int mMLimit;
    private int mMNumber;
    private MyProgressDialog mDialog;
    /**
     * Set by the cancel and pay events so the next successful reply replaces the list instead of
     * appending to it.
     */
    private boolean mIsRefresh;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        return view;
    }

    @Override
    public void loadData() {
        EventBus.getDefault().register(this);

        getDataFromNet();
        mRefresh.setBottomView(new MyLoadLayout(mActivity));
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setAutoLoadMore(true);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isLoadMore = true;
                // Offline load-more stops the footer spinner at once without sending a request or
                // advancing the page.
                boolean networkConnected = NetMonitorUtil.isNetworkConnected(mActivity);
                if (networkConnected) {
                    mMPage++;
                    // For example, with 25 orders and 10 per page, mLimits runs 10 then 20, each
                    // below 25, fetching pages 2 and 3; after page 3 it is 30, so the next scroll
                    // only shows the no-more toast.
                    if (mLimits < mMNumber) {
                        getDataFromNet();
                    } else {
                        showNormalToast("没有更多数据了");
                        refreshLayout.finishLoadmore();
                    }
                } else {
                    refreshLayout.finishLoadmore();
                    showNormalToast("网络连接失败,请检查网络...");
                }
            }
        });

    }

    private void getDataFromNet() {
        // A new dialog is made per call; the callbacks dismiss whichever one mMLimit's request
        // left in mDialog, so this must run before any reply arrives.
        mDialog = new MyProgressDialog(mActivity);
        mDialog.showDialog();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("order_status", "" + mType);
        builder.add("page", "" + mMPage);
        OkHttputil.postDataHttp1(builder, "http://www.app-host.example/app_order_v1/order_get_list/", mActivity, this);
    }

    @Override
    public void getHttpData(String json) {
        mDialog.dismissDialog();
        Gson gson = new Gson();
        MyOrderListBean myOrderListBean = gson.fromJson(json, MyOrderListBean.class);
        String flag = myOrderListBean.getFlag();
        // Only flag "1" counts as success; any other flag falls to the else branch below.
        if (TextUtils.equals("1", flag)) {
            mMNumber = myOrderListBean.getData().getNumber();
            mMLimit = myOrderListBean.getData().getLimit();
            mMPage = myOrderListBean.getData().getPage();
            mLimits += mMLimit;
            List<OrderListBean> order_list = myOrderListBean.getData().getOrder_list();
            // An empty page leaves panel visibility unchanged here; the branches below decide what
            // to show.
            if (order_list.size() != 0) {
                mRefresh.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                llNoNet.setVisibility(View.GONE);
            }
            // The first successful reply builds the adapter even when its list is empty, and wires
            // row clicks to open the order detail screen with the order and course ids.
            if (mContentAdapter == null) {
                mContentAdapter = new RecycleOrderContentAdapter(mContext, order_list);
                mRv.setAdapter(mContentAdapter);
                mRv.setLayoutManager(new LinearLayoutManager(mContext));
                mRefresh.finishLoadmore();
                mContentAdapter.setOnItemClickListener(new RecycleOrderContentAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position, String order_id, String course_id) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", order_id);
                        bundle.putString("course_id", course_id);
                        startActivity(OrderDetailActivity.class, bundle);
                    }
                });
            } else {
                // isLoadMore stays true after the first scroll-triggered load until a cancel or
                // pay event clears it, so later replies keep appending.
                if (isLoadMore) {
                    mContentAdapter.addData(order_list);
                    mRefresh.finishLoadmore();
                } else if (mIsRefresh) {
                    mIsRefresh = false;
                    mContentAdapter.updateData(order_list);
                } else {
                    mRefresh.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    llNoNet.setVisibility(View.GONE);
                }
            }
        } else {
            // On a failed flag, a load-more keeps the current list and only stops the spinner; an
            // initial load shows the no-data panel.
            if (isLoadMore) {
                mRefresh.finishLoadmore();
            } else {
                mRefresh.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                llNoNet.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        mRefresh.finishLoadmore();
        // Only a failure on the initial load replaces the list with the no-network panel; a failed
        // load-more keeps the list and shows a toast.
        if (!isLoadMore) {
            mRefresh.setVisibility(View.GONE);
            llNoData.setVisibility(View.GONE);
            llNoNet.setVisibility(View.VISIBLE);
        } else {
            showNormalToast("网络连接失败,请检查网络...");
        }
    }

    @Override
    public void requestErrorNet() {
        mDialog.dismissDialog();
        mRefresh.finishLoadmore();
        // Same handling as requestError.
        if (!isLoadMore) {
            mRefresh.setVisibility(View.GONE);
            llNoData.setVisibility(View.GONE);
            llNoNet.setVisibility(View.VISIBLE);
        } else {
            showNormalToast("网络连接失败,请检查网络...");
        }
    }

    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        // Retry restarts from page 1 and hides the no-network panel before requesting.
        mMPage = 1;
        llNoNet.setVisibility(View.GONE);
        getDataFromNet();
    }

    /**
     * POSTING runs the handler on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void isNoPayRefresh(OrderCancelEvent event) {
        // Resets all paging state so the reply goes through the mIsRefresh branch and replaces the
        // list.
        if (event.isCancel()) {
            mIsRefresh = true;
            mMPage = 1;
            isLoadMore = false;
            mLimits = 0;
            getDataFromNet();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void orderPaySuccess(OrderPayEvent event) {
        // Same reset as a cancel, but posts the request directly, so no new progress dialog is
        // shown and the callback dismisses the one already held in mDialog.
        if (event.isPaySuccess()) {
            mIsRefresh = true;
            mMPage = 1;
            isLoadMore = false;
            mLimits = 0;
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("order_status", "" + mType);
            builder.add("page", "" + mMPage);
            OkHttputil.postDataHttp1(builder, "http://www.app-host.example/app_order_v1/order_get_list/", mActivity, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in loadData so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
