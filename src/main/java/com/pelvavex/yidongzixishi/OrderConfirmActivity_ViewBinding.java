// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
 * Holds the views found in an OrderConfirmActivity layout and the listeners attached to them, so
 * that unbind can clear both later; each instance binds one activity and can be unbound only once.
 */
public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that is how a second unbind is detected.
   */
  private OrderConfirmActivity target;

  /**
   * Views that were given click listeners, kept here so unbind can detach those listeners after
   * the activity's own fields are cleared.
   */
  private View view2131624759;

  private View view2131624802;

  private View view2131624804;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise every required lookup below throws.
   */
  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is missing, and castView throws when the view is not an ImageView, so a layout mismatch
    // fails here at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624759 = view;
    // The debouncing listener drops further clicks, on this or any other debounced view, until the
    // main thread has handled the first one; all three click targets call the same target.onClick,
    // so the activity must tell them apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    target.orderArea = Utils.findRequiredViewAsType(source, R.id.orderArea, "field 'orderArea'", LinearLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.userArea = Utils.findRequiredViewAsType(source, R.id.userArea, "field 'userArea'", EditText.class);
    target.userPhoneNum = Utils.findRequiredViewAsType(source, R.id.userPhoneNum, "field 'userPhoneNum'", EditText.class);
    target.courseHours = Utils.findRequiredViewAsType(source, R.id.courseHours, "field 'courseHours'", TextView.class);
    target.courseEndTime = Utils.findRequiredViewAsType(source, R.id.courseEndTime, "field 'courseEndTime'", TextView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.courseName, "field 'courseName'", TextView.class);
    target.coursePrice = Utils.findRequiredViewAsType(source, R.id.coursePrice, "field 'coursePrice'", TextView.class);
    target.courseImg = Utils.findRequiredViewAsType(source, R.id.courseImg, "field 'courseImg'", ImageView.class);
    target.moneySymbol = Utils.findRequiredViewAsType(source, R.id.moneySymbol, "field 'moneySymbol'", TextView.class);
    target.useState = Utils.findRequiredViewAsType(source, R.id.useState, "field 'useState'", TextView.class);
    // llCompoun gets a listener but no activity field, so only this binding keeps a reference to
    // it.
    view = Utils.findRequiredView(source, R.id.llCompoun, "method 'onClick'");
    view2131624802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitOrder, "method 'onClick'");
    view2131624804 = view;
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
    // Copying the target to a local and nulling the field before anything else makes a second
    // unbind throw "Bindings already cleared." instead of touching an already cleared activity.
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds its views; any of its code that reads these fields
    // later gets null.
    target.back = null;
    target.tvTitle = null;
    target.register = null;
    target.orderArea = null;
    target.userName = null;
    target.userArea = null;
    target.userPhoneNum = null;
    target.courseHours = null;
    target.courseEndTime = null;
    target.courseName = null;
    target.coursePrice = null;
    target.courseImg = null;
    target.moneySymbol = null;
    target.useState = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // captures the activity.
    view2131624759.setOnClickListener(null);
    view2131624759 = null;
    view2131624802.setOnClickListener(null);
    view2131624802 = null;
    view2131624804.setOnClickListener(null);
    view2131624804 = null;
  }
}
