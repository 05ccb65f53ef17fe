/*
 * Extends the progress dialog so that the soft keyboard is hidden first, using the root view's
 * window token, before the dialog is shown.
 */
package com.pelvavex.yidongzixishi.customview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 登录/注册/重置密码时的等待框。rootView 是页面的根布局：弹出时先收起它上面的软键盘。
 */
public class MyCustomDialog extends MyProgressDialog {
    private final View mRootView;

    public MyCustomDialog(Activity activity, View rootView, String msg) {
        super(activity, msg);
        mRootView = rootView;
    }

    @Override
    public void showDialog() {
        // A null root view skips the keyboard step and only shows the dialog.
        if (mRootView != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mRootView.getWindowToken(), 0);
            }
        }
        super.showDialog();
    }
}
