/*
 * Connects the seven views of one subject row, including a city grid panel, to a holder's fields
 * by resource id, and releases them again. Each lookup searches under the source view and throws
 * if the id is missing or the view has another type, so the row layout must contain all seven.
 * unbind clears the holder reference first and then every field, and a second call throws.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.mview.NoScrollGridView;

public class RecycleSubjectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RecycleSubjectAdapter.MyViewHolder target;

  @UiThread
  public RecycleSubjectAdapter$MyViewHolder_ViewBinding(RecycleSubjectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'mTvSubjectName'", TextView.class);
    target.mIvIntentCity = Utils.findRequiredViewAsType(source, R.id.iv_intent_city, "field 'mIvIntentCity'", ImageView.class);
    target.llCityGrid = Utils.findRequiredViewAsType(source, R.id.llCityGrid, "field 'llCityGrid'", LinearLayout.class);
    target.locationCity = Utils.findRequiredViewAsType(source, R.id.locationCity, "field 'locationCity'", TextView.class);
    // The view at this id must be a NoScrollGridView for the type check to pass.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    target.cityNum = Utils.findRequiredViewAsType(source, R.id.cityNum, "field 'cityNum'", TextView.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.selectImg, "field 'selectImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleSubjectAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubjectName = null;
    target.mIvIntentCity = null;
    target.llCityGrid = null;
    target.locationCity = null;
    target.gridView = null;
    target.cityNum = null;
    target.selectImg = null;
  }
}
