/*
 * Shows the user's collected subjects as a list, loaded by a MyCollectionListControl that reports
 * back through setMyCollectionData or requestError. Each answer makes exactly one of three views
 * visible: the list, the no-data panel or the no-network panel. The activity registers on the
 * default EventBus in initView and unregisters in onDestroy. While registered, a
 * DeleteCollectEvent updates the count of a matching row in place, and a posted Boolean true
 * starts a fresh load.
 */
package com.pelvavex.yidongzixishi;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.yidongzixishi.adapter.WrongSubjectAdapter;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.CollectionListBean;
import com.pelvavex.yidongzixishi.bean.CollectionListDataBean;
import com.pelvavex.yidongzixishi.control.MyCollectionListControl;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.event.DeleteCollectEvent;
import com.pelvavex.yidongzixishi.interfaces.MyCollectionListIF;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收藏界面
 */

public class MyCollectionSubjectActivity extends BaseActivity implements MyCollectionListIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    /**
     * Both the adapter and datas are assigned only by a successful response, and onDeleteCollect
     * reads them.
     */
    private WrongSubjectAdapter  adapter;
    private List<CollectionListDataBean> datas;
    /**
     * A new dialog is created on every fetch, and whichever callback arrives dismisses the most
     * recent one.
     */
    private MyProgressDialog mDialog;

    @Override
    public int getContentId() {
        return R.layout.activity_my_wrong_subject;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("我的收藏");
        // On API 21 and later the status bar is made transparent, and the light-status-bar flag is
        // set on the decor view.
        if (Build.VERSION.SDK_INT >= 21) {
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            mDecorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        //注册eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        getDataFromNet();
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        llNoNet.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        recycleView.setVisibility(View.GONE);
    }

    @Override
    public void setMyCollectionData(CollectionListBean collectionListBean) {
        mDialog.dismissDialog();
        // A flag of "1" means success. Any other flag, including null, falls through to the
        // no-data panel.
        if (TextUtils.equals("1",collectionListBean.getFlag())) {
            llNoNet.setVisibility(View.GONE);
            llNoData.setVisibility(View.GONE);
            recycleView.setVisibility(View.VISIBLE);
            datas = collectionListBean.getData().getData();
            // A new adapter is built over the returned list on every success, so a re-fetch
            // replaces the old rows.
            adapter = new WrongSubjectAdapter(this, datas, "2");
            recycleView.setLayoutManager(new LinearLayoutManager(this));
            recycleView.setAdapter(adapter);
        } else {
            llNoNet.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            recycleView.setVisibility(View.GONE);
        }
    }
    //删除该收藏
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDeleteCollect(DeleteCollectEvent deleteCollectMode){
        // Rows are matched by pid_id. Each match gets its total replaced with the event's num, and
        // the whole list is redrawn.
        for (CollectionListDataBean bean :datas){
            //找到了对应的收藏
            if (bean.getPid_id().equals(deleteCollectMode.getPid_id())){
                //修改收藏之后的数量
                bean.setTotal(deleteCollectMode.getNum());
                //刷新
                adapter.notifyDataSetChanged();
            }
        }
    }

    //当解析页面收藏按钮状态发生改变时刷新当前数据
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onChange(Boolean isRefresh){
        // EventBus delivers any posted Boolean here, and only true triggers a reload.
        if (isRefresh){
            getDataFromNet();
        }
    }
    private void getDataFromNet() {
        mDialog = new MyProgressDialog(this);
        mDialog.showDialog();
        // The control is given this activity both as context and as callback, with the type "2".
        new MyCollectionListControl(this,this,"2");
    }
    //退出时反注册eventbus
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    @OnClick({R.id.headBack,R.id.llNoNet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.llNoNet:
                // The panel is hidden before the retry, and the callback then decides which view
                // is shown.
                llNoNet.setVisibility(View.GONE);
                getDataFromNet();
                break;
        }
    }
}
