/*
 * Binds the view with id textName into a CoachSortAdapter row holder's textName field when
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

public class CoachSortAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CoachSortAdapter.MyViewHolder target;

  @UiThread
  public CoachSortAdapter$MyViewHolder_ViewBinding(CoachSortAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachSortAdapter.MyViewHolder target = this.target;
    // A second call to unbind finds target already null and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
  }
}
