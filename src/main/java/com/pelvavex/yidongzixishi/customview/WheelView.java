/*
 * Draws DISPLAY_COUNT text lines from mItems, starting at index mSelection, each line mLineHeight
 * tall and cut to the content width with a trailing ellipsis. setItems rebuilds the list with one
 * blank entry at each end, and setSeletion moves the visible window. Both trigger a redraw;
 * neither measures or scrolls.
 */
package com.pelvavex.yidongzixishi.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间聊天滚轮：一次显示 3 行。条目前后各补一个空行，setSeletion(n) 让补行后的第 n 条出现在第一行，
 * 例如 setSeletion(size - 2) 显示最后三条，最新的一条在最下面。过长的行以省略号结尾。
 */
public class WheelView extends View {
    private static final int OFFSET = 1;
    /**
     * 3 lines: the OFFSET lines above, the OFFSET lines below, and the middle one.
     */
    private static final int DISPLAY_COUNT = OFFSET * 2 + 1;

    private final List<String> mItems = new ArrayList<>();
    private final TextPaint mPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int mLineHeight;
    /**
     * Index in the padded list of the top visible line; it is never negative.
     */
    private int mSelection;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
        mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        // The line is 1.8 times the text size; for example, 42px text gives a 75px line and a
        // preferred height of 225px plus padding.
        mLineHeight = (int) (mPaint.getTextSize() * 1.8f);
    }

    public void setItems(List<String> items) {
        mItems.clear();
        // For example, [a, b, c] becomes ["", a, b, c, ""]; selection 1 shows a, b, c, and
        // selection 2 shows b, c and a blank.
        for (int i = 0; i < OFFSET; i++) {
            mItems.add("");
        }
        mItems.addAll(items);
        for (int i = 0; i < OFFSET; i++) {
            mItems.add("");
        }
        invalidate();
    }

    public void setSeletion(int position) {
        // There is no upper bound here; onDraw stops at the end of the list and leaves the
        // remaining lines empty.
        mSelection = Math.max(0, position);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mLineHeight * DISPLAY_COUNT + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The ascent is negative, so this centres the glyphs within each line.
        float baselineShift = (mLineHeight - mPaint.ascent() - mPaint.descent()) / 2f;
        for (int line = 0; line < DISPLAY_COUNT; line++) {
            int index = mSelection + line;
            if (index >= mItems.size()) {
                break;
            }
            // Ellipsizes to the content width, and the text is drawn from the left padding.
            CharSequence text = TextUtils.ellipsize(mItems.get(index), mPaint, width, TextUtils.TruncateAt.END);
            canvas.drawText(text, 0, text.length(), getPaddingLeft(), getPaddingTop() + mLineHeight * line + baselineShift, mPaint);
        }
    }
}
