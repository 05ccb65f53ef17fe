/*
 * Connects ShortAnswerFragment's annotated fields to views in an inflated layout and routes taps
 * on the material toggle row to its onClick. unbind reverses both steps. Construction is marked
 * for the UI thread with the fragment's root view, and unbind may run only once.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.customview.MTextView;

public class ShortAnswerFragment_ViewBinding implements Unbinder {
    private ShortAnswerFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View llOpenCloseMaterial;

    @UiThread
    public ShortAnswerFragment_ViewBinding(ShortAnswerFragment target, View source) {
        this.target = target;

        // The findRequired lookups throw when an id is missing or has the wrong type, so a layout
        // mismatch shows at bind time rather than as a later null.
        target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
        target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
        target.viewMaterialLine = Utils.findRequiredView(source, R.id.view_material_line, "field 'viewMaterialLine'");
        target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", MTextView.class);
        target.llMaterialContent = Utils.findRequiredViewAsType(source, R.id.ll_material_content, "field 'llMaterialContent'", LinearLayout.class);
        target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", MTextView.class);
        target.tvOpenCloseMaterial = Utils.findRequiredViewAsType(source, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial'", TextView.class);
        target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_open_close_material, "method 'onClick'");
        llOpenCloseMaterial = view;
        // The debouncing listener drops a click that comes right after another, so a fast double
        // tap toggles the panel once.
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
        ShortAnswerFragment target = this.target;
        // A second unbind fails fast because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding on to views after unbinding.
        target.ivMaterial = null;
        target.rlMaterial = null;
        target.viewMaterialLine = null;
        target.tvMaterial = null;
        target.llMaterialContent = null;
        target.tvQuestionTitle = null;
        target.tvOpenCloseMaterial = null;
        target.etDescribe = null;
        target.llRoot = null;

        // Removing the listener drops the row's reference back to the fragment.
        llOpenCloseMaterial.setOnClickListener(null);
        llOpenCloseMaterial = null;
    }
}
