/*
 * Lists papers page by page, with pull-up loading of further pages. initData shows a progress
 * dialog and hands the current page and the two ids from the intent to PaperDataListControl, which
 * reports back through getPagerData or requestNoNet. currentpage, isLoadMore and total are the
 * state those callbacks share. A first-page response builds the adapter and records total, a
 * load-more response appends to the adapter, and a failure on the first page swaps the list for a
 * no-data or no-network panel. A PaperRefreshEvent restarts loading from page 1, and leaving the
 * screen posts RefreshTikuFirstEvent.
 */
package com.pelvavex.yidongzixishi;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.yidongzixishi.adapter.PagerListDataAdapter;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.PaperBean;
import com.pelvavex.yidongzixishi.bean.PaperDataBean;
import com.pelvavex.yidongzixishi.control.PaperDataListControl;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.event.PaperRefreshEvent;
import com.pelvavex.yidongzixishi.event.RefreshTikuFirstEvent;
import com.pelvavex.yidongzixishi.interfaces.PagerDataListIF;
import com.pelvavex.yidongzixishi.mview.MyLoadLayout;
import com.pelvavex.yidongzixishi.util.NetMonitorUtil;
import com.pelvavex.yidongzixishi.util.OkHttputil;
import com.pelvavex.yidongzixishi.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaperDataListActivity extends BaseActivity implements PagerDataListIF {

    @BindView(R.id.pager_data_list_back)
    ImageView pager_data_list_back;
    @BindView(R.id.pager_data_list_title)
    TextView pager_data_list_title;
    @BindView(R.id.paper_data_list)
    ListView paper_data_list;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.pager_data_list_title_ll)
    LinearLayout pager_data_list_title_ll;
    @BindView(R.id.pager_no_net)
    LinearLayout pager_no_net;
    @BindView(R.id.pager_no_data)
    LinearLayout pager_no_data;
    public View mDecorView;
    /**
     * Page number is kept as a string and is 1-based; "1" also marks the first-page case in
     * requestNoNet.
     */
    private String currentpage="1";
    private String total;
    private PagerListDataAdapter pagerListDataAdapter;
    /**
     * Decides whether getPagerData appends to the existing adapter or replaces it.
     */
    private boolean isLoadMore=false;
    private String id_id;
    private String id;
    private MyProgressDialog myProgressDialog;
    @Override
    public int getContentId() {
        return R.layout.activity_paper_data_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        myProgressDialog = new MyProgressDialog(this,"正在加载中");
        mDecorView = getWindow().getDecorView();
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            int opinion = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            mDecorView.setSystemUiVisibility(opinion);
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_f));
        }

        // Zero header height together with refresh disabled leaves only the bottom load-more view
        // active.
        refresh.setHeaderHeight(0);
        refresh.setEnableRefresh(false);//禁用下拉刷新，只保留上拉加载
        refresh.setEnableOverScroll(false);//关闭越界回弹
        MyLoadLayout loadingView = new MyLoadLayout (this);
        refresh.setBottomView(loadingView);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refrshLayout) {
                isLoadMore=true;
                // Example: with currentpage "2" and total "3", page 3 is requested; at "3" the
                // next value, 4, is above 3, so a toast is shown and the footer is closed without
                // a request. total is set only by a first-page response, so load-more depends on
                // that response having arrived.
                int current_pager=Integer.parseInt(currentpage);
                current_pager++;
                int sum_pager=Integer.parseInt(total);
                if(current_pager>sum_pager){
                    new ToastUtil(PaperDataListActivity.this,"暂无更多的试卷数据");
                    refresh.finishLoadmore();
                }else{
                    currentpage=String.valueOf(current_pager);
                    initData();
                }
            }
        });

        Intent intent=getIntent();
        String name=intent.getStringExtra("name");
        if(!name.isEmpty()){
            pager_data_list_title.setText(name);
        }
        // Both ids are passed unchanged to PaperDataListControl on every request.
        id_id=intent.getStringExtra("id_id");
        id=intent.getStringExtra("id");

    }

    @Override
    protected void initData() {
        // The dialog opened here is closed in getPagerData or requestNoNet, whichever the control
        // calls.
        myProgressDialog.showDialog();
        // The activity is passed as both the context and the PagerDataListIF callback.
        new PaperDataListControl(PaperDataListActivity.this,currentpage,id_id,id,PaperDataListActivity.this);
    }

    @Override
    public void getPagerData(PaperBean paperBean) {
        myProgressDialog.dismissDialog();
        // The load-more branch needs the adapter created by an earlier first-page response.
        if(isLoadMore){
            List<PaperDataBean> paperDataBeanList=paperBean.getData().getData();
            pagerListDataAdapter.addData(paperDataBeanList);
            pagerListDataAdapter.notifyDataSetChanged();
            isLoadMore=false;
            refresh.finishLoadmore();
        }else {
            List<PaperDataBean> paperDataBeanList = paperBean.getData().getData();
            // total is recorded only here, from a response that is not a load-more.
            total=paperBean.getData().getTotal();
            pagerListDataAdapter=new PagerListDataAdapter(this,paperDataBeanList);
            paper_data_list.setAdapter(pagerListDataAdapter);
        }

    }

    @Override
    public void requestNoNet() {
        myProgressDialog.dismissDialog();
        // On the first page a failure swaps the list for a full-screen state: "no data" when the
        // network is up, "no network" otherwise. On later pages only a toast is shown and the
        // page counter steps back so the same page is requested again.
        if (currentpage.equals("1")) {
            if (OkHttputil.GetNetworkState(this)) {
                pager_no_data.setVisibility(View.VISIBLE);
                pager_no_net.setVisibility(View.GONE);
                refresh.setVisibility(View.GONE);
            } else {
                pager_no_data.setVisibility(View.GONE);
                pager_no_net.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.GONE);
            }
        } else {
            // Example: a failed request for page 3 sets currentpage back to "2", so the next pull
            // asks for page 3 again.
            currentpage=String.valueOf(Integer.parseInt(currentpage)-1);
            if (OkHttputil.GetNetworkState(this)) {
                new ToastUtil(this, "暂无更多数据");
            } else {
                new ToastUtil(this, "请连接网络");
            }
        }
        // Called on every failure path so the bottom loading view never stays spinning.
        refresh.finishLoadmore();
    }

    @Override
    public void havaNetNoData() {

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted on system back as well as from the header back button, so both ways out notify
        // listeners.
        EventBus.getDefault().post(new RefreshTikuFirstEvent());
    }
    @OnClick({R.id.pager_data_list_back, R.id.pager_no_net})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pager_data_list_back:
                EventBus.getDefault().post(new RefreshTikuFirstEvent());
                finish();
                break;
            case R.id.pager_no_net:
                // Tapping the no-network panel brings the list back and reloads from page 1.
                pager_no_net.setVisibility(View.GONE);
                pager_no_data.setVisibility(View.GONE);
                refresh.setVisibility(View.VISIBLE);
                currentpage="1";
                initData();

                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the activity gets no events once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaperRefreshEvent paperRefreshEvent) {
        boolean isRefresh=paperRefreshEvent.isRefresh();
        if(isRefresh){
            // Clearing isLoadMore makes the response replace the adapter instead of appending to
            // it.
            isLoadMore=false;
            currentpage="1";
            if(NetMonitorUtil.isNetworkConnected(this)){
                initData();
            }else{
                new ToastUtil(this,"请连接网络");
                refresh.setVisibility(View.GONE);
                pager_no_net.setVisibility(View.VISIBLE);
                pager_no_data.setVisibility(View.GONE);
            }
        }
    }
}
