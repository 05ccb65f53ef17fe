// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MainActivity's four tab icons (iv_study, iv_coach, iv_test, iv_mine) to its fields and
 * makes four container views (rl_study, rl_coach, rl_test, rl_mine) forward clicks to
 * onViewClicked. The icons themselves get no listeners, so taps reach the activity through their
 * containers.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The four stored containers exist only so that unbind can remove their listeners; the activity
   * keeps no field for them.
   */
  private View view2131624909;

  private View view2131624911;

  private View view2131624913;

  private View view2131624915;

  /**
   * Looks up views from the decor view, so it must run after the activity's content view is set.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The icon lookups throw IllegalStateException if an id is missing or is not an ImageView. The
   * container lookups only require that the id exists, since those views are never cast.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mIvStudy = Utils.findRequiredViewAsType(source, R.id.iv_study, "field 'mIvStudy'", ImageView.class);
    target.mIvCoach = Utils.findRequiredViewAsType(source, R.id.iv_coach, "field 'mIvCoach'", ImageView.class);
    target.mIvTest = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'mIvTest'", ImageView.class);
    target.mIvMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mIvMine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_study, "method 'onViewClicked'");
    view2131624909 = view;
    // All four containers share onViewClicked, so the activity must branch on the clicked view's
    // id to choose the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coach, "method 'onViewClicked'");
    view2131624911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_test, "method 'onViewClicked'");
    view2131624913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine, "method 'onViewClicked'");
    view2131624915 = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvStudy = null;
    target.mIvCoach = null;
    target.mIvTest = null;
    target.mIvMine = null;

    view2131624909.setOnClickListener(null);
    view2131624909 = null;
    view2131624911.setOnClickListener(null);
    view2131624911 = null;
    view2131624913.setOnClickListener(null);
    view2131624913 = null;
    view2131624915.setOnClickListener(null);
    view2131624915 = null;
  }
}
