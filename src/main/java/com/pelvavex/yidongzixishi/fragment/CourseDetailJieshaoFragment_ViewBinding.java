/*
 * Binds CourseDetailJieshaoFragment's annotated fields to views in its layout by id, and routes
 * taps on the packages link and the enroll button to its onViewClicked. The constructor takes the
 * target fragment and the root view to search. Each lookup throws if the id is missing or the view
 * has the wrong type, and the message names the field. unbind reverses everything exactly once: it
 * clears the fields, removes the two click listeners and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;

public class CourseDetailJieshaoFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private CourseDetailJieshaoFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View chakanquanbutaocanView;

  private View btnBaomingView;

  @UiThread
  public CourseDetailJieshaoFragment_ViewBinding(final CourseDetailJieshaoFragment target,
      View source) {
    this.target = target;

    // Reused for the two clickable views, which need both a typed field and a listener.
    View view;
    target.maintitle = Utils.findRequiredViewAsType(source, R.id.maintitle, "field 'maintitle'", TextView.class);
    target.secondtitle = Utils.findRequiredViewAsType(source, R.id.secondtitle, "field 'secondtitle'", TextView.class);
    target.keshi_number = Utils.findRequiredViewAsType(source, R.id.keshi_number, "field 'keshi_number'", TextView.class);
    target.baoming_number = Utils.findRequiredViewAsType(source, R.id.baoming_number, "field 'baoming_number'", TextView.class);
    target.kechengyouxiaoqi = Utils.findRequiredViewAsType(source, R.id.kechengyouxiaoqi, "field 'kechengyouxiaoqi'", TextView.class);
    target.jiage_textview = Utils.findRequiredViewAsType(source, R.id.jiage_textview, "field 'jiage_textview'", TextView.class);
    target.yuanjia = Utils.findRequiredViewAsType(source, R.id.yuanjia, "field 'yuanjia'", TextView.class);
    target.jieshengfudu = Utils.findRequiredViewAsType(source, R.id.jieshengfudu, "field 'jieshengfudu'", TextView.class);
    target.jianjie_tv = Utils.findRequiredViewAsType(source, R.id.jianjie_tv, "field 'jianjie_tv'", TextView.class);
    target.xueximubiaocontent_tv = Utils.findRequiredViewAsType(source, R.id.xueximubiaocontent_tv, "field 'xueximubiaocontent_tv'", TextView.class);
    target.shiherenquncontent_tv = Utils.findRequiredViewAsType(source, R.id.shiherenquncontent_tv, "field 'shiherenquncontent_tv'", TextView.class);
    // Looked up as a WebView, matching the field's type in the fragment.
    target.xiangxijieshaocontent_tv = Utils.findRequiredViewAsType(source, R.id.xiangxijieshaocontent_tv, "field 'xiangxijieshaocontent_tv'", WebView.class);
    target.teseneirong = Utils.findRequiredViewAsType(source, R.id.teseneirong, "field 'teseneirong'", RecyclerView.class);
    target.taocanliulan = Utils.findRequiredViewAsType(source, R.id.taocanliulan, "field 'taocanliulan'", RecyclerView.class);
    target.taocan_relativelayout = Utils.findRequiredViewAsType(source, R.id.taocan_relativelayout, "field 'taocan_relativelayout'", RelativeLayout.class);
    target.kechengtese_relativelayout = Utils.findRequiredViewAsType(source, R.id.kechengtese_relativelayout, "field 'kechengtese_relativelayout'", RelativeLayout.class);
    target.jianjie_relativelayout = Utils.findRequiredViewAsType(source, R.id.jianjie_relativelayout, "field 'jianjie_relativelayout'", RelativeLayout.class);
    target.xueximubiao_relativelayout = Utils.findRequiredViewAsType(source, R.id.xueximubiao_relativelayout, "field 'xueximubiao_relativelayout'", RelativeLayout.class);
    target.shiherenqun__relativelayout = Utils.findRequiredViewAsType(source, R.id.shiherenqun__relativelayout, "field 'shiherenqun__relativelayout'", RelativeLayout.class);
    target.xiangxijieshao_relativelayout = Utils.findRequiredViewAsType(source, R.id.xiangxijieshao_relativelayout, "field 'xiangxijieshao_relativelayout'", RelativeLayout.class);
    // Found untyped first so the same view can be cast for the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.chakanquanbutaocan, "field 'chakanquanbutaocan' and method 'onViewClicked'");
    target.chakanquanbutaocan = Utils.castView(view, R.id.chakanquanbutaocan, "field 'chakanquanbutaocan'", TextView.class);
    chakanquanbutaocanView = view;
    // The debouncing listener drops further clicks until a re-enable posted to the main thread has
    // run, so a fast double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_baoming, "field 'btn_baoming' and method 'onViewClicked'");
    target.btn_baoming = Utils.castView(view, R.id.btn_baoming, "field 'btn_baoming'", Button.class);
    btnBaomingView = view;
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
    // A local copy, because the field is cleared before the views are released.
    CourseDetailJieshaoFragment target = this.target;
    // Throws on a second call, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference so the fragment holds no views after unbind.
    target.maintitle = null;
    target.secondtitle = null;
    target.keshi_number = null;
    target.baoming_number = null;
    target.kechengyouxiaoqi = null;
    target.jiage_textview = null;
    target.yuanjia = null;
    target.jieshengfudu = null;
    target.jianjie_tv = null;
    target.xueximubiaocontent_tv = null;
    target.shiherenquncontent_tv = null;
    target.xiangxijieshaocontent_tv = null;
    target.teseneirong = null;
    target.taocanliulan = null;
    target.taocan_relativelayout = null;
    target.kechengtese_relativelayout = null;
    target.jianjie_relativelayout = null;
    target.xueximubiao_relativelayout = null;
    target.shiherenqun__relativelayout = null;
    target.xiangxijieshao_relativelayout = null;
    target.chakanquanbutaocan = null;
    target.btn_baoming = null;

    // Clearing the listeners removes the anonymous classes that still reference the fragment from
    // the views.
    chakanquanbutaocanView.setOnClickListener(null);
    chakanquanbutaocanView = null;
    btnBaomingView.setOnClickListener(null);
    btnBaomingView = null;
  }
}
