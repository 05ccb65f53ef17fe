/*
 * Connects a CoachAdapter row holder to its layout: the constructor looks up five views by id and
 * assigns them to the holder's fields, and unbind sets them back to null.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;

public class CoachAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CoachAdapter.MyViewHolder target;

  @UiThread
  public CoachAdapter$MyViewHolder_ViewBinding(CoachAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or the view has the
    // wrong type; the quoted field name goes into that error message.
    target.courseImg = Utils.findRequiredViewAsType(source, R.id.courseImg, "field 'courseImg'", ImageView.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.courseTitle, "field 'courseTitle'", TextView.class);
    target.courseClassHour = Utils.findRequiredViewAsType(source, R.id.courseClassHour, "field 'courseClassHour'", TextView.class);
    target.coursePrice = Utils.findRequiredViewAsType(source, R.id.coursePrice, "field 'coursePrice'", TextView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseImg = null;
    target.courseTitle = null;
    target.courseClassHour = null;
    target.coursePrice = null;
    target.mLlRoot = null;
  }
}
