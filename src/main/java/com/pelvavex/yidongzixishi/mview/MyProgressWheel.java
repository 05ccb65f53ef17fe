/*
 * Draws a faint full ring and, while spinning, a white quarter arc that advances 6 degrees per
 * frame. A self-reposting Runnable drives the motion. spin() and stopSpinning() flip mSpinning,
 * which both the Runnable and onDraw read. Detaching removes the pending tick, and attaching
 * restarts it.
 */
package com.pelvavex.yidongzixishi.mview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 视频"即将播放"时的转圈：spin() 开始转动一段弧，stopSpinning() 停下并清空。
 */
public class MyProgressWheel extends View {
    /**
     * At 16 ms per frame and 6 degrees each, one full turn takes 60 frames, about 0.96 s.
     */
    private static final long FRAME = 16;
    private static final float DEGREES_PER_FRAME = 6;

    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mDensity;
    private boolean mSpinning;
    private float mAngle;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Ends the loop if stopSpinning ran after this tick was posted.
            if (!mSpinning) {
                return;
            }
            mAngle = (mAngle + DEGREES_PER_FRAME) % 360;
            invalidate();
            postDelayed(this, FRAME);
        }
    };

    public MyProgressWheel(Context context) {
        this(context, null);
    }

    public MyProgressWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mRimPaint.setStyle(Paint.Style.STROKE);
        mRimPaint.setStrokeWidth(3 * mDensity);
        mRimPaint.setColor(Color.argb(0x55, 0xff, 0xff, 0xff));
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(3 * mDensity);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mBarPaint.setColor(Color.WHITE);
    }

    public void spin() {
        mSpinning = true;
        // Removing first keeps a second spin() call from queuing a parallel tick loop, which would
        // double the speed.
        removeCallbacks(mTick);
        post(mTick);
    }

    public void stopSpinning() {
        mSpinning = false;
        mAngle = 0;
        removeCallbacks(mTick);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 40 dp square; resolveSize lets an exact or smaller parent constraint win.
        int size = (int) (40 * mDensity);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mRimPaint.getStrokeWidth();
        // The stroke width is subtracted so the ring stays inside the view: at density 2, an 80 px
        // view with a 6 px stroke gets radius 34.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, mRimPaint);
        if (mSpinning) {
            // Canvas angles start at 3 o'clock, so subtracting 90 starts the arc at 12 o'clock
            // when mAngle is 0. The sweep is a quarter turn.
            canvas.drawArc(mOval, mAngle - 90, 90, false, mBarPaint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the tick removed on detach, since mSpinning stays true across a detach.
        if (mSpinning) {
            spin();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
