/*
 * Looks up the related-course list and its three state panels by id on
 * CourseDetailXiangGuanFragment. On unbind it drops those references so the fragment no longer
 * holds the old view tree.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;

public class CourseDetailXiangGuanFragment_ViewBinding implements Unbinder {
  private CourseDetailXiangGuanFragment target;

  @UiThread
  public CourseDetailXiangGuanFragment_ViewBinding(CourseDetailXiangGuanFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or names a view of another
    // type; llData in particular must be a ScrollView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.couserdetial_xiangguanliebiao, "field 'mRecyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.llNoNet = Utils.findRequiredViewAsType(source, R.id.llNoNet, "field 'llNoNet'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailXiangGuanFragment target = this.target;
    // Because target is nulled before the fields are cleared, a repeated unbind fails with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.llNoData = null;
    target.llNoNet = null;
    target.llData = null;
  }
}
