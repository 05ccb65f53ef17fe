// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the question page's views and wires three click targets: rl_material calls the fragment's
 * no-argument onClick(), while ll_choice_right and ll_choice_error call onClick(View) with the
 * tapped view. unbind clears the eleven fields, detaches the three listeners and throws if it runs
 * twice.
 */
public class OpinionFragment_ViewBinding implements Unbinder {
  private OpinionFragment target;

  private View view2131624977;

  private View view2131624984;

  private View view2131624986;

  @UiThread
  public OpinionFragment_ViewBinding(final OpinionFragment target, View source) {
    this.target = target;

    View view;
    // A lookup throws IllegalStateException, naming the field, when an id is missing or the view
    // has another type.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    // rlMaterial is both a field and a click target, so the uncast view is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_material, "field 'rlMaterial' and method 'onClick'");
    target.rlMaterial = Utils.castView(view, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    view2131624977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is a different overload from the choice rows' handler: the material header's
        // handler receives no view.
        target.onClick();
      }
    });
    target.llMaterialContent = Utils.findRequiredViewAsType(source, R.id.ll_material_content, "field 'llMaterialContent'", LinearLayout.class);
    // viewMaterialLine is a plain View, so it is found without a type cast.
    target.viewMaterialLine = Utils.findRequiredView(source, R.id.view_material_line, "field 'viewMaterialLine'");
    target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", MTextView.class);
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", MTextView.class);
    target.tvOpenCloseMaterial = Utils.findRequiredViewAsType(source, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choice_right, "field 'llChoiceRight' and method 'onClick'");
    target.llChoiceRight = Utils.castView(view, R.id.ll_choice_right, "field 'llChoiceRight'", LinearLayout.class);
    view2131624984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both choice rows share this handler, which has to tell them apart by id,
        // R.id.ll_choice_right or R.id.ll_choice_error.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choice_error, "field 'llChoiceError' and method 'onClick'");
    target.llChoiceError = Utils.castView(view, R.id.ll_choice_error, "field 'llChoiceError'", LinearLayout.class);
    view2131624986 = view;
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
    OpinionFragment target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.ivError = null;
    target.rlMaterial = null;
    target.llMaterialContent = null;
    target.viewMaterialLine = null;
    target.ivMaterial = null;
    target.tvQuestionTitle = null;
    target.tvMaterial = null;
    target.tvOpenCloseMaterial = null;
    target.llChoiceRight = null;
    target.llChoiceError = null;

    // Each listener captures the fragment, so it is detached before its saved view is dropped.
    view2131624977.setOnClickListener(null);
    view2131624977 = null;
    view2131624984.setOnClickListener(null);
    view2131624984 = null;
    view2131624986.setOnClickListener(null);
    view2131624986 = null;
  }
}
