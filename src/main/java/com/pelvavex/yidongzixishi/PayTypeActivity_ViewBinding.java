// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the header, the two payment-option rows with their check images, the confirm button and a
 * register text of PayTypeActivity, and routes all four clickable views to onClick.
 */
public class PayTypeActivity_ViewBinding implements Unbinder {
  private PayTypeActivity target;

  /**
   * Listener-bearing views, kept so unbind can detach listeners after nulling the activity fields.
   */
  private View view2131624759;

  private View view2131624820;

  private View view2131624822;

  private View view2131624812;

  @UiThread
  public PayTypeActivity_ViewBinding(PayTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayTypeActivity_ViewBinding(final PayTypeActivity target, View source) {
    this.target = target;

    View view;
    // back is both a field and a click target; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The check images are separate ImageViews from the RelativeLayout rows rlZfbPay and rlWxPay
    // that take the clicks, so the activity updates them itself.
    target.zfbCheckBox = Utils.findRequiredViewAsType(source, R.id.zfbCheckBox, "field 'zfbCheckBox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zfbPay, "field 'rlZfbPay' and method 'onClick'");
    target.rlZfbPay = Utils.castView(view, R.id.rl_zfbPay, "field 'rlZfbPay'", RelativeLayout.class);
    view2131624820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wxCheckBox = Utils.findRequiredViewAsType(source, R.id.wxCheckBox, "field 'wxCheckBox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wxPay, "field 'rlWxPay' and method 'onClick'");
    target.rlWxPay = Utils.castView(view, R.id.rl_wxPay, "field 'rlWxPay'", RelativeLayout.class);
    view2131624822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // confirmPay must be a TextView in this layout or castView throws.
    view = Utils.findRequiredView(source, R.id.confirmPay, "field 'confirmPay' and method 'onClick'");
    target.confirmPay = Utils.castView(view, R.id.confirmPay, "field 'confirmPay'", TextView.class);
    view2131624812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // register is bound last and has no listener.
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTypeActivity target = this.target;
    // The first unbind nulls this.target, so a later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that reads these fields after unbind sees null.
    target.back = null;
    target.tvTitle = null;
    target.zfbCheckBox = null;
    target.rlZfbPay = null;
    target.wxCheckBox = null;
    target.rlWxPay = null;
    target.confirmPay = null;
    target.register = null;

    // Detaching the listeners removes the views' references to the activity held by the anonymous
    // listeners.
    view2131624759.setOnClickListener(null);
    view2131624759 = null;
    view2131624820.setOnClickListener(null);
    view2131624820 = null;
    view2131624822.setOnClickListener(null);
    view2131624822 = null;
    view2131624812.setOnClickListener(null);
    view2131624812 = null;
  }
}
