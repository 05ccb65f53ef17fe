/*
 * Acts as the pull-to-refresh header for the refresh library's IHeaderView contract. The library
 * drives the header by calling onPullingDown and onPullReleasing while the list is dragged,
 * startAnim when refreshing begins, onFinish when it ends, and reset to return to the idle look.
 * Each callback only swaps the tip text and the spinner's visibility.
 */
package com.pelvavex.yidongzixishi.customview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

/**
 * 列表顶部的下拉刷新栏："下拉刷新" → 拉够距离后"释放立即刷新" → 刷新时转圈"正在刷新..." → "刷新完成"。
 */
public class MyRefreshLayout extends FrameLayout implements IHeaderView {
    private final ProgressBar mProgressBar;
    private final TextView mTvTip;

    public MyRefreshLayout(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(context);
        row.addView(mProgressBar, new LinearLayout.LayoutParams((int) (20 * density), (int) (20 * density)));
        mTvTip = new TextView(context);
        mTvTip.setTextColor(Color.GRAY);
        mTvTip.setTextSize(13);
        mTvTip.setPadding((int) (8 * density), 0, 0, 0);
        row.addView(mTvTip);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Starts in the idle state, with the spinner hidden and the pull prompt shown.
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // A fraction of 1 or more switches to the release prompt; for example, 0.6 keeps the pull
        // prompt and 1.2 shows the release prompt.
        mTvTip.setText(fraction >= 1f ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        // While the header springs back, the same threshold applies, so the text flips back as the
        // fraction drops below 1.
        onPullingDown(fraction, maxHeadHeight, headHeight);
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        mProgressBar.setVisibility(VISIBLE);
        mTvTip.setText("正在刷新...");
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        mProgressBar.setVisibility(GONE);
        mTvTip.setText("刷新完成");
        // Hands control straight back to the library, since this header runs no finishing
        // animation of its own.
        if (animEndListener != null) {
            animEndListener.onAnimEnd();
        }
    }

    @Override
    public void reset() {
        mProgressBar.setVisibility(GONE);
        mTvTip.setText("下拉刷新");
    }
}
