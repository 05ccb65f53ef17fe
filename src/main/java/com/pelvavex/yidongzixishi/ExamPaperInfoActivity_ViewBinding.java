/*
 * Binds the six display views of ExamPaperInfoActivity from a root view, and sends taps on the
 * back and start views to the single onViewClicked, which switches on the view id. The two
 * clickable views are not fields of the activity. This class keeps its own references to them so
 * unbind can detach their listeners after clearing the activity's fields. A second unbind throws.
 */
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExamPaperInfoActivity_ViewBinding implements Unbinder {
  private ExamPaperInfoActivity target;

  private View headBackView;
  private View startAnswerView;

  @UiThread
  public ExamPaperInfoActivity_ViewBinding(ExamPaperInfoActivity target) {
    // Using the decor view as the root lets the lookups reach any view in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamPaperInfoActivity_ViewBinding(final ExamPaperInfoActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    target.paperTitle = Utils.findRequiredViewAsType(source, R.id.paperTitle, "field 'paperTitle'", TextView.class);
    target.quetionNum = Utils.findRequiredViewAsType(source, R.id.quetionNum, "field 'quetionNum'", TextView.class);
    target.paperDesc = Utils.findRequiredViewAsType(source, R.id.paperDesc, "field 'paperDesc'", TextView.class);
    target.paperInfo = Utils.findRequiredViewAsType(source, R.id.paperInfo, "field 'paperInfo'", TextView.class);
    // If a required id is missing under source, findRequiredView throws, and the message names
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startAnswer, "method 'onViewClicked'");
    startAnswerView = view;
    // The debouncing listener drops a tap that arrives while an earlier debounced click is still
    // being handled, so a quick double tap on start launches the practice once.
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
    ExamPaperInfoActivity target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, and a later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.linearLayout3 = null;
    target.paperTitle = null;
    target.quetionNum = null;
    target.paperDesc = null;
    target.paperInfo = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
    startAnswerView.setOnClickListener(null);
    startAnswerView = null;
  }
}
