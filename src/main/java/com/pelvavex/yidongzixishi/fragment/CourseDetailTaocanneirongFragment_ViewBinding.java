/*
 * Binds the package-list RecyclerView of CourseDetailTaocanneirongFragment by id and clears that
 * reference again on unbind, which throws if it is called twice.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;

public class CourseDetailTaocanneirongFragment_ViewBinding implements Unbinder {
  private CourseDetailTaocanneirongFragment target;

  @UiThread
  public CourseDetailTaocanneirongFragment_ViewBinding(CourseDetailTaocanneirongFragment target,
      View source) {
    this.target = target;

    // Throws if the inflated layout lacks couserdetial_taocanneirong or if that view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.couserdetial_taocanneirong, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailTaocanneirongFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
