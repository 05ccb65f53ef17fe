// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the order detail views of OrderDetailActivity, mostly TextViews plus a RecyclerView,
 * layouts and one untyped View, and sends clicks on the back, bind-coupon and convert-course
 * controls to onViewClicked.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Listener-bearing views; the activity has no field for any of them, so these fields are the
   * only handles unbind has for detaching the listeners.
   */
  private View view2131624077;

  private View view2131624789;

  private View view2131624790;

  /**
   * Uses the decor view as the search root, so it must be called after the layout is set.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is missing or the view has a different
    // class, so every id here must exist in the layout with the type shown.
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'mHeadTitle'", TextView.class);
    target.mTvOrderMethod = Utils.findRequiredViewAsType(source, R.id.tv_order_method, "field 'mTvOrderMethod'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvSouhuo = Utils.findRequiredViewAsType(source, R.id.tv_souhuo, "field 'mTvSouhuo'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // Only the RecyclerView itself is bound here; its adapter and layout manager are not set by
    // this class.
    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
    target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPayPrice'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mRlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'mRlGoods'", RelativeLayout.class);
    target.mLlOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'mLlOrder'", LinearLayout.class);
    target.mIvOrderRight = Utils.findRequiredViewAsType(source, R.id.iv_order_right, "field 'mIvOrderRight'", ImageView.class);
    target.mLlIcon = Utils.findRequiredViewAsType(source, R.id.ll_icon, "field 'mLlIcon'", LinearLayout.class);
    target.mTvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'mTvCourseDesc'", TextView.class);
    // findRequiredView is used without a cast, so any View subclass with this id is accepted.
    target.mViewCancel = Utils.findRequiredView(source, R.id.view_cancel, "field 'mViewCancel'");
    // All three listeners call the same onViewClicked, so that method has to branch on p0's id;
    // debouncing drops clicks that arrive before the previous one has been handled.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view2131624077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_coupon, "method 'onViewClicked'");
    view2131624789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_convert_course, "method 'onViewClicked'");
    view2131624790 = view;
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
    OrderDetailActivity target = this.target;
    // A second unbind throws, because the first one nulls this.target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null; activity code that still runs after unbind
    // sees null in them.
    target.mHeadTitle = null;
    target.mTvOrderMethod = null;
    target.mTvOrderStatus = null;
    target.mTvPayTime = null;
    target.mTvSouhuo = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mRvCourse = null;
    target.mTvPrice = null;
    target.mTvDiscountPrice = null;
    target.mTvPayPrice = null;
    target.mTvOrderNum = null;
    target.mRlGoods = null;
    target.mLlOrder = null;
    target.mIvOrderRight = null;
    target.mLlIcon = null;
    target.mTvCourseDesc = null;
    target.mViewCancel = null;

    // Detaching the listeners removes the views' references to the activity that the anonymous
    // listeners capture.
    view2131624077.setOnClickListener(null);
    view2131624077 = null;
    view2131624789.setOnClickListener(null);
    view2131624789 = null;
    view2131624790.setOnClickListener(null);
    view2131624790 = null;
  }
}
