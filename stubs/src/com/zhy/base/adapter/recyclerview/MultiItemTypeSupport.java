package com.zhy.base.adapter.recyclerview;

/** Stand-in for the zhy base-adapter view-type callback: the item's type and the layout for a type. */
public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
