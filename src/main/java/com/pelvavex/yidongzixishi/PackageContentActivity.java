/*
 * Shows the courses of a package as swipeable pages, one tab per course. A caller starts it
 * through ActionStart, which puts a serializable detail bean into the intent extras. initView
 * reads the bean back and builds one PackageContentFragment per course from its package course id.
 * It then feeds the fragments and their "套餐N" titles to the pager adapter and links the tab bar to
 * the pager.
 */
package com.pelvavex.yidongzixishi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.yidongzixishi.adapter.ViewPagerAdapter;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.CouserDetailDataBean;
import com.pelvavex.yidongzixishi.fragment.PackageContentFragment;

import java.util.ArrayList;
import java.util.List;

public class PackageContentActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    TextView mHeadTitle;
    @BindView(R.id.tab_layout_coursedetail)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager_coursedetail)
    ViewPager mViewPager;
    ViewPagerAdapter mPagerAdapter;

    CouserDetailDataBean couserDetailBean;

    /**
     * Stores the bean under the key "couserDetailBean", the same key initView reads it back from,
     * so both places must change together.
     */
    public static void ActionStart(Context context, CouserDetailDataBean bean) {
        Intent intent = new Intent();
        intent.setClass(context, PackageContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("couserDetailBean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_package_content;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mHeadTitle.setText("套餐详情");
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            int opinion = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            mDecorView.setSystemUiVisibility(opinion);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Precondition: the activity was started through ActionStart, otherwise this key is absent
        // from the extras.
        couserDetailBean = (CouserDetailDataBean) bundle.getSerializable("couserDetailBean");

            /*ViewPager Adapter*/
        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

            /*每个套餐一页，标题为“套餐N”*/
        List<Fragment> list = new ArrayList<>();
        List<String> stringlist = new ArrayList<>();

        // One page per entry in getCourses_in_package(). An empty list leaves the pager with no
        // pages.
        for (int i = 0; i < couserDetailBean.getCourses_in_package().size(); i++) {
            // The fragment gets only the course id as a string; its first argument is passed as
            // null.
            list.add(PackageContentFragment.newInstance(null, couserDetailBean.getCourses_in_package().get(i).getPackage_course_id().toString()));
            // Titles are numbered from 1, so the first page shows "套餐1".
            stringlist.add("套餐" + (i + 1));
        }


        // Copies the titles into an array with the same order and length as the fragment list, so
        // title i belongs to page i.
        String[] stringarr = new String[stringlist.size()];
        for (int i = 0; i < stringlist.size(); i++) {
            stringarr[i] = stringlist.get(i);
        }
        mPagerAdapter.setItems(list, stringarr);
        mViewPager.setAdapter(mPagerAdapter);
        // Runs after setAdapter, so the tabs are built from the adapter's pages and titles.
        mTabLayout.setupWithViewPager(mViewPager);

    }


    @OnClick(R.id.headBack)
    public void onViewClicked() {
        finish();
    }
}
