// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for DailyPracticeActivity. The constructor looks up nine views into the
 * activity's fields and attaches debounced click listeners to ten views. Each listener forwards to
 * target.onClick with the clicked view, so onClick has to tell them apart by id. unbind reverses
 * both steps.
 */
public class DailyPracticeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a second call.
   */
  private DailyPracticeActivity target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can remove the
   * listener even from views that have no field in the activity.
   */
  private View view2131624597;

  private View view2131624601;

  private View view2131624607;

  private View view2131624598;

  private View view2131624599;

  private View view2131624495;

  private View view2131624497;

  private View view2131624510;

  private View view2131624604;

  private View view2131624605;

  @UiThread
  public DailyPracticeActivity_ViewBinding(DailyPracticeActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyPracticeActivity_ViewBinding(final DailyPracticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has a different type.
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rlOrder, "field 'rlOrder'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvExampaperNum = Utils.findRequiredViewAsType(source, R.id.tv_exampaper_num, "field 'tvExampaperNum'", TextView.class);
    // iv_collect is both stored in ivCollect and clickable, so the view is found once, then cast,
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view2131624597 = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread runs the
    // re-enable it posts after each click, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rlSubmit, "field 'rlSubmit'", RelativeLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvSubmitContent = Utils.findRequiredViewAsType(source, R.id.tv_submit_content, "field 'tvSubmitContent'", TextView.class);
    target.rlRemind = Utils.findRequiredViewAsType(source, R.id.rl_remind, "field 'rlRemind'", RelativeLayout.class);
    // tv_quiet and the clickable views after it have no activity field; the kept reference is the
    // only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.tv_quiet, "method 'onClick'");
    view2131624601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restart, "method 'onClick'");
    view2131624607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_submit_exam, "method 'onClick'");
    view2131624598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    view2131624599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onClick'");
    view2131624495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_submit_error, "method 'onClick'");
    view2131624497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    view2131624510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle_submit, "method 'onClick'");
    view2131624604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131624605 = view;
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
    DailyPracticeActivity target = this.target;
    // Calling unbind twice throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views of the bound layout.
    target.rlOrder = null;
    target.tvTime = null;
    target.tvExampaperNum = null;
    target.ivCollect = null;
    target.viewpager = null;
    target.rlSubmit = null;
    target.tvHeadTitle = null;
    target.tvSubmitContent = null;
    target.rlRemind = null;

    // Each listener is removed before the reference is dropped, so afterwards clicks on these
    // views no longer reach the activity.
    view2131624597.setOnClickListener(null);
    view2131624597 = null;
    view2131624601.setOnClickListener(null);
    view2131624601 = null;
    view2131624607.setOnClickListener(null);
    view2131624607 = null;
    view2131624598.setOnClickListener(null);
    view2131624598 = null;
    view2131624599.setOnClickListener(null);
    view2131624599 = null;
    view2131624495.setOnClickListener(null);
    view2131624495 = null;
    view2131624497.setOnClickListener(null);
    view2131624497 = null;
    view2131624510.setOnClickListener(null);
    view2131624510 = null;
    view2131624604.setOnClickListener(null);
    view2131624604 = null;
    view2131624605.setOnClickListener(null);
    view2131624605 = null;
  }
}
