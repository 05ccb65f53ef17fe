/*
 * An inner ScrollView that claims the gesture from all its ancestors when pressed. It hands the
 * gesture back once it cannot scroll any further in the finger's direction. The decision is made
 * in dispatchTouchEvent before normal touch handling runs.
 */
package com.pelvavex.yidongzixishi.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 嵌在可滚动页面里的内层 ScrollView：手指按下后由它自己滚动，外层（含左右翻题的 ViewPager）不抢事件；
 * 已滚到头时再交还给外层。
 */
public class MyScrollView2 extends ScrollView {
    /**
     * The Y position of the press; each later move is compared with it, not with the previous
     * move.
     */
    private float mDownY;

    public MyScrollView2(Context context) {
        super(context);
    }

    public MyScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // The disallow flag travels up the whole parent chain, so no ancestor steals the
                // moves that follow.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 向下拉且已在顶部、或向上推且已在底部时，让外层接着滚
                boolean down = ev.getY() > mDownY;
                // For example, pressing at y=200 and moving to 250 gives down=true, so it checks
                // canScrollVertically(-1); at the top that is false and the parents may intercept
                // again.
                if (!canScrollVertically(down ? -1 : 1)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                // Up, cancel and any other action clear the lock, so the next gesture starts
                // unclaimed.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
