/*
 * Connects TestFragment's annotated fields to views in the inflated layout and routes clicks on
 * llNoNet to onViewClicked. The constructor looks up each id in source, checks its type and
 * assigns it to the fragment, throwing if a required view is missing. unbind nulls those fields
 * and removes the click listener, and may run only once.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.customview.TestProgressView;

public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  private View llNoNetView;

  @UiThread
  public TestFragment_ViewBinding(final TestFragment target, View source) {
    this.target = target;

    View view;
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", TestProgressView.class);
    target.mRvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'mRvTitle'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tiku_first_pager = Utils.findRequiredViewAsType(source, R.id.tiku_first_pager, "field 'tiku_first_pager'", ViewPager.class);
    target.ti_ku_rank = Utils.findRequiredViewAsType(source, R.id.ti_ku_rank, "field 'ti_ku_rank'", TextView.class);
    target.ti_ku_total = Utils.findRequiredViewAsType(source, R.id.ti_ku_total, "field 'ti_ku_total'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // llNoNet is both a field and a click target, so the view is also kept in llNoNetView for
    // unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.llNoNet, "field 'llNoNet' and method 'onViewClicked'");
    target.llNoNet = Utils.castView(view, R.id.llNoNet, "field 'llNoNet'", LinearLayout.class);
    llNoNetView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap starts one retry rather than two.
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
    TestFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressView = null;
    target.mRvTitle = null;
    target.tvType = null;
    target.tiku_first_pager = null;
    target.ti_ku_rank = null;
    target.ti_ku_total = null;
    target.llData = null;
    target.llNoData = null;
    target.llNoNet = null;

    llNoNetView.setOnClickListener(null);
    llNoNetView = null;
  }
}
