/*
 * Connects ZiXunDetailActivity's annotated fields and its back-button click to views in the
 * layout. The constructor looks up each id in the given root (the window's decor view by default),
 * failing if a view is missing or has the wrong type. It then routes clicks on the back view to
 * onViewClicked through a debouncing listener. unbind reverses this by clearing the fields and the
 * listener.
 */
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.customview.MyListView;

public class ZiXunDetailActivity_ViewBinding implements Unbinder {
    private ZiXunDetailActivity target;

    /**
     * Holds the back view so that unbind can detach its click listener.
     */
    private View view2131624496;

    @UiThread
    public ZiXunDetailActivity_ViewBinding(ZiXunDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZiXunDetailActivity_ViewBinding(final ZiXunDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", TextView.class);
        target.mIvHeadSubmitError = Utils.findRequiredViewAsType(source, R.id.iv_head_submit_error, "field 'mIvHeadSubmitError'", ImageView.class);
        target.mZixunDetailTitle = Utils.findRequiredViewAsType(source, R.id.zixunDetailTitle, "field 'mZixunDetailTitle'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'mListView'", MyListView.class);
        view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onViewClicked'");
        // Stored before the listener is set, so unbind can reach the same view later.
        view2131624496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZiXunDetailActivity target = this.target;
        // A second unbind call throws instead of silently clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHeadTitle = null;
        target.mIvHeadSubmitError = null;
        target.mZixunDetailTitle = null;
        target.mTvDate = null;
        target.mListView = null;

        view2131624496.setOnClickListener(null);
        view2131624496 = null;
    }
}
