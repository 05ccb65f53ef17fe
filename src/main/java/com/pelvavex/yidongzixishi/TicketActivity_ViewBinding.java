// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects TicketActivity's title, three status tabs and top menu to its views and routes six
 * clickable views to onClick.
 */
public class TicketActivity_ViewBinding implements Unbinder {
  private TicketActivity target;

  /**
   * Keeps the payed view for unbind; the other five view fields below do the same for their own
   * views.
   */
  private View view2131624806;

  private View view2131624879;

  private View view2131624805;

  private View view2131624077;

  private View view2131624789;

  private View view2131624790;

  @UiThread
  public TicketActivity_ViewBinding(TicketActivity target) {
    // Uses the decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketActivity_ViewBinding(final TicketActivity target, View source) {
    this.target = target;

    View view;
    // The field is named tvTitle but is bound to the headTitle id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'tvTitle'", TextView.class);
    // payed, cancel and nopay are each both a field and clickable, so each is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.payed, "field 'payed' and method 'onClick'");
    target.payed = Utils.castView(view, R.id.payed, "field 'payed'", TextView.class);
    view2131624806 = view;
    // Debounced, so repeat taps that come too quickly reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view2131624879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nopay, "field 'nopay' and method 'onClick'");
    target.nopay = Utils.castView(view, R.id.nopay, "field 'nopay'", TextView.class);
    view2131624805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // topmenu is only stored and has no listener.
    target.topmenu = Utils.findRequiredViewAsType(source, R.id.topmenu, "field 'topmenu'", RelativeLayout.class);
    // headBack, btn_bind_coupon and btn_convert_course have listeners but no fields.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    view2131624077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_coupon, "method 'onClick'");
    view2131624789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_convert_course, "method 'onClick'");
    view2131624790 = view;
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
    TicketActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the five stored view references from the activity.
    target.tvTitle = null;
    target.payed = null;
    target.cancel = null;
    target.nopay = null;
    target.topmenu = null;

    // Detaches the six listeners, then lets go of the views.
    view2131624806.setOnClickListener(null);
    view2131624806 = null;
    view2131624879.setOnClickListener(null);
    view2131624879 = null;
    view2131624805.setOnClickListener(null);
    view2131624805 = null;
    view2131624077.setOnClickListener(null);
    view2131624077 = null;
    view2131624789.setOnClickListener(null);
    view2131624789 = null;
    view2131624790.setOnClickListener(null);
    view2131624790 = null;
  }
}
