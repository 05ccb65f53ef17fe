// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects TestErrorActivity's six icon and label pairs, description input and counter to its
 * views and routes eight clickable views to onClick.
 */
public class TestErrorActivity_ViewBinding implements Unbinder {
  private TestErrorActivity target;

  /**
   * Stored only so unbind can remove this view's listener; the seven view fields after it do the
   * same for their own views.
   */
  private View view2131624495;

  private View view2131624857;

  private View view2131624858;

  private View view2131624861;

  private View view2131624864;

  private View view2131624867;

  private View view2131624870;

  private View view2131624873;

  @UiThread
  public TestErrorActivity_ViewBinding(TestErrorActivity target) {
    // Reads the decor view, so the activity's layout must already be set, or each required lookup
    // throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestErrorActivity_ViewBinding(final TestErrorActivity target, View source) {
    this.target = target;

    View view;
    // Six numbered pairs, 0 to 5, each with an ImageView and a TextView; the order of the lookups
    // does not matter, since each one stands alone.
    target.tvError0 = Utils.findRequiredViewAsType(source, R.id.tv_error0, "field 'tvError0'", TextView.class);
    target.ivError0 = Utils.findRequiredViewAsType(source, R.id.iv_error0, "field 'ivError0'", ImageView.class);
    target.ivError1 = Utils.findRequiredViewAsType(source, R.id.iv_error1, "field 'ivError1'", ImageView.class);
    target.tvError1 = Utils.findRequiredViewAsType(source, R.id.tv_error1, "field 'tvError1'", TextView.class);
    target.ivError2 = Utils.findRequiredViewAsType(source, R.id.iv_error2, "field 'ivError2'", ImageView.class);
    target.tvError2 = Utils.findRequiredViewAsType(source, R.id.tv_error2, "field 'tvError2'", TextView.class);
    target.ivError3 = Utils.findRequiredViewAsType(source, R.id.iv_error3, "field 'ivError3'", ImageView.class);
    target.tvError3 = Utils.findRequiredViewAsType(source, R.id.tv_error3, "field 'tvError3'", TextView.class);
    target.ivError4 = Utils.findRequiredViewAsType(source, R.id.iv_error4, "field 'ivError4'", ImageView.class);
    target.tvError4 = Utils.findRequiredViewAsType(source, R.id.tv_error4, "field 'tvError4'", TextView.class);
    target.ivError5 = Utils.findRequiredViewAsType(source, R.id.iv_error5, "field 'ivError5'", ImageView.class);
    target.tvError5 = Utils.findRequiredViewAsType(source, R.id.tv_error5, "field 'tvError5'", TextView.class);
    // etDescribe and tvNum are only stored; any link between the text and the counter is up to the
    // activity.
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // These listeners call onClick, not onViewClicked as in the other activities, so the activity
    // must define onClick taking a View.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onClick'");
    view2131624495 = view;
    // Debounced, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit view in the header has a listener but no field.
    view = Utils.findRequiredView(source, R.id.tv_head_submit, "method 'onClick'");
    view2131624857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_error0 to ll_error5 are the clickable containers for the six numbered pairs; onClick has
    // to tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_error0, "method 'onClick'");
    view2131624858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error1, "method 'onClick'");
    view2131624861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error2, "method 'onClick'");
    view2131624864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error3, "method 'onClick'");
    view2131624867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error4, "method 'onClick'");
    view2131624870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error5, "method 'onClick'");
    view2131624873 = view;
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
    TestErrorActivity target = this.target;
    // Throws if the binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all fourteen stored views.
    target.tvError0 = null;
    target.ivError0 = null;
    target.ivError1 = null;
    target.tvError1 = null;
    target.ivError2 = null;
    target.tvError2 = null;
    target.ivError3 = null;
    target.tvError3 = null;
    target.ivError4 = null;
    target.tvError4 = null;
    target.ivError5 = null;
    target.tvError5 = null;
    target.etDescribe = null;
    target.tvNum = null;

    // Removes all eight listeners and releases the stored views.
    view2131624495.setOnClickListener(null);
    view2131624495 = null;
    view2131624857.setOnClickListener(null);
    view2131624857 = null;
    view2131624858.setOnClickListener(null);
    view2131624858 = null;
    view2131624861.setOnClickListener(null);
    view2131624861 = null;
    view2131624864.setOnClickListener(null);
    view2131624864 = null;
    view2131624867.setOnClickListener(null);
    view2131624867 = null;
    view2131624870.setOnClickListener(null);
    view2131624870 = null;
    view2131624873.setOnClickListener(null);
    view2131624873 = null;
  }
}
