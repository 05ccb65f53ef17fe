/*
 * Binds the views of a MaterialActivity layout to the activity's fields and sends clicks on five
 * of them to the activity's onViewClicked, then undoes all of it in unbind. The one-argument
 * constructor uses the window's decor view as the search root and passes it to the two-argument
 * constructor. That constructor looks up each id, casts it to the field's type, and keeps its own
 * reference to every clickable view. unbind clears the activity fields and those listeners, and it
 * may run only once, because the second call finds target cleared and throws.
 */
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MaterialActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private MaterialActivity target;

  /**
   * The five clickable views are kept here as well as in the activity, so unbind can still remove
   * their listeners after the activity's fields are nulled.
   */
  private View headBackView;
  private View btnCancleView;
  private View btnDownloadView;
  private View zaixianyulanView;
  private View btnOpenwithotherappView;

  @UiThread
  public MaterialActivity_ViewBinding(MaterialActivity target) {
    // Searching from the decor view means each required id may sit anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialActivity_ViewBinding(final MaterialActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent from source; the description string names the field and method
    // for that failure's message.
    view = Utils.findRequiredView(source, R.id.headBack, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.headBack, "field 'iv_back'", ImageView.class);
    headBackView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one step.
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'mHeadTitle'", TextView.class);
    target.material_type_img = Utils.findRequiredViewAsType(source, R.id.material_type_img, "field 'material_type_img'", ImageView.class);
    target.material_title = Utils.findRequiredViewAsType(source, R.id.material_title, "field 'material_title'", TextView.class);
    target.material_size = Utils.findRequiredViewAsType(source, R.id.material_size, "field 'material_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btn_cancle' and method 'onViewClicked'");
    target.btn_cancle = Utils.castView(view, R.id.btn_cancle, "field 'btn_cancle'", ImageButton.class);
    btnCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'btn_download' and method 'onViewClicked'");
    target.btn_download = Utils.castView(view, R.id.btn_download, "field 'btn_download'", Button.class);
    btnDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jindutiao = Utils.findRequiredViewAsType(source, R.id.jindutiao, "field 'jindutiao'", ProgressBar.class);
    target.jinduxianshi_tv = Utils.findRequiredViewAsType(source, R.id.jinduxianshi_tv, "field 'jinduxianshi_tv'", TextView.class);
    target.jindutiaolinearlayout = Utils.findRequiredViewAsType(source, R.id.jindutiaolinearlayout, "field 'jindutiaolinearlayout'", LinearLayout.class);
    target.cannotopen_online = Utils.findRequiredViewAsType(source, R.id.cannotopen_online, "field 'cannotopen_online'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zaixianyulan, "field 'zaixianyulan' and method 'onViewClicked'");
    target.zaixianyulan = Utils.castView(view, R.id.zaixianyulan, "field 'zaixianyulan'", TextView.class);
    zaixianyulanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_openwithotherapp, "field 'btn_openwithotherapp' and method 'onViewClicked'");
    target.btn_openwithotherapp = Utils.castView(view, R.id.btn_openwithotherapp, "field 'btn_openwithotherapp'", Button.class);
    btnOpenwithotherappView = view;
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
    MaterialActivity target = this.target;
    // A second unbind call lands here, because the first call cleared the field just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null.
    target.iv_back = null;
    target.mHeadTitle = null;
    target.material_type_img = null;
    target.material_title = null;
    target.material_size = null;
    target.btn_cancle = null;
    target.btn_download = null;
    target.jindutiao = null;
    target.jinduxianshi_tv = null;
    target.jindutiaolinearlayout = null;
    target.cannotopen_online = null;
    target.zaixianyulan = null;
    target.webview = null;
    target.btn_openwithotherapp = null;

    // Detaching the listeners drops the anonymous instances that capture target.
    headBackView.setOnClickListener(null);
    headBackView = null;
    btnCancleView.setOnClickListener(null);
    btnCancleView = null;
    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
    zaixianyulanView.setOnClickListener(null);
    zaixianyulanView = null;
    btnOpenwithotherappView.setOnClickListener(null);
    btnOpenwithotherappView = null;
  }
}
