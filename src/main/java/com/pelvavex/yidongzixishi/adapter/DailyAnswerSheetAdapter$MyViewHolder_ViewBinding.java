/*
 * Binds the view with id tv_report into a DailyAnswerSheetAdapter row holder's tvReport field when
 * constructed, and clears that field again in unbind so the holder no longer refers to the view.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;

public class DailyAnswerSheetAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DailyAnswerSheetAdapter.MyViewHolder target;

  @UiThread
  public DailyAnswerSheetAdapter$MyViewHolder_ViewBinding(DailyAnswerSheetAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyAnswerSheetAdapter.MyViewHolder target = this.target;
    // A second call to unbind finds target already null and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReport = null;
  }
}
