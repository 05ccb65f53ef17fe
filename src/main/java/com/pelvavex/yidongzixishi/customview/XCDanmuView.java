/*
 * Scrolls strings right to left across ROWS rows, keeping one x position per item in mXs. After
 * start(), mTick runs about every 16ms on the view's queue: step moves every x left by mSpeed,
 * then the view redraws each item at its x. Positions are laid out on the first step once the
 * width is known, and again after every item has passed the left edge.
 */
package com.pelvavex.yidongzixishi.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横屏直播的弹幕层：initDanmuItemViews 给出一组弹幕，start() 后它们分 3 行从右向左飘过，
 * 全部飘出左边后从右边重新开始。
 */
public class XCDanmuView extends View {
    private static final int ROWS = 3;
    /**
     * Milliseconds between frames, about 60 per second.
     */
    private static final long FRAME = 16;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mSpeed;
    private final float mGap;
    private final float mRowHeight;
    private String[] mItems = new String[0];
    /**
     * null means the positions are not laid out yet; replacing the items resets it to null.
     */
    private float[] mXs;
    /**
     * Becomes true in start(); while it is true the tick keeps reposting, and attaching to a
     * window resumes it.
     */
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            step();
            invalidate();
            postDelayed(this, FRAME);
        }
    };

    public XCDanmuView(Context context) {
        this(context, null);
    }

    public XCDanmuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCDanmuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setShadowLayer(2 * density, 1, 1, Color.BLACK);
        // Pixels moved per frame; for example, density 3 gives 6px per 16ms, about 375px per
        // second.
        mSpeed = 2 * density;
        mGap = 40 * density;
        mRowHeight = mPaint.getTextSize() * 1.8f;
    }

    public void initDanmuItemViews(String[] items) {
        // Keeps the caller's array; null is treated as empty.
        mItems = items == null ? new String[0] : items;
        mXs = null;
        invalidate();
    }

    public void start() {
        mRunning = true;
        // Removing before posting keeps repeated start() calls from running two ticks at double
        // speed.
        removeCallbacks(mTick);
        post(mTick);
    }

    /** 每行从右边缘起排队，前一条后面空出 mGap */
    private void placeFromRight() {
        mXs = new float[mItems.length];
        float[] rowNext = new float[ROWS];
        for (int r = 0; r < ROWS; r++) {
            rowNext[r] = getWidth();
        }
        for (int i = 0; i < mItems.length; i++) {
            // Round-robin rows: items 0, 3, 6 go on row 0, items 1, 4, 7 on row 1, and so on.
            int row = i % ROWS;
            mXs[i] = rowNext[row];
            // Each item's start is the previous start plus its text width plus the gap; for
            // example, from 1080 with 200px of text and a 120px gap, the next starts at 1400.
            rowNext[row] += mPaint.measureText(mItems[i]) + mGap;
        }
    }

    private void step() {
        // Before layout the width is 0, so laying out would place everything at x=0; it waits
        // instead.
        if (getWidth() == 0 || mItems.length == 0) {
            return;
        }
        if (mXs == null) {
            placeFromRight();
        }
        boolean anyVisible = false;
        for (int i = 0; i < mItems.length; i++) {
            mXs[i] -= mSpeed;
            // An item still counts as visible while its right end is past x=0.
            if (mXs[i] + mPaint.measureText(mItems[i]) > 0) {
                anyVisible = true;
            }
        }
        if (!anyVisible) {
            // Once every item has left, they are all laid out again from the right edge and the
            // loop repeats.
            placeFromRight();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mXs == null) {
            return;
        }
        for (int i = 0; i < mItems.length; i++) {
            // The baseline sits 0.7 of a row down inside each row; for example, with 81px rows,
            // row 1's baseline is at about 137.7.
            float baseline = (i % ROWS) * mRowHeight + mRowHeight * 0.7f;
            canvas.drawText(mItems[i], mXs[i], baseline, mPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the frame loop only if start() had been called.
        if (mRunning) {
            removeCallbacks(mTick);
            post(mTick);
        }
    }
}
