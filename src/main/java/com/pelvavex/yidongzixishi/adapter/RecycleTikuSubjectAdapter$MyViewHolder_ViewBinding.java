/*
 * Copies the subject name text and the arrow image of a subject row into a
 * RecycleTikuSubjectAdapter.MyViewHolder, looking each up by id, and unbind sets both fields to
 * null. A required lookup throws if the id is missing or the view has another type.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;

public class RecycleTikuSubjectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RecycleTikuSubjectAdapter.MyViewHolder target;

  @UiThread
  public RecycleTikuSubjectAdapter$MyViewHolder_ViewBinding(RecycleTikuSubjectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'mTvSubjectName'", TextView.class);
    target.mIvIntentCity = Utils.findRequiredViewAsType(source, R.id.iv_intent_city, "field 'mIvIntentCity'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleTikuSubjectAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubjectName = null;
    target.mIvIntentCity = null;
  }
}
