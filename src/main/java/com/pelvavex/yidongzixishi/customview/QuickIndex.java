/*
 * Draws a fixed column of 27 labels, each in an equal slice of the padded height. A touch's Y
 * position is mapped to a slice. When the slice changes, it is highlighted and reported to the
 * listener; up or cancel clears the highlight and reports the release. mTouchIndex is the state
 * shared between touch handling and drawing.
 */
package com.pelvavex.yidongzixishi.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的字母索引条："#" 和 A-Z 竖排。手指按下/滑过某个字母时回调 OnIndexChanged(字母)，
 * 抬起时回调 onUp()。
 */
public class QuickIndex extends View {
    /**
     * The array order sets each label's slot from top to bottom.
     */
    private static final String[] WORDS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnIndexChangedListener {
        void OnIndexChanged(String word);

        void onUp();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIndexChangedListener mListener;
    /**
     * -1 means nothing is highlighted; otherwise it holds the slot last reported.
     */
    private int mTouchIndex = -1;

    public QuickIndex(Context context) {
        this(context, null);
    }

    public QuickIndex(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickIndex(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Uses scaledDensity so the labels follow the user's font-size setting.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred cell is 1.6 times the text size. For example, 36px text gives a 57px cell,
        // a 114px width and 1539px of height plus padding; resolveSize keeps the result within the
        // parent's limits.
        int cell = (int) (mPaint.getTextSize() * 1.6f);
        setMeasuredDimension(resolveSize(cell * 2 + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(cell * WORDS.length + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float cellHeight() {
        // The real slice comes from the laid-out height, so the letters stretch or squeeze to fit
        // whatever height is given.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) WORDS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellHeight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < WORDS.length; i++) {
            mPaint.setColor(i == mTouchIndex ? Color.rgb(0x4d, 0xb8, 0xff) : Color.DKGRAY);
            // Shifts the baseline so each glyph's box is centred vertically in its slice.
            float centerY = getPaddingTop() + cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(WORDS[i], getWidth() / 2f, centerY, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For example, with paddingTop 10 and a cell of 50, y=135 gives 2.5, which
                // truncates to 2, "B"; a touch just above the padding truncates to 0, "#".
                int index = (int) ((event.getY() - getPaddingTop()) / cellHeight());
                // Moving within the same slice is not reported again; an out-of-range index is
                // ignored, but the event is still consumed.
                if (index >= 0 && index < WORDS.length && index != mTouchIndex) {
                    mTouchIndex = index;
                    if (mListener != null) {
                        mListener.OnIndexChanged(WORDS[index]);
                    }
                    invalidate();
                }
                // Returning true on the down event is what makes the later move events arrive.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchIndex = -1;
                invalidate();
                if (mListener != null) {
                    mListener.onUp();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
