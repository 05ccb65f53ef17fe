// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvavex.yidongzixishi.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class UnusedOrderfragment_ViewBinding implements Unbinder {
  private UnusedOrderfragment target;

  @UiThread
  public UnusedOrderfragment_ViewBinding(UnusedOrderfragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnusedOrderfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
