/*
 * Adds nothing to the customview MyLoadLayout; its only constructor passes the activity straight
 * to the superclass.
 */
package com.pelvavex.yidongzixishi.mview;

import android.app.Activity;

/**
 * 试卷列表用的上拉加载栏，与 customview.MyLoadLayout 相同。
 */
public class MyLoadLayout extends com.pelvavex.yidongzixishi.customview.MyLoadLayout {

    public MyLoadLayout(Activity activity) {
        super(activity);
    }
}
