/*
 * Connects UserDataActivity's view fields and click handlers to the views under a root view. The
 * constructor looks up each required view by id and type and stores it in the matching field. It
 * also gives seven views debounced click listeners that call the activity's onViewClicked. unbind
 * undoes all of this and can run only once per binding.
 */
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserDataActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already cleared.
   */
  private UserDataActivity target;

  /**
   * Each of these fields holds a view that was given a click listener, so unbind can remove that
   * listener again.
   */
  private View view2131624574;

  private View view2131624189;

  private View view2131624185;

  private View view2131624191;

  private View view2131624192;

  private View view2131624559;

  private View view2131624077;

  /**
   * Uses the decor view of the activity's window as the root, so every id is searched across the
   * whole window.
   */
  @UiThread
  public UserDataActivity_ViewBinding(UserDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A lookup of a missing id fails with an error that quotes the given description. The typed
   * lookups and castView also fail when the view has a different type. A layout without any one of
   * these views therefore cannot bind.
   */
  @UiThread
  public UserDataActivity_ViewBinding(final UserDataActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the untyped view gets the listener, and castView provides
    // the typed field value.
    View view;
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.flLayout, "field 'flLayout'", FrameLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'head'", RelativeLayout.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'rlLayout'", LinearLayout.class);
    target.liebiao_linearlayout = Utils.findRequiredViewAsType(source, R.id.liebiao_linearlayout, "field 'liebiao_linearlayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mulu_fragment_liebiao, "field 'mRecyclerView'", RecyclerView.class);
    target.download_layout = Utils.findRequiredViewAsType(source, R.id.download_layout, "field 'download_layout'", LinearLayout.class);
    target.top_linearlayout = Utils.findRequiredViewAsType(source, R.id.top_linearlayout, "field 'top_linearlayout'", LinearLayout.class);
    target.xiazailiebiao = Utils.findRequiredViewAsType(source, R.id.xiazailiebiao, "field 'xiazailiebiao'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_download_layout, "field 'close_download_layout' and method 'onViewClicked'");
    target.close_download_layout = Utils.castView(view, R.id.close_download_layout, "field 'close_download_layout'", ImageView.class);
    view2131624574 = view;
    // ButterKnife's debouncing listener drops a click that comes before its re-enable step, which
    // is posted to the main thread after the previous click, has run. Otherwise it passes the
    // clicked view to onViewClicked(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseditail_bottomlayout = Utils.findRequiredViewAsType(source, R.id.courseditail_bottomlayout, "field 'courseditail_bottomlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.couserdetial_xiazai, "field 'couserdetial_xiazai' and method 'onViewClicked'");
    target.couserdetial_xiazai = Utils.castView(view, R.id.couserdetial_xiazai, "field 'couserdetial_xiazai'", Button.class);
    view2131624189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named btn_zixun while its id is couserdetial_zixun. Renaming either side means
    // changing this lookup and the matching line in unbind.
    view = Utils.findRequiredView(source, R.id.couserdetial_zixun, "field 'btn_zixun' and method 'onViewClicked'");
    target.btn_zixun = Utils.castView(view, R.id.couserdetial_zixun, "field 'btn_zixun'", Button.class);
    view2131624185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.download_bottom_layout = Utils.findRequiredViewAsType(source, R.id.download_bottom_layout, "field 'download_bottom_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.all_select_button, "field 'all_select_button' and method 'onViewClicked'");
    target.all_select_button = Utils.castView(view, R.id.all_select_button, "field 'all_select_button'", Button.class);
    view2131624191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chakanhuancun, "field 'chakanhuancun' and method 'onViewClicked'");
    target.chakanhuancun = Utils.castView(view, R.id.chakanhuancun, "field 'chakanhuancun'", Button.class);
    view2131624192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field shangci_relativelayout is bound to id shangcizuihouxuexi_relativelayout and typed
    // as LinearLayout, so the view in the layout must be a LinearLayout.
    target.shangci_relativelayout = Utils.findRequiredViewAsType(source, R.id.shangcizuihouxuexi_relativelayout, "field 'shangci_relativelayout'", LinearLayout.class);
    target.zuijinzhibo_relativelayout = Utils.findRequiredViewAsType(source, R.id.zuijinzhibo_relativelayout, "field 'zuijinzhibo_relativelayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.shangcixuexi_close, "field 'shangcixuexi_close' and method 'onViewClicked'");
    target.shangcixuexi_close = Utils.castView(view, R.id.shangcixuexi_close, "field 'shangcixuexi_close'", ImageView.class);
    view2131624559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ziliaolist_item_name_shangcixuexi = Utils.findRequiredViewAsType(source, R.id.ziliaolist_item_name_shangcixuexi, "field 'ziliaolist_item_name_shangcixuexi'", TextView.class);
    target.img_select = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'img_select'", ImageView.class);
    target.ziliaolist_item_name = Utils.findRequiredViewAsType(source, R.id.ziliaolist_item_name, "field 'ziliaolist_item_name'", TextView.class);
    target.lessontype_img = Utils.findRequiredViewAsType(source, R.id.lessontype_img, "field 'lessontype_img'", ImageView.class);
    target.kechengshijian = Utils.findRequiredViewAsType(source, R.id.kechengshijian, "field 'kechengshijian'", TextView.class);
    target.mianfeishiting_text = Utils.findRequiredViewAsType(source, R.id.mianfeishiting_text, "field 'mianfeishiting_text'", TextView.class);
    target.img_jijiangzhibo_mulufragment = Utils.findRequiredViewAsType(source, R.id.img_jijiangzhibo_mulufragment, "field 'img_jijiangzhibo_mulufragment'", ImageView.class);
    target.tv_zhibozhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhibozhuangtai, "field 'tv_zhibozhuangtai'", TextView.class);
    // headBack has a listener but no field. It calls the no-argument onViewClicked, a different
    // method from the one the other six listeners call.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view2131624077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears target first, so a second call throws. It then nulls every view field so the activity
   * stops holding views, and then removes the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLayout = null;
    target.head = null;
    target.headTitle = null;
    target.rlLayout = null;
    target.liebiao_linearlayout = null;
    target.mRecyclerView = null;
    target.download_layout = null;
    target.top_linearlayout = null;
    target.xiazailiebiao = null;
    target.close_download_layout = null;
    target.courseditail_bottomlayout = null;
    target.couserdetial_xiazai = null;
    target.btn_zixun = null;
    target.download_bottom_layout = null;
    target.all_select_button = null;
    target.chakanhuancun = null;
    target.shangci_relativelayout = null;
    target.zuijinzhibo_relativelayout = null;
    target.shangcixuexi_close = null;
    target.ziliaolist_item_name_shangcixuexi = null;
    target.img_select = null;
    target.ziliaolist_item_name = null;
    target.lessontype_img = null;
    target.kechengshijian = null;
    target.mianfeishiting_text = null;
    target.img_jijiangzhibo_mulufragment = null;
    target.tv_zhibozhuangtai = null;

    // Each listener holds the activity through the captured target. Removing the listeners stops
    // the views from keeping the activity referenced.
    view2131624574.setOnClickListener(null);
    view2131624574 = null;
    view2131624189.setOnClickListener(null);
    view2131624189 = null;
    view2131624185.setOnClickListener(null);
    view2131624185 = null;
    view2131624191.setOnClickListener(null);
    view2131624191 = null;
    view2131624192.setOnClickListener(null);
    view2131624192 = null;
    view2131624559.setOnClickListener(null);
    view2131624559 = null;
    view2131624077.setOnClickListener(null);
    view2131624077 = null;
  }
}
