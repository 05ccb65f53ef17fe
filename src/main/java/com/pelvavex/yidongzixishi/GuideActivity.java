/*
 * Runs the first-launch guide: a ViewPager shows one centred TextView for each entry of the
 * guide_pages string array, with a next/enter label and a skip link below it. Swiping or tapping
 * next moves through the pages. Tapping next on the last page, or tapping skip on any page, stores
 * the guide-seen flag through UserDataUtil, opens EnterActivity and finishes this activity. The
 * adapter, the page listener and onClick all read mPages, so initView loads it before the adapter
 * is attached, because setAdapter already asks for getCount.
 */
package com.pelvavex.yidongzixishi;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.util.UserDataUtil;

/**
 * 首次启动的引导页:几页介绍,看完(或跳过)后记下已看过引导,进入登录/注册选择页
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager mViewPager;
    private TextView mTvNext;
    /**
     * Page texts; their length is both the page count and the bound that decides when next turns
     * into enter.
     */
    private String[] mPages;

    @Override
    public int getContentId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPages = getResources().getStringArray(R.array.guide_pages);
        mViewPager = (ViewPager) findViewById(R.id.vp_guide);
        mTvNext = (TextView) findViewById(R.id.tv_guide_next);
        // instantiateItem builds a new TextView for each position and adds it to the container
        // itself. Because the returned object is that same view, isViewFromObject can compare by
        // identity and destroyItem can cast it back to View to remove it.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(GuideActivity.this);
                page.setGravity(Gravity.CENTER);
                // The value 22 is in sp, the default unit of setTextSize(float).
                page.setTextSize(22);
                page.setTextColor(getResources().getColor(R.color.color_3));
                page.setText(mPages[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The label switches only on the final index. For example, with 3 pages, selecting
                // index 2 shows guide_enter and going back to index 1 restores guide_next.
                mTvNext.setText(position == mPages.length - 1 ? R.string.guide_enter : R.string.guide_next);
            }
        });
        mTvNext.setOnClickListener(this);
        findViewById(R.id.tv_guide_skip).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Example with 3 pages: on index 1, next is 2, so the pager advances; on index 2, next is
        // 3, which is not below 3, so the else branch saves the flag and leaves. Skip always takes
        // the else branch because its id fails the first test. An empty page array also goes
        // straight to the else branch.
        int next = mViewPager.getCurrentItem() + 1;
        if (view.getId() == R.id.tv_guide_next && next < mPages.length) {
            mViewPager.setCurrentItem(next);
        } else {
            // 启动页读取这个标记,以后不再进入引导页
            UserDataUtil.setIsGuideEnter(this, true);
            startActivity(EnterActivity.class);
            finish();
        }
    }
}
