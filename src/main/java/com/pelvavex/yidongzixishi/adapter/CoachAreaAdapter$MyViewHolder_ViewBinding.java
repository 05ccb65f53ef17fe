/*
 * Connects a CoachAreaAdapter row holder to its single text view by id and clears it on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;

public class CoachAreaAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CoachAreaAdapter.MyViewHolder target;

  @UiThread
  public CoachAreaAdapter$MyViewHolder_ViewBinding(CoachAreaAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks a TextView with this id.
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachAreaAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
  }
}
