/*
 * Builds, in code, a footer for the tkrefreshlayout pull-up gesture: one centred row holding a
 * small spinner and a grey tip text. The refresh layout calls onPullingUp and onPullReleasing
 * while the footer moves, startAnim once loading begins, and onFinish when loading ends. reset
 * puts the footer back to a hidden spinner and the idle text.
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

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * 列表底部的上拉加载栏：上拉时提示"上拉加载更多"，加载中转圈并显示"正在加载..."。
 */
public class MyLoadLayout extends FrameLayout implements IBottomView {
    private final ProgressBar mProgressBar;
    private final TextView mTvTip;

    public MyLoadLayout(Context context) {
        super(context);
        // Sizes are given in dp and scaled by density. At density 3, the spinner becomes 60x60 px
        // and the text gets 24 px of left padding.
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
        // Starting in the idle state keeps the spinner hidden until loading begins.
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
        // fraction reaches 1 once the pull passes the trigger height, and the tip then switches to
        // the release text. At 0.6, for example, the pull text still shows.
        mTvTip.setText(fraction >= 1f ? "松开加载更多" : "上拉加载更多");
    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {
        mProgressBar.setVisibility(VISIBLE);
        mTvTip.setText("正在加载...");
    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {
        // Reuses the pulling logic, so the tip follows the same threshold while the footer springs
        // back.
        onPullingUp(fraction, maxBottomHeight, bottomHeight);
    }

    @Override
    public void onFinish() {
        // Only the spinner is hidden here; the text stays as it is until reset.
        mProgressBar.setVisibility(GONE);
    }

    @Override
    public void reset() {
        mProgressBar.setVisibility(GONE);
        mTvTip.setText("上拉加载更多");
    }
}
