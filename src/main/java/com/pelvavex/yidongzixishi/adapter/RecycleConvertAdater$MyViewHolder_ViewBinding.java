/*
 * Attaches a RecycleConvertAdater.MyViewHolder to its order-detail row. The constructor finds the
 * course image, icon label, course name, lesson-time text, study label and root layout in the
 * source view and assigns them to the holder. Each lookup throws with the quoted field name if the
 * view is missing or has the wrong type. unbind resets all six fields to null so the holder
 * releases the views.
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

public class RecycleConvertAdater$MyViewHolder_ViewBinding implements Unbinder {
  private RecycleConvertAdater.MyViewHolder target;

  @UiThread
  public RecycleConvertAdater$MyViewHolder_ViewBinding(RecycleConvertAdater.MyViewHolder target,
      View source) {
    this.target = target;

    target.mIvCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'mIvCourse'", ImageView.class);
    target.mTvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'mTvIcon'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
    target.mTvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'mTvStudy'", TextView.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleConvertAdater.MyViewHolder target = this.target;
    // Clearing target before the fields means any later unbind call ends in an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCourse = null;
    target.mTvIcon = null;
    target.mTvCourseName = null;
    target.mTvCourseTime = null;
    target.mTvStudy = null;
    target.mRlRoot = null;
  }
}
