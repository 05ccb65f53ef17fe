// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvavex.yidongzixishi.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds iv_user, userName and recycleView into the fragment, and sends taps on rl_settings to its
 * onViewClicked(); unbind clears the three fields and the listener.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view2131624973;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mIvUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUser'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    // The layout id recycleView fills the field mRecycleView; the lookup follows the id, not the
    // field name.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_settings, "method 'onViewClicked'");
    view2131624973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument because rl_settings is the only clickable view bound here,
        // so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUser = null;
    target.userName = null;
    target.mRecycleView = null;

    // Detaching the listener drops its captured reference to the fragment; a second unbind throws
    // before reaching this.
    view2131624973.setOnClickListener(null);
    view2131624973 = null;
  }
}
