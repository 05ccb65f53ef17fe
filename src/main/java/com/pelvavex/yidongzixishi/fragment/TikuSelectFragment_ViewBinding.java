/*
 * Assigns the GridView with id viewpager_fragment to TikuSelectFragment.gridView and clears it
 * again on unbind; a missing or wrongly typed view makes the constructor throw, and a second
 * unbind throws IllegalStateException.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;

public class TikuSelectFragment_ViewBinding implements Unbinder {
  private TikuSelectFragment target;

  @UiThread
  public TikuSelectFragment_ViewBinding(TikuSelectFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.viewpager_fragment, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TikuSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
