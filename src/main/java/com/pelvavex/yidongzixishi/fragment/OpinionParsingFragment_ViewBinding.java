/*
 * Binds the views of an OpinionParsingFragment layout to the fragment's fields and wires one click
 * handler, as a ButterKnife Unbinder. The constructor looks up each required view in the source
 * view, casts it where a type is given, and assigns it to the target. unbind() reverses this: it
 * nulls every assigned field and detaches the click listener. It must be called at most once per
 * binding.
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

public class OpinionParsingFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: non-null from construction until unbind() clears it.
   */
  private OpinionParsingFragment target;

  /**
   * Kept only so unbind() can remove the click listener it set.
   */
  private View llOpenCloseMaterial;

  @UiThread
  public OpinionParsingFragment_ViewBinding(final OpinionParsingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source; the quoted text names the field in
    // that error.
    target.tvParsing = Utils.findRequiredViewAsType(source, R.id.tv_parsing, "field 'tvParsing'", MTextView.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    target.tvUserAnswer = Utils.findRequiredViewAsType(source, R.id.tv_user_answer, "field 'tvUserAnswer'", TextView.class);
    target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
    target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    // Stored as a plain View with no cast, so any view type is accepted for this id.
    target.viewMaterialLine = Utils.findRequiredView(source, R.id.view_material_line, "field 'viewMaterialLine'");
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", MTextView.class);
    target.llMaterialContent = Utils.findRequiredViewAsType(source, R.id.ll_material_content, "field 'llMaterialContent'", LinearLayout.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", MTextView.class);
    target.tvOpenCloseMaterial = Utils.findRequiredViewAsType(source, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llChoiceRight = Utils.findRequiredViewAsType(source, R.id.ll_choice_right, "field 'llChoiceRight'", LinearLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.llChoiceError = Utils.findRequiredViewAsType(source, R.id.ll_choice_error, "field 'llChoiceError'", LinearLayout.class);
    // The quoted text names the click method instead of a field in any missing-view error.
    View view = Utils.findRequiredView(source, R.id.ll_open_close_material, "method 'onClick'");
    llOpenCloseMaterial = view;
    // The debouncing listener drops rapid repeat clicks, so onClick runs once per burst.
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
    OpinionParsingFragment target = this.target;
    // A second unbind() fails here because the first one nulled the field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvParsing = null;
    target.tvRightAnswer = null;
    target.tvUserAnswer = null;
    target.ivMaterial = null;
    target.rlMaterial = null;
    target.viewMaterialLine = null;
    target.tvMaterial = null;
    target.llMaterialContent = null;
    target.tvQuestionTitle = null;
    target.tvOpenCloseMaterial = null;
    target.ivRight = null;
    target.llChoiceRight = null;
    target.ivError = null;
    target.llChoiceError = null;

    // Removing the listener lets the view drop its reference to the fragment through the anonymous
    // listener.
    llOpenCloseMaterial.setOnClickListener(null);
    llOpenCloseMaterial = null;
  }
}
