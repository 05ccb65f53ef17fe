/*
 * Binds AboutYTActivity's text views by id and wires the link and back views to target.onClick
 * through debouncing listeners. The clicked views are kept so unbind can detach their listeners.
 * unbind nulls every bound field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutYTActivity_ViewBinding implements Unbinder {
  private AboutYTActivity target;

  private View tvNetUrlView;

  private View headBackView;

  @UiThread
  public AboutYTActivity_ViewBinding(AboutYTActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutYTActivity_ViewBinding(final AboutYTActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.tvNetDescribe = Utils.findRequiredViewAsType(source, R.id.tv_net_describe, "field 'tvNetDescribe'", TextView.class);
    // The description names both the field and the method so that a missing id produces a clear
    // error.
    view = Utils.findRequiredView(source, R.id.tv_net_url, "field 'tvNetUrl' and method 'onClick'");
    target.tvNetUrl = Utils.castView(view, R.id.tv_net_url, "field 'tvNetUrl'", TextView.class);
    tvNetUrlView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so quick double taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutYTActivity target = this.target;
    // A null target marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.tvNetDescribe = null;
    target.tvNetUrl = null;
    target.versionName = null;

    // Detaching the listeners stops them from holding the activity after unbind.
    tvNetUrlView.setOnClickListener(null);
    tvNetUrlView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
