// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for FeedBackActivity. Four views go into fields, and headBack and
 * sbumitContent both forward clicks to target.onClick, which tells them apart by the view passed
 * in.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept only so unbind can remove the listeners; neither clickable view has an activity field.
   */
  private View view2131624077;

  private View view2131624633;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the decor view, so the ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field name if an id is missing or the view is not of the given type.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.textNum, "field 'textNum'", TextView.class);
    target.feedContent = Utils.findRequiredViewAsType(source, R.id.feedContent, "field 'feedContent'", EditText.class);
    target.contactContent = Utils.findRequiredViewAsType(source, R.id.contactContent, "field 'contactContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    view2131624077 = view;
    // Debounced: a second click before the posted re-enable runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbumitContent, "method 'onClick'");
    view2131624633 = view;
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
    FeedBackActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.textNum = null;
    target.feedContent = null;
    target.contactContent = null;

    // Removing the listeners stops back and submit clicks from reaching the activity after unbind.
    view2131624077.setOnClickListener(null);
    view2131624077 = null;
    view2131624633.setOnClickListener(null);
    view2131624633 = null;
  }
}
