/*
 * Reports soft keyboard opening and closing by measuring, on each global layout of the watched
 * view's tree, how much taller the root view is than the visible window frame. The constructor
 * registers the helper with the view tree observer, and the boolean flag makes listeners hear only
 * state changes, not every layout pass.
 */
package com.pelvavex.yidongzixishi.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听软键盘弹出与收起：根布局可见区域比整体高度少出一个阈值以上即认为键盘已弹出
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View rootView;
    /**
     * Starts false, so a keyboard already shown when the helper is built is reported as opened on
     * the first layout.
     */
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View rootView) {
        this.rootView = rootView;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // Example: a root height of 1920 px and a visible frame from 0 to 1100 give 820; with a
        // threshold of 300 px the keyboard counts as opened with height 820.
        int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
        int threshold = DensityUtil.dip2px(rootView.getContext(), 100);
        if (!isSoftKeyboardOpened && heightDiff > threshold) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff < threshold) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
