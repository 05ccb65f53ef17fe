/*
 * Connects the views of a cached-course fragment's layout to that fragment's fields, and sends
 * clicks on its two buttons to the fragment's onClick. The constructor looks up each view by id in
 * the source view, casts it, and stores it in the target. It also keeps the two clickable views so
 * that unbind can detach their listeners. unbind clears the target's fields and both listeners,
 * and a second call throws.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;

@SuppressWarnings("UnusedDeclaration")
public class CacheCourseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a repeated unbind is detected.
   */
  private CacheCourseFragment target;

  /**
   * Kept only so unbind can remove the click listener it set on this view.
   */
  private View allSelectButtonView;

  private View deleteButtonView;

  @UiThread
  public CacheCourseFragment_ViewBinding(final CacheCourseFragment target, View source) {
    this.target = target;

    View view;
    target.xiazailiebiao = Utils.findRequiredViewAsType(source, R.id.xiazailiebiao, "field 'xiazailiebiao'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_select_button, "field 'all_select_button' and method 'onClick'");
    target.all_select_button = Utils.castView(view, R.id.all_select_button, "field 'all_select_button'", Button.class);
    allSelectButtonView = view;
    // Both buttons call the same onClick, so the fragment must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deletebutton, "field 'deletebutton' and method 'onClick'");
    target.deletebutton = Utils.castView(view, R.id.deletebutton, "field 'deletebutton'", Button.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottemlayout = Utils.findRequiredViewAsType(source, R.id.bottemlayout, "field 'bottemlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheCourseFragment target = this.target;
    // A second call fails loudly instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xiazailiebiao = null;
    target.all_select_button = null;
    target.deletebutton = null;
    target.bottemlayout = null;

    // Removing the listeners stops the anonymous listeners, which hold the fragment, from staying
    // attached to the views.
    allSelectButtonView.setOnClickListener(null);
    allSelectButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
