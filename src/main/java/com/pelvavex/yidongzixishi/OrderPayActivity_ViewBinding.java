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
 * Binds the title, price text and two payment-method images of OrderPayActivity and forwards
 * clicks on back, aliPay, wxPay and confirmPay to onViewClicked.
 */
public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  /**
   * Four listener-bearing views with no fields in the activity; unbind detaches their listeners
   * through these fields.
   */
  private View view2131624077;

  private View view2131624808;

  private View view2131624810;

  private View view2131624812;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException here, at bind time.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'mTvOrderPrice'", TextView.class);
    // aliImg and wxImg are only stored as fields; the clickable views are the separate ids aliPay
    // and wxPay below.
    target.aliImg = Utils.findRequiredViewAsType(source, R.id.aliImg, "field 'aliImg'", ImageView.class);
    target.wxImg = Utils.findRequiredViewAsType(source, R.id.wxImg, "field 'wxImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view2131624077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two payment rows and confirmPay all call onViewClicked, so the chosen method has to be
    // tracked by the activity from p0's id.
    view = Utils.findRequiredView(source, R.id.aliPay, "method 'onViewClicked'");
    view2131624808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxPay, "method 'onViewClicked'");
    view2131624810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmPay, "method 'onViewClicked'");
    view2131624812 = view;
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
    OrderPayActivity target = this.target;
    // Nulling this.target first means a repeated unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.mTvOrderPrice = null;
    target.aliImg = null;
    target.wxImg = null;

    // Removing each listener drops the view's reference back to the activity.
    view2131624077.setOnClickListener(null);
    view2131624077 = null;
    view2131624808.setOnClickListener(null);
    view2131624808 = null;
    view2131624810.setOnClickListener(null);
    view2131624810 = null;
    view2131624812.setOnClickListener(null);
    view2131624812 = null;
  }
}
