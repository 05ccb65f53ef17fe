/*
 * Binds CoachActivity's filter tabs, dropdown panels, lists and refresh layout to its fields, and
 * sends clicks on the back button and the two tab rows to its onViewClicked; unbind releases all
 * of them. Every lookup is required, so a layout missing any of these IDs makes construction fail,
 * and it must run after the content view is set. Only the three click targets are kept here,
 * because the activity has no fields for them but unbind still has to detach their listeners.
 * unbind may be called once.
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

public class CoachActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind turns a repeated call into an IllegalStateException.
   */
  private CoachActivity target;

  private View headBackView;

  private View rlSortView;

  private View rlAreaView;

  @UiThread
  public CoachActivity_ViewBinding(CoachActivity target) {
    // Uses the decor view as the root, so IDs are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachActivity_ViewBinding(final CoachActivity target, View source) {
    this.target = target;

    // Fields are assigned directly, so the activity's bound fields must stay visible to this class
    // rather than private.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.llSort, "field 'llSort'", LinearLayout.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.sortListView, "field 'sortListView'", RecyclerView.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.llArea, "field 'llArea'", LinearLayout.class);
    target.areaListView = Utils.findRequiredViewAsType(source, R.id.areaListView, "field 'areaListView'", RecyclerView.class);
    target.imgArea = Utils.findRequiredViewAsType(source, R.id.imgArea, "field 'imgArea'", ImageView.class);
    target.imgSort = Utils.findRequiredViewAsType(source, R.id.imgSort, "field 'imgSort'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", RelativeLayout.class);
    target.llNoNet = Utils.findRequiredViewAsType(source, R.id.llNoNet, "field 'llNoNet'", LinearLayout.class);
    // headBack, rlSort and rlArea share one handler that switches on the clicked view's ID; the
    // debouncing listener drops rapid repeat clicks.
    View view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSort, "method 'onViewClicked'");
    rlSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlArea, "method 'onViewClicked'");
    rlAreaView = view;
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
    CoachActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above catches any later call.
    this.target = null;

    target.refresh = null;
    target.recycleView = null;
    target.llSort = null;
    target.sortListView = null;
    target.llArea = null;
    target.areaListView = null;
    target.imgArea = null;
    target.imgSort = null;
    target.tvArea = null;
    target.tvSort = null;
    target.headTitle = null;
    target.llData = null;
    target.llNoData = null;
    target.llNoNet = null;

    // Removing the listeners drops the anonymous listener objects, which capture the activity,
    // from the views.
    headBackView.setOnClickListener(null);
    headBackView = null;
    rlSortView.setOnClickListener(null);
    rlSortView = null;
    rlAreaView.setOnClickListener(null);
    rlAreaView = null;
  }
}
