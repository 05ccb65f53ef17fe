// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ModifyPwdActivity's views. The header title, two EditTexts, four icons, the confirm button
 * and the root LinearLayout become fields, and six views (the four icons, btn_confirm and
 * headBack) forward clicks to the activity's single onViewClicked.
 */
public class ModifyPwdActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which makes a repeated unbind throw.
   */
  private ModifyPwdActivity target;

  /**
   * Holds the iv_pwd_clear view for listener removal in unbind.
   */
  private View view2131624641;

  /**
   * Holds the iv_pwd view for listener removal in unbind.
   */
  private View view2131624642;

  /**
   * Holds the iv_confirm_pwd view for listener removal in unbind.
   */
  private View view2131624645;

  /**
   * Holds the btn_confirm view for listener removal in unbind.
   */
  private View view2131624646;

  /**
   * Holds the iv_confirm_code_clear view for listener removal in unbind.
   */
  private View view2131624644;

  /**
   * Holds headBack, which has no activity field, so this is the only place its listener can be
   * reached from.
   */
  private View view2131624077;

  /**
   * Uses the decor view as the lookup root, so it must run after setContentView.
   */
  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All ten ids must exist under source with the declared widget types. A missing id or a wrong
   * type throws IllegalStateException that quotes the matching text argument.
   */
  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    // Found once as View and then cast, so the object given the click listener is the same one
    // stored in mIvPwdClear.
    view = Utils.findRequiredView(source, R.id.iv_pwd_clear, "field 'mIvPwdClear' and method 'onViewClicked'");
    target.mIvPwdClear = Utils.castView(view, R.id.iv_pwd_clear, "field 'mIvPwdClear'", ImageView.class);
    view2131624641 = view;
    // Clicks on any of the six views reach the same onViewClicked, which must distinguish them by
    // p0's id; the debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd, "field 'mIvPwd' and method 'onViewClicked'");
    target.mIvPwd = Utils.castView(view, R.id.iv_pwd, "field 'mIvPwd'", ImageView.class);
    view2131624642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_pwd, "field 'mIvConfirmPwd' and method 'onViewClicked'");
    target.mIvConfirmPwd = Utils.castView(view, R.id.iv_confirm_pwd, "field 'mIvConfirmPwd'", ImageView.class);
    view2131624645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view2131624646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In this layout rl_root_view must be a LinearLayout; any other layout class here makes the
    // lookup throw.
    target.mRlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mRlRootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_code_clear, "field 'mIvConfirmCodeClear' and method 'onViewClicked'");
    target.mIvConfirmCodeClear = Utils.castView(view, R.id.iv_confirm_code_clear, "field 'mIvConfirmCodeClear'", ImageView.class);
    view2131624644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // headBack is wired only for its click and is never cast, so it may be any View.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view2131624077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. Otherwise it nulls all nine activity
   * fields and detaches the six listeners that capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.mEtPwd = null;
    target.mIvPwdClear = null;
    target.mIvPwd = null;
    target.mEtConfirmPwd = null;
    target.mIvConfirmPwd = null;
    target.mBtnConfirm = null;
    target.mRlRootView = null;
    target.mIvConfirmCodeClear = null;

    // Listener removal goes through the stored views, because headBack has no activity field.
    view2131624641.setOnClickListener(null);
    view2131624641 = null;
    view2131624642.setOnClickListener(null);
    view2131624642 = null;
    view2131624645.setOnClickListener(null);
    view2131624645 = null;
    view2131624646.setOnClickListener(null);
    view2131624646 = null;
    view2131624644.setOnClickListener(null);
    view2131624644 = null;
    view2131624077.setOnClickListener(null);
    view2131624077 = null;
  }
}
