/*
 * Shows the user's orders under three title tabs, laid out in a 3-column grid, above one
 * container. The container holds three OrderFragemnt instances built with the types 0, 1 and 4.
 * All three are added at start with only the first shown. Tapping a tab shows the fragment at the
 * same index in mFragments and hides the other two. mType remembers the selected index, starting
 * at 0.
 */
package com.pelvavex.yidongzixishi;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.yidongzixishi.adapter.RecycleOrderTitleAdapter;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.base.BaseFragment;
import com.pelvavex.yidongzixishi.fragment.OrderFragemnt;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.rv_title)
    RecyclerView mRvTitle;
    @BindView(R.id.headTitle)
    TextView mHeadTitle;
    /**
     * mType starts at 0, which matches the fragment shown first, so tapping tab 0 first does
     * nothing.
     */
    private int mType;
    /**
     * These fragments are kept in mFragments at indices 0 to 2, matching the tab positions.
     */
    private OrderFragemnt mOrderFragemnt0, mOrderFragemnt1, mOrderFragemnt2;
    private ArrayList<BaseFragment> mFragments;

    @Override
    public int getContentId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //1 设置标题
        mHeadTitle.setText("我的订单");

        //2 侵入式状态栏相关代码
        if (Build.VERSION.SDK_INT >= 21) {
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            mDecorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        //3 初始化RecyclerView
        RecycleOrderTitleAdapter adapter = new RecycleOrderTitleAdapter(this);
        mRvTitle.setAdapter(adapter);
        mRvTitle.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.setOnItemClickListener(new RecycleOrderTitleAdapter.OnItemClickLisener() {
            @Override
            public void onItemClick(int position) {
                // mType is updated before the isAdded check. If that fragment is not added, the
                // transaction is never committed.
                if (mType != position) {
                    mType = position;
                    // A transaction is started only when the selection changes. Within it, show
                    // and hide switch visibility without re-creating the fragment views.
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    switch (position) {
                        case 0:
                            if (mFragments.get(0).isAdded()) {
                                transaction.show(mFragments.get(0));
                                transaction.hide(mFragments.get(1));
                                transaction.hide(mFragments.get(2));
                                transaction.commit();
                            }
                            break;
                        case 1:
                            if (mFragments.get(1).isAdded()){
                                transaction.show(mFragments.get(1));
                                transaction.hide(mFragments.get(0));
                                transaction.hide(mFragments.get(2));
                                transaction.commit();
                            }
                            break;
                        case 2:
                            if (mFragments.get(2).isAdded()){
                                transaction.show(mFragments.get(2));
                                transaction.hide(mFragments.get(0));
                                transaction.hide(mFragments.get(1));
                                transaction.commit();
                            }
                            break;
                    }

                }
            }
        });

        //4 初始化Fragment
        initFragments();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fm, mFragments.get(0));
        transaction.add(R.id.fm, mFragments.get(1));
        transaction.add(R.id.fm, mFragments.get(2));
        // All three fragments are added to R.id.fm in a single commit, with only index 0 visible,
        // so later tab switches only toggle visibility.
        transaction.show(mFragments.get(0)).hide(mFragments.get(1)).hide(mFragments.get(2)).commit();

    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        mOrderFragemnt0 = new OrderFragemnt(0);
        mOrderFragemnt1 = new OrderFragemnt(1);
        // The third tab's fragment is built with type 4, not 2. Its list index 2 is what the tab
        // position refers to.
        mOrderFragemnt2 = new OrderFragemnt(4);
        mFragments.add(mOrderFragemnt0);
        mFragments.add(mOrderFragemnt1);
        mFragments.add(mOrderFragemnt2);
    }

    /**
     * Keeps no state, so the system never re-creates the order tabs on their own (OrderFragemnt
     * takes its type through its constructor); onCreate adds the three tabs anew.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @OnClick(R.id.headBack)
    public void onViewClicked() {
        // Pressing back in the header simply closes the screen.
        finish();
    }
}
