/*
 * Binds each field of a MyViewHolder to the view with the matching id under a row's root view, and
 * clears those fields again. The constructor looks up each view with Butter Knife's required-view
 * helpers, which throw if an id is absent or its view has the wrong type. unbind then nulls the
 * same thirteen fields. A binding can be unbound only once: a second call finds target already
 * null and throws IllegalStateException.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.pelvavex.yidongzixishi.R;

public class MyCollectedCousersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private MyCollectedCousersAdapter.MyViewHolder target;

  @UiThread
  public MyCollectedCousersAdapter$MyViewHolder_ViewBinding(MyCollectedCousersAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.swipeMenLayout = Utils.findRequiredViewAsType(source, R.id.swipeMenLayout, "field 'swipeMenLayout'", SwipeMenuLayout.class);
    target.courseImg = Utils.findRequiredViewAsType(source, R.id.courseImg, "field 'courseImg'", ImageView.class);
    target.rlOutTime = Utils.findRequiredViewAsType(source, R.id.rlOutTime, "field 'rlOutTime'", RelativeLayout.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.courseTitle, "field 'courseTitle'", TextView.class);
    target.courseDeadTime = Utils.findRequiredViewAsType(source, R.id.courseDeadTime, "field 'courseDeadTime'", TextView.class);
    target.coursePrice = Utils.findRequiredViewAsType(source, R.id.coursePrice, "field 'coursePrice'", TextView.class);
    target.courseClassHour = Utils.findRequiredViewAsType(source, R.id.courseClassHour, "field 'courseClassHour'", TextView.class);
    target.llCourse = Utils.findRequiredViewAsType(source, R.id.llCourse, "field 'llCourse'", LinearLayout.class);
    target.courseState = Utils.findRequiredViewAsType(source, R.id.courseState, "field 'courseState'", TextView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.courseName, "field 'courseName'", TextView.class);
    target.llCourseState = Utils.findRequiredViewAsType(source, R.id.llCourseState, "field 'llCourseState'", LinearLayout.class);
    // No type is requested here because the holder declares lineView as a plain View.
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectedCousersAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind stops at the null check above.
    this.target = null;

    target.swipeMenLayout = null;
    target.courseImg = null;
    target.rlOutTime = null;
    target.courseTitle = null;
    target.courseDeadTime = null;
    target.coursePrice = null;
    target.courseClassHour = null;
    target.llCourse = null;
    target.courseState = null;
    target.courseName = null;
    target.llCourseState = null;
    target.lineView = null;
    target.delete = null;
  }
}
