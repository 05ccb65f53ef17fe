/*
 * Assigns the fragment's four view fields from a root view and routes clicks on both buttons to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;

public class PackageContentFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private PackageContentFragment target;

    /**
     * References to the two button views, kept so unbind can remove their click listeners.
     */
    private View view2131624760;
    private View view2131624761;

    @UiThread
    public PackageContentFragment_ViewBinding(final PackageContentFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.couserdetial_taocanneirong, "field 'mRecyclerView'", RecyclerView.class);
        target.taocantupian_img = Utils.findRequiredViewAsType(source, R.id.taocantupian_img, "field 'taocantupian_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.chakanxiangqing_btn, "field 'chakanxiangqing_btn' and method 'onViewClicked'");
        target.chakanxiangqing_btn = Utils.castView(view, R.id.chakanxiangqing_btn, "field 'chakanxiangqing_btn'", Button.class);
        view2131624760 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so rapid
        // double taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lijibaoming_btn, "field 'lijibaoming_btn' and method 'onViewClicked'");
        target.lijibaoming_btn = Utils.castView(view, R.id.lijibaoming_btn, "field 'lijibaoming_btn'", Button.class);
        view2131624761 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PackageContentFragment target = this.target;
        // A second call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.taocantupian_img = null;
        target.chakanxiangqing_btn = null;
        target.lijibaoming_btn = null;

        // Listeners are removed before the references are dropped, so the buttons no longer point
        // back at the fragment.
        view2131624760.setOnClickListener(null);
        view2131624760 = null;
        view2131624761.setOnClickListener(null);
        view2131624761 = null;
    }
}
