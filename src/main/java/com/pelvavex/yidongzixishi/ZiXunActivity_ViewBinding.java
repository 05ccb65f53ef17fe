// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Points six ZiXunActivity fields (header icon and title, list, tabs, pager and a container) at
 * views found by id, and sends taps on iv_head_back to target.onViewClicked. unbind clears the
 * fields and the listener.
 */
public class ZiXunActivity_ViewBinding implements Unbinder {
  private ZiXunActivity target;

  /**
   * Holds the back view only so unbind can remove its listener.
   */
  private View view2131624495;

  @UiThread
  public ZiXunActivity_ViewBinding(ZiXunActivity target) {
    // With no root view given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiXunActivity_ViewBinding(final ZiXunActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with an exception naming the field when the id is missing or the
    // type does not match. A wrong layout therefore shows up here, and not later as a null field.
    target.mIvHeadSubmitError = Utils.findRequiredViewAsType(source, R.id.iv_head_submit_error, "field 'mIvHeadSubmitError'", ImageView.class);
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llHasChild = Utils.findRequiredViewAsType(source, R.id.llHasChild, "field 'llHasChild'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onViewClicked'");
    view2131624495 = view;
    // Repeat taps that come in too fast are ignored, so onViewClicked runs once for each distinct
    // tap.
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
    ZiXunActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from using views after they are unbound.
    target.mIvHeadSubmitError = null;
    target.mTvHeadTitle = null;
    target.mRecycleView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.llHasChild = null;

    // The listener captures target, so it must be removed to release the activity.
    view2131624495.setOnClickListener(null);
    view2131624495 = null;
  }
}
