// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for ExamParsingActivity. Ten views are stored in activity fields, and nine
 * views get debounced listeners that all call target.onClick with the clicked view, so onClick
 * must branch on its id.
 */
public class ExamParsingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null here to reject a second call.
   */
  private ExamParsingActivity target;

  /**
   * Each of these fields holds one view that received a listener, so unbind can detach it even
   * from views the activity does not keep.
   */
  private View view2131624597;

  private View view2131624497;

  private View view2131624626;

  private View view2131624598;

  private View view2131624629;

  private View view2131624627;

  private View view2131624495;

  private View view2131624599;

  private View view2131624628;

  @UiThread
  public ExamParsingActivity_ViewBinding(ExamParsingActivity target) {
    // Searches the whole activity layout through the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamParsingActivity_ViewBinding(final ExamParsingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the field name if the id is absent or the view is not of
    // the given type, here DrawerLayout.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // ivCollect, ivHeadSubmitError, ivRemove, ivSubmitExam and mTvContinue are each found once,
    // cast into the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view2131624597 = view;
    // The debounced listener drops a click that comes before the re-enable posted after the
    // previous click has run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_submit_error, "field 'ivHeadSubmitError' and method 'onClick'");
    target.ivHeadSubmitError = Utils.castView(view, R.id.iv_head_submit_error, "field 'ivHeadSubmitError'", ImageView.class);
    view2131624497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remove, "field 'ivRemove' and method 'onClick'");
    target.ivRemove = Utils.castView(view, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    view2131624626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvExampaperNum = Utils.findRequiredViewAsType(source, R.id.tv_exampaper_num, "field 'tvExampaperNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_submit_exam, "field 'ivSubmitExam' and method 'onClick'");
    target.ivSubmitExam = Utils.castView(view, R.id.iv_submit_exam, "field 'ivSubmitExam'", ImageView.class);
    view2131624598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'mTvContinue' and method 'onClick'");
    target.mTvContinue = Utils.castView(view, R.id.tv_continue, "field 'mTvContinue'", TextView.class);
    view2131624629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_submit_exam, iv_head_back, iv_next and tv_reset have no activity field; the kept
    // reference is unbind's only handle on them.
    view = Utils.findRequiredView(source, R.id.tv_submit_exam, "method 'onClick'");
    view2131624627 = view;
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
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    view2131624599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    view2131624628 = view;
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
    ExamParsingActivity target = this.target;
    // Throws on a second unbind, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the bound layout.
    target.mDrawerLayout = null;
    target.viewpager = null;
    target.ivCollect = null;
    target.ivHeadSubmitError = null;
    target.ivRemove = null;
    target.tvHeadTitle = null;
    target.tvExampaperNum = null;
    target.tvTime = null;
    target.ivSubmitExam = null;
    target.mTvContinue = null;

    // Each listener is removed before its reference is cleared, so none of the nine views calls
    // onClick after unbind.
    view2131624597.setOnClickListener(null);
    view2131624597 = null;
    view2131624497.setOnClickListener(null);
    view2131624497 = null;
    view2131624626.setOnClickListener(null);
    view2131624626 = null;
    view2131624598.setOnClickListener(null);
    view2131624598 = null;
    view2131624629.setOnClickListener(null);
    view2131624629 = null;
    view2131624627.setOnClickListener(null);
    view2131624627 = null;
    view2131624495.setOnClickListener(null);
    view2131624495 = null;
    view2131624599.setOnClickListener(null);
    view2131624599 = null;
    view2131624628.setOnClickListener(null);
    view2131624628 = null;
  }
}
