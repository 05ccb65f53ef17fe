/*
 * Draws a determinate progress bar as a ring: a grey full circle with a blue arc on top that
 * starts at the top and grows clockwise with progress. An optional icon, set through
 * setImageResource, is drawn inside the ring. onDraw replaces ProgressBar's own drawing entirely,
 * since it never calls super.
 */
package com.pelvavex.toolslibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 圆环进度条，中间显示一个图标（下载中、暂停、删除等状态）
 */
public class MyProgressBar extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private Drawable icon;

    public MyProgressBar(Context context) {
        this(context, null);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Determinate mode keeps getProgress and getMax meaningful for the arc; stroke style makes
        // the arcs draw as rings, not filled wedges.
        setIndeterminate(false);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setImageResource(int resId) {
        icon = getResources().getDrawable(resId);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // For a 120 by 120 view without padding, size is 120 and stroke is 10; the oval spans 5 to
        // 115, so the whole stroke stays inside the square, and progress 25 of 100 sweeps 90
        // degrees.
        int size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float stroke = Math.max(2f, size / 12f);
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left + stroke / 2, top + stroke / 2, left + size - stroke / 2, top + size - stroke / 2);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        // A max of zero or less draws no arc instead of dividing by zero.
        float sweep = getMax() > 0 ? 360f * getProgress() / getMax() : 0;
        canvas.drawArc(oval, -90, sweep, false, paint);
        if (icon != null) {
            // The icon is inset by twice the stroke on each side; in the example above it spans 20
            // to 100.
            int inset = (int) (stroke * 2);
            icon.setBounds((int) left + inset, (int) top + inset, (int) (left + size) - inset, (int) (top + size) - inset);
            icon.draw(canvas);
        }
    }
}
