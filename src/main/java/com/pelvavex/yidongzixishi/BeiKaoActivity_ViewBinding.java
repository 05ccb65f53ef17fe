/*
 * Injects BeiKaoActivity's header title, error icon and RecyclerView by id, and wires the back
 * icon to onViewClicked through a debouncing listener. unbind nulls the fields and clears that
 * listener, and it may be called only once.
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

public class BeiKaoActivity_ViewBinding implements Unbinder {
  private BeiKaoActivity target;

  private View ivHeadBackView;

  @UiThread
  public BeiKaoActivity_ViewBinding(BeiKaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeiKaoActivity_ViewBinding(final BeiKaoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", TextView.class);
    target.mIvHeadSubmitError = Utils.findRequiredViewAsType(source, R.id.iv_head_submit_error, "field 'mIvHeadSubmitError'", ImageView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    // Only a method is bound to iv_head_back, so the view is kept just so its listener can be
    // detached on unbind.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onViewClicked'");
    ivHeadBackView = view;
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
    BeiKaoActivity target = this.target;
    // A null target means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeadTitle = null;
    target.mIvHeadSubmitError = null;
    target.mRecycleView = null;

    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;
  }
}
