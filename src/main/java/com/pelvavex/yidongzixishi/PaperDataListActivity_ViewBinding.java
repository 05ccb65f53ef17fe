/*
 * Connects PaperDataListActivity to its layout. It assigns seven view fields by id and sends taps
 * on the back icon and the no-network panel to the same onClick method. unbind clears those fields
 * and removes both listeners.
 */
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PaperDataListActivity_ViewBinding implements Unbinder {
  private PaperDataListActivity target;

  /**
   * Holds the back icon so unbind can remove its listener.
   */
  private View view2131624456;

  /**
   * Holds the no-network panel for the same purpose.
   */
  private View view2131624460;

  @UiThread
  public PaperDataListActivity_ViewBinding(PaperDataListActivity target) {
    // With no root view given, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaperDataListActivity_ViewBinding(final PaperDataListActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, because the same view fills a field and also receives
    // a listener.
    view = Utils.findRequiredView(source, R.id.pager_data_list_back, "field 'pager_data_list_back' and method 'onClick'");
    target.pager_data_list_back = Utils.castView(view, R.id.pager_data_list_back, "field 'pager_data_list_back'", ImageView.class);
    view2131624456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view along, so onClick can tell the two sources apart by view id.
        target.onClick(p0);
      }
    });
    target.pager_data_list_title = Utils.findRequiredViewAsType(source, R.id.pager_data_list_title, "field 'pager_data_list_title'", TextView.class);
    target.paper_data_list = Utils.findRequiredViewAsType(source, R.id.paper_data_list, "field 'paper_data_list'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.pager_data_list_title_ll = Utils.findRequiredViewAsType(source, R.id.pager_data_list_title_ll, "field 'pager_data_list_title_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pager_no_net, "field 'pager_no_net' and method 'onClick'");
    target.pager_no_net = Utils.castView(view, R.id.pager_no_net, "field 'pager_no_net'", LinearLayout.class);
    view2131624460 = view;
    // Same debounced forwarding as for the back icon, so repeat taps on the panel do not start
    // several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pager_no_data = Utils.findRequiredViewAsType(source, R.id.pager_no_data, "field 'pager_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperDataListActivity target = this.target;
    // A second call to unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager_data_list_back = null;
    target.pager_data_list_title = null;
    target.paper_data_list = null;
    target.refresh = null;
    target.pager_data_list_title_ll = null;
    target.pager_no_net = null;
    target.pager_no_data = null;

    // Removing the listeners drops their references to the activity held by the views.
    view2131624456.setOnClickListener(null);
    view2131624456 = null;
    view2131624460.setOnClickListener(null);
    view2131624460 = null;
  }
}
