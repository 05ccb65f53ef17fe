/*
 * Wires a coupon row's holder to its views. The constructor looks up six child views of the row by
 * id and stores them in the holder's fields, and unbind clears those fields again. Each lookup
 * throws an exception naming the field if the view is absent or of another type.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;

public class TicktAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are being filled. unbind sets it to null so that a later call can be
   * detected.
   */
  private TicktAdapter.ViewHolder target;

  @UiThread
  public TicktAdapter$ViewHolder_ViewBinding(TicktAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'mTvPriceDesc'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDateDesc = Utils.findRequiredViewAsType(source, R.id.tv_date_desc, "field 'mTvDateDesc'", TextView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mIvUsed = Utils.findRequiredViewAsType(source, R.id.iv_used, "field 'mIvUsed'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicktAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mTvPriceDesc = null;
    target.mTvTitle = null;
    target.mTvDateDesc = null;
    target.mLlRoot = null;
    target.mIvUsed = null;
  }
}
