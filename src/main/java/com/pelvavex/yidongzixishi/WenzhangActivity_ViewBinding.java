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
 * Points four WenzhangActivity fields at views found by id, and routes clicks on the header back
 * button to target.onViewClicked. unbind undoes both of these.
 */
public class WenzhangActivity_ViewBinding implements Unbinder {
  private WenzhangActivity target;

  /**
   * Holds the back button so unbind can detach its click listener later.
   */
  private View view2131624077;

  @UiThread
  public WenzhangActivity_ViewBinding(WenzhangActivity target) {
    // When no root view is given, views are looked up in the window's decor view, which covers the
    // whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenzhangActivity_ViewBinding(final WenzhangActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view
    // has the wrong type, instead of leaving the field null.
    target.title_main = Utils.findRequiredViewAsType(source, R.id.title_main, "field 'title_main'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebview'", MyListView.class);
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'mHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view2131624077 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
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
    WenzhangActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_main = null;
    target.tv_date = null;
    target.mWebview = null;
    target.mHeadTitle = null;

    // The anonymous listener captures target, so removing it drops that reference to the activity.
    view2131624077.setOnClickListener(null);
    view2131624077 = null;
  }
}
