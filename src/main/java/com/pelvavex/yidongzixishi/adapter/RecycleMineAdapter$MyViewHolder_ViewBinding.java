/*
 * Connects a RecycleMineAdapter.MyViewHolder to its menu row. The constructor finds the left icon,
 * name text, root layout, bottom line, right image, course count text and separator line in the
 * source view and stores them on the holder. A missing or mistyped view makes the lookup throw
 * with the field's name. unbind resets all seven fields to null.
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

public class RecycleMineAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RecycleMineAdapter.MyViewHolder target;

  @UiThread
  public RecycleMineAdapter$MyViewHolder_ViewBinding(RecycleMineAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.courseNum = Utils.findRequiredViewAsType(source, R.id.courseNum, "field 'courseNum'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleMineAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeat unbind throws instead of running its body
    // twice.
    this.target = null;

    target.mIvLeft = null;
    target.mTvName = null;
    target.mRlRoot = null;
    target.mBottomLine = null;
    target.mIvRight = null;
    target.courseNum = null;
    target.lineView = null;
  }
}
