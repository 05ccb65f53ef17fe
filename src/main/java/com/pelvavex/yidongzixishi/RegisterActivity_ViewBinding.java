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
 * Connects RegisterActivity's input fields, icons and layouts to its views and routes seven
 * clickable views to onViewClicked; unbind later undoes this.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which also marks this binding as released.
   */
  private RegisterActivity target;

  /**
   * Holds a clickable view so unbind can remove its listener; the other view fields below serve
   * the same purpose for their own views.
   */
  private View view2131624638;

  private View view2131624535;

  private View view2131624636;

  private View view2131624639;

  private View view2131624618;

  private View view2131624828;

  private View view2131624830;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // the id is absent or the view is not an EditText.
    target.mEtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mEtRegisterPhone'", EditText.class);
    // The view is looked up once and used twice: it is cast into the field and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_code_clear, "field 'mIvCodeClear' and method 'onViewClicked'");
    target.mIvCodeClear = Utils.castView(view, R.id.iv_code_clear, "field 'mIvCodeClear'", ImageView.class);
    view2131624638 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once. Every clickable view here calls the same method, which must tell them
    // apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131624535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'mIvPhoneClear' and method 'onViewClicked'");
    target.mIvPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'mIvPhoneClear'", ImageView.class);
    view2131624636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mEtRegisterCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    view2131624639 = view;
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
    // The field is named mLlRootView but holds a RelativeLayout; the cast follows the class passed
    // in, not the field name.
    target.mLlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mLlRootView'", RelativeLayout.class);
    target.mRlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
    // No cast is done here, so mView accepts a view of any type found under this id.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // tv_login and tv_call only get listeners and have no field in the activity, so the stored
    // view is the only reference unbind has to them.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view2131624828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    view2131624830 = view;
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
    RegisterActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above rejects any later call.
    this.target = null;

    // Drops the activity's view references so nothing uses these views through them after
    // unbinding.
    target.mEtRegisterPhone = null;
    target.mIvCodeClear = null;
    target.mIvBack = null;
    target.mIvPhoneClear = null;
    target.mEtRegisterCode = null;
    target.mTvGetCode = null;
    target.mBtnRegister = null;
    target.mLlRootView = null;
    target.mRlPhone = null;
    target.mView = null;

    // Removing each listener stops clicks from reaching the activity after unbind, and nulling the
    // field lets this binding release the view.
    view2131624638.setOnClickListener(null);
    view2131624638 = null;
    view2131624535.setOnClickListener(null);
    view2131624535 = null;
    view2131624636.setOnClickListener(null);
    view2131624636 = null;
    view2131624639.setOnClickListener(null);
    view2131624639 = null;
    view2131624618.setOnClickListener(null);
    view2131624618 = null;
    view2131624828.setOnClickListener(null);
    view2131624828 = null;
    view2131624830.setOnClickListener(null);
    view2131624830 = null;
  }
}
