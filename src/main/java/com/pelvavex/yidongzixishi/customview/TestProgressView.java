/*
 * Draws a circular gauge: a grey ring, then a blue arc starting at twelve o'clock with a sweep
 * proportional to mProgress on a 0–100 scale, then the rounded percentage and a label in the
 * middle. startAnim runs a one-second ValueAnimator from 0 to the target, writing mProgress and
 * invalidating on every frame. onDraw only reads mProgress, which is the sole state shared between
 * the two.
 */
package com.pelvavex.yidongzixishi.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 题库首页的正确率圆环：startAnim(百分比) 让进度弧从 0 转到该值，中间显示 "xx%" 和 "正确率"。
 */
public class TestProgressView extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mDensity;
    /**
     * The percentage currently shown, kept as a float so the arc moves smoothly; it stays 0 until
     * startAnim runs.
     */
    private float mProgress;
    private ValueAnimator mAnimator;

    public TestProgressView(Context context) {
        this(context, null);
    }

    public TestProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TestProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(8 * mDensity);
        mRingPaint.setColor(Color.rgb(0xe8, 0xee, 0xf5));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(8 * mDensity);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.rgb(0x4d, 0xb8, 0xff));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
        mTextPaint.setTextSize(24 * mDensity);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mLabelPaint.setColor(Color.rgb(0x99, 0x99, 0x99));
        mLabelPaint.setTextSize(12 * mDensity);
    }

    public void startAnim(int percent) {
        // Clamps the input to 0–100; for example, 130 becomes 100 and -5 becomes 0.
        int target = Math.max(0, Math.min(100, percent));
        if (mAnimator != null) {
            // Cancelling the earlier animator stops two animators from writing mProgress in turn.
            mAnimator.cancel();
        }
        // Always animates from 0, even if a higher value was showing before.
        mAnimator = ValueAnimator.ofFloat(0, target);
        mAnimator.setDuration(1000);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers a 110dp square; resolveSize respects exact or at-most sizes from the parent.
        int size = (int) (110 * mDensity);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mRingPaint.getStrokeWidth();
        // Subtracts the full stroke width so the stroke, centred on the radius, stays inside the
        // view; for example, a 330px square with a 24px stroke gives a radius of 141.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, mRingPaint);
        // -90 degrees is the top; for example, mProgress 75 gives a 270-degree clockwise sweep.
        canvas.drawArc(mOval, -90, 360 * mProgress / 100f, false, mProgressPaint);
        // The baseline sits at the centre, so the digits appear above it, and the label's baseline
        // sits 1.6 label sizes lower.
        canvas.drawText(Math.round(mProgress) + "%", cx, cy, mTextPaint);
        canvas.drawText("正确率", cx, cy + mLabelPaint.getTextSize() * 1.6f, mLabelPaint);
    }
}
