/*
 * Looks up every view the downloading screen uses inside a root view and stores each one into a
 * field of DownloadingActivity. It also wires click listeners and a list item listener that
 * forward to the activity's onClick and select methods. The constructor does all lookups and
 * wiring at once, and unbind reverses it by nulling the activity's fields and detaching each
 * listener the constructor installed. The six View fields exist so unbind can still reach the
 * clickable views after the activity's fields are cleared. unbind can succeed once; a second call
 * throws.
 */
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.mview.SwipeMenuListView;

public class DownloadingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private DownloadingActivity target;

  private View headBackView;
  private View tvHeadCommitView;
  private View llStartStopView;
  private View lvDownloadingView;
  private View allselectView;
  private View deleteView;

  @UiThread
  public DownloadingActivity_ViewBinding(DownloadingActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadingActivity_ViewBinding(final DownloadingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error message; castView then checks the type before assignment.
    view = Utils.findRequiredView(source, R.id.headBack, "field 'iv_head_back' and method 'onClick'");
    target.iv_head_back = Utils.castView(view, R.id.headBack, "field 'iv_head_back'", ImageView.class);
    headBackView = view;
    // A debouncing listener drops taps that arrive while an earlier debounced click is still being
    // handled, so a quick double tap reaches onClick once. All five clickable views share the one
    // onClick, which has to tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'tv_head_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_commit, "field 'tv_head_editor' and method 'onClick'");
    target.tv_head_editor = Utils.castView(view, R.id.tv_head_commit, "field 'tv_head_editor'", TextView.class);
    tvHeadCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_stop, "field 'll_start_stop' and method 'onClick'");
    target.ll_start_stop = Utils.castView(view, R.id.ll_start_stop, "field 'll_start_stop'", LinearLayout.class);
    llStartStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allPlayOrPause = Utils.findRequiredViewAsType(source, R.id.allPlayOrPause, "field 'allPlayOrPause'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_downloading, "field 'lv_downloading' and method 'select'");
    target.lv_downloading = Utils.castView(view, R.id.lv_downloading, "field 'lv_downloading'", SwipeMenuListView.class);
    lvDownloadingView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.select(p0, p1, p2, p3);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_totalSize = Utils.findRequiredViewAsType(source, R.id.tv_totalSize, "field 'tv_totalSize'", TextView.class);
    target.select_bottom_ly = Utils.findRequiredViewAsType(source, R.id.select_bottom_ly, "field 'select_bottom_ly'", LinearLayout.class);
    // bottom_div is kept as a plain View, so no cast or type check is applied to it.
    target.bottom_div = Utils.findRequiredView(source, R.id.bottom_div, "field 'bottom_div'");
    view = Utils.findRequiredView(source, R.id.allselect, "field 'allselect' and method 'onClick'");
    target.allselect = Utils.castView(view, R.id.allselect, "field 'allselect'", TextView.class);
    allselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", RelativeLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.delete_num = Utils.findRequiredViewAsType(source, R.id.delete_num, "field 'delete_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared first. Listeners are then removed through this
    // class's own saved references, because the activity's fields are already null by that point.
    target.iv_head_back = null;
    target.tv_head_title = null;
    target.tv_head_editor = null;
    target.ll_start_stop = null;
    target.allPlayOrPause = null;
    target.lv_downloading = null;
    target.progressBar = null;
    target.tv_totalSize = null;
    target.select_bottom_ly = null;
    target.bottom_div = null;
    target.allselect = null;
    target.delete = null;
    target.delete_num = null;

    // Each anonymous listener holds the activity, so detaching them keeps views that outlive the
    // activity from keeping it reachable.
    headBackView.setOnClickListener(null);
    headBackView = null;
    tvHeadCommitView.setOnClickListener(null);
    tvHeadCommitView = null;
    llStartStopView.setOnClickListener(null);
    llStartStopView = null;
    ((AdapterView<?>) lvDownloadingView).setOnItemClickListener(null);
    lvDownloadingView = null;
    allselectView.setOnClickListener(null);
    allselectView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
