/*
 * Binds ReportCardActivity's views and click handlers. The constructor looks up each required view
 * in the source view, stores it in the activity's field, and wires the two parsing buttons and the
 * back arrow to the matching onClick overloads through DebouncingOnClickListener. unbind reverses
 * this by clearing every bound field and detaching the three listeners. A second call to unbind
 * throws.
 */
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.mview.CustomCircleProgress;

public class ReportCardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private ReportCardActivity target;

  /**
   * The views that received listeners, kept so unbind can detach them.
   */
  private View view2131624496;
  private View view2131624499;
  private View view2131624498;

  @UiThread
  public ReportCardActivity_ViewBinding(ReportCardActivity target) {
    // With no explicit source, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportCardActivity_ViewBinding(final ReportCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tvReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvReportName'", TextView.class);
    target.questionNum = Utils.findRequiredViewAsType(source, R.id.questionNum, "field 'questionNum'", TextView.class);
    target.answerTime = Utils.findRequiredViewAsType(source, R.id.answerTime, "field 'answerTime'", TextView.class);
    target.commitTime = Utils.findRequiredViewAsType(source, R.id.commitTime, "field 'commitTime'", TextView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.error_pars_ti, "field 'error_pars_ti' and method 'onClick'");
    target.error_pars_ti = Utils.castView(view, R.id.error_pars_ti, "field 'error_pars_ti'", TextView.class);
    view2131624498 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so one tap opens one
    // parsing screen. Both parsing buttons reach the View overload of onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_pars_ti, "field 'all_pars_ti' and method 'onClick'");
    target.all_pars_ti = Utils.castView(view, R.id.all_pars_ti, "field 'all_pars_ti'", TextView.class);
    view2131624499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progress_my = Utils.findRequiredViewAsType(source, R.id.progress_my, "field 'progress_my'", CustomCircleProgress.class);
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onClick'");
    view2131624496 = view;
    // The back arrow calls the no-argument onClick overload instead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportCardActivity target = this.target;
    // Clearing target first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReportName = null;
    target.questionNum = null;
    target.answerTime = null;
    target.commitTime = null;
    target.llAdd = null;
    target.error_pars_ti = null;
    target.all_pars_ti = null;
    target.progress_my = null;

    // Detaching the listeners drops their references to the activity.
    view2131624498.setOnClickListener(null);
    view2131624498 = null;
    view2131624499.setOnClickListener(null);
    view2131624499 = null;
    view2131624496.setOnClickListener(null);
    view2131624496 = null;
  }
}
