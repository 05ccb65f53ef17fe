/*
 * Builds a modal waiting dialog entirely in code: a white rounded card holding a spinner and one
 * line of text, set on a transparent window so only the card is visible. A caller constructs it
 * once, can swap the text with setMsg, and then calls showDialog and dismissDialog. Both check
 * isShowing, so repeated calls are harmless. showDialog also refuses to show when the Activity
 * behind the context is finishing.
 */
package com.pelvavex.yidongzixishi.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 网络请求/解压时的等待框：转圈加一行提示文字，点外面不消失。
 * showDialog/dismissDialog 可以重复调用，页面已关闭时不再弹出。
 */
public class MyProgressDialog extends Dialog {
    private final TextView mTvMsg;

    public MyProgressDialog(Context context) {
        this(context, "加载中...");
    }

    public MyProgressDialog(Context context, String msg) {
        super(context);
        // Must run before setContentView, because the window feature can no longer be changed once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 16dp to pixels for the padding; for example, a density of 2 gives 32px.
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(context);
        root.addView(progressBar, new LinearLayout.LayoutParams((int) (32 * density), (int) (32 * density)));
        mTvMsg = new TextView(context);
        mTvMsg.setTextColor(Color.DKGRAY);
        mTvMsg.setTextSize(15);
        mTvMsg.setPadding(pad, 0, 0, 0);
        mTvMsg.setText(msg);
        root.addView(mTvMsg);

        setContentView(root);
        if (getWindow() != null) {
            // Without the transparent window background, the default dialog frame would show
            // around the rounded card.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    public void setMsg(String msg) {
        mTvMsg.setText(msg);
    }

    public void showDialog() {
        Context context = getContext();
        // Unwraps nested wrappers, such as a theme wrapper, until it reaches an Activity or a
        // context that is not a wrapper; if no Activity is found, the finishing check below is
        // skipped.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Showing a dialog on a finishing Activity's window can throw BadTokenException, so the
        // call just returns.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
