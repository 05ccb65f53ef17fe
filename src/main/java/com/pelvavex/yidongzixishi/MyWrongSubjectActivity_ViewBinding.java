// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MyWrongSubjectActivity's header title, RecyclerView and the no-data and no-network panels
 * to its fields, and forwards clicks on llNoNet and headBack to onViewClicked.
 */
public class MyWrongSubjectActivity_ViewBinding implements Unbinder {
  private MyWrongSubjectActivity target;

  /**
   * Holds the llNoNet view so unbind can remove its listener.
   */
  private View view2131624114;

  /**
   * Holds headBack, which has no activity field.
   */
  private View view2131624077;

  /**
   * Searches the decor view, so the content view must already be set.
   */
  @UiThread
  public MyWrongSubjectActivity_ViewBinding(MyWrongSubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All six ids must exist with their declared classes, or IllegalStateException names the failing
   * field.
   */
  @UiThread
  public MyWrongSubjectActivity_ViewBinding(final MyWrongSubjectActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // llNoNet is the same object as field and as click target; onViewClicked must tell it from
    // headBack by id.
    view = Utils.findRequiredView(source, R.id.llNoNet, "field 'llNoNet' and method 'onViewClicked'");
    target.llNoNet = Utils.castView(view, R.id.llNoNet, "field 'llNoNet'", LinearLayout.class);
    view2131624114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view2131624077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. Otherwise it nulls the four fields and
   * detaches both listeners that capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyWrongSubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.recycleView = null;
    target.llNoData = null;
    target.llNoNet = null;

    view2131624114.setOnClickListener(null);
    view2131624114 = null;
    view2131624077.setOnClickListener(null);
    view2131624077 = null;
  }
}
