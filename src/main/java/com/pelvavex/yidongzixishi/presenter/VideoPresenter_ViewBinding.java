/*
 * Finds the views of a video playback screen inside a source view hierarchy, stores them in fields
 * of a VideoPresenter, and sends clicks on fifteen of those views to the presenter's single
 * clickView method through ButterKnife's debouncing listener. The constructor does every lookup
 * and all wiring in one pass. If a required id is missing or has the wrong type, it throws part
 * way, and the fields assigned before that point stay set on the presenter. The View fields keep
 * each clickable view so unbind can detach its listener later. unbind undoes the work once: it
 * nulls the presenter's view fields and this object's listener references, and a second call
 * throws.
 */
package com.pelvavex.yidongzixishi.presenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.mview.MyProgressWheel;
import com.pelvavex.yidongzixishi.mview.MyVideoView;
import com.pelvavex.yidongzixishi.mview.VerticalSeekBar;

/**
 * Implements Unbinder so the owner can keep this object and release every binding with one unbind
 * call.
 */
public class VideoPresenter_ViewBinding implements Unbinder {
    /**
     * Presenter whose fields are filled in; unbind sets it to null, which also marks the binding
     * as cleared.
     */
    private VideoPresenter target;

    /**
     * Clickable views kept only so unbind can remove their listeners; each anonymous listener
     * captures target, so while it is attached the presenter stays reachable from the view tree.
     */
    private View playOrStopView;
    private View playOrStopQpView;
    private View rlLockView;
    private View ivBackView;
    private View vvRouteView;
    private View rlRouteView;
    private View routeOneView;
    private View routeTwoView;
    private View jiangyibtnView;
    private View closeJiangyiBtnView;
    private View vvQuanpingView;
    private View vvQuanpingQpView;
    private View ivFhmView;
    private View continuePlayView;
    private View refreshReTryView;

