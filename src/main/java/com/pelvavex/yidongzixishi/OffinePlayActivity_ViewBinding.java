/*
 * Finds the views of an OffinePlayActivity under one root view and stores them in the activity's
 * fields. Among them are the video view, the full-screen controller with seek bar, play time and
 * play/stop button, the title bar, the lock button, the volume, brightness and progress gesture
 * overlays, and a vertical seek bar. Clicks on the return icon, the play/stop button and the lock
 * layout are sent to the activity's iv_fhm, play_or_stop and lock methods. Those three views are
 * also kept here so that unbind can remove their listeners. unbind then clears every bound field,
 * and a second call throws.
 */
package com.pelvavex.yidongzixishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.mview.MyVideoView;
import com.pelvavex.yidongzixishi.mview.VerticalSeekBar;

public class OffinePlayActivity_ViewBinding implements Unbinder {
  private OffinePlayActivity target;

  private View view2131624915;

  private View view2131624911;

  private View view2131624163;

  @UiThread
  public OffinePlayActivity_ViewBinding(OffinePlayActivity target) {
    // With only the activity given, the window's decor view is the root, so every id below must be
    // found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffinePlayActivity_ViewBinding(final OffinePlayActivity target, View source) {
    this.target = target;

    View view;
    // The layout's view must be a MyVideoView, or the type check in findRequiredViewAsType throws
    // and names the field in its message.
    target.videoview = Utils.findRequiredViewAsType(source, R.id.offine_videoview, "field 'videoview'", MyVideoView.class);
    target.ll_pelvavex = Utils.findRequiredViewAsType(source, R.id.offine_ll_pelvavex, "field 'll_pelvavex'", LinearLayout.class);
    target.rl_controller_qp = Utils.findRequiredViewAsType(source, R.id.offine_rl_controller_qp, "field 'rl_controller_qp'", RelativeLayout.class);
    // The error text names both the field and the method because this view fills iv_fhm and also
    // takes the clicks.
    view = Utils.findRequiredView(source, R.id.offine_iv_fhm, "field 'iv_fhm' and method 'iv_fhm'");
    target.iv_fhm = Utils.castView(view, R.id.offine_iv_fhm, "field 'iv_fhm'", ImageView.class);
    // Kept only so unbind can detach the click listener set below.
    view2131624915 = view;
    // The debouncing listener drops a tap that comes right after one it has just handled, so a
    // fast double tap calls iv_fhm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_fhm(p0);
      }
    });
    target.seekbar_self_qp = Utils.findRequiredViewAsType(source, R.id.offine_seekbar_self_qp, "field 'seekbar_self_qp'", SeekBar.class);
    target.tv_play_time_qp = Utils.findRequiredViewAsType(source, R.id.offine_tv_play_time_qp, "field 'tv_play_time_qp'", TextView.class);
    // The play/stop button is bound as an ImageView, and each tap goes to play_or_stop with the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.offine_play_or_stop_qp, "field 'offine_play_or_stop_qp' and method 'play_or_stop'");
    target.offine_play_or_stop_qp = Utils.castView(view, R.id.offine_play_or_stop_qp, "field 'offine_play_or_stop_qp'", ImageView.class);
    view2131624911 = view;
    // The same debouncing applies here, so one quick double tap toggles playback once and not
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play_or_stop(p0);
      }
    });
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The lock layout is bound as a RelativeLayout, and its taps go to lock.
    view = Utils.findRequiredView(source, R.id.rl_lock, "field 'rl_lock' and method 'lock'");
    target.rl_lock = Utils.castView(view, R.id.rl_lock, "field 'rl_lock'", RelativeLayout.class);
    // Kept so unbind can detach this third and last click listener.
    view2131624163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lock(p0);
      }
    });
    // From here on the views only fill fields and take no listeners, so unbind only needs to null
    // them.
    target.iv_lock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'iv_lock'", ImageView.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", RelativeLayout.class);
    target.gestureVolumeLayout = Utils.findRequiredViewAsType(source, R.id.gesture_volume_layout, "field 'gestureVolumeLayout'", RelativeLayout.class);
    target.getureTvVolumePercentage = Utils.findRequiredViewAsType(source, R.id.geture_tv_volume_percentage, "field 'getureTvVolumePercentage'", TextView.class);
    target.gestureBrightLayout = Utils.findRequiredViewAsType(source, R.id.gesture_bright_layout, "field 'gestureBrightLayout'", RelativeLayout.class);
    target.gestureIvPlayerVolume = Utils.findRequiredViewAsType(source, R.id.gesture_iv_player_volume, "field 'gestureIvPlayerVolume'", ImageView.class);
    target.getureTvBrightPercentage = Utils.findRequiredViewAsType(source, R.id.geture_tv_bright_percentage, "field 'getureTvBrightPercentage'", TextView.class);
    target.gestureIvPlayerBright = Utils.findRequiredViewAsType(source, R.id.gesture_iv_player_bright, "field 'gestureIvPlayerBright'", ImageView.class);
    target.gestureProgressLayout = Utils.findRequiredViewAsType(source, R.id.gesture_progress_layout, "field 'gestureProgressLayout'", RelativeLayout.class);
    target.getureTvProgressTime = Utils.findRequiredViewAsType(source, R.id.geture_tv_progress_time, "field 'getureTvProgressTime'", TextView.class);
    target.gestureIvProgress = Utils.findRequiredViewAsType(source, R.id.gesture_iv_progress, "field 'gestureIvProgress'", ImageView.class);
    target.offinePlayer = Utils.findRequiredViewAsType(source, R.id.offine_player, "field 'offinePlayer'", RelativeLayout.class);
    // A VerticalSeekBar is needed here; a plain SeekBar in the layout would fail the type check.
    target.verticalSeekbar = Utils.findRequiredViewAsType(source, R.id.vertical_seekbar, "field 'verticalSeekbar'", VerticalSeekBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OffinePlayActivity target = this.target;
    // target is set to null at the end of unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views once it has been unbound.
    target.videoview = null;
    target.ll_pelvavex = null;
    target.rl_controller_qp = null;
    target.iv_fhm = null;
    target.seekbar_self_qp = null;
    target.tv_play_time_qp = null;
    target.offine_play_or_stop_qp = null;
    target.ll_title = null;
    target.title = null;
    target.rl_lock = null;
    target.iv_lock = null;
    target.volume = null;
    target.gestureVolumeLayout = null;
    target.getureTvVolumePercentage = null;
    target.gestureBrightLayout = null;
    target.gestureIvPlayerVolume = null;
    target.getureTvBrightPercentage = null;
    target.gestureIvPlayerBright = null;
    target.gestureProgressLayout = null;
    target.getureTvProgressTime = null;
    target.gestureIvProgress = null;
    target.offinePlayer = null;
    target.verticalSeekbar = null;

    // Only the three views given listeners above are detached; the listeners reach the activity
    // through target, so removing them drops those references.
    view2131624915.setOnClickListener(null);
    view2131624915 = null;
    view2131624911.setOnClickListener(null);
    view2131624911 = null;
    view2131624163.setOnClickListener(null);
    view2131624163 = null;

    // Clearing target last makes any later call to unbind throw at the check above.
    this.target = null;
  }
}
