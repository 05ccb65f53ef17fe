// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects SuccessActivity's back icon, title and content text to its views and routes the back
 * icon and login button to onViewClicked.
 */
public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  private View view2131624535;

  private View view2131624617;

  @UiThread
  public SuccessActivity_ViewBinding(SuccessActivity target) {
    // The content view must be set before this runs, because all lookups go through the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and clickable, so one lookup serves the cast and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131624535 = view;
    // DebouncingOnClickListener filters out quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title and content are only stored for the activity to fill in.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // btn_login has a listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view2131624617 = view;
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
    SuccessActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvContent = null;

    // Removes both listeners so the activity gets no clicks after unbind.
    view2131624535.setOnClickListener(null);
    view2131624535 = null;
    view2131624617.setOnClickListener(null);
    view2131624617 = null;
  }
}
