/*
 * Runs the course video player: the constructor inflates the player layout into the given
 * FrameLayout and binds its views with ButterKnife. It also starts a MyNanoHTTPD server on a
 * random loopback port and wires up the volume slider and the touch gestures. startPlay goes
 * through toPlay and play to point the MyVideoView at that local server's URL for the bean's
 * M3u8Path. init_VideoView then installs the player listeners and starts a Handler loop, videoRun,
 * that refreshes the seek bar and time text every second. Separate Handlers delay Runnables by
 * 5000 ms to hide the portrait controls, the full-screen controls, the volume panel and the lock
 * button, and adImage touches either toggle those controls or feed a GestureDetector that changes
 * position, volume or window brightness. onResume, landSpace, portrait, onNetChange and onDestroy
 * are public hooks for the hosting activity.
 */
package com.pelvavex.yidongzixishi.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavex.downloadvideo.Properties;
import com.pelvavex.downloadvideo.bean.M3u8Bean;
import com.pelvavex.toolslibrary.utils.DensityUtil;
import com.pelvavex.toolslibrary.utils.HTTP_Tool;
import com.pelvavex.toolslibrary.utils.LogUtil;
import com.pelvavex.toolslibrary.utils.MemoryUtil;
import com.pelvavex.yidongzixishi.CourseDetailsActivity;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.JiangyiBean;
import com.pelvavex.yidongzixishi.control.JiangyiControl;
import com.pelvavex.yidongzixishi.interfaces.JiangyiIF;
import com.pelvavex.yidongzixishi.mview.MyProgressWheel;
import com.pelvavex.yidongzixishi.mview.MyVideoView;
import com.pelvavex.yidongzixishi.mview.VerticalSeekBar;
import com.pelvavex.yidongzixishi.server.MyNanoHTTPD;
import com.pelvavex.yidongzixishi.server.NanoHTTPD;
import com.pelvavex.yidongzixishi.util.NetUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Serves as the OnTouchListener for adImage and as the GestureDetector listener for the same
 * touches. It is also the JiangyiIF callback target: the handout button hands this instance to
 * JiangyiControl, and setJiangyiData and requestError are the methods it receives.
 */
public class VideoPresenter implements View.OnTouchListener, GestureDetector.OnGestureListener, JiangyiIF {


    /**
     * onScroll converts this value with DensityUtil.dip2px, and a horizontal scroll delta must
     * reach that many pixels before one 1000 ms seek step is applied.
     */
    private static final float STEP_PROGRESS = 2.0f;// 设定进度条滑动时的步长值
    private static final float STEP_VOLUME = 2.0f;// 协调音量滑动时的步长值
    /**
     * These are the values stored in GESTURE_FLAG; 0 means no adjustment mode has been chosen for
     * the current touch.
     */
    private static final int GESTURE_MODIFY_PROGRESS = 1;
    private static final int GESTURE_MODIFY_VOLUME = 2;
    private static final int GESTURE_MODIFY_BRIGHT = 3;

