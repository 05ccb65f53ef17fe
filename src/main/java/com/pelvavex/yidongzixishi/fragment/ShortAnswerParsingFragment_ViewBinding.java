/*
 * Connects ShortAnswerParsingFragment's view fields to the views of an inflated layout, and routes
 * taps on the open/close-material row to the fragment's onClick. unbind undoes both steps. The
 * constructor needs a root view that contains every listed id. unbind clears the fragment's fields
 * and the row's listener in one pass, and it succeeds only once per binding.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.customview.MTextView;
import com.pelvavex.yidongzixishi.customview.MyScrollView2;

public class ShortAnswerParsingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and nulled by unbind, so a null value
   * marks a binding that has already been cleared.
   */
  private ShortAnswerParsingFragment target;

  /**
   * Holds the clickable row so unbind can detach its listener; nothing else reaches this view
   * after construction.
   */
  private View view2131755940;

  @UiThread
  public ShortAnswerParsingFragment_ViewBinding(final ShortAnswerParsingFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup searches source for the id and throws if the view is absent or of the wrong
    // class, quoting the description string in the message. A layout missing any of these views
    // therefore fails at bind time, not later through a null field.
    target.tvParsing = Utils.findRequiredViewAsType(source, R.id.tv_parsing, "field 'tvParsing'", MTextView.class);
    target.tvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tvAnswerContent'", TextView.class);
    target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
    target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    target.viewMaterialLine = Utils.findRequiredView(source, R.id.view_material_line, "field 'viewMaterialLine'");
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", MTextView.class);
    target.llMaterialContent = Utils.findRequiredViewAsType(source, R.id.ll_material_content, "field 'llMaterialContent'", LinearLayout.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", MTextView.class);
    target.tvOpenCloseMaterial = Utils.findRequiredViewAsType(source, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial'", TextView.class);
    target.mScroll2 = Utils.findRequiredViewAsType(source, R.id.scroll2, "field 'mScroll2'", MyScrollView2.class);
    view = Utils.findRequiredView(source, R.id.ll_open_close_material, "method 'onClick'");
    view2131755940 = view;
    // The debouncing listener turns a burst of quick taps into one doClick, so one double tap does
    // not toggle onClick twice. The clicked view is dropped because onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortAnswerParsingFragment target = this.target;
    // A second unbind ends here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvParsing = null;
    target.tvAnswerContent = null;
    target.ivMaterial = null;
    target.rlMaterial = null;
    target.viewMaterialLine = null;
    target.tvMaterial = null;
    target.llMaterialContent = null;
    target.tvQuestionTitle = null;
    target.tvOpenCloseMaterial = null;
    target.mScroll2 = null;

    // Detaching the listener drops the anonymous class that captures target, so the row no longer
    // keeps the fragment reachable.
    view2131755940.setOnClickListener(null);
    view2131755940 = null;
  }
}
