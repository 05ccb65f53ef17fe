package com.zhy.base.adapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the zhy base-adapter item click callback (item data and its adapter position). */
public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
