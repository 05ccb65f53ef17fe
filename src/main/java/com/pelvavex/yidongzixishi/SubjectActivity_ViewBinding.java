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
 * Connects SubjectActivity's header title, right-hand header text and RecyclerView to its views,
 * with two clicks routed to onViewClicked.
 */
public class SubjectActivity_ViewBinding implements Unbinder {
  private SubjectActivity target;

  private View view2131624854;

  private View view2131624077;

  @UiThread
  public SubjectActivity_ViewBinding(SubjectActivity target) {
    // Relies on the decor view, so the layout must already be set; otherwise a required view is
    // missing and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'mHeadTitle'", TextView.class);
    // The headRight id is stored in the field headSaveNum; the view is both a field and clickable,
    // so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.headRight, "field 'headSaveNum' and method 'onViewClicked'");
    target.headSaveNum = Utils.castView(view, R.id.headRight, "field 'headSaveNum'", TextView.class);
    view2131624854 = view;
    // Debounced, so quick repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is only stored; adapter and layout manager setup is left to the activity.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    // The back view has no field, only a listener.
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
    SubjectActivity target = this.target;
    // Rejects unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.headSaveNum = null;
    target.mRecycleView = null;

    // Detaches both listeners before dropping the stored views.
    view2131624854.setOnClickListener(null);
    view2131624854 = null;
    view2131624077.setOnClickListener(null);
    view2131624077 = null;
  }
}
