// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects TikuSubjectActivity's header title, RecyclerView and current-name text to its views and
 * routes two clicks to onViewClicked.
 */
public class TikuSubjectActivity_ViewBinding implements Unbinder {
  private TikuSubjectActivity target;

  private View view2131624855;

  private View view2131624077;

  @UiThread
  public TikuSubjectActivity_ViewBinding(TikuSubjectActivity target) {
    // The layout must be set before this, because lookups go through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TikuSubjectActivity_ViewBinding(final TikuSubjectActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes this throw IllegalStateException with the field name
    // in its message.
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'mHeadTitle'", TextView.class);
    // Only stores the RecyclerView; adapter and layout manager setup stay with the activity.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    // The current-name text is both stored and clickable, so the one lookup is reused for the cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_current_name, "field 'mTvCurrentName' and method 'onViewClicked'");
    target.mTvCurrentName = Utils.castView(view, R.id.tv_current_name, "field 'mTvCurrentName'", TextView.class);
    view2131624855 = view;
    // DebouncingOnClickListener filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view gets a listener and no field.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view2131624077 = view;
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
    TikuSubjectActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.mRecycleView = null;
    target.mTvCurrentName = null;

    // Removes both listeners, then drops the views.
    view2131624855.setOnClickListener(null);
    view2131624855 = null;
    view2131624077.setOnClickListener(null);
    view2131624077 = null;
  }
}
