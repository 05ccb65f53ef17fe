/*
 * Finds the views of a MyRecordActivity under one root view, stores them in the activity's fields,
 * and sends clicks on the no-network layout and the back icon to the activity's onViewClicked.
 * Both clickable views are also kept here so that unbind can remove their listeners. unbind may
 * run only once after construction: it clears the activity's fields and listeners, and a second
 * call throws.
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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MyRecordActivity_ViewBinding implements Unbinder {
  private MyRecordActivity target;

  private View view2131624114;

  private View view2131624496;

  @UiThread
  public MyRecordActivity_ViewBinding(MyRecordActivity target) {
    // With only the activity given, the window's decor view is the root, so every id below must be
    // found somewhere in the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecordActivity_ViewBinding(final MyRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", TextView.class);
    target.mIvHeadSubmitError = Utils.findRequiredViewAsType(source, R.id.iv_head_submit_error, "field 'mIvHeadSubmitError'", ImageView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llNoNet, "field 'llNoNet' and method 'onViewClicked'");
    target.llNoNet = Utils.castView(view, R.id.llNoNet, "field 'llNoNet'", LinearLayout.class);
    // The no-network layout both fills a field and takes clicks, so it is kept here for unbind to
    // detach.
    view2131624114 = view;
    // The debouncing listener drops a tap that comes right after one it has just handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'mRlBlank'", RelativeLayout.class);
    // The back icon only takes clicks and fills no field, so its error text names just the method.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onViewClicked'");
    view2131624496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MyRecordActivity target = this.target;
    // unbind sets target to null as its last step, so any second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvHeadTitle = null;
    target.mIvHeadSubmitError = null;
    target.mRecycleView = null;
    target.mRefresh = null;
    target.llNoData = null;
    target.llNoNet = null;
    target.mRlBlank = null;

    // Detaching the listeners removes their references to the activity, which the anonymous
    // listeners hold through target.
    view2131624114.setOnClickListener(null);
    view2131624114 = null;
    view2131624496.setOnClickListener(null);
    view2131624496 = null;

    this.target = null;
  }
}
