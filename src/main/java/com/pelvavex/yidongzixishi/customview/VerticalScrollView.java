/*
 * Wraps the rows given to setViews in one vertical LinearLayout and advances one row every three
 * seconds. The timer is the self-reposting mFlip runnable on the view's message queue: it animates
 * scrollY to the next row's top and jumps back to 0 after the last row. Touch scrolling is
 * switched off, but rows still receive their own clicks. setViews and window attachment start the
 * timer, and detaching stops it; mCurrent tracks the row at the top.
 */
package com.pelvavex.yidongzixishi.customview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.List;

/**
 * 首页资讯的竖向轮播：setViews 的各行依次向上翻动（每 3 秒一行，翻到末行后回到第一行），
 * 点击某行回调 onItemClick(行号, 行视图)。手指不能拖动它。
 */
public class VerticalScrollView extends ScrollView {
    /**
     * The interval in milliseconds.
     */
    private static final long INTERVAL = 3000;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private OnItemClickListener mListener;
    private LinearLayout mContainer;
    /**
     * Index of the row scrolled to the top; setViews resets it to 0.
     */
    private int mCurrent;

    private final Runnable mFlip = new Runnable() {
        @Override
        public void run() {
            // A hidden ticker doesn't scroll (nor draw frames); it goes on when shown again.
            if (isShown() && mContainer != null && mContainer.getChildCount() > 1) {
                // The modulo wraps the index; with three rows it goes 0, 1, 2, 0.
                mCurrent = (mCurrent + 1) % mContainer.getChildCount();
                View row = mContainer.getChildAt(mCurrent);
                if (mCurrent == 0) {
                    // The return to the first row is an instant jump, not an animation.
                    scrollTo(0, 0);
                } else {
                    // Animates the scrollY property to the row's top inside the container, taking
                    // 500ms, well inside the 3s interval.
                    ObjectAnimator.ofInt(VerticalScrollView.this, "scrollY", row.getTop()).setDuration(500).start();
                }
            }
            // Reposts every time, even while hidden or with one row, so only removeCallbacks stops
            // the cycle.
            postDelayed(this, INTERVAL);
        }
    };

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViews(List<View> views) {
        // Cancels any pending tick first, so rebuilding does not leave two timers running.
        removeCallbacks(mFlip);
        // ScrollView takes a single direct child, so the old container must be removed first.
        removeAllViews();
        mContainer = new LinearLayout(getContext());
        mContainer.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < views.size(); i++) {
            final View row = views.get(i);
            if (row.getParent() != null) {
                ((ViewGroup) row.getParent()).removeView(row);
            }
            // The captured index means a click reports the row's list position, not mCurrent.
            final int position = i;
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position, row);
                    }
                }
            });
            mContainer.addView(row);
        }
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mCurrent = 0;
        scrollTo(0, 0);
        // If this runs before attachment, onAttachedToWindow removes the queued tick and posts it
        // again, so only one stays pending.
        postDelayed(mFlip, INTERVAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so the rows' click listeners still get their touches.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means drags neither scroll this view nor get consumed by it.
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 高度没有写死时只露出一行
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && mContainer != null && mContainer.getChildCount() > 0) {
            // Uses the first row's measured height, so any row taller than it is clipped while on
            // show.
            int rowHeight = mContainer.getChildAt(0).getMeasuredHeight();
            setMeasuredDimension(getMeasuredWidth(), rowHeight + getPaddingTop() + getPaddingBottom());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mFlip);
        // Removing before posting keeps exactly one tick pending after a reattach.
        postDelayed(mFlip, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticking while the view is off the window.
        removeCallbacks(mFlip);
        super.onDetachedFromWindow();
    }
}
