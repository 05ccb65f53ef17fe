/*
 * Sets the text as a Spannable and requests a new layout, so that embedded image spans are
 * measured again for the new content.
 */
package com.pelvavex.yidongzixishi.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 图文混排的题干/材料文本：setMText 显示带 ImageSpan 的内容，并按新内容重新排版。
 */
public class MTextView extends TextView {

    public MTextView(Context context) {
        super(context);
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMText(CharSequence text) {
        // With the SPANNABLE buffer type the TextView keeps the text as a Spannable, so spans can
        // still be changed after the text is set.
        setText(text, BufferType.SPANNABLE);
        requestLayout();
    }
}