    /**
     * Must run on the main thread because it touches views. Lookups go by R.id inside source; the
     * quoted text is used only in the error message when a view is missing or has another type.
     */
    @UiThread
    public VideoPresenter_ViewBinding(final VideoPresenter target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast together and throws
        // IllegalStateException rather than returning null, so after a completed constructor every
        // bound field is non-null.
        target.llPelvavex = Utils.findRequiredViewAsType(source, R.id.ll_pelvavex, "field 'llPelvavex'", LinearLayout.class);
        target.willplayvideoname = Utils.findRequiredViewAsType(source, R.id.willplayvideoname, "field 'willplayvideoname'", TextView.class);
        target.myProgressWheel = Utils.findRequiredViewAsType(source, R.id.myProgressWheel, "field 'myProgressWheel'", MyProgressWheel.class);
        target.openNet = Utils.findRequiredViewAsType(source, R.id.openNet, "field 'openNet'", RelativeLayout.class);
        target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", MyVideoView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        // Scratch variable reused for each view that needs both a field and a click listener, or
        // only a listener.
        View view;
        // Views that carry a listener are fetched untyped first, because the listener is set on
        // the plain View and the cast is needed only for the presenter field.
        view = Utils.findRequiredView(source, R.id.play_or_stop, "field 'playOrStop' and method 'clickView'");
        target.playOrStop = Utils.castView(view, R.id.play_or_stop, "field 'playOrStop'", ImageView.class);
        // Kept so unbind can call setOnClickListener(null) on exactly this view.
        playOrStopView = view;
        // DebouncingOnClickListener drops a click that arrives before its re-enable step has run
        // on the main thread, and that state is shared by all such listeners. Two fast taps on
        // playOrStop and then ivBack therefore deliver only the first one to clickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here calls the same clickView with the tapped view, so the
                // presenter must tell the controls apart from the view passed in.
                target.clickView(p0);
            }
        });
        // Field-only views use the typed lookup directly, since no listener needs the raw View.
        target.vvController = Utils.findRequiredViewAsType(source, R.id.vv_controller, "field 'vvController'", RelativeLayout.class);
        target.seekbarSelfQp = Utils.findRequiredViewAsType(source, R.id.seekbar_self_qp, "field 'seekbarSelfQp'", SeekBar.class);
        target.seekbarSelf = Utils.findRequiredViewAsType(source, R.id.seekbar_self, "field 'seekbarSelf'", SeekBar.class);
        target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
        target.tvPlayTimeQp = Utils.findRequiredViewAsType(source, R.id.tv_play_time_qp, "field 'tvPlayTimeQp'", TextView.class);
        target.verticalSeekbar = Utils.findRequiredViewAsType(source, R.id.vertical_seekbar, "field 'verticalSeekbar'", VerticalSeekBar.class);
        target.adImage = Utils.findRequiredViewAsType(source, R.id.adImage, "field 'adImage'", RelativeLayout.class);
        // Second play control, paired with playOrStop, and sent to the same clickView handler.
        view = Utils.findRequiredView(source, R.id.play_or_stop_qp, "field 'playOrStopQp' and method 'clickView'");
        target.playOrStopQp = Utils.castView(view, R.id.play_or_stop_qp, "field 'playOrStopQp'", ImageView.class);
        playOrStopQpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
        target.vvControllerQp = Utils.findRequiredViewAsType(source, R.id.rl_controller_qp, "field 'vvControllerQp'", RelativeLayout.class);
        target.titleQp = Utils.findRequiredViewAsType(source, R.id.title_qp, "field 'titleQp'", LinearLayout.class);
        target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", RelativeLayout.class);
        target.reTry = Utils.findRequiredViewAsType(source, R.id.reTry, "field 'reTry'", RelativeLayout.class);
        target.playTitle = Utils.findRequiredViewAsType(source, R.id.playTitle, "field 'playTitle'", TextView.class);
        // rlLock is both a field and a click target, while ivLock above is bound as a field
        // without a listener.
        view = Utils.findRequiredView(source, R.id.rl_lock, "field 'rlLock' and method 'clickView'");
        target.rlLock = Utils.castView(view, R.id.rl_lock, "field 'rlLock'", RelativeLayout.class);
        rlLockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickView'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vv_route, "field 'vvRoute' and method 'clickView'");
        target.vvRoute = Utils.castView(view, R.id.vv_route, "field 'vvRoute'", TextView.class);
        vvRouteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The nine gesture views are bound as plain fields; no listeners are attached to them
        // here.
        target.gestureVolumeLayout = Utils.findRequiredViewAsType(source, R.id.gesture_volume_layout, "field 'gestureVolumeLayout'", RelativeLayout.class);
        target.gestureIvPlayerVolume = Utils.findRequiredViewAsType(source, R.id.gesture_iv_player_volume, "field 'gestureIvPlayerVolume'", ImageView.class);
        target.getureTvVolumePercentage = Utils.findRequiredViewAsType(source, R.id.geture_tv_volume_percentage, "field 'getureTvVolumePercentage'", TextView.class);
        target.gestureBrightLayout = Utils.findRequiredViewAsType(source, R.id.gesture_bright_layout, "field 'gestureBrightLayout'", RelativeLayout.class);
        target.gestureIvPlayerBright = Utils.findRequiredViewAsType(source, R.id.gesture_iv_player_bright, "field 'gestureIvPlayerBright'", ImageView.class);
        target.getureTvBrightPercentage = Utils.findRequiredViewAsType(source, R.id.geture_tv_bright_percentage, "field 'getureTvBrightPercentage'", TextView.class);
        target.gestureProgressLayout = Utils.findRequiredViewAsType(source, R.id.gesture_progress_layout, "field 'gestureProgressLayout'", RelativeLayout.class);
        target.gestureIvProgress = Utils.findRequiredViewAsType(source, R.id.gesture_iv_progress, "field 'gestureIvProgress'", ImageView.class);
        target.getureTvProgressTime = Utils.findRequiredViewAsType(source, R.id.geture_tv_progress_time, "field 'getureTvProgressTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_route, "field 'rlRoute' and method 'clickView'");
        target.rlRoute = Utils.castView(view, R.id.rl_route, "field 'rlRoute'", RelativeLayout.class);
        rlRouteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.route_one, "field 'routeOne' and method 'clickView'");
        target.routeOne = Utils.castView(view, R.id.route_one, "field 'routeOne'", TextView.class);
        routeOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.route_two, "field 'routeTwo' and method 'clickView'");
        target.routeTwo = Utils.castView(view, R.id.route_two, "field 'routeTwo'", TextView.class);
        routeTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // jiangyibtn is the only view cast to Button in this binding; changing its layout element
        // to an unrelated type would make castView throw.
        view = Utils.findRequiredView(source, R.id.jiangyibtn, "field 'jiangyibtn' and method 'clickView'");
        target.jiangyibtn = Utils.castView(view, R.id.jiangyibtn, "field 'jiangyibtn'", Button.class);
        jiangyibtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.jiangyiopenbtnlayout = Utils.findRequiredViewAsType(source, R.id.jiangyiopenbtnlayout, "field 'jiangyiopenbtnlayout'", LinearLayout.class);
        target.jiangyineironglayout = Utils.findRequiredViewAsType(source, R.id.jiangyineironglayout, "field 'jiangyineironglayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.close_jiangyi_btn, "field 'close_jiangyi_btn' and method 'clickView'");
        target.close_jiangyi_btn = Utils.castView(view, R.id.close_jiangyi_btn, "field 'close_jiangyi_btn'", ImageView.class);
        closeJiangyiBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // WebView bound without a listener; like every presenter field here, it is cleared again
        // in unbind.
        target.jiangyicontent = Utils.findRequiredViewAsType(source, R.id.jiangyicontent, "field 'jiangyicontent'", WebView.class);
        // From here on the views get only a click listener and no presenter field, so the
        // description names just the method, and the View field is the only reference this class
        // keeps to each of them.
        view = Utils.findRequiredView(source, R.id.vv_quanping, "method 'clickView'");
        vvQuanpingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vv_quanping_qp, "method 'clickView'");
        vvQuanpingQpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fhm, "method 'clickView'");
        ivFhmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.continuePlay, "method 'clickView'");
        continuePlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // Last lookup. If any earlier lookup threw, these listeners are never attached and the
        // binding object is never returned, so unbind cannot be called on it.
        view = Utils.findRequiredView(source, R.id.refreshReTry, "method 'clickView'");
        refreshReTryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing the field, so the check and the nulling below
        // all work on the same object.
        VideoPresenter target = this.target;
        // A null target means unbind already ran; calling it twice is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding itself no longer holds the presenter, even if a later line
        // throws.
        this.target = null;

        // Nulling the presenter's view fields drops its references to the layout, so code that
        // uses them after unbind gets a NullPointerException instead of touching stale views.
        target.llPelvavex = null;
        target.willplayvideoname = null;
        target.myProgressWheel = null;
        target.openNet = null;
        target.videoview = null;
        target.pb = null;
        target.playOrStop = null;
        target.vvController = null;
        target.seekbarSelfQp = null;
        target.seekbarSelf = null;
        target.tvPlayTime = null;
        target.tvPlayTimeQp = null;
        target.verticalSeekbar = null;
        target.adImage = null;
        target.playOrStopQp = null;
        target.ivLock = null;
        target.vvControllerQp = null;
        target.titleQp = null;
        target.volume = null;
        target.reTry = null;
        target.playTitle = null;
        target.rlLock = null;
        target.ivBack = null;
        target.vvRoute = null;
        target.gestureVolumeLayout = null;
        target.gestureIvPlayerVolume = null;
        target.getureTvVolumePercentage = null;
        target.gestureBrightLayout = null;
        target.gestureIvPlayerBright = null;
        target.getureTvBrightPercentage = null;
        target.gestureProgressLayout = null;
        target.gestureIvProgress = null;
        target.getureTvProgressTime = null;
        target.rlRoute = null;
        target.routeOne = null;
        target.routeTwo = null;
        target.jiangyibtn = null;
        target.jiangyiopenbtnlayout = null;
        target.jiangyineironglayout = null;
        target.close_jiangyi_btn = null;
        target.jiangyicontent = null;

        // Removing each listener cuts the view-to-presenter reference held by its anonymous
        // listener, and then the View field is nulled so this binding holds no views either. The
        // views handled here are the same fifteen that got listeners in the constructor.
        playOrStopView.setOnClickListener(null);
        playOrStopView = null;
        playOrStopQpView.setOnClickListener(null);
        playOrStopQpView = null;
        rlLockView.setOnClickListener(null);
        rlLockView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        vvRouteView.setOnClickListener(null);
        vvRouteView = null;
        rlRouteView.setOnClickListener(null);
        rlRouteView = null;
        routeOneView.setOnClickListener(null);
        routeOneView = null;
        routeTwoView.setOnClickListener(null);
        routeTwoView = null;
        jiangyibtnView.setOnClickListener(null);
        jiangyibtnView = null;
        closeJiangyiBtnView.setOnClickListener(null);
        closeJiangyiBtnView = null;
        vvQuanpingView.setOnClickListener(null);
        vvQuanpingView = null;
        vvQuanpingQpView.setOnClickListener(null);
        vvQuanpingQpView = null;
        ivFhmView.setOnClickListener(null);
        ivFhmView = null;
        continuePlayView.setOnClickListener(null);
        continuePlayView = null;
        refreshReTryView.setOnClickListener(null);
        refreshReTryView = null;
    }
}
