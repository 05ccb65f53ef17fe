/*
 * Wires a ProvinceAdapter.ProcinceViewHolder to its row: the constructor finds the city text view
 * and the divider line in the source view and stores them on the holder, and unbind sets both
 * fields back to null so the holder no longer keeps those views.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;

public class ProvinceAdapter$ProcinceViewHolder_ViewBinding implements Unbinder {
  private ProvinceAdapter.ProcinceViewHolder target;

  @UiThread
  public ProvinceAdapter$ProcinceViewHolder_ViewBinding(ProvinceAdapter.ProcinceViewHolder target, View source) {
    this.target = target;

    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'mTvCity'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceAdapter.ProcinceViewHolder target = this.target;
    // The first unbind nulls target, so any later call fails here instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCity = null;
    target.mViewLine = null;
  }
}
