// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for FindPwdActivity1. Seven views are stored in fields, and five views
 * (phone clear, get code, code clear, btn_register and iv_back) send clicks to
 * target.onViewClicked with the clicked view, which it must tell apart by id.
 */
public class FindPwdActivity1_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which relies on null here to detect a repeated call.
   */
  private FindPwdActivity1 target;

  /**
   * Each of these fields holds a view that received a listener, so unbind can detach it.
   */
  private View view2131624636;

  private View view2131624639;

  private View view2131624638;

  private View view2131624618;

  private View view2131624535;

  @UiThread
  public FindPwdActivity1_ViewBinding(FindPwdActivity1 target) {
    // The decor view is the search root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity1_ViewBinding(final FindPwdActivity1 target, View source) {
    this.target = target;

    View view;
    // The phone and code EditTexts and the root layout are only looked up; they get no listeners
    // here.
    target.mEtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mEtRegisterPhone'", EditText.class);
    // iv_phone_clear is found once, cast into mIvPhoneClear, kept for unbind and given a listener;
    // the next three clickable views follow the same steps.
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'mIvPhoneClear' and method 'onViewClicked'");
    target.mIvPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'mIvPhoneClear'", ImageView.class);
    view2131624636 = view;
    // The debounced listener ignores further clicks until the re-enable it posts has run, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    view2131624639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mEtRegisterCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code_clear, "field 'mIvCodeClear' and method 'onViewClicked'");
    target.mIvCodeClear = Utils.castView(view, R.id.iv_code_clear, "field 'mIvCodeClear'", ImageView.class);
    view2131624638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClicked'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    view2131624618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to RelativeLayout; an exception naming mLlRootView is thrown if the view at
    // rl_root_view has another type.
    target.mLlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mLlRootView'", RelativeLayout.class);
    // iv_back has no field in the activity; only the kept reference lets unbind detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131624535 = view;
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
    FindPwdActivity1 target = this.target;
    // Calling unbind again throws, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views of the bound layout.
    target.mEtRegisterPhone = null;
    target.mIvPhoneClear = null;
    target.mTvGetCode = null;
    target.mEtRegisterCode = null;
    target.mIvCodeClear = null;
    target.mBtnRegister = null;
    target.mLlRootView = null;

    // Listeners are removed before the references are cleared, so these five views no longer call
    // onViewClicked.
    view2131624636.setOnClickListener(null);
    view2131624636 = null;
    view2131624639.setOnClickListener(null);
    view2131624639 = null;
    view2131624638.setOnClickListener(null);
    view2131624638 = null;
    view2131624618.setOnClickListener(null);
    view2131624618 = null;
    view2131624535.setOnClickListener(null);
    view2131624535 = null;
  }
}
