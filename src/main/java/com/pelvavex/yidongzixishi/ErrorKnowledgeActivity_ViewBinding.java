/*
 * Binds the title, the submit icon and the RecyclerView of ErrorKnowledgeActivity from a root
 * view, and forwards taps on the back icon to its no-argument onClick. unbind clears those fields
 * and the listener, and it can succeed only once.
 */
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ErrorKnowledgeActivity_ViewBinding implements Unbinder {
  private ErrorKnowledgeActivity target;

  private View ivHeadBackView;

  @UiThread
  public ErrorKnowledgeActivity_ViewBinding(ErrorKnowledgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorKnowledgeActivity_ViewBinding(final ErrorKnowledgeActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadSubmitError = Utils.findRequiredViewAsType(source, R.id.iv_head_submit_error, "field 'ivHeadSubmitError'", ImageView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // The back icon is looked up only to attach the listener and is not stored on the activity, so
    // ivHeadBackView is the only reference unbind has for detaching it.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onClick'");
    ivHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the tapped view passed to doClick is dropped.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorKnowledgeActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.ivHeadSubmitError = null;
    target.recycleView = null;

    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;
  }
}
