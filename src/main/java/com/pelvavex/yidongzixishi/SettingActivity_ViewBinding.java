// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvavex.yidongzixishi.customview.CircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects SettingActivity's header title, photo, nickname, cache size and version text to its
 * views and routes six clickable views to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131624077;

  private View view2131624841;

  private View view2131624843;

  private View view2131624844;

  private View view2131624845;

  private View view2131624847;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Reads from the decor view, so the activity's layout must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // These five text and image views are only stored; none of them gets a listener here.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    // userPhoto must be a CircleImageView from the app's customview package; a view of any other
    // type under this id fails the cast with IllegalStateException.
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.userPhoto, "field 'userPhoto'", CircleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cacheSize, "field 'cacheSize'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // headBack, rlCleanCahce, rlModifyPwd, rl_feed_back, rl_about and loginOut are click-only and
    // have no field in the activity; unbind reaches them only through the stored views.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view2131624077 = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so one quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id must match the layout's spelling exactly; renaming it on one side only makes this
    // lookup throw when the activity opens.
    view = Utils.findRequiredView(source, R.id.rlCleanCahce, "method 'onViewClicked'");
    view2131624841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlModifyPwd, "method 'onViewClicked'");
    view2131624843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feed_back, "method 'onViewClicked'");
    view2131624844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    view2131624845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the other rows, the loginOut view is told apart from them in onViewClicked only by the
    // view argument.
    view = Utils.findRequiredView(source, R.id.loginOut, "method 'onViewClicked'");
    view2131624847 = view;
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
    SettingActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the five stored views so the activity no longer points at them after unbinding.
    target.headTitle = null;
    target.userPhoto = null;
    target.nickName = null;
    target.cacheSize = null;
    target.mTvVersion = null;

    // Removes each of the six listeners so clicks stop reaching the activity, then drops the view
    // references.
    view2131624077.setOnClickListener(null);
    view2131624077 = null;
    view2131624841.setOnClickListener(null);
    view2131624841 = null;
    view2131624843.setOnClickListener(null);
    view2131624843 = null;
    view2131624844.setOnClickListener(null);
    view2131624844 = null;
    view2131624845.setOnClickListener(null);
    view2131624845 = null;
    view2131624847.setOnClickListener(null);
    view2131624847 = null;
  }
}
