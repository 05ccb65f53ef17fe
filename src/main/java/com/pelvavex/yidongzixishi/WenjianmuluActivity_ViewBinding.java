/*
 * Wires WenjianmuluActivity's views into its fields and its back button to onViewClicked, and
 * undoes that wiring in unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any given root view. The required lookups throw if an id is missing or
 * the view has the wrong type.
 */
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WenjianmuluActivity_ViewBinding implements Unbinder {
  private WenjianmuluActivity target;

  private View headBackView;

  @UiThread
  public WenjianmuluActivity_ViewBinding(WenjianmuluActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenjianmuluActivity_ViewBinding(final WenjianmuluActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.headBack, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.headBack, "field 'iv_back'", ImageView.class);
    // Kept so unbind can detach the click listener.
    headBackView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'mHeadTitle'", TextView.class);
    target.wenjianmul_recyclerview = Utils.findRequiredViewAsType(source, R.id.wenjianmulu_recyclerview, "field 'wenjianmul_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WenjianmuluActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.mHeadTitle = null;
    target.wenjianmul_recyclerview = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
