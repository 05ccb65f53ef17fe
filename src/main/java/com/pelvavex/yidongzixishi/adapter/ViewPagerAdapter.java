/*
 * Serves pager fragments and tab titles from lists that setItems replaces as a pair, with fragment
 * i matched to title i.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情/套餐内容的分页：setItems 给出各页的 Fragment 和对应的标签标题（顺序一致）。
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = new String[0];

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setItems(List<? extends Fragment> fragments, String[] titles) {
        mFragments.clear();
        mFragments.addAll(fragments);
        // The array is kept by reference. Any fragment that has no matching title gets a null
        // title.
        mTitles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, 3 fragments with 2 titles give page 2 a null title instead of throwing.
        return position < mTitles.length ? mTitles[position] : null;
    }
}
