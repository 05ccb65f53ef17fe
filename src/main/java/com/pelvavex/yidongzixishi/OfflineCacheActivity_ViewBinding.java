/*
 * Connects OfflineCacheActivity's annotated fields and click methods to the views of its layout.
 * The constructor looks up each required view by id, casts it to the field's type, and attaches
 * debouncing click listeners that forward to edit, allselect or delete. unbind clears those fields
 * and detaches the listeners, and a second call throws IllegalStateException.
 */
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.mview.SwipeMenuListView;

public class OfflineCacheActivity_ViewBinding implements Unbinder {
  private OfflineCacheActivity target;

  /**
   * These four views keep their click listeners, so unbind holds them to detach those listeners
   * later.
   */
  private View view2131624428;

  private View view2131624429;

  private View view2131624942;

  private View view2131624891;

  @UiThread
  public OfflineCacheActivity_ViewBinding(OfflineCacheActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineCacheActivity_ViewBinding(final OfflineCacheActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if the id is missing or the view is not a
    // SwipeMenuListView.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", SwipeMenuListView.class);
    // back and register both forward to edit, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'edit'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624428 = view;
    // The debouncing listener drops a repeat click that arrives before the pending one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'headcommit' and method 'edit'");
    target.headcommit = Utils.castView(view, R.id.register, "field 'headcommit'", TextView.class);
    view2131624429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit(p0);
      }
    });
    target.selectBottom = Utils.findRequiredViewAsType(source, R.id.select_bottom_ly, "field 'selectBottom'", LinearLayout.class);
    target.bottom_div = Utils.findRequiredView(source, R.id.bottom_div, "field 'bottom_div'");
    view = Utils.findRequiredView(source, R.id.allselect, "field 'allselect' and method 'allselect'");
    target.allselect = Utils.castView(view, R.id.allselect, "field 'allselect'", TextView.class);
    view2131624942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allselect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'delete'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", RelativeLayout.class);
    view2131624891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete(p0);
      }
    });
    target.delete_num = Utils.findRequiredViewAsType(source, R.id.delete_num, "field 'delete_num'", TextView.class);
    target.nocache = Utils.findRequiredView(source, R.id.nocache, "field 'nocache'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_totalSize = Utils.findRequiredViewAsType(source, R.id.tv_totalSize, "field 'tv_totalSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineCacheActivity target = this.target;
    // target is nulled first, so a second unbind hits this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.back = null;
    target.title = null;
    target.headcommit = null;
    target.selectBottom = null;
    target.bottom_div = null;
    target.allselect = null;
    target.delete = null;
    target.delete_num = null;
    target.nocache = null;
    target.progressBar = null;
    target.tv_totalSize = null;

    // Detaching the listeners lets the views drop the anonymous listeners, each of which holds
    // target.
    view2131624428.setOnClickListener(null);
    view2131624428 = null;
    view2131624429.setOnClickListener(null);
    view2131624429 = null;
    view2131624942.setOnClickListener(null);
    view2131624942 = null;
    view2131624891.setOnClickListener(null);
    view2131624891 = null;
  }
}
