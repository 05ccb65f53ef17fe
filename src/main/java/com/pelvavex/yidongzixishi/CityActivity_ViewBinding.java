/*
 * Binds CityActivity's layout views to its fields and sends clicks on four views to its single
 * onViewClicked handler, then undoes all of it on unbind. The constructor looks up each view by ID
 * under a root view and assigns it to one of the activity's package-visible fields. It keeps its
 * own references to the clickable views only so that unbind can detach their listeners. Every
 * lookup is required, so construction must happen after the activity's content view is set. unbind
 * may run once; a second call throws.
 */
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.customview.QuickIndex;

public class CityActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null means the bindings were already
   * released.
   */
  private CityActivity target;

  /**
   * Clickable views are held here rather than read back from the activity, because headBack and
   * tv_cancle have no field on the activity but their listeners must still be removed.
   */
  private View tvCurrentCityView;

  private View ivSearchClearView;

  private View headBackView;

  private View tvCancleView;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // Uses the window's decor view as the lookup root, so the search covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
    target.mQuickIndex = Utils.findRequiredViewAsType(source, R.id.quick_index, "field 'mQuickIndex'", QuickIndex.class);
    target.mTvMainWord = Utils.findRequiredViewAsType(source, R.id.tv_main_word, "field 'mTvMainWord'", TextView.class);
    target.mTvLocationCity = Utils.findRequiredViewAsType(source, R.id.tv_location_city, "field 'mTvLocationCity'", TextView.class);
    // tv_current_city is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.tv_current_city, "field 'mTvCurrentCity' and method 'onViewClicked'");
    target.mTvCurrentCity = Utils.castView(view, R.id.tv_current_city, "field 'mTvCurrentCity'", TextView.class);
    tvCurrentCityView = view;
    // All four listeners forward to the same onViewClicked, so the activity has to tell the
    // sources apart by view ID; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFilterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mFilterEdit'", TextView.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    target.mEtCitySearch2 = Utils.findRequiredViewAsType(source, R.id.et_city_search2, "field 'mEtCitySearch2'", EditText.class);
    target.mFilterEdit2 = Utils.findRequiredViewAsType(source, R.id.filter_edit2, "field 'mFilterEdit2'", TextView.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    target.mEtCitySearch = Utils.findRequiredViewAsType(source, R.id.et_city_search, "field 'mEtCitySearch'", EditText.class);
    target.mLlSearchList = Utils.findRequiredViewAsType(source, R.id.ll_search_list, "field 'mLlSearchList'", RelativeLayout.class);
    target.mIvNoCity = Utils.findRequiredViewAsType(source, R.id.iv_no_city, "field 'mIvNoCity'", ImageView.class);
    target.mTvNoCity = Utils.findRequiredViewAsType(source, R.id.tv_no_city, "field 'mTvNoCity'", TextView.class);
    target.mRvSearchCity = Utils.findRequiredViewAsType(source, R.id.rv_search_city, "field 'mRvSearchCity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'mIvSearchClear' and method 'onViewClicked'");
    target.mIvSearchClear = Utils.castView(view, R.id.iv_search_clear, "field 'mIvSearchClear'", ImageView.class);
    ivSearchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // headBack and tv_cancle are only click targets; nothing is assigned to the activity for them.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // Guards against a second unbind, since target is nulled below and the listener views would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCity = null;
    target.mQuickIndex = null;
    target.mTvMainWord = null;
    target.mTvLocationCity = null;
    target.mTvCurrentCity = null;
    target.mFilterEdit = null;
    target.mRlSearch = null;
    target.mEtCitySearch2 = null;
    target.mFilterEdit2 = null;
    target.mLlSearch = null;
    target.mEtCitySearch = null;
    target.mLlSearchList = null;
    target.mIvNoCity = null;
    target.mTvNoCity = null;
    target.mRvSearchCity = null;
    target.mIvSearchClear = null;

    // Removing the listeners drops the anonymous listener objects, which capture the activity,
    // from the views.
    tvCurrentCityView.setOnClickListener(null);
    tvCurrentCityView = null;
    ivSearchClearView.setOnClickListener(null);
    ivSearchClearView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
