/*
 * Turns the stock horizontal SeekBar on its side by swapping width and height at every stage.
 * Measuring, sizing and drawing all run the parent's horizontal logic on swapped values, and touch
 * input is mapped back from the vertical y position. The measure and size swaps must match, or the
 * track is laid out along the wrong side.
 */
package com.pelvavex.yidongzixishi.mview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * 竖直的音量条：底部为 0，顶部为最大值。把宽高互换后旋转绘制；setProgress 后调用
 * onSizeChanged(getWidth(), getHeight(), 0, 0) 让滑块重画到新位置。
 */
public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The parent lays out its track along the width it is given, so passing the height there
        // makes the track run the view's full height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the specs swapped, then swaps the result back, so a 40×300 request is
        // sized as a 300×40 horizontal bar and reported as 40×300.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Rotating by −90° turns the horizontal drawing counterclockwise, and shifting by the
        // height moves it back into view, so the parent's left end (progress 0) lands at the
        // bottom.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so the touch goes unhandled here.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int height = getHeight() - getPaddingTop() - getPaddingBottom();
                float y = Math.max(0, Math.min(height, event.getY() - getPaddingTop()));
                // The touch offset is flipped against the padded height: with max 100 and height
                // 200, y 50 gives 100 − 25 = 75, the top gives max and the bottom gives 0. A zero
                // height would divide by zero, so it yields 0.
                setProgress(height == 0 ? 0 : getMax() - (int) (getMax() * y / height));
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                return true;
            default:
                // Other actions, such as cancel, are still consumed but leave progress unchanged.
                return true;
        }
    }
}
