/*
 * List screen for exam information items. It reads a title and a type from the launching intent's
 * extras. For type "2" it shows the passed serializable list in a RecyclerView, and tapping an
 * item opens ZiXunDetailActivity with the same title and type plus that item's id. For any other
 * type only the header is shown. The views come from BeiKaoActivity_ViewBinding.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.yidongzixishi.adapter.RecycleBeiListKaoAdapter;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.BeiKaoInformationListBean;

import java.util.List;

/**
 * 考试资讯信息列表
 */
public class BeiKaoActivity extends BaseActivity {

    @BindView(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @BindView(R.id.iv_head_submit_error)
    ImageView mIvHeadSubmitError;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    private String mType;
    private String mTitle;

    @Override
    public int getContentId() {
        return R.layout.activity_bei_kao;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // On Lollipop and newer the status bar is made transparent; mDecorView is a BaseActivity
        // field.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            mDecorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        //接收参数
        Intent intent = getIntent();
        // Callers must supply the activity_title and type extras, because getExtras returns null
        // when the intent carries none.
        Bundle extras = intent.getExtras();
        mTitle = extras.getString("activity_title");
        mType = extras.getString("type");
        // The header's error button is hidden on this screen.
        mIvHeadSubmitError.setVisibility(View.GONE);
        mTvHeadTitle.setText(mTitle);

        // TextUtils.equals handles null, so a missing type simply skips the list.
        if (TextUtils.equals("2", mType)) {
            // Unchecked cast: "datas" must hold a serializable List of BeiKaoInformationListBean,
            // such as an ArrayList.
            List<BeiKaoInformationListBean> datas = (List<BeiKaoInformationListBean>) extras.getSerializable("datas");
            RecycleBeiListKaoAdapter adapter = new RecycleBeiListKaoAdapter(this, datas);
            mRecycleView.setAdapter(adapter);
            mRecycleView.setLayoutManager(new LinearLayoutManager(this));
            //子item点击事件
            adapter.setOnItemClickListener(new RecycleBeiListKaoAdapter.OnItemClickLisener() {
                @Override
                public void onItemClick(int position, String id) {
                    Bundle bundle = new Bundle();
                    bundle.putString("activity_title", mTitle);
                    bundle.putString("id",id);
                    bundle.putString("type", mType);
                    startActivity(ZiXunDetailActivity.class, bundle);
                }
            });
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick(R.id.iv_head_back)
    public void onViewClicked() {
        finish();
    }
}
