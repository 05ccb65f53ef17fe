// Generated code from Butter Knife. Do not modify!
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the course list screen of QualityCourseActivity: header, area and sort selectors, two
 * RecyclerViews inside a refresh layout, data, no-data and no-network panels, and a filter panel
 * of type, price and format choices with cancel and confirm buttons; every click goes to the
 * single onViewClicked.
 */
public class QualityCourseActivity_ViewBinding implements Unbinder {
  private QualityCourseActivity target;

  /**
   * Sixteen views that receive listeners; three of them (headBack, rlArea, rlSort) have no
   * activity field, so unbind can reach them only through these fields.
   */
  private View view2131624114;

  private View view2131624474;

  private View view2131624475;

  private View view2131624481;

  private View view2131624483;

  private View view2131624245;

  private View view2131624485;

  private View view2131624486;

  private View view2131624480;

  private View view2131624479;

  private View view2131624478;

  private View view2131624487;

  private View view2131624489;

  private View view2131624077;

  private View view2131624099;

  private View view2131624102;

  /**
   * Searches the decor view, so it must run after the content view is set; otherwise the first
   * required lookup throws.
   */
  @UiThread
  public QualityCourseActivity_ViewBinding(QualityCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookup order does not matter for correctness, but the first missing id or wrong view class
   * throws IllegalStateException and stops binding at that point.
   */
  @UiThread
  public QualityCourseActivity_ViewBinding(final QualityCourseActivity target, View source) {
    this.target = target;

    View view;
    // These views are stored as fields only and have no listeners here; the activity shows, hides
    // or fills them itself.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.imgArea = Utils.findRequiredViewAsType(source, R.id.imgArea, "field 'imgArea'", ImageView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
    target.imgSort = Utils.findRequiredViewAsType(source, R.id.imgSort, "field 'imgSort'", ImageView.class);
    // recycleView and sortListView are both RecyclerViews; they are bound here and nothing else
    // about them is set up in this class.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.sortListView, "field 'sortListView'", RecyclerView.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.llSort, "field 'llSort'", LinearLayout.class);
    // refresh must be a TwinklingRefreshLayout in the layout, or the cast inside this lookup
    // throws.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    // llData is checked against RelativeLayout despite its prefix, so changing that view's class
    // in the layout also means changing the field type.
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // llNoNet is both a field and a click target, so a tap on the no-network panel reaches
    // onViewClicked like the filter choices.
    view = Utils.findRequiredView(source, R.id.llNoNet, "field 'llNoNet' and method 'onViewClicked'");
    target.llNoNet = Utils.castView(view, R.id.llNoNet, "field 'llNoNet'", LinearLayout.class);
    view2131624114 = view;
    // Every listener in this constructor calls the same onViewClicked, so that method receives all
    // sixteen click sources and has to branch on p0's id; adding a clickable view here means
    // handling its id there as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvFreeCourse and tvPayCourse are a pair of choices; both stay fields so the activity can
    // change their look when one is picked.
    view = Utils.findRequiredView(source, R.id.tv_freeCourse, "field 'tvFreeCourse' and method 'onViewClicked'");
    target.tvFreeCourse = Utils.castView(view, R.id.tv_freeCourse, "field 'tvFreeCourse'", TextView.class);
    view2131624474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payCourse, "field 'tvPayCourse' and method 'onViewClicked'");
    target.tvPayCourse = Utils.castView(view, R.id.tv_payCourse, "field 'tvPayCourse'", TextView.class);
    view2131624475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNofilter and the four price views are clickable fields; the debouncing listener drops a
    // tap that comes before the previous one has been handled.
    view = Utils.findRequiredView(source, R.id.tv_nofilter, "field 'tvNofilter' and method 'onViewClicked'");
    target.tvNofilter = Utils.castView(view, R.id.tv_nofilter, "field 'tvNofilter'", TextView.class);
    view2131624481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_first, "field 'tvPriceFirst' and method 'onViewClicked'");
    target.tvPriceFirst = Utils.castView(view, R.id.tv_price_first, "field 'tvPriceFirst'", TextView.class);
    view2131624483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_second, "field 'tvPriceSecond' and method 'onViewClicked'");
    target.tvPriceSecond = Utils.castView(view, R.id.tv_price_second, "field 'tvPriceSecond'", TextView.class);
    view2131624245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_third, "field 'tvPriceThird' and method 'onViewClicked'");
    target.tvPriceThird = Utils.castView(view, R.id.tv_price_third, "field 'tvPriceThird'", TextView.class);
    view2131624485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_four, "field 'tvPriceFour' and method 'onViewClicked'");
    target.tvPriceFour = Utils.castView(view, R.id.tv_price_four, "field 'tvPriceFour'", TextView.class);
    view2131624486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTrylisten, tvLubo and tvZhibo are further clickable filter choices, each stored as a
    // TextView field.
    view = Utils.findRequiredView(source, R.id.tv_trylisten, "field 'tvTrylisten' and method 'onViewClicked'");
    target.tvTrylisten = Utils.castView(view, R.id.tv_trylisten, "field 'tvTrylisten'", TextView.class);
    view2131624480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lubo, "field 'tvLubo' and method 'onViewClicked'");
    target.tvLubo = Utils.castView(view, R.id.tv_lubo, "field 'tvLubo'", TextView.class);
    view2131624479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhibo, "field 'tvZhibo' and method 'onViewClicked'");
    target.tvZhibo = Utils.castView(view, R.id.tv_zhibo, "field 'tvZhibo'", TextView.class);
    view2131624478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnCancel and btnYes must be Buttons in the layout; castView checks the real class.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131624487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onViewClicked'");
    target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
    view2131624489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llShaiXuan and tvMianshou are plain fields with no listener, so tapping them reaches no
    // handler bound here.
    target.llShaiXuan = Utils.findRequiredViewAsType(source, R.id.ll_shaixuan, "field 'llShaiXuan'", LinearLayout.class);
    target.tvMianshou = Utils.findRequiredViewAsType(source, R.id.tv_mianshou, "field 'tvMianshou'", TextView.class);
    // headBack, rlArea and rlSort are click targets only; the activity reaches the area and sort
    // state through tvArea, imgArea, tvSort and imgSort instead.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view2131624077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlArea, "method 'onViewClicked'");
    view2131624099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSort, "method 'onViewClicked'");
    view2131624102 = view;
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
    QualityCourseActivity target = this.target;
    // The first unbind nulls this.target on the next line, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds none of its views; activity code still running
    // after unbind, such as a pending list update, sees null in these fields.
    target.headTitle = null;
    target.tvArea = null;
    target.imgArea = null;
    target.tvSort = null;
    target.imgSort = null;
    target.recycleView = null;
    target.sortListView = null;
    target.llSort = null;
    target.refresh = null;
    target.llData = null;
    target.llNoData = null;
    target.llNoNet = null;
    target.tvFreeCourse = null;
    target.tvPayCourse = null;
    target.tvNofilter = null;
    target.tvPriceFirst = null;
    target.tvPriceSecond = null;
    target.tvPriceThird = null;
    target.tvPriceFour = null;
    target.tvTrylisten = null;
    target.tvLubo = null;
    target.tvZhibo = null;
    target.btnCancel = null;
    target.btnYes = null;
    target.llShaiXuan = null;
    target.tvMianshou = null;

    // Each listener captures the activity, so removing it from every saved view breaks the views'
    // reference back to the activity; each saved field is nulled right after.
    view2131624114.setOnClickListener(null);
    view2131624114 = null;
    view2131624474.setOnClickListener(null);
    view2131624474 = null;
    view2131624475.setOnClickListener(null);
    view2131624475 = null;
    view2131624481.setOnClickListener(null);
    view2131624481 = null;
    view2131624483.setOnClickListener(null);
    view2131624483 = null;
    view2131624245.setOnClickListener(null);
    view2131624245 = null;
    view2131624485.setOnClickListener(null);
    view2131624485 = null;
    view2131624486.setOnClickListener(null);
    view2131624486 = null;
    view2131624480.setOnClickListener(null);
    view2131624480 = null;
    view2131624479.setOnClickListener(null);
    view2131624479 = null;
    view2131624478.setOnClickListener(null);
    view2131624478 = null;
    view2131624487.setOnClickListener(null);
    view2131624487 = null;
    view2131624489.setOnClickListener(null);
    view2131624489 = null;
    view2131624077.setOnClickListener(null);
    view2131624077 = null;
    view2131624099.setOnClickListener(null);
    view2131624099 = null;
    view2131624102.setOnClickListener(null);
    view2131624102 = null;
  }
}
