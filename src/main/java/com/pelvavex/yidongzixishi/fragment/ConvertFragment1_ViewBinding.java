// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvavex.yidongzixishi.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the two EditText fields and the mIvVer image, and routes clicks on iv_ver and tv_convert
 * to the fragment's onViewClicked(View); unbind undoes both and throws if called twice.
 */
public class ConvertFragment1_ViewBinding implements Unbinder {
  private ConvertFragment1 target;

  private View view2131624501;

  private View view2131624948;

  @UiThread
  public ConvertFragment1_ViewBinding(final ConvertFragment1 target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException here, naming the field.
    target.mEtCoupon = Utils.findRequiredViewAsType(source, R.id.et_coupon, "field 'mEtCoupon'", EditText.class);
    target.mEtVer = Utils.findRequiredViewAsType(source, R.id.et_ver, "field 'mEtVer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_ver, "field 'mIvVer' and method 'onViewClicked'");
    target.mIvVer = Utils.castView(view, R.id.iv_ver, "field 'mIvVer'", ImageView.class);
    view2131624501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler with the clicked view, so it has to branch on the
        // view's id, R.id.iv_ver or R.id.tv_convert.
        target.onViewClicked(p0);
      }
    });
    // tv_convert gets a listener but no field; only this saved reference lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.tv_convert, "method 'onViewClicked'");
    view2131624948 = view;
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
    ConvertFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCoupon = null;
    target.mEtVer = null;
    target.mIvVer = null;

    // Listeners are cleared as well as fields because each one captures the fragment.
    view2131624501.setOnClickListener(null);
    view2131624501 = null;
    view2131624948.setOnClickListener(null);
    view2131624948 = null;
  }
}
