/*
 * Binds StudyFragment's home-screen views to an inflated layout: the banner, the scroll
 * containers, the toolbar, two RecyclerViews, the book-list sections and the header texts. Taps on
 * three rows go to a single handler, onViewClicked, which receives the tapped view so it can tell
 * the rows apart. Two of the clickable rows are also stored as fragment fields; the third is
 * reached only through this binding. unbind nulls all eighteen fields, detaches the three
 * listeners and works only once.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.customview.MyScrollView;
import com.pelvavex.yidongzixishi.customview.VerticalScrollView;
import com.youth.banner.Banner;

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  /**
   * Each of the three view fields keeps one clickable row, so unbind can clear its listener.
   */
  private View view2131756298;

  private View view2131756302;

  private View view2131756307;

  @UiThread
  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    this.target = target;

    View view;
    // Banner comes from an external library; the lookup only checks that the view is an instance
    // of that class.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", MyScrollView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mVerticalScrollView = Utils.findRequiredViewAsType(source, R.id.verticalScrollView, "field 'mVerticalScrollView'", VerticalScrollView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tvToday, "field 'tvToday'", TextView.class);
    target.ivToday = Utils.findRequiredViewAsType(source, R.id.iv_today, "field 'ivToday'", ImageView.class);
    // The row is found once as a plain View, then castView checks that it is a LinearLayout before
    // storing it in the field. The same object gets the listener, so the field and the click
    // source are the same view.
    view = Utils.findRequiredView(source, R.id.llOPenClass, "field 'llOPenClass' and method 'onViewClicked'");
    target.llOPenClass = Utils.castView(view, R.id.llOPenClass, "field 'llOPenClass'", LinearLayout.class);
    view2131756298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 is what lets onViewClicked branch on the tapped row, since all three
        // listeners call the same method.
        target.onViewClicked(p0);
      }
    });
    target.mRvOpenClass = Utils.findRequiredViewAsType(source, R.id.rv_open_class, "field 'mRvOpenClass'", RecyclerView.class);
    // Same two-step lookup as the first row: a cast for the field, the raw view for the listener.
    view = Utils.findRequiredView(source, R.id.llQualityClass, "field 'llQualityClass' and method 'onViewClicked'");
    target.llQualityClass = Utils.castView(view, R.id.llQualityClass, "field 'llQualityClass'", LinearLayout.class);
    view2131756302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
    target.ll_book_list = Utils.findRequiredViewAsType(source, R.id.ll_book_list, "field 'll_book_list'", LinearLayout.class);
    target.book_user_title = Utils.findRequiredViewAsType(source, R.id.book_user_title, "field 'book_user_title'", LinearLayout.class);
    // These two are bound as untyped Views, so no class check runs for them.
    target.book_user_title_view_one = Utils.findRequiredView(source, R.id.book_user_title_view_one, "field 'book_user_title_view_one'");
    target.book_user_title_two = Utils.findRequiredView(source, R.id.book_user_title_two, "field 'book_user_title_two'");
    target.book_no_data = Utils.findRequiredViewAsType(source, R.id.book_no_data, "field 'book_no_data'", LinearLayout.class);
    target.mTvBeikaoTitle = Utils.findRequiredViewAsType(source, R.id.tv_beikao_title, "field 'mTvBeikaoTitle'", TextView.class);
    // This row has no fragment field; the view stored below is the only reference used to unbind
    // it.
    view = Utils.findRequiredView(source, R.id.ll_beixuan, "method 'onViewClicked'");
    view2131756307 = view;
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
    StudyFragment target = this.target;
    // A repeated unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mTvType = null;
    target.mIvImage = null;
    target.mScrollView = null;
    target.mToolbar = null;
    target.mVerticalScrollView = null;
    target.tvToday = null;
    target.ivToday = null;
    target.llOPenClass = null;
    target.mRvOpenClass = null;
    target.llQualityClass = null;
    target.mRvVideo = null;
    target.ll_book_list = null;
    target.book_user_title = null;
    target.book_user_title_view_one = null;
    target.book_user_title_two = null;
    target.book_no_data = null;
    target.mTvBeikaoTitle = null;

    // Each listener is removed before its reference is dropped. Once the field is null the
    // listener could not be reached again, and the anonymous listeners would still hold target.
    view2131756298.setOnClickListener(null);
    view2131756298 = null;
    view2131756302.setOnClickListener(null);
    view2131756302 = null;
    view2131756307.setOnClickListener(null);
    view2131756307 = null;
  }
}
