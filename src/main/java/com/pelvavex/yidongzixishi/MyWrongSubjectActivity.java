/*
 * Shows the user's list of wrong questions, loaded from the network through
 * MyCollectionListControl with type "1" while a progress dialog is up. The result comes back
 * through the MyCollectionListIF callbacks, which switch between the list, the no-data layout and
 * the no-network layout. The activity registers with EventBus in initView and unregisters in
 * onDestroy. While registered, a DeleteErrorEvent updates the total of matching rows, and a posted
 * string "true" reloads the whole list. Tapping the no-network layout retries the load, and the
 * back button closes the screen.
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
import com.pelvavex.yidongzixishi.bean.CollectionListCommonBean;
import com.pelvavex.yidongzixishi.bean.CollectionListDataBean;
import com.pelvavex.yidongzixishi.control.MyCollectionListControl;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.event.DeleteErrorEvent;
import com.pelvavex.yidongzixishi.interfaces.MyCollectionListIF;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWrongSubjectActivity extends BaseActivity implements MyCollectionListIF{


    //--------------------------------------------------------------------------------------------Activity的方法
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;
    private WrongSubjectAdapter adapter;
    /**
     * Set only by a response whose flag is "1"; onDeleteChange walks this list.
     */
    private List<CollectionListDataBean> datas;
    /**
     * Replaced by every getDataFromNet call, so each callback dismisses the dialog of the latest
     * request.
     */
    private MyProgressDialog mDialog;//数据加载中的弹窗

    @Override
    public int getContentId() {
        return R.layout.activity_my_wrong_subject;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("我的错题");
        // On API 21 and up the status bar is made transparent and asked for dark icons, using the
        // decor view that BaseActivity supplies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            mDecorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Both @Subscribe methods below receive events only between this call and the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);//绑定
    }

    @Override
    protected void initData() {
        super.initData();
        //从网络上获取数据
        getDataFromNet();
    }

    @Override
    public void requestError() {
        // After a failed request only the no-network layout stays visible; tapping it reloads.
        mDialog.dismissDialog();//关闭弹窗
        recycleView.setVisibility(View.GONE);
        llNoData.setVisibility(View.GONE);
        llNoNet.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMyCollectionData(CollectionListBean collectionListBean) {
        mDialog.dismissDialog();//关闭弹窗
        // A flag of "1" counts as success; any other flag, null included, since TextUtils.equals
        // accepts null, shows the no-data layout.
        if (TextUtils.equals("1", collectionListBean.getFlag())) {
            recycleView.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            llNoNet.setVisibility(View.GONE);
            CollectionListCommonBean data = collectionListBean.getData();
            datas = data.getData();
            // A new adapter and layout manager are set on each successful response, so a reload
            // replaces the list instead of adding to it.
            adapter = new WrongSubjectAdapter(this,datas,"1");
            recycleView.setLayoutManager(new LinearLayoutManager(this));
            recycleView.setAdapter(adapter);
        } else {
            recycleView.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            llNoNet.setVisibility(View.GONE);
        }
    }


    /**
     * EventBus  接收
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDeleteChange(DeleteErrorEvent event) {
        // Every row whose pid_id matches takes the new total, and the adapter is refreshed once
        // per match; for example, an event with pid_id "7" and num 3 makes each "7" row show a
        // total of 3.
        for(CollectionListDataBean dataBean:datas){
            if(dataBean.getPid_id().equals(event.getPid_id())){
                dataBean.setTotal(event.getNum());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * EventBus  接收
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onChange(String isTrue) {
        // Any String posted on the default bus arrives here, but only the exact text "true" starts
        // a reload.
        if(isTrue.equals("true")){
            getDataFromNet();
        }
    }

    /**
     * 从网络上获取数据
     */
    private void getDataFromNet() {
        // A fresh dialog is made on every load and is shown until one of the two callbacks
        // dismisses it.
        mDialog = new MyProgressDialog(MyWrongSubjectActivity.this);
        mDialog.showDialog();
        // Building the control starts the request; it reports back to this activity through
        // requestError or setMyCollectionData.
        new MyCollectionListControl(this,this,"1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    //--------------------------------------------------------------------------------------------点击事件
    @OnClick({R.id.headBack,R.id.llNoNet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.llNoNet:
                // The no-network layout is hidden before retrying, and a new failure shows it
                // again.
                llNoNet.setVisibility(View.GONE);
                getDataFromNet();
                break;
        }
    }
}
