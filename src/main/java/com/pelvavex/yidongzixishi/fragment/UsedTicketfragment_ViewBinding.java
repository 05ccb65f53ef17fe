// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.customview.MyListView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class UsedTicketfragment_ViewBinding implements Unbinder {
  private UsedTicketfragment target;

  @UiThread
  public UsedTicketfragment_ViewBinding(UsedTicketfragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
    target.mRlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'mRlBlank'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedTicketfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.mRlBlank = null;
  }
}
