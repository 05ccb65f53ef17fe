/*
 * Connects CourseDetailMuluFragment's view fields to views in its layout by resource id, and wires
 * three close icons to the fragment's onViewClicked. The constructor fills every field and
 * listener from source in one pass, so it can run only once that view tree exists. unbind reverses
 * the work: it nulls each field, detaches the three listeners and marks the binding as spent.
 * Between the two calls the fragment's fields point at live views, and after unbind they are null
 * again.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;

public class CourseDetailMuluFragment_ViewBinding implements Unbinder {
  private CourseDetailMuluFragment target;

  /**
   * The three clickable views are kept here only so that unbind can detach their listeners; they
   * are assigned once, in the constructor.
   */
  private View closeDownloadLayoutView;

  private View shangcixuexiCloseView;

  private View zuijinzhiboCloseView;

  @UiThread
  public CourseDetailMuluFragment_ViewBinding(final CourseDetailMuluFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the result. ButterKnife throws
    // IllegalStateException naming the quoted field when the id is absent or has another type, so
    // every id here must exist in the inflated layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mulu_fragment_liebiao, "field 'mRecyclerView'", RecyclerView.class);
    target.mulufragemnt_lessonmulu = Utils.findRequiredViewAsType(source, R.id.mulufragemnt_lessonmulu, "field 'mulufragemnt_lessonmulu'", LinearLayout.class);
    target.download_layout = Utils.findRequiredViewAsType(source, R.id.download_layout, "field 'download_layout'", LinearLayout.class);
    target.top_linearlayout = Utils.findRequiredViewAsType(source, R.id.top_linearlayout, "field 'top_linearlayout'", LinearLayout.class);
    target.xiazailiebiao = Utils.findRequiredViewAsType(source, R.id.xiazailiebiao, "field 'xiazailiebiao'", RecyclerView.class);
    View view;
    // The lookup is split into findRequiredView and castView so the same View can be stored in the
    // field and also kept for listener removal. The description names both the field and the
    // handler so that errors point at each.
    view = Utils.findRequiredView(source, R.id.close_download_layout, "field 'close_download_layout' and method 'onViewClicked'");
    target.close_download_layout = Utils.castView(view, R.id.close_download_layout, "field 'close_download_layout'", ImageView.class);
    closeDownloadLayoutView = view;
    // All three close icons forward to the single onViewClicked, which must tell them apart by the
    // clicked view's id. The debouncing listener drops a second click that arrives before its
    // pending reset runs, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shangci_relativelayout = Utils.findRequiredViewAsType(source, R.id.shangcizuihouxuexi_relativelayout, "field 'shangci_relativelayout'", LinearLayout.class);
    target.zuijinzhibo_relativelayout = Utils.findRequiredViewAsType(source, R.id.zuijinzhibo_relativelayout, "field 'zuijinzhibo_relativelayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.shangcixuexi_close, "field 'shangcixuexi_close' and method 'onViewClicked'");
    target.shangcixuexi_close = Utils.castView(view, R.id.shangcixuexi_close, "field 'shangcixuexi_close'", ImageView.class);
    shangcixuexiCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zuijinzhibo_close, "field 'zuijinzhibo_close' and method 'onViewClicked'");
    target.zuijinzhibo_close = Utils.castView(view, R.id.zuijinzhibo_close, "field 'zuijinzhibo_close'", ImageView.class);
    zuijinzhiboCloseView = view;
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
    target.img_jijiangzhibo_mulufragment=Utils.findRequiredViewAsType(source, R.id.img_jijiangzhibo_mulufragment, "field 'img_jijiangzhibo_mulufragment'", ImageView.class);
    target.tv_zhibozhuangtai=Utils.findRequiredViewAsType(source, R.id.tv_zhibozhuangtai, "field 'tv_zhibozhuangtai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before anything else, so a second unbind throws
    // instead of silently running again, while the rest of this call can still reach the fragment.
    CourseDetailMuluFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mulufragemnt_lessonmulu = null;
    target.download_layout = null;
    target.top_linearlayout = null;
    target.xiazailiebiao = null;
    target.close_download_layout = null;
    target.shangci_relativelayout = null;
    target.zuijinzhibo_relativelayout = null;
    target.shangcixuexi_close = null;
    target.zuijinzhibo_close = null;
    target.ziliaolist_item_name_shangcixuexi = null;
    target.img_select = null;
    target.ziliaolist_item_name = null;
    target.lessontype_img = null;
    target.kechengshijian = null;
    target.mianfeishiting_text = null;
    target.img_jijiangzhibo_mulufragment=null;
    target.tv_zhibozhuangtai=null;

    // Each anonymous listener captures target, so leaving them attached would keep the fragment
    // reachable from its views after unbind.
    closeDownloadLayoutView.setOnClickListener(null);
    closeDownloadLayoutView = null;
    shangcixuexiCloseView.setOnClickListener(null);
    shangcixuexiCloseView = null;
    zuijinzhiboCloseView.setOnClickListener(null);
    zuijinzhiboCloseView = null;
  }
}
