/*
 * Groups RecyclerView rows by the getPinyin value of the bean at the same adapter position.
 * getItemOffsets leaves a gap above each group's first row, and onDraw paints that group's header
 * into the gap. onDrawOver paints a sticky header at the top for the first visible child's group,
 * and the next group's header pushes it up. Assumes mDatas is in adapter order and that rows with
 * equal tags sit next to each other.
 */
package com.pelvavex.yidongzixishi.customview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelvavex.yidongzixishi.bean.JsonBean;

import java.util.List;

/**
 * 省份列表的字母分组标题：每组第一行上方留出标题栏并写上首字母，列表顶部悬停当前组的标题，
 * 下一组标题到达时把它顶上去。
 */
public class TagItemDecortation extends RecyclerView.ItemDecoration {
    /**
     * The same list reference the caller passed in, so changes made through it show up on the next
     * layout.
     */
    private final List<JsonBean> mDatas;
    private final int mTagHeight;
    private final int mTextPadding;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TagItemDecortation(Activity activity, List<JsonBean> datas) {
        mDatas = datas;
        float density = activity.getResources().getDisplayMetrics().density;
        mTagHeight = (int) (30 * density);
        mTextPadding = (int) (15 * density);
        mBgPaint.setColor(Color.rgb(0xee, 0xee, 0xee));
        mTextPaint.setColor(Color.rgb(0x66, 0x66, 0x66));
        mTextPaint.setTextSize(14 * activity.getResources().getDisplayMetrics().scaledDensity);
    }

    private String tag(int position) {
        return mDatas.get(position).getPinyin();
    }

    private boolean isGroupFirst(int position) {
        // For example, tags A, A, B make positions 0 and 2 the first rows of their groups.
        return position == 0 || !tag(position).equals(tag(position - 1));
    }

    private int adapterPosition(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // Returns -1 for children with no adapter position, such as removed rows still animating,
        // and for positions beyond the data, so callers skip them.
        return position >= 0 && position < mDatas.size() ? position : -1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = adapterPosition(view, parent);
        // Only the top offset is used; for example, 30dp at density 3 leaves a 90px gap.
        outRect.set(0, position >= 0 && isGroupFirst(position) ? mTagHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = adapterPosition(child, parent);
            if (position >= 0 && isGroupFirst(position)) {
                // Draws into the gap that getItemOffsets reserved, directly above the child's top
                // edge.
                drawTag(c, parent, child.getTop() - mTagHeight, tag(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = adapterPosition(first, parent);
        if (position < 0) {
            return;
        }
        int top = 0;
        // 当前组最后一行快滚出时，悬停标题随它一起上移
        if (position + 1 < mDatas.size() && isGroupFirst(position + 1) && first.getBottom() < mTagHeight) {
            top = first.getBottom() - mTagHeight;
        }
        // onDrawOver runs after the children are drawn, so the sticky header covers the rows
        // beneath it.
        drawTag(c, parent, top, tag(position));
    }

    private void drawTag(Canvas c, RecyclerView parent, int top, String text) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTagHeight, mBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = top + mTagHeight / 2f - (fm.ascent + fm.descent) / 2;
        c.drawText(text, parent.getPaddingLeft() + mTextPadding, baseline, mTextPaint);
    }
}
