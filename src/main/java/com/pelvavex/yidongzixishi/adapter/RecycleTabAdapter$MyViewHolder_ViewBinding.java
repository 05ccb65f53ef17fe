/*
 * Copies the four views of one tab row from its root view into a RecycleTabAdapter.MyViewHolder
 * and clears them again on unbind. The constructor must run first, and unbind works once: it nulls
 * target, so a second call throws IllegalStateException.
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

public class RecycleTabAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RecycleTabAdapter.MyViewHolder target;

  @UiThread
  public RecycleTabAdapter$MyViewHolder_ViewBinding(RecycleTabAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type, so the row
    // layout must define all four ids.
    target.mIvChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'mIvChoose'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleTabAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvChoose = null;
    target.mTvName = null;
    target.mViewLine = null;
    target.mRlRoot = null;
  }
}
