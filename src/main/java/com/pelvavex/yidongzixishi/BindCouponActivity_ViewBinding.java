// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds BindCouponActivity's views: the constructor looks up each id under the source view,
 * assigns the activity's fields and sends clicks on three views to onViewClicked with the clicked
 * view; unbind undoes both steps.
 */
public class BindCouponActivity_ViewBinding implements Unbinder {
  private BindCouponActivity target;

  /**
   * Each stored view is kept only so unbind can remove its click listener.
   */
  private View view2131624501;

  private View view2131624077;

  private View view2131624502;

  @UiThread
  public BindCouponActivity_ViewBinding(BindCouponActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCouponActivity_ViewBinding(final BindCouponActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'mHeadTitle'", TextView.class);
    target.mEtCoupon = Utils.findRequiredViewAsType(source, R.id.et_coupon, "field 'mEtCoupon'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_ver, "field 'mIvVer' and method 'onViewClicked'");
    target.mIvVer = Utils.castView(view, R.id.iv_ver, "field 'mIvVer'", ImageView.class);
    view2131624501 = view;
    // The debouncing listener drops further taps until the main thread has run again after a
    // handled tap; all three listeners call the same onViewClicked, which tells them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtVer = Utils.findRequiredViewAsType(source, R.id.et_ver, "field 'mEtVer'", EditText.class);
    // The back button is only wired for clicks and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view2131624077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive, "method 'onViewClicked'");
    view2131624502 = view;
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
    BindCouponActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's view references, and removing the listeners drops
    // the anonymous listeners that hold target.
    target.mHeadTitle = null;
    target.mEtCoupon = null;
    target.mIvVer = null;
    target.mEtVer = null;

    view2131624501.setOnClickListener(null);
    view2131624501 = null;
    view2131624077.setOnClickListener(null);
    view2131624077 = null;
    view2131624502.setOnClickListener(null);
    view2131624502 = null;
  }
}
