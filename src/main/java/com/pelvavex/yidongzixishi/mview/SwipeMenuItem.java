/*
 * Holds the display settings for one swipe-menu button and turns them into a TextView in
 * createView. SwipeMenuListView calls createView once per item when it builds a row's menu.
 */
package com.pelvavex.yidongzixishi.mview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 侧滑菜单里的一个按钮：背景、宽度（像素）、图标、文字颜色和字号（像素）。
 */
public class SwipeMenuItem {
    private final Context mContext;
    private Drawable mBackground;
    /**
     * Width in pixels, used as the button's LayoutParams width; it stays 0 unless set.
     */
    private int mWidth;
    private int mIcon;
    private int mTitleColor;
    private int mTitleSize;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public void setBackground(Drawable background) {
        mBackground = background;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setIcon(int icon) {
        mIcon = icon;
    }

    public void setTitleColor(int titleColor) {
        mTitleColor = titleColor;
    }

    public void setTitleSize(int titleSize) {
        mTitleSize = titleSize;
    }

    /** 按设置生成按钮：有图标时显示图标；没有图标时写上"删除"（本应用的侧滑菜单都是删除） */
    TextView createView() {
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setBackground(mBackground);
        view.setTextColor(mTitleColor);
        // A size of 0 or less keeps the TextView's default text size.
        if (mTitleSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSize);
        }
        // An icon id of 0 means no icon; a set icon is drawn above the text area.
        if (mIcon != 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, mIcon, 0, 0);
        } else {
            view.setText("删除");
        }
        return view;
    }
}
