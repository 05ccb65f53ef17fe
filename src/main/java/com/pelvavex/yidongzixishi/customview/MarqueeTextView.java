/*
 * Makes a TextView scroll its text as a marquee without holding focus, by reporting itself focused
 * while marquee mode is on.
 */
package com.pelvavex.yidongzixishi.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯公告：setMarqueeEnable(true) 后单行循环滚动，不需要取得焦点。
 */
public class MarqueeTextView extends TextView {
    private boolean mMarqueeEnable;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMarqueeEnable(boolean enable) {
        mMarqueeEnable = enable;
        if (enable) {
            setSingleLine(true);
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // -1 makes the marquee repeat forever.
            setMarqueeRepeatLimit(-1);
        } else {
            // Turning the marquee off leaves single-line mode in place and only switches to an
            // ending ellipsis.
            setEllipsize(TextUtils.TruncateAt.END);
        }
        // Selecting the view lets TextView start the marquee, and deselecting it stops the
        // scrolling.
        setSelected(enable);
    }

    @Override
    public boolean isFocused() {
        // TextView runs its marquee only for a focused or selected view, so claiming focus keeps
        // the text scrolling even while another view really holds focus.
        return mMarqueeEnable || super.isFocused();
    }
}
