/*
 * Lists exam news for the exam type and city passed as the "examTypeId" and "cityId" extras.
 * initView starts a ZixunDataControl request, and the setZixunData callback picks one of two
 * layouts. When the response has a non-empty type_list, each entry becomes a tab backed by a
 * ZixunFragment in a ViewPager. Otherwise the response's news_list fills a single RecyclerView,
 * whose rows open ZiXunDetailActivity. The fragments and titles lists are filled in the same loop
 * and read by MyFragmentAdapter, so index i of one matches index i of the other.
 */
package com.pelvavex.yidongzixishi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.yidongzixishi.adapter.RecycleZiXunListAdapter;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.ZixunBean;
import com.pelvavex.yidongzixishi.bean.ZixunNewsListBean;
import com.pelvavex.yidongzixishi.control.ZixunDataControl;
import com.pelvavex.yidongzixishi.fragment.ZixunFragment;
import com.pelvavex.yidongzixishi.interfaces.ZixunDataIF;
import com.pelvavex.yidongzixishi.util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ZiXunActivity extends BaseActivity implements ZixunDataIF {
    @BindView(R.id.iv_head_submit_error)
    ImageView mIvHeadSubmitError;
    @BindView(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.llHasChild)
    LinearLayout llHasChild;

    /**
     * Pages and tab titles, appended in pairs in setZixunData; MyFragmentAdapter reads both by
     * position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private String examTypeId;
    private String cityId;

    @Override
    public int getContentId() {
        return R.layout.activity_zi_xun;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        mIvHeadSubmitError.setVisibility(View.GONE);
        mTvHeadTitle.setText("考试资讯");
        // The extras must hold both keys; the same two ids go to the request here and later to
        // every ZixunFragment. The control's last argument is an empty string.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        examTypeId = bundle.getString("examTypeId");
        cityId = bundle.getString("cityId");
        new ZixunDataControl(this, this, examTypeId, cityId, "");

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick(R.id.iv_head_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setZixunData(ZixunBean zixunBean) {
        Map<String, String> typeMaps = zixunBean.getType_list();
        // A null type_list and an empty one both fall back to the plain news list; only a map with
        // entries switches to tabs.
        if (typeMaps != null) {
            if (typeMaps.size() != 0) {
                llHasChild.setVisibility(View.VISIBLE);
                mRecycleView.setVisibility(View.GONE);
                // Tab order follows the map's iteration order. Each key and its value go to a new
                // fragment, and the value also becomes the tab title. For example, a map {"a"="b"}
                // yields one tab titled "b" whose fragment receives "a" and "b".
                Iterator<Map.Entry<String, String>> iterator = typeMaps.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> next = iterator.next();
                    String value = next.getValue();
                    titles.add(value);
                    String key = next.getKey();
                    ZixunFragment zixunFragment = new ZixunFragment(examTypeId, cityId, key, value);
                    fragments.add(zixunFragment);
                }
                LogUtil.e("titles", "===" + titles.toString());
                MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager());
                // setupWithViewPager builds the tabs from the adapter's page titles, so the
                // adapter is set first.
                viewPager.setAdapter(myFragmentAdapter);
                tabLayout.setupWithViewPager(viewPager);
            } else {
                llHasChild.setVisibility(View.GONE);
                mRecycleView.setVisibility(View.VISIBLE);
                List<ZixunNewsListBean> news_list = zixunBean.getNews_list();
                RecycleZiXunListAdapter zixunAdapter = new RecycleZiXunListAdapter(this, news_list);
                mRecycleView.setAdapter(zixunAdapter);
                mRecycleView.setLayoutManager(new LinearLayoutManager(this));

                // The handler ignores its id and modelid arguments and reads the title, id and
                // modelid from news_list by position. It opens ZiXunDetailActivity with those
                // values and type "1" through the two-argument startActivity.
                zixunAdapter.setOnItemClickListener(new RecycleZiXunListAdapter.OnItemClickLisener() {
                    @Override
                    public void onItemClick(int position, String id, String modelid) {
                        //点击进入详情
                        Bundle bundle = new Bundle();
                        bundle.putString("activity_title", news_list.get(position).getNews_title());
                        bundle.putString("id", news_list.get(position).getNews_id());
                        bundle.putString("modelid", news_list.get(position).getNews_modelid());
                        bundle.putString("type", "1");
                        startActivity(ZiXunDetailActivity.class, bundle);
                    }
                });
            }
        }else {
            // This is the same plain-list path as the empty-map case, taken when the response has
            // no type_list at all.
            llHasChild.setVisibility(View.GONE);
            mRecycleView.setVisibility(View.VISIBLE);
            List<ZixunNewsListBean> news_list = zixunBean.getNews_list();
            RecycleZiXunListAdapter zixunAdapter = new RecycleZiXunListAdapter(this, news_list);
            mRecycleView.setAdapter(zixunAdapter);
            mRecycleView.setLayoutManager(new LinearLayoutManager(this));

            zixunAdapter.setOnItemClickListener(new RecycleZiXunListAdapter.OnItemClickLisener() {
                @Override
                public void onItemClick(int position, String id, String modelid) {
                    //点击进入详情
                    Bundle bundle = new Bundle();
                    bundle.putString("activity_title", news_list.get(position).getNews_title());
                    bundle.putString("id", news_list.get(position).getNews_id());
                    bundle.putString("modelid", news_list.get(position).getNews_modelid());
                    bundle.putString("type", "1");
                    startActivity(ZiXunDetailActivity.class, bundle);
                }
            });
        }


    }

    @Override
    public void requestError() {

    }

    /**
     * Serves the shared lists as pages; FragmentPagerAdapter keeps each created fragment in the
     * fragment manager and only detaches its view when the page leaves view.
     */
    class MyFragmentAdapter extends FragmentPagerAdapter {
        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Reports zero pages if fragments is null.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles line up with fragments because setZixunData appends one of each per map
            // entry.
            return titles.get(position);
        }
    }

}
