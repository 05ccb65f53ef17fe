// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for EnterActivity. btn_login and btn_register are stored in mBtnLogin and
 * mBtnRegister, and both forward clicks to onViewClicked with the clicked view, so that method
 * must branch on its id. mCardView is only looked up.
 */
public class EnterActivity_ViewBinding implements Unbinder {
  private EnterActivity target;

  private View view2131624617;

  private View view2131624618;

  @UiThread
  public EnterActivity_ViewBinding(EnterActivity target) {
    // Uses the decor view as root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterActivity_ViewBinding(final EnterActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when btn_login is not in the layout.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    view2131624617 = view;
    // The debounced listener ignores a click that arrives before the previous one's posted
    // re-enable has run.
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
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLogin = null;
    target.mBtnRegister = null;
    target.mCardView = null;

    // Listeners are detached so the login and register buttons no longer call into the activity.
    view2131624617.setOnClickListener(null);
    view2131624617 = null;
    view2131624618.setOnClickListener(null);
    view2131624618 = null;
  }
}
