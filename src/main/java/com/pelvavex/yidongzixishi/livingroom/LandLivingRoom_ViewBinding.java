/*
 * Finds the landscape live-room layout's child views inside a root view and stores them in the
 * target's fields. Every clickable child gets a debouncing listener, and all of those listeners
 * forward to the target's single onViewClicked handler. The constructor must run on the UI thread
 * after the layout exists, because each lookup fails hard on a missing view. After that, unbind
 * must be called exactly once. It nulls the target's fields and detaches every listener, and a
 * second call throws. The private view fields exist only so that unbind can reach the clickable
 * views again.
 */
package com.pelvavex.yidongzixishi.livingroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.customview.CircleImageView;
import com.pelvavex.yidongzixishi.customview.XCDanmuView;

/**
 * The binding stays live from the constructor until unbind. A null target reference is how it
 * records that it has already been cleared.
 */
public class LandLivingRoom_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, which reads it to reject a repeated
   * call.
   */
  private LandLivingRoom target;

  /**
   * Each view field here keeps one view that was given a click listener, so unbind can remove that
   * listener. Views that are only assigned to target fields are not kept.
   */
  private View view2131624310;

  private View view2131624311;

  private View view2131624286;

  private View view2131624284;

  private View view2131624291;

  private View view2131624281;

  private View view2131624287;

  private View view2131624282;

  private View view2131624295;

  private View view2131624304;

  private View view2131624302;

  private View view2131624305;

  private View view2131624285;

  /**
   * Runs its steps in order: plain fields first, then views that are both field and click source,
   * then click-only views. If any required lookup throws, the rest of the target's fields stay
   * unset and nothing keeps the views assigned so far.
   */
  @UiThread
  public LandLivingRoom_ViewBinding(LandLivingRoom target, View source) {
    this.target = target;

    // Reused for every clickable view: look it up, optionally cast it into a target field, keep it
    // in its own field, then attach the listener.
    View view;
    // Utils.findRequiredViewAsType throws if the id is absent from source or the view is of
    // another class. The quoted text is used only in that exception's message.
    target.liveIsPlayLand = Utils.findRequiredViewAsType(source, R.id.liveIsPlayLand, "field 'liveIsPlayLand'", TextView.class);
    target.livingImgsLand = Utils.findRequiredViewAsType(source, R.id.livingImgsLand, "field 'livingImgsLand'", ImageView.class);
    target.fmLayoutLand = Utils.findRequiredViewAsType(source, R.id.fmLayoutLand, "field 'fmLayoutLand'", FrameLayout.class);
    target.imgLand = Utils.findRequiredViewAsType(source, R.id.imgLand, "field 'imgLand'", CircleImageView.class);
    target.tvLand = Utils.findRequiredViewAsType(source, R.id.tvLand, "field 'tvLand'", TextView.class);
    target.tvLandNum = Utils.findRequiredViewAsType(source, R.id.tvLandNum, "field 'tvLandNum'", TextView.class);
    target.roseNumLand = Utils.findRequiredViewAsType(source, R.id.roseNumLand, "field 'roseNumLand'", TextView.class);
    target.priceNumLand = Utils.findRequiredViewAsType(source, R.id.priceNumLand, "field 'priceNumLand'", TextView.class);
    target.startTimeText = Utils.findRequiredViewAsType(source, R.id.startTimeText, "field 'startTimeText'", TextView.class);
    target.llStartTimeLand = Utils.findRequiredViewAsType(source, R.id.llStartTimeLand, "field 'llStartTimeLand'", LinearLayout.class);
    target.headLand = Utils.findRequiredViewAsType(source, R.id.headLand, "field 'headLand'", RelativeLayout.class);
    target.roseNumBottomLand = Utils.findRequiredViewAsType(source, R.id.roseNumBottomLand, "field 'roseNumBottomLand'", ImageView.class);
    target.myflowersland = Utils.findRequiredViewAsType(source, R.id.myflowersland, "field 'myflowersland'", TextView.class);
    target.moneyNumBottomLand = Utils.findRequiredViewAsType(source, R.id.moneyNumBottomLand, "field 'moneyNumBottomLand'", ImageView.class);
    target.myiconsLand = Utils.findRequiredViewAsType(source, R.id.myiconsLand, "field 'myiconsLand'", TextView.class);
    target.sendNumLand = Utils.findRequiredViewAsType(source, R.id.sendNumLand, "field 'sendNumLand'", TextView.class);
    target.commitLayoutLand = Utils.findRequiredViewAsType(source, R.id.commitLayoutLand, "field 'commitLayoutLand'", RelativeLayout.class);
    target.giftbottomLand = Utils.findRequiredViewAsType(source, R.id.giftbottomLand, "field 'giftbottomLand'", RelativeLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.chartLand = Utils.findRequiredViewAsType(source, R.id.chartLand, "field 'chartLand'", RelativeLayout.class);
    target.giftNumLand = Utils.findRequiredViewAsType(source, R.id.giftNumLand, "field 'giftNumLand'", TextView.class);
    target.giftNum1land = Utils.findRequiredViewAsType(source, R.id.giftNum1land, "field 'giftNum1land'", TextView.class);
    // This view is both a target field and a click source. So the untyped view is found once, cast
    // into the field, and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.switchLineFirstLand, "field 'switchLineFirstLand' and method 'onViewClicked'");
    target.switchLineFirstLand = Utils.castView(view, R.id.switchLineFirstLand, "field 'switchLineFirstLand'", TextView.class);
    view2131624310 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a burst of quick taps reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same handler, so the target has to tell the sources
        // apart from the clicked view p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchLineSecondLand, "field 'switchLineSecondLand' and method 'onViewClicked'");
    target.switchLineSecondLand = Utils.castView(view, R.id.switchLineSecondLand, "field 'switchLineSecondLand'", TextView.class);
    view2131624311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchLayoutLand = Utils.findRequiredViewAsType(source, R.id.switchLayoutLand, "field 'switchLayoutLand'", LinearLayout.class);
    target.danmu = Utils.findRequiredViewAsType(source, R.id.danmu, "field 'danmu'", XCDanmuView.class);
    // From here on, views are only click sources: no target field is set, only the kept view and
    // its listener.
    view = Utils.findRequiredView(source, R.id.switchLineLand, "method 'onViewClicked'");
    view2131624286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ltLand, "method 'onViewClicked'");
    view2131624284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.roseLayoutLand, "method 'onViewClicked'");
    view2131624291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImgLand, "method 'onViewClicked'");
    view2131624281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transformationLand, "method 'onViewClicked'");
    view2131624287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giftLand, "method 'onViewClicked'");
    view2131624282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moneyLayoutLand, "method 'onViewClicked'");
    view2131624295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addLand, "method 'onViewClicked'");
    view2131624304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reduceLand, "method 'onViewClicked'");
    view2131624302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitButtonLand, "method 'onViewClicked'");
    view2131624305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfLand, "method 'onViewClicked'");
    view2131624285 = view;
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
    LandLivingRoom target = this.target;
    // A second call finds target already null and throws here, before it could call
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so the binding counts as unbound from this point.
    this.target = null;

    // Nulls exactly the fields the constructor assigned, so the target no longer holds these views
    // once it is unbound.
    target.liveIsPlayLand = null;
    target.livingImgsLand = null;
    target.fmLayoutLand = null;
    target.imgLand = null;
    target.tvLand = null;
    target.tvLandNum = null;
    target.roseNumLand = null;
    target.priceNumLand = null;
    target.startTimeText = null;
    target.llStartTimeLand = null;
    target.headLand = null;
    target.roseNumBottomLand = null;
    target.myflowersland = null;
    target.moneyNumBottomLand = null;
    target.myiconsLand = null;
    target.sendNumLand = null;
    target.commitLayoutLand = null;
    target.giftbottomLand = null;
    target.edit = null;
    target.chartLand = null;
    target.giftNumLand = null;
    target.giftNum1land = null;
    target.switchLineFirstLand = null;
    target.switchLineSecondLand = null;
    target.switchLayoutLand = null;
    target.danmu = null;

    // Each listener captures target, so it is removed before the reference is dropped. Otherwise a
    // view that outlives this binding would keep the target reachable.
    view2131624310.setOnClickListener(null);
    view2131624310 = null;
    view2131624311.setOnClickListener(null);
    view2131624311 = null;
    view2131624286.setOnClickListener(null);
    view2131624286 = null;
    view2131624284.setOnClickListener(null);
    view2131624284 = null;
    view2131624291.setOnClickListener(null);
    view2131624291 = null;
    view2131624281.setOnClickListener(null);
    view2131624281 = null;
    view2131624287.setOnClickListener(null);
    view2131624287 = null;
    view2131624282.setOnClickListener(null);
    view2131624282 = null;
    view2131624295.setOnClickListener(null);
    view2131624295 = null;
    view2131624304.setOnClickListener(null);
    view2131624304 = null;
    view2131624302.setOnClickListener(null);
    view2131624302 = null;
    view2131624305.setOnClickListener(null);
    view2131624305 = null;
    view2131624285.setOnClickListener(null);
    view2131624285 = null;
  }
}
