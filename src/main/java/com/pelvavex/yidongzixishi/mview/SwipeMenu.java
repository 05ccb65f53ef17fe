/*
 * An ordered container of menu items for one row, together with the context used to build them.
 * getMenuItems returns the live internal list, not a copy, so edits made through it change the
 * menu.
 */
package com.pelvavex.yidongzixishi.mview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行的侧滑菜单：SwipeMenuCreator 往里加 SwipeMenuItem，按加入顺序从左到右排列。
 */
public class SwipeMenu {
    private final Context mContext;
    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public SwipeMenu(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
