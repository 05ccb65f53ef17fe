// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ConvertCourseActivity's title view and routes back-button clicks to its onViewClicked,
 * which takes no argument here; unbind clears both.
 */
public class ConvertCourseActivity_ViewBinding implements Unbinder {
  private ConvertCourseActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View view2131624077;

  @UiThread
  public ConvertCourseActivity_ViewBinding(ConvertCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertCourseActivity_ViewBinding(final ConvertCourseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if headTitle is missing or is not a TextView, so the layout must contain it.
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'mHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view2131624077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertCourseActivity target = this.target;
    // Throws on a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;

    // Removing the listener drops the anonymous listener that holds target.
    view2131624077.setOnClickListener(null);
    view2131624077 = null;
  }
}
