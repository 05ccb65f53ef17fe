/*
 * Binds the five views of one order-detail row into a holder's fields by resource id, and clears
 * them again. The constructor looks up each id under the given source view. findRequiredViewAsType
 * throws if a view is absent or has another type, so the row layout must contain all five, and
 * unbind may then run only once.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;

public class RecycleOrderDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run, and that null is what marks the bindings as cleared.
   */
  private RecycleOrderDetailAdapter.MyViewHolder target;

  @UiThread
  public RecycleOrderDetailAdapter$MyViewHolder_ViewBinding(RecycleOrderDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mIvCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'mIvCourse'", ImageView.class);
    target.mTvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'mTvIcon'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleOrderDetailAdapter.MyViewHolder target = this.target;
    // A second unbind call lands here, because the first one set target to null before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCourse = null;
    target.mTvIcon = null;
    target.mTvCourseName = null;
    target.mTvCourseTime = null;
    target.mRlRoot = null;
  }
}
