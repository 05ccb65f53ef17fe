// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvavex.yidongzixishi.customview.MyListView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects UserSelectExamActivity's header title, right-hand header text and list view to its
 * views and routes two clicks to onViewClicked.
 */
public class UserSelectExamActivity_ViewBinding implements Unbinder {
  private UserSelectExamActivity target;

  private View view2131624854;

  private View view2131624077;

  @UiThread
  public UserSelectExamActivity_ViewBinding(UserSelectExamActivity target) {
    // Reads the decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSelectExamActivity_ViewBinding(final UserSelectExamActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    // headRight is both a field and clickable; one lookup feeds the cast and the listener.
    view = Utils.findRequiredView(source, R.id.headRight, "field 'headRight' and method 'onViewClicked'");
    target.headRight = Utils.castView(view, R.id.headRight, "field 'headRight'", TextView.class);
    view2131624854 = view;
    // Debounced, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listView must be a MyListView from the app's customview package; any other type under
    // myListView fails the cast.
    target.listView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'listView'", MyListView.class);
    // The back view has a listener but no field.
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
    UserSelectExamActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.headRight = null;
    target.listView = null;

    // Detaches both listeners before releasing the stored views.
    view2131624854.setOnClickListener(null);
    view2131624854 = null;
    view2131624077.setOnClickListener(null);
    view2131624077 = null;
  }
}
