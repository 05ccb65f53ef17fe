// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds CourseDetailsActivity's toolbar, tabs, pager, header views, text views, bottom bars and
 * buttons to 22 fields, and routes clicks on nine views to onViewClicked with the clicked view.
 * unbind clears the fields first, then the listeners.
 */
public class CourseDetailsActivity_ViewBinding implements Unbinder {
  private CourseDetailsActivity target;

  /**
   * The nine stored views exist only so unbind can remove their click listeners.
   */
  private View view2131624177;

  private View view2131624180;

  private View view2131624179;

  private View view2131624187;

  private View view2131624185;

  private View view2131624189;

  private View view2131624192;

  private View view2131624191;

  private View view2131624077;

  @UiThread
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    // Searches from the window's decor view, so each id may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    // Lookups run in order and throw on the first missing or mistyped view, which leaves earlier
    // fields assigned and earlier listeners attached.
    this.target = target;

    View view;
    // toolbar, the tab layout and the pager are required; a layout without any of them fails here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_coursedetail, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_coursedetail, "field 'mViewPager'", ViewPager.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast to the field's type,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'onViewClicked'");
    target.back_btn = Utils.castView(view, R.id.back_btn, "field 'back_btn'", ImageView.class);
    view2131624177 = view;
    // The debouncing listener drops further taps until the main thread has run again after a
    // handled tap, so a quick double tap triggers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so one onViewClicked can tell all nine apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_share, "field 'toolbar_share' and method 'onViewClicked'");
    target.toolbar_share = Utils.castView(view, R.id.toolbar_share, "field 'toolbar_share'", ImageView.class);
    view2131624180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_collect, "field 'toolbar_collect' and method 'onViewClicked'");
    target.toolbar_collect = Utils.castView(view, R.id.toolbar_collect, "field 'toolbar_collect'", ImageView.class);
    view2131624179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // header, backdrop and textViewjiage are plain fields with no click handling.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.backdrop = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'backdrop'", ImageView.class);
    target.textViewjiage = Utils.findRequiredViewAsType(source, R.id.textViewjiage, "field 'textViewjiage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.couserdetial_lijibaoming, "field 'couserdetial_lijibaoming' and method 'onViewClicked'");
    target.couserdetial_lijibaoming = Utils.castView(view, R.id.couserdetial_lijibaoming, "field 'couserdetial_lijibaoming'", Button.class);
    view2131624187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name btn_zixun and the id couserdetial_zixun differ here; the error text uses the
    // field name.
    view = Utils.findRequiredView(source, R.id.couserdetial_zixun, "field 'btn_zixun' and method 'onViewClicked'");
    target.btn_zixun = Utils.castView(view, R.id.couserdetial_zixun, "field 'btn_zixun'", Button.class);
    view2131624185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.couserdetial_xiazai, "field 'couserdetial_xiazai' and method 'onViewClicked'");
    target.couserdetial_xiazai = Utils.castView(view, R.id.couserdetial_xiazai, "field 'couserdetial_xiazai'", Button.class);
    view2131624189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two containers are bound as fields only.
    target.courseditail_bottomlayout = Utils.findRequiredViewAsType(source, R.id.courseditail_bottomlayout, "field 'courseditail_bottomlayout'", LinearLayout.class);
    target.courseditail_xiazai_relative = Utils.findRequiredViewAsType(source, R.id.courseditail_xiazai_relative, "field 'courseditail_xiazai_relative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.chakanhuancun, "field 'chakanhuancun' and method 'onViewClicked'");
    target.chakanhuancun = Utils.castView(view, R.id.chakanhuancun, "field 'chakanhuancun'", Button.class);
    view2131624192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_select_button, "field 'all_select_button' and method 'onViewClicked'");
    target.all_select_button = Utils.castView(view, R.id.all_select_button, "field 'all_select_button'", Button.class);
    view2131624191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views, including headTitle alongside toolbar_title, are bound as fields only.
    target.download_bottom_layout = Utils.findRequiredViewAsType(source, R.id.download_bottom_layout, "field 'download_bottom_layout'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", RelativeLayout.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.imgOrMvFm = Utils.findRequiredViewAsType(source, R.id.imgOrMvFm, "field 'imgOrMvFm'", FrameLayout.class);
    // headBack gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view2131624077 = view;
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
    CourseDetailsActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 22 fields are nulled, so the activity keeps no view references after unbind.
    target.toolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.toolbar_title = null;
    target.back_btn = null;
    target.toolbar_share = null;
    target.toolbar_collect = null;
    target.header = null;
    target.backdrop = null;
    target.textViewjiage = null;
    target.couserdetial_lijibaoming = null;
    target.btn_zixun = null;
    target.couserdetial_xiazai = null;
    target.courseditail_bottomlayout = null;
    target.courseditail_xiazai_relative = null;
    target.chakanhuancun = null;
    target.all_select_button = null;
    target.download_bottom_layout = null;
    target.appbar = null;
    target.bottom_layout = null;
    target.headTitle = null;
    target.imgOrMvFm = null;

    // Each listener is removed before its stored view is nulled; the other order would call
    // setOnClickListener on null.
    view2131624177.setOnClickListener(null);
    view2131624177 = null;
    view2131624180.setOnClickListener(null);
    view2131624180 = null;
    view2131624179.setOnClickListener(null);
    view2131624179 = null;
    view2131624187.setOnClickListener(null);
    view2131624187 = null;
    view2131624185.setOnClickListener(null);
    view2131624185 = null;
    view2131624189.setOnClickListener(null);
    view2131624189 = null;
    view2131624192.setOnClickListener(null);
    view2131624192 = null;
    view2131624191.setOnClickListener(null);
    view2131624191 = null;
    view2131624077.setOnClickListener(null);
    view2131624077 = null;
  }
}
