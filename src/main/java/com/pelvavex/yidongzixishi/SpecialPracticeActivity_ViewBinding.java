/*
 * Butter Knife binding for SpecialPracticeActivity: it looks up each required view in the source
 * view, stores it in the activity's fields, and attaches debouncing click listeners that forward
 * to the activity's handlers. The three click views are also kept in fields of their own so that
 * unbind can detach their listeners. unbind clears every field it set and can succeed only once.
 */
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpecialPracticeActivity_ViewBinding implements Unbinder {
  private SpecialPracticeActivity target;

  private View view2131624129;

  private View view2131624519;

  private View view2131624112;

  @UiThread
  public SpecialPracticeActivity_ViewBinding(SpecialPracticeActivity target) {
    // Binding an Activity directly uses its window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialPracticeActivity_ViewBinding(final SpecialPracticeActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw with the quoted field description when an ID is missing or
    // has the wrong type.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_questionNum, "field 'tvQuestionNum'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llNoData, "field 'mLlNoData' and method 'onClick'");
    target.mLlNoData = Utils.castView(view, R.id.llNoData, "field 'mLlNoData'", LinearLayout.class);
    view2131624112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlData = Utils.findRequiredViewAsType(source, R.id.rlData, "field 'mRlData'", RelativeLayout.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    // Two handlers are bound to iv_back, so each click runs onClick(View) and then onClick().
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick' and method 'onClick'");
    view2131624129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSelectQuestion, "method 'onClick'");
    view2131624519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialPracticeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvQuestionNum = null;
    target.recycleView = null;
    target.mLlNoData = null;
    target.mRlData = null;
    target.mIvState = null;
    target.mTvState = null;

    // Removing the listeners stops these views from keeping references to the activity.
    view2131624112.setOnClickListener(null);
    view2131624112 = null;
    view2131624129.setOnClickListener(null);
    view2131624129 = null;
    view2131624519.setOnClickListener(null);
    view2131624519 = null;
  }
}
