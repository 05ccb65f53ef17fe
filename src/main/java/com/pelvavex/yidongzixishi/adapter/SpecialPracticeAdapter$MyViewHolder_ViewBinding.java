/*
 * Fills the eleven view fields of a SpecialPracticeAdapter.MyViewHolder from a practice row's root
 * view, and clears them again on unbind. The constructor must run before unbind. unbind nulls
 * target first, so calling it a second time throws IllegalStateException instead of clearing
 * fields that were already cleared.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;

public class SpecialPracticeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SpecialPracticeAdapter.MyViewHolder target;

  @UiThread
  public SpecialPracticeAdapter$MyViewHolder_ViewBinding(SpecialPracticeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when its id is missing from the row layout or the view found is
    // not of the requested type, so the layout must hold all eleven ids with matching view
    // classes.
    target.ivErrorLook = Utils.findRequiredViewAsType(source, R.id.iv_error_look, "field 'ivErrorLook'", ImageView.class);
    target.rlExpand = Utils.findRequiredViewAsType(source, R.id.rl_expand, "field 'rlExpand'", RelativeLayout.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.topLine = Utils.findRequiredViewAsType(source, R.id.topLine, "field 'topLine'", ImageView.class);
    target.ivNode = Utils.findRequiredViewAsType(source, R.id.iv_node, "field 'ivNode'", ImageView.class);
    // The two divider views are fetched without a type cast, because the holder declares them as
    // plain View.
    target.viewThinDivide = Utils.findRequiredView(source, R.id.view_thin_divide, "field 'viewThinDivide'");
    target.viewRoughDivide = Utils.findRequiredView(source, R.id.view_rough_divide, "field 'viewRoughDivide'");
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottomLine, "field 'bottomLine'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialPracticeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, in the same order.
    target.ivErrorLook = null;
    target.rlExpand = null;
    target.llAnswer = null;
    target.tvName = null;
    target.tvTotal = null;
    target.topLine = null;
    target.ivNode = null;
    target.viewThinDivide = null;
    target.viewRoughDivide = null;
    target.bottomLine = null;
    target.ivRight = null;
  }
}