    @BindView(R.id.play_or_stop)
    ImageView playOrStop;
    @BindView(R.id.vv_route)
    TextView vvRoute;
    @BindView(R.id.tv_play_time)
    TextView tvPlayTime;
    @BindView(R.id.seekbar_self)
    SeekBar seekbarSelf;
    @BindView(R.id.videoview)
    MyVideoView videoview;
    @BindView(R.id.vv_controller)
    RelativeLayout vvController;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Playback position in milliseconds: the one-second videoRun loop overwrites it, and the
     * progress gesture in onScroll also moves it before calling seekTo.
     */
    private int currentPosition;
    /**
     * Total length in milliseconds, read in onPrepared and on every videoRun tick; while it is
     * zero, the seek bar updates skip the permille calculation.
     */
    private int duration;
    /**
     * play starts the VideoView only while this stays false.
     */
    private boolean isplayOrDown = false;
    /**
     * Resume point in permille of the duration, from 0 to 1000, used by onPrepared when is_paly is
     * set; for example 250 with a 600000 ms video seeks to 150000 ms.
     */
    private int progress = 0;
    /**
     * When true and progress is non-zero, onPrepared seeks to the resume point once and then
     * clears this flag, so a later prepare starts from the beginning.
     */
    private boolean is_paly = false;
    @BindView(R.id.adImage)
    RelativeLayout adImage;
    @BindView(R.id.gesture_iv_progress)
    ImageView gestureIvProgress;
    /**
     * -1 means the base brightness has not been read yet; the first brightness scroll loads it
     * from the window attributes and keeps it for the life of the presenter.
     */
    private float mBrightness = -1f;
    private boolean firstScroll = false;        // 每次触摸屏幕后，第一次scroll的标志
    /**
     * Only the first scroll of a touch sets this, so the later scroll events of the same drag keep
     * adjusting the same thing.
     */
    private int GESTURE_FLAG = 0;               // 1,调节进度，2，调节音量,3.调节亮度
    @BindView(R.id.geture_tv_progress_time)
    TextView getureTvProgressTime;
    @BindView(R.id.gesture_progress_layout)
    RelativeLayout gestureProgressLayout;
    @BindView(R.id.gesture_iv_player_volume)
    ImageView gestureIvPlayerVolume;
    @BindView(R.id.geture_tv_volume_percentage)
    TextView getureTvVolumePercentage;
    @BindView(R.id.gesture_volume_layout)
    RelativeLayout gestureVolumeLayout;
    @BindView(R.id.gesture_iv_player_bright)
    ImageView gestureIvPlayerBright;
    @BindView(R.id.geture_tv_bright_percentage)
    TextView getureTvBrightPercentage;
    @BindView(R.id.gesture_bright_layout)
    RelativeLayout gestureBrightLayout;
    @BindView(R.id.ll_pelvavex)
    LinearLayout llPelvavex;
    @BindView(R.id.playTitle)
    TextView playTitle;
    /**
     * Player size measured once by the global layout listener and read again in landSpace;
     * onScroll uses the width to split the screen into fifths and the height to scale the
     * brightness drag.
     */
    private int playerWidth;
    private int playerHeight;
    @BindView(R.id.volume)
    RelativeLayout volume;
    /**
     * Full-screen flag, set by landSpace and cleared by portrait. It decides which seek bar and
     * time text videoRun updates, and which control set and hide timers taps and play_stop use.
     */
    private boolean is_quanping = false;
    @BindView(R.id.title_qp)
    LinearLayout titleQp;
    @BindView(R.id.rl_controller_qp)
    RelativeLayout vvControllerQp;
    @BindView(R.id.play_or_stop_qp)
    ImageView playOrStopQp;
    @BindView(R.id.tv_play_time_qp)
    TextView tvPlayTimeQp;
    @BindView(R.id.seekbar_self_qp)
    SeekBar seekbarSelfQp;
    @BindView(R.id.rl_route)
    RelativeLayout rlRoute;
    /**
     * Becomes true in onPrepared. It gates the portrait controller toggle on taps, the time text
     * in changeColor, and the playing check in play_stop and syncStart_Stop.
     */
    private boolean isPlayShow = false;
    /**
     * Paired with updateThread; isShowController and play_stop post the hide 5000 ms ahead.
     */
    private Handler dismissController = new Handler();
    /**
     * Countdown in milliseconds consumed by is_show_vv_con_run; while it is 0 that Runnable does
     * not repost itself.
     */
    private int is_show_time = 0;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.rl_lock)
    RelativeLayout rlLock;
    /**
     * Toggled by the lock button; while true, onTouch only shows the lock button again and skips
     * taps and gestures.
     */
    private boolean isLocked = false;
    @BindView(R.id.vertical_seekbar)
    VerticalSeekBar verticalSeekbar;
    @BindView(R.id.willplayvideoname)
    TextView willplayvideoname;
    @BindView(R.id.myProgressWheel)
    MyProgressWheel myProgressWheel;

    // 隐藏竖屏播放控制条
    Runnable updateThread = new Runnable() {
        @Override
        public void run() {
            Animation animout;
            animout = AnimationUtils.loadAnimation(activity, R.anim.tran_out);
            // Hides the route picker rlRoute together with the portrait controller, so an open
            // route list does not outlive the controls.
            vvController.startAnimation(animout);
            vvController.setVisibility(View.GONE);
            Animation rlRouteOut = AnimationUtils.loadAnimation(activity,R.anim.volume_out);
            rlRoute.startAnimation(rlRouteOut);
            rlRoute.setVisibility(View.GONE);
        }
    };
    /**
     * Paired with lockDismissThread; the hide is posted 5000 ms after full screen opens, after the
     * lock is toggled, and after a tap shows the lock button.
     */
    private Handler lockController = new Handler();
    // 隐藏锁屏按钮
    Runnable lockDismissThread = new Runnable() {
        @Override
        public void run() {
            rlLock.setVisibility(View.GONE);
        }
    };
    /**
     * Each of these Handlers is used with a single Runnable, so removeCallbacks on one cancels
     * only that panel's pending hide.
     */
    private Handler dismissQpController = new Handler();
    // 隐藏全屏控制界面
    Runnable dismissQpThread = new Runnable() {
        @Override
        public void run() {
            Animation title_out = AnimationUtils.loadAnimation(activity, R.anim.title_out);
            Animation animout = AnimationUtils.loadAnimation(activity, R.anim.tran_out);
            titleQp.setVisibility(View.GONE);
            titleQp.setAnimation(title_out);
            vvControllerQp.setVisibility(View.GONE);
            vvControllerQp.setAnimation(animout);
            Animation rlRouteOut = AnimationUtils.loadAnimation(activity,R.anim.volume_out);
            rlRoute.startAnimation(rlRouteOut);
            rlRoute.setVisibility(View.GONE);
        }
    };
    /**
     * Paired with dismissVolumeThread, which slides the full-screen volume panel out; volume
     * gestures and taps in full screen restart it.
     */
    private Handler dismissVolumeController = new Handler();
    Runnable dismissVolumeThread = new Runnable() {
        @Override
        public void run() {
            Animation volumeOut = AnimationUtils.loadAnimation(activity, R.anim.volume_out);
            volume.startAnimation(volumeOut);
            volume.setVisibility(View.GONE);
        }
    };
    private SpannableString spanString;
    /**
     * Portrait size of adImage that portrait() restores. The constructor reads it before the view
     * has been laid out, so the values that take effect are the ones setQuanPing captures just
     * before it requests landscape.
     */
    private int vv_rl_width;
    private int vv_rl_heigt;
    private M3u8Bean m3u8Bean;
    private GestureDetector gestureDetector;
    /**
     * sendHandler and runTime are posted in init_VideoView and removed in onDestroy, and only when
     * sendHandler is non-null.
     */
    private Handler sendHandler;
    private Runnable runTime;
    /**
     * handler and videoRun are created by init_vv_selectPlay, and the whole class uses them for
     * the one-second refresh loop and for is_show_vv_con_run.
     */
    private Handler handler;
    private Activity activity;
    private View view;
    private int currentVolume;
    private int maxVolume;
    private AudioManager audiomanager;
    private Runnable videoRun;
    @BindView(R.id.openNet)
    RelativeLayout openNet;
    @BindView(R.id.reTry)
    RelativeLayout reTry;
    @BindView(R.id.jiangyibtn)//讲义按钮
            Button jiangyibtn;
    @BindView(R.id.jiangyicontent)
    WebView jiangyicontent;
    @BindView(R.id.jiangyineironglayout)
    RelativeLayout jiangyineironglayout;
    @BindView(R.id.close_jiangyi_btn)
    ImageView close_jiangyi_btn;
    @BindView(R.id.jiangyiopenbtnlayout)
    LinearLayout jiangyiopenbtnlayout;
    @BindView(R.id.route_one)
    TextView routeOne;
    @BindView(R.id.route_two)
    TextView routeTwo;
    private Runnable is_show_vv_con_run;
    private NanoHTTPD nanoHttpd;
    /**
     * X coordinate at ACTION_DOWN; ACTION_UP compares it to tell a tap (under 10 px of horizontal
     * travel) from a drag.
     */
    private int downX;
    private int port;
    /**
     * Container that receives the inflated player view; startPlay makes it visible.
     */
    private FrameLayout imgOrMvFm;
    String jiangyiID;
    public VideoPresenter(Activity activity, FrameLayout imgOrMvFm) {
        this.imgOrMvFm = imgOrMvFm;
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.activity_course_detail_video, null);
        ButterKnife.bind(this, view);
        // Math.random() lies in [0, 1), so the port falls between 10000 and 19999; for example 0.5
        // gives 15000. play later builds the stream URL from the same port.
        port = (int) ((1+Math.random())*10000);
        // 本地代理服务，端口随机；只给出应用在存储卡上的目录（ObtainM3u8Control 写播放列表处）
        nanoHttpd = new MyNanoHTTPD("127.0.0.1",port, MemoryUtil.getSDPath(activity) + Properties.appPath);
        // If the server fails to start, the exception is only logged and construction carries on.
        try {
            nanoHttpd.start();
        } catch (IOException e) {
            LogUtil.e("hostname","2"+e.getMessage());
            e.printStackTrace();
        }


        // The slider works in percent. Every progress change, including the programmatic
        // setProgress calls below and in onScroll, writes round(progress * maxVolume / 100) to the
        // music stream; for example 50 with a maximum of 15 gives round(7.5) = 8.
        verticalSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                getureTvVolumePercentage.setText(progress+"%");
                audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(progress * maxVolume / 100f), 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // 初始化音量控制
        audiomanager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audiomanager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);  //获取当前值
        vv_rl_width = adImage.getWidth();
        vv_rl_heigt = adImage.getHeight();

        // This must run after audiomanager and maxVolume are set, because setProgress fires the
        // listener above. With volume 7 of 15 it sets 7*100/15 = 46 (integer division), and the
        // listener writes back round(6.9) = 7.
        verticalSeekbar.setProgress(currentVolume * 100 / maxVolume);
        // The VerticalSeekBar is given its current size through onSizeChanged right after its
        // progress changes; onScroll repeats the same pairing.
        verticalSeekbar.onSizeChanged(verticalSeekbar.getWidth(), verticalSeekbar.getHeight(), 0, 0);

        ViewTreeObserver viewObserver = adImage.getViewTreeObserver();
        // The listener removes itself on the first layout pass, so playerWidth and playerHeight
        // are measured once, after adImage has a real size.
        viewObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                playerWidth = adImage.getWidth();
                LogUtil.e("playerWidth", "==" + playerWidth);
                playerHeight = adImage.getHeight();
            }
        });
        // onTouch forwards touch events to this detector, which calls back into onDown and
        // onScroll here.
        gestureDetector = new GestureDetector(activity, this);
        gestureDetector.setIsLongpressEnabled(true);

        adImage.setOnTouchListener(this);
        // Being long-clickable makes adImage's own onTouchEvent consume ACTION_DOWN whenever
        // onTouch returns false, so the move and up events of the same gesture keep reaching
        // onTouch.
        adImage.setLongClickable(true);

        // The view is added to the container only after binding and listener setup, so it is never
        // shown half wired.
        imgOrMvFm.addView(view);

    }
    /**
     * Shows the handout opener only when jiangyiID is non-empty. It puts the loading cover and the
     * title up, restarts the progress wheel, and then leaves the network-dependent start to
     * toPlay.
     */
    public void startPlay(M3u8Bean m3u8Bean,String jiangyiID){
            this.jiangyiID = jiangyiID;
            if(TextUtils.isEmpty(jiangyiID)){
                jiangyiopenbtnlayout.setVisibility(View.GONE);
            }else {
                jiangyiopenbtnlayout.setVisibility(View.VISIBLE);
            }
            imgOrMvFm.setVisibility(View.VISIBLE);
            this.m3u8Bean = m3u8Bean;
            llPelvavex.setBackgroundColor(activity.getResources().getColor(R.color.color_3));
            willplayvideoname.setText("即将播放:" + m3u8Bean.getData().getName());
            myProgressWheel.stopSpinning();
            myProgressWheel.setVisibility(View.VISIBLE);
            myProgressWheel.spin();
            toPlay(m3u8Bean);
    }

    /**
     * When HTTP_Tool.isMobileNet is true, only the openNet prompt is shown, and playback waits for
     * the continuePlay button, which calls play directly. Otherwise play runs only if
     * isNetworkConnected is true; when both are false nothing happens.
     */
    private void toPlay(M3u8Bean m3u8Bean) {
        if(HTTP_Tool.isMobileNet(activity)){
            openNet.setVisibility(View.VISIBLE);
        }else if(HTTP_Tool.isNetworkConnected(activity)){
            play(m3u8Bean);
        }
    }

    private void play(M3u8Bean m3u8Bean) {
        //m3u8key
        String videoKey = m3u8Bean.getData().getKey();


        //对转译字符串进行编码
        try {
            // If encoding throws, videoKey keeps its raw value and the emptiness check still
            // applies.
            videoKey = URLEncoder.encode(videoKey,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        m3u8Bean.getData().getUrl();
        //视频地址启动
        if (!TextUtils.isEmpty(videoKey) && !isplayOrDown) {
            init_VideoView("http://127.0.0.1:"+port+m3u8Bean.getData().getM3u8Path());
        }
    }

    // 确保播放器各项监听一并实现
    private void init_VideoView(String uriPath) {
        // Listeners are attached before the URI is set, so the prepare callback is in place when
        // loading begins. init_vv_selectPlay must also run before the post below, which needs a
        // non-null handler and starts the one-second refresh. The seek bar listeners and
        // is_show_vv_con_run are created in between.
        init_vv_OnListener();
        init_vv_URI(uriPath);
        init_vv_selectPlay();
        init_SeekBar();
        init_ShowVideoViewController();
        if(handler!=null){
            handler.post(videoRun);
        }
        if(sendHandler!=null){
            sendHandler.post(runTime);
        }
    }

    // videoview各项必要监听
    private void init_vv_OnListener() {
        // Stops the refresh loop at the end of playback so the time text stays on its final value.
        videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if(handler!=null) {
                    handler.removeCallbacks(videoRun);
                }
            }
        });
        // The error is only logged, and returning true reports it as handled to the player.
        videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtil.e("onError","what:"+what+";extra:"+extra);
                return true;
            }
        });
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // With a resume pending, the seek target is progress * duration / 1000; for
                // example 400 of a 90000 ms video gives 36000 ms. The prepared handler then hides
                // the loading cover and buffering spinner, sets the bf icon, and shows the
                // portrait controls through isShowController.
                duration = videoview.getDuration();
                if (is_paly) {
                    if (progress != 0) {
                        is_paly = false;
                        int to = (int) ((float) progress * duration / 1000);
                        videoview.seekTo(to);
                        videoview.start();
                    } else {
                        videoview.start();
                    }
                } else {
                    videoview.start();
                }
                isPlayShow = true;
                llPelvavex.setVisibility(View.GONE);
                pb.setVisibility(View.GONE);
                playOrStop.setImageResource(R.drawable.bf);
                videoview.setVisibility(View.VISIBLE);
                isShowController();
            }

        });
    }

    /**
     * Toggles the portrait controller. Showing it slides it in and posts updateThread 5000 ms
     * later; hiding it slides it out at once. Callers in onTouch remove the pending updateThread
     * first so repeated taps do not stack hides.
     */
    private void isShowController() {
        if (vvController.getVisibility() == View.GONE) {

            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.tran_in);
            vvController.setAnimation(anim);
            vvController.setVisibility(View.VISIBLE);
            dismissController.postDelayed(updateThread, 5000);

        } else {
            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.tran_out);
            vvController.startAnimation(anim);
            vvController.setVisibility(View.GONE);
        }
    }

    // 控制视频显示器地址初始化
    private void init_vv_URI(String uriPath) {

        //设置视频URI
        videoview.setVideoURI(Uri.parse(uriPath));
        // This is called right after setVideoURI and again from onResume, so the buffering
        // listener lands on whichever MediaPlayer the view holds at that moment.
        setOnVedioBufferListener();
    }

    private void setOnVedioBufferListener() {
        MediaPlayer mediaPlayer = videoview.getmMediaPlayer();
        // If MyVideoView has no MediaPlayer yet, no buffering listener is installed by this call.
        if (mediaPlayer != null) {
            mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // Only buffering start and end are acted on, to show and hide the spinner.
                    // Every info event returns false, leaving it unhandled for the player.
                    switch (what) {
                        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                            // 开始缓冲，显示加载进度
                            pb.setVisibility(View.VISIBLE);
                            break;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                            // 缓冲结束，隐藏加载进度
                            pb.setVisibility(View.GONE);
                            break;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Creates a fresh Handler and videoRun each time it is called. Because run() reads the handler
     * and videoRun fields when it reposts, a loop that is already running moves onto the new pair
     * at its next tick.
     */
    private void init_vv_selectPlay() {
        handler = new Handler();
        videoRun = new Runnable() {
            @Override
            public void run() {
                duration = videoview.getDuration();
                currentPosition = videoview.getCurrentPosition();
                if (currentPosition != 0 && duration != 0) {
                    // Converts the position to permille for the 0 to 1000 seek bars; 30000 ms of a
                    // 120000 ms video gives 250. It is skipped while either value is 0.
                    int time = (int) (currentPosition * 1000.0f / duration);
                    if (is_quanping) {
                        seekbarSelfQp.setProgress(time);
                    } else {
                        seekbarSelf.setProgress(time);
                    }
                }
                if (is_quanping) {
                    changeColor(tvPlayTimeQp, MemoryUtil.format(currentPosition), MemoryUtil.format(duration));
                } else {
                    changeColor(tvPlayTime, MemoryUtil.format(currentPosition), MemoryUtil.format(duration));
                }


                // Reposts itself every 1000 ms until onCompletion or onDestroy removes it from the
                // handler.
                handler.postDelayed(videoRun, 1000);

            }
        };

    }

    /**
     * Builds "position/total" and colours characters 5 to 11 with color_fff. The joined text must
     * be at least 11 characters long, because setSpan rejects an end past the text length. Nothing
     * changes until the video is playing or has been prepared once.
     */
    private void changeColor(TextView textView, String cacgeTime, String totalTime) {
        if (videoview.isPlaying() || isPlayShow) {
            spanString = new SpannableString(cacgeTime + "/" + totalTime);
            spanString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_fff)),
                    5, 11,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(spanString);
        }
    }


    /**
     * Each listener seeks only for fromUser changes, so the programmatic setProgress calls from
     * videoRun and onScroll do not loop back into seekTo. The target is progress * duration /
     * 1000; 500 on a 600000 ms video seeks to 300000 ms.
     */
    private void init_SeekBar() {
        seekbarSelf.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                switch (seekBar.getId()) {
                    case R.id.seekbar_self:
                        if (fromUser) {
                            videoview.seekTo((int) ((float) progress * duration / 1000));
                        }
                        break;
                }
            }
        });
        seekbarSelfQp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                switch (seekBar.getId()) {
                    case R.id.seekbar_self_qp:
                        if (fromUser) {
                            videoview.seekTo((int) ((float) progress * duration / 1000));
                        }
                        break;
                }
            }
        });
    }

    /**
     * Each run subtracts 1000 from is_show_time and reposts itself on handler after the remaining
     * time. Starting from 3000, it reposts after 2000, 1000 and 0 ms, and the fourth run stops. It
     * relies on handler, which init_vv_selectPlay creates first.
     */
    private void init_ShowVideoViewController() {
        is_show_vv_con_run = new Runnable() {
            @Override
            public void run() {
                if (is_quanping) {
                    if (is_show_time != 0) {
                        is_show_time = is_show_time - 1000;
                        handler.postDelayed(is_show_vv_con_run, is_show_time);
                    }
                } else {
                    if (is_show_time != 0) {
                        is_show_time = is_show_time - 1000;
                        handler.postDelayed(is_show_vv_con_run, is_show_time);
                    }
                }
            }
        };
    }

    /**
     * Posts videoRun again once init_vv_selectPlay has created a handler, and reinstalls the
     * buffering listener on whichever MediaPlayer the view holds now.
     */
    public void onResume() {
        LogUtil.e("onResume", "====" + MemoryUtil.format(currentPosition));
        if(handler!=null){
            handler.post(videoRun);
        }
        setOnVedioBufferListener();
    }
    /**
     * Sets the full-screen flag and stretches adImage to fill its parent. setQuanPing has already
     * hidden the portrait controls and requested landscape.
     */
    public void landSpace() {
        LogUtil.e("true", "=========");
        is_quanping = true;
        // 设置全屏
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        adImage.setLayoutParams(lp);
        playerWidth = adImage.getWidth();
        playerHeight = adImage.getHeight();
    }


    /**
     * Returns adImage to the fixed portrait size that setQuanPing saved, and clears the
     * full-screen window flag.
     */
    public void portrait() {
        LogUtil.e("flase", "=========");
        ivBack.setVisibility(View.GONE);
        is_quanping = false;
        // 取消全屏
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                vv_rl_width,vv_rl_heigt);

        adImage.setLayoutParams(lp);
    }
    /**
     * One dispatcher for every player button; ButterKnife routes each listed id here.
     */
    @OnClick({R.id.play_or_stop, R.id.vv_route, R.id.vv_quanping, R.id.play_or_stop_qp, R.id.vv_quanping_qp, R.id.route_one, R.id.route_two, R.id.iv_back, R.id.iv_fhm, R.id.rl_lock,R.id.jiangyibtn,R.id.refreshReTry,R.id.continuePlay,R.id.close_jiangyi_btn})
    public void clickView(View view) {
        switch (view.getId()) {
            // Hides the retry layer and resumes playback only when HTTP_Tool.isMobileNet reports a
            // mobile connection.
            case R.id.refreshReTry://刷新重试监听
                reTry.setVisibility(View.GONE);
                if(HTTP_Tool.isMobileNet(activity)){
                    videoview.start();
                }
                break;
            // Skips the network check in toPlay, because the user has accepted playing over mobile
            // data.
            case R.id.continuePlay://继续播放监听
                play(m3u8Bean);
                openNet.setVisibility(View.GONE);
                break;
            case R.id.iv_back://退出按钮监听
                activity.finish();
                break;
            case R.id.play_or_stop:
                play_stop(playOrStop);
                break;
            // The portrait and full-screen buttons both toggle, choosing by is_quanping.
            case R.id.vv_quanping:
                if(is_quanping){
                    exitQuanping();
                }else {
                    setQuanPing();
                }
                break;
            case R.id.play_or_stop_qp:
                play_stop(playOrStopQp);
                break;

            case R.id.vv_quanping_qp:
                if(is_quanping){
                    exitQuanping();
                }else {
                    setQuanPing();
                }
                break;
            // Opens the route picker only when it is hidden; updateThread, dismissQpThread and
            // isShowQPController close it.
            case R.id.vv_route:
                if(rlRoute.getVisibility()==View.GONE){
                    Animation rlRouteIn = AnimationUtils.loadAnimation(activity, R.anim.volume_in);
                    rlRoute.startAnimation(rlRouteIn);
                    rlRoute.setVisibility(View.VISIBLE);
                }
                break;
            // Acts only when route one is not already current, so a repeated tap only toggles the
            // full-screen controls. It highlights route one, hands the playlist path to
            // ObtainM3u8Control.routeOne and records "one" on the bean.
            case R.id.route_one:
                isShowQPController();
                if (!TextUtils.equals(m3u8Bean.getData().getCurrentRoute(), "one")) {
                    routeOne.setTextColor(activity.getResources().getColor(R.color.color_ff4e00));
                    routeTwo.setTextColor(activity.getResources().getColor(R.color.color_f));
                    ObtainM3u8Control.routeOne(m3u8Bean.getData().getM3u8Path());
                    m3u8Bean.getData().setCurrentRoute("one");
                    vvRoute.setText("线路1");
                }
                break;
            case R.id.route_two:
                isShowQPController();
                if (!TextUtils.equals(m3u8Bean.getData().getCurrentRoute(), "two")) {
                    routeOne.setTextColor(activity.getResources().getColor(R.color.color_f));
                    routeTwo.setTextColor(activity.getResources().getColor(R.color.color_ff4e00));
                    ObtainM3u8Control.routeTwo(m3u8Bean.getData().getM3u8Path());
                    m3u8Bean.getData().setCurrentRoute("two");
                    vvRoute.setText("线路2");
                }
                break;
            case R.id.iv_fhm:
                exitQuanping();
                break;
            // Flips the lock, cancels the pending lock, volume and full-screen hides, then
            // schedules the lock button to hide after 5000 ms. Each full-screen panel (controller,
            // title, volume) is toggled independently of the others.
            case R.id.rl_lock:

                isLocked = !isLocked;
                if (lockController != null) {
                    lockController.removeCallbacks(lockDismissThread);
                }
                if (dismissVolumeController != null) {
                    dismissVolumeController.removeCallbacks(dismissVolumeThread);
                }
                if (dismissQpController != null) {
                    dismissQpController.removeCallbacks(dismissQpThread);
                }
                lockController.postDelayed(lockDismissThread, 5000);
                if(isLocked){
                    ivLock.setImageResource(R.drawable.jp1);
                }else {
                    ivLock.setImageResource(R.drawable.jp);
                }
                if (vvControllerQp.getVisibility() == View.VISIBLE) {
                    Animation animout = AnimationUtils.loadAnimation(activity, R.anim.tran_out);
                    vvControllerQp.setVisibility(View.GONE);
                    vvControllerQp.setAnimation(animout);

                } else {
                    Animation tranIn = AnimationUtils.loadAnimation(activity, R.anim.tran_in);
                    vvControllerQp.setAnimation(tranIn);
                    vvControllerQp.setVisibility(View.VISIBLE);
                }
                if (titleQp.getVisibility() == View.VISIBLE) {
                    Animation title_out = AnimationUtils.loadAnimation(activity, R.anim.title_out);
                    titleQp.setVisibility(View.GONE);
                    titleQp.setAnimation(title_out);
                } else {
                    Animation titleIn = AnimationUtils.loadAnimation(activity, R.anim.title_in);
                    titleQp.setAnimation(titleIn);
                    titleQp.setVisibility(View.VISIBLE);
                }
                if (volume.getVisibility() == View.VISIBLE) {
                    Animation volumeOut = AnimationUtils.loadAnimation(activity, R.anim.volume_out);
                    volume.startAnimation(volumeOut);
                    volume.setVisibility(View.GONE);
                } else {
                    Animation volumeIn = AnimationUtils.loadAnimation(activity, R.anim.volume_in);
                    volume.startAnimation(volumeIn);
                    volume.setVisibility(View.VISIBLE);
                }
                break;
            // Assumes the host activity is a CourseDetailsActivity. It swaps the opener for the
            // content layer and creates a JiangyiControl with this presenter, which receives the
            // content through setJiangyiData.
            case R.id.jiangyibtn://讲义按钮
                ((CourseDetailsActivity)activity).setTablayoutBottomLayoutGone();
                jiangyiopenbtnlayout.setVisibility(View.GONE);
                jiangyineironglayout.setVisibility(View.VISIBLE);
                new JiangyiControl(activity,this,jiangyiID);
                break;
            // Reverses the handout button: the activity's bottom layout and the opener return, and
            // the content layer is hidden.
            case R.id.close_jiangyi_btn://讲义内容层按钮
                ((CourseDetailsActivity)activity).setTablayoutBottomLayoutVisible();
                jiangyiopenbtnlayout.setVisibility(View.VISIBLE);
                jiangyineironglayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Cancels every pending hide first, so no stale timer fires against the new layout. It then
     * shows the full-screen title, controller, volume panel and lock button with fresh 5000 ms
     * hides. The portrait size is saved before landscape is requested, and is_quanping is set in
     * landSpace, not here.
     */
    private void setQuanPing() {
        rlLock.setVisibility(View.VISIBLE);
        playTitle.setText(m3u8Bean.getData().getName());
        if (dismissVolumeController != null) {
            dismissVolumeController.removeCallbacks(dismissVolumeThread);
        }
        if (dismissQpController != null) {
            dismissQpController.removeCallbacks(dismissQpThread);
        }
        if (dismissController != null) {
            dismissController.removeCallbacks(updateThread);
        }
        if (lockController != null) {
            lockController.removeCallbacks(lockDismissThread);
        }
        lockController.postDelayed(lockDismissThread, 5000);
        ivBack.setVisibility(View.GONE);
        vvController.setVisibility(View.GONE);
        volume.setVisibility(View.VISIBLE);
        titleQp.setVisibility(View.VISIBLE);
        vvControllerQp.setVisibility(View.VISIBLE);
        dismissQpController.postDelayed(dismissQpThread, 5000);
        dismissVolumeController.postDelayed(dismissVolumeThread, 5000);

        vv_rl_width = adImage.getWidth();
        vv_rl_heigt = adImage.getHeight();

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);  //设置横屏
        // Restarting the refresh pair lets videoRun pick up the full-screen seek bar once
        // is_quanping flips.
        init_vv_selectPlay();
        syncStart_Stop(playOrStopQp);
    }

    private void exitQuanping() {
        rlLock.setVisibility(View.GONE);
        // Asks for portrait only when landscape was requested, so calling this in portrait leaves
        // the orientation request unchanged.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (lockController != null) {
            lockController.removeCallbacks(lockDismissThread);
        }
        if (dismissQpController != null) {
            dismissQpController.removeCallbacks(dismissQpThread);
        }
        if (dismissVolumeController != null) {
            dismissVolumeController.removeCallbacks(dismissVolumeThread);
        }

        ivBack.setVisibility(View.VISIBLE);
        volume.setVisibility(View.GONE);
        titleQp.setVisibility(View.GONE);
        vvControllerQp.setVisibility(View.GONE);
        vvController.setVisibility(View.GONE);
        // Syncs the portrait play button before refresh resumes, since the full-screen one may
        // have been toggled while the portrait controls were hidden.
        syncStart_Stop(playOrStop);
        init_vv_selectPlay();

    }

    /**
     * Shows bf only when the video is playing and has been prepared, and ks in every other case.
     */
    private void syncStart_Stop(ImageView imageView) {
        if (videoview.isPlaying() && isPlayShow) {
            imageView.setImageResource(R.drawable.bf);
        } else {
            imageView.setImageResource(R.drawable.ks);
        }
    }

    /**
     * Pauses or starts playback and sets the icon, then restarts the 5000 ms hide for the active
     * control set so a tap keeps the controls on screen longer.
     */
    private void play_stop(ImageView playOrStop) {
        if (videoview.isPlaying() && isPlayShow) {
            videoview.pause();
            playOrStop.setImageResource(R.drawable.ks);
        } else {
            videoview.start();
            playOrStop.setImageResource(R.drawable.bf);
        }
        if(is_quanping){
            if(dismissQpController!=null){
                dismissQpController.removeCallbacks(dismissQpThread);
            }
            dismissQpController.postDelayed(dismissQpThread, 5000);
        }else {
            if(dismissController!=null){
                dismissController.removeCallbacks(updateThread);
            }
            dismissController.postDelayed(updateThread, 5000);
        }
        syncStart_Stop(playOrStop);
    }

    /**
     * NetUtil state 0 (no network) and 2 (mobile) detach the touch listener and pause playback,
     * showing the retry or openNet layer. State 1 (wifi) reattaches the listener, hides both
     * layers and starts playback. Any other value changes nothing.
     */
    public void onNetChange() {
        if (NetUtil.getNetworkState(activity) == 0) {

            adImage.setOnTouchListener(null);
            // 没网
            videoview.pause();
            reTry.setVisibility(View.VISIBLE);
            openNet.setVisibility(View.GONE);

        } else if (NetUtil.getNetworkState(activity) == 1) {
            adImage.setOnTouchListener(this);

            //wifi
            reTry.setVisibility(View.GONE);
            openNet.setVisibility(View.GONE);

            videoview.start();

        } else if (NetUtil.getNetworkState(activity) == 2) {
            //移动
            adImage.setOnTouchListener(null);
            videoview.pause();
            openNet.setVisibility(View.VISIBLE);
            reTry.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the next onScroll as the first of this touch, so it picks the adjustment mode.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        firstScroll = true;
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }


    /**
     * e1 is the touch-down event, so mOldX and mOldY are where the drag began. GestureDetector
     * gives distance as previous minus current, so a positive distanceX means the finger moved
     * left and a positive distanceY means it moved up.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float mOldX = e1.getX();
        float mOldY = e1.getY();
        // While the loading cover is showing, every gesture panel is hidden and nothing is
        // adjusted.
        if(llPelvavex.getVisibility()==View.VISIBLE){
            gestureProgressLayout.setVisibility(View.GONE);
            gestureVolumeLayout.setVisibility(View.GONE);
            gestureBrightLayout.setVisibility(View.GONE);
        }else {
            if (firstScroll) {
                // Mostly horizontal means seeking. Otherwise the start position chooses: with a
                // width of 1000, x above 600 adjusts volume, x below 400 adjusts brightness, and a
                // start between the two leaves the mode unchanged.
                if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                    // 如果X轴的距离大于竖直方向，认为用户调整进度
                    gestureProgressLayout.setVisibility(View.VISIBLE);
                    gestureVolumeLayout.setVisibility(View.GONE);
                    gestureBrightLayout.setVisibility(View.GONE);
                    GESTURE_FLAG = GESTURE_MODIFY_PROGRESS;
                } else if (mOldX > playerWidth * 3.0 / 5) {
                    // 如果右侧,调整声音
                    gestureVolumeLayout.setVisibility(View.VISIBLE);
                    gestureBrightLayout.setVisibility(View.GONE);
                    gestureProgressLayout.setVisibility(View.GONE);
                    GESTURE_FLAG = GESTURE_MODIFY_VOLUME;
                } else if (mOldX < playerWidth * 2.0 / 5) {
                    // 如果左侧，调整亮度
                    gestureBrightLayout.setVisibility(View.VISIBLE);
                    gestureVolumeLayout.setVisibility(View.GONE);
                    gestureProgressLayout.setVisibility(View.GONE);
                    GESTURE_FLAG = GESTURE_MODIFY_BRIGHT;
                }
            }
            if (GESTURE_FLAG == GESTURE_MODIFY_PROGRESS) {
                    /*
                       拖动进度条和快进~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
                    */
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    // 后退
                    if (distanceX >= DensityUtil.dip2px(activity, STEP_PROGRESS)) {
                        gestureIvProgress
                                .setImageResource(R.drawable.souhu_player_backward);
                        // Steps back 1000 ms while more than 3 s in, otherwise clamps to 1000 ms:
                        // 4200 becomes 3200, but 3500 gives 3500/1000 = 3 and becomes 1000.
                        if (currentPosition / 1000 > 3) {
                            currentPosition -= 1000;
                        } else {
                            currentPosition = 1000;
                        }
                    }
                    // 前进
                    else if (distanceX <= -DensityUtil
                            .dip2px(activity, STEP_PROGRESS)) {
                        gestureIvProgress.setImageResource(R.drawable.souhu_player_forward);
                        // Steps forward 1000 ms while more than 16 s remain, otherwise jumps to
                        // one second before the end; with 600000 ms total, 590000 becomes 599000.
                        if (currentPosition < (duration - 16000)) {
                            currentPosition += 1000;
                        } else {
                            currentPosition = duration - 1000;// 结束前一秒
                        }
                    }
                    // 边界处理
                    if (currentPosition < 0) {
                        currentPosition = 0;
                    }
                    // 跳转到新的播放位置
                    videoview.seekTo(currentPosition);

                    if (currentPosition != 0 && duration != 0) {
                        int time = (int) (currentPosition * 1000.0f / duration);
                        // Only the full-screen seek bar follows the gesture.
                        seekbarSelfQp.setProgress(time);
                    }
                    getureTvProgressTime.setText(MemoryUtil
                            .format(currentPosition)
                            + "/"
                            + MemoryUtil.format(duration));
                }
            } else if (GESTURE_FLAG == GESTURE_MODIFY_VOLUME) {

					/*
                     调节音量~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
					 */
                currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (Math.abs(distanceY) > Math.abs(distanceX)) {
                    if (distanceY >= DensityUtil
                            .dip2px(activity, STEP_VOLUME)) {
                        if (currentVolume < maxVolume) // 判断系统音量是否已经达到最大值,未达到则允许增大音量
                        {
                            if (distanceY > 6)// 滑动距离足够大时音量增加
                            {
                                currentVolume++;
                            }
                        }
                        gestureIvPlayerVolume
                                .setImageResource(R.drawable.souhu_player_volume);
                    } else if (distanceY <= -DensityUtil.dip2px(activity,
                            STEP_VOLUME)) {
                        if (currentVolume > 0) // 判断系统音量大于0,则允许减少
                        {
                            if (distanceY < -6) {
                                currentVolume--;
                            }
                            if (currentVolume == 0) {
                                gestureIvPlayerVolume
                                        .setImageResource(R.drawable.souhu_player_silence);
                            }
                        }
                    }
                    // Percent for the slider and label; 5 of 15 gives 33. setProgress then makes
                    // the slider write round(4.95) = 5, which agrees with the direct write below.
                    int percentage = (currentVolume * 100) / maxVolume;
                    getureTvVolumePercentage.setText(percentage + "%");
                    // Dragging volume in full screen also shows the volume panel and restarts its
                    // 5000 ms hide.
                    if(is_quanping){
                        volume.setVisibility(View.VISIBLE);
                        if (dismissVolumeController != null) {
                            dismissVolumeController.removeCallbacks(dismissVolumeThread);
                        }
                        dismissVolumeController.postDelayed(dismissVolumeThread, 5000);
                    }else {
                        volume.setVisibility(View.GONE);
                    }

                    verticalSeekbar.setProgress(percentage);
                    verticalSeekbar.onSizeChanged(verticalSeekbar.getWidth(), verticalSeekbar.getHeight(), 0, 0);
                    audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            currentVolume, 0);

                }
            } else if (GESTURE_FLAG == GESTURE_MODIFY_BRIGHT) {
                    /*
                       调节亮度~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
					*/
                gestureIvPlayerBright.setImageResource(R.drawable.souhu_player_bright);

                // The base comes from the window once. A value of 0 or below, including the
                // window's default of following the system, is replaced by 0.5.
                if (mBrightness < 0) {
                    mBrightness = activity.getWindow().getAttributes().screenBrightness;
                    if (mBrightness <= 0.00f) {
                        mBrightness = 0.50f;
                    }
                    if (mBrightness < 0.01f) {
                        mBrightness = 0.01f;
                    }
                }
                WindowManager.LayoutParams lpa = activity.getWindow().getAttributes();
                // Base plus the total vertical drag since touch-down as a fraction of player
                // height; with base 0.5, a 300 px upward drag on a 1000 px player gives 0.8. The
                // result is clamped to 1.0 at the top, and below 0.01 it becomes 0.02.
                lpa.screenBrightness = mBrightness
                        + (mOldY - e2.getY()) / playerHeight;
                if (lpa.screenBrightness > 1.0f) {
                    lpa.screenBrightness = 1.0f;
                } else if (lpa.screenBrightness < 0.01f) {
                    lpa.screenBrightness = 0.02f;
                }
                activity.getWindow().setAttributes(lpa);
                getureTvBrightPercentage.setText((int) (lpa.screenBrightness * 100) + "%");
            }

            // Later scroll events of the same touch keep the mode picked above.
            firstScroll = false;
        }
        // Always returns false, so the scroll is never reported as consumed to the detector.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * While locked, a touch only shows the lock button and schedules its hide. Otherwise
     * ACTION_DOWN records the x and then reaches the GestureDetector so onDown fires. ACTION_UP is
     * handled in the switch and returns true without reaching the detector.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(isLocked){
            if(rlLock.getVisibility()==View.VISIBLE){
                lockController.postDelayed(lockDismissThread, 5000);
            }else {
                rlLock.setVisibility(View.VISIBLE);
                lockController.postDelayed(lockDismissThread, 5000);
            }
        }else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    // A release within 10 px of the down point counts as a tap. In full screen it
                    // cancels the three hides and toggles the controller, volume panel and lock
                    // button. In portrait it toggles the controller only after the video has been
                    // prepared.
                    if (Math.abs(event.getX() - downX) < 10) {
                        if (is_quanping) {
                            if (dismissQpController != null) {
                                dismissQpController.removeCallbacks(dismissQpThread);
                            }
                            if (dismissVolumeController != null) {
                                dismissVolumeController.removeCallbacks(dismissVolumeThread);
                            }
                            if (lockController != null) {
                                lockController.removeCallbacks(lockDismissThread);
                            }
                            isShowQPController();
                            if (volume.getVisibility() == View.GONE) {
                                Animation volumeIn = AnimationUtils.loadAnimation(activity, R.anim.volume_in);
                                volume.startAnimation(volumeIn);
                                volume.setVisibility(View.VISIBLE);
                                dismissVolumeController.postDelayed(dismissVolumeThread, 5000);
                            } else {
                                Animation volumeOut = AnimationUtils.loadAnimation(activity, R.anim.volume_out);
                                volume.startAnimation(volumeOut);
                                volume.setVisibility(View.GONE);
                            }
                            if (rlLock.getVisibility() == View.GONE) {
                                rlLock.setVisibility(View.VISIBLE);
                                lockController.postDelayed(lockDismissThread, 5000);
                            } else {
                                rlLock.setVisibility(View.GONE);
                            }
                        } else {
                            if (isPlayShow) {
                                if (dismissController != null) {
                                    dismissController.removeCallbacks(updateThread);
                                }
                                isShowController();
                            }
                        }
                    } else {
                        // A drag release in full screen keeps the volume panel up and restarts its
                        // 5000 ms hide.
                        if (is_quanping) {
                            if (dismissVolumeController != null) {
                                dismissVolumeController.removeCallbacks(dismissVolumeThread);
                            }
                            if (volume.getVisibility() == View.GONE) {
                                Animation volumeIn = AnimationUtils.loadAnimation(activity, R.anim.volume_in);
                                volume.startAnimation(volumeIn);
                                volume.setVisibility(View.VISIBLE);
                            }
                            dismissVolumeController.postDelayed(dismissVolumeThread, 5000);
                        }
                    }
                    gestureProgressLayout.setVisibility(View.GONE);
                    gestureVolumeLayout.setVisibility(View.GONE);
                    gestureBrightLayout.setVisibility(View.GONE);
                    return true;

            }

            // 处理手势结束
            if (event.getAction() == MotionEvent.ACTION_UP) {
                GESTURE_FLAG = 0;
                gestureVolumeLayout.setVisibility(View.GONE);
                gestureBrightLayout.setVisibility(View.GONE);
                gestureProgressLayout.setVisibility(View.GONE);

            }


            // Move events reach the detector here, and onScroll runs from it.
            if (gestureDetector.onTouchEvent(event))
                return true;

        }
        return false;
    }

    /**
     * Shows the title and controller, with a 5000 ms hide, only when the controller, title and
     * route picker are all hidden. Otherwise it hides all three, so an open route list closes on
     * the same tap.
     */
    private void isShowQPController() {
        LogUtil.e("执行到这了吗","我叫mt2");
        Animation animin;
        Animation title_in;
        Animation title_out;
        Animation animout;
        animin = AnimationUtils.loadAnimation(activity, R.anim.tran_in);
        title_in = AnimationUtils.loadAnimation(activity, R.anim.title_in);
        title_out = AnimationUtils.loadAnimation(activity, R.anim.title_out);
        animout = AnimationUtils.loadAnimation(activity, R.anim.tran_out);
        Animation rlRouteOut = AnimationUtils.loadAnimation(activity,R.anim.volume_out);
        if (vvControllerQp.getVisibility() == View.GONE && titleQp.getVisibility() == View.GONE&&rlRoute.getVisibility()==View.GONE) {
            titleQp.setVisibility(View.VISIBLE);
            titleQp.setAnimation(title_in);
            vvControllerQp.setVisibility(View.VISIBLE);
            vvControllerQp.setAnimation(animin);
            dismissQpController.postDelayed(dismissQpThread, 5000);

        } else {
            titleQp.setVisibility(View.GONE);
            titleQp.setAnimation(title_out);
            vvControllerQp.setVisibility(View.GONE);
            vvControllerQp.setAnimation(animout);
            rlRoute.startAnimation(rlRouteOut);
            rlRoute.setVisibility(View.GONE);
        }
    }
    private void showChangeRoute(){

    }

    /**
     * Stops the local server if it is running and drops the reference. It also clears everything
     * queued on the current handler, including videoRun and is_show_vv_con_run, and removes
     * runTime from sendHandler.
     */
    public void onDestroy(){
        LogUtil.e("hostname",String.valueOf(nanoHttpd.isAlive()));
        if(nanoHttpd.isAlive()){
            LogUtil.e("hostname","nanoHttpd.isAlive()");
            nanoHttpd.stop();
        }
        if(nanoHttpd!=null){
            nanoHttpd = null;
        }
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
        if(sendHandler!=null){
            sendHandler.removeCallbacks(runTime);
        }
    }

    @Override
    public void requestError() {

    }

    /**
     * Wraps the handout content as raw HTML in a page with a 13px grey body style. An onload
     * script rewrites the width and height style of every img, and the page loads with no base
     * URL.
     */
    @Override
    public void setJiangyiData(JiangyiBean jiangyiData) {
        jiangyicontent.loadDataWithBaseURL(null,"<html> <head> <style type=\"text/css\"> body {font-size:13px; color:#686868;}</style></head> <body>" +
                "<script type='text/javascript'>" +
                "window.onload = function(){var $img = document.getElementsByTagName('img'); for(var p in  $img){$img[p].style.width = '100%%';$img[p].style.height = 'auto';}}" +
                "</script>" +
                jiangyiData.getData().getContent()+"</body></html>", "text/html", "utf-8", null);
    }
}
