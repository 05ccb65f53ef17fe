/*
 * Plays a downloaded, encrypted lesson video offline in a full-screen player driven by gestures.
 * onCreate starts a local HTTP server on the loopback interface for the download folder. When the
 * entity carries a password it decrypts and unzips the key archive, then checks the playlist's
 * segment names against the folder and points the VideoView at the folder's test.m3u8 through that
 * server. A one-second Handler loop keeps the per-mille progress bar and the time label in step
 * with playback, while unlocked touch events feed a GestureDetector whose first scroll picks
 * seeking, volume or brightness. Status strings gathered during setup go into a log line if
 * playback fails, and onDestroy stops the loop and the server and deletes the extracted key files.
 */
package com.pelvavex.yidongzixishi;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.downloadvideo.bean.DownEntityGen;
import com.pelvavex.downloadvideo.util.CipherUtil;
import com.pelvavex.downloadvideo.util.ZipUtil;
import com.pelvavex.toolslibrary.utils.DensityUtil;
import com.pelvavex.toolslibrary.utils.File_Tool;
import com.pelvavex.toolslibrary.utils.LogUtil;
import com.pelvavex.toolslibrary.utils.MemoryUtil;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.mview.MyVideoView;
import com.pelvavex.yidongzixishi.mview.VerticalSeekBar;
import com.pelvavex.yidongzixishi.server.MyNanoHTTPD;
import com.pelvavex.yidongzixishi.server.NanoHTTPD;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OffinePlayActivity extends BaseActivity implements GestureDetector.OnGestureListener {
	// 视频播放器
	@BindView(R.id.offine_videoview)
	MyVideoView videoview;
	// 播放或暂停图标
	@BindView(R.id.offine_play_or_stop_qp)
	ImageView offine_play_or_stop_qp;
	// 播放时间
	@BindView(R.id.offine_tv_play_time_qp)
	TextView tv_play_time_qp;
	// 播放总时长
	private int duration;
	// 手动拉动进度条
	@BindView(R.id.offine_seekbar_self_qp)
	SeekBar seekbar_self_qp;
	// 进度 默认为0
	private int progress;
	// 不是暂停状态 点播放按钮初始播放
	private boolean is_paly = false;
	// 返回按钮
	@BindView(R.id.offine_iv_fhm)
	ImageView iv_fhm;
	// 下载的视频信息
	private DownEntityGen downEntity;
	// 现在播放的位置
	private int currentPosition;
	/**
	 * Drives the once-per-second refresh loop built in init_vv_selectPlay; it stays null until
	 * that method runs, which is why callers check it first.
	 */
	private Handler handler;
	private Runnable run;
	// 便签字体变工具类
	private SpannableString spanString;
	// 颜色工具类
	private ForegroundColorSpan span;
	// 课件名字，上个界面传过来
	private String playListTitle;
	// 播放控制栏布局
	@BindView(R.id.offine_rl_controller_qp)
	RelativeLayout rl_controller_qp;
	private int is_show_time = 0;
	/**
	 * Posts is_show_vv_con_run; each time the controls are shown it is cancelled and posted again,
	 * so the five-second countdown restarts from the latest show.
	 */
	private Handler is_show_vv_con_handler;
	// 关联五秒后隐藏控制器Runnable
	Runnable is_show_vv_con_run = new Runnable() {
		// Hides the control bar, title bar and lock button together, each with its exit animation;
		// lock() cancels it before switching, so it cannot interfere with the locked layout.
		@Override
		public void run() {
			rl_controller_qp.setVisibility(View.GONE);
			Animation animout = AnimationUtils.loadAnimation(
					OffinePlayActivity.this, R.anim.tran_out);
			rl_controller_qp.setAnimation(animout);

			ll_title.setVisibility(View.GONE);
			Animation titleout = AnimationUtils.loadAnimation(
					OffinePlayActivity.this, R.anim.title_out);
			ll_title.setAnimation(titleout);

			rl_lock.setVisibility(View.GONE);
			Animation lockout = AnimationUtils.loadAnimation(
					OffinePlayActivity.this, R.anim.tran_out);
			rl_lock.setAnimation(lockout);
		}
	};
	@BindView(R.id.offine_ll_pelvavex)
	LinearLayout ll_pelvavex;
	@BindView(R.id.offine_player)
	RelativeLayout offinePlayer;
	/**
	 * Fed from onTouchEvent only while unlocked; its onScroll callback does all the seek, volume
	 * and brightness work.
	 */
	private GestureDetector gestureDetector;
	/**
	 * Both sizes are measured once by the first global layout pass of the player container and are
	 * zero before that.
	 */
	private int playerHeight;
	private int playerWidth;
	private static final float STEP_PROGRESS = 2f;// 设定进度滑动时的步长，避免每次滑动都改变，导致改变过快
	private static final float STEP_VOLUME = 2f;// 协调音量滑动时的步长，避免每次滑动都改变，导致改变过快
	/**
	 * Stream index between 0 and maxVolume, read again from AudioManager at every volume scroll.
	 */
	private int currentVolume;
	private int maxVolume;
	private AudioManager audiomanager;
	@BindView(R.id.volume)
	RelativeLayout volume;
	@BindView(R.id.vertical_seekbar)
	VerticalSeekBar verticalSeekbar;
	@BindView(R.id.geture_tv_progress_time)
	TextView getureTvProgressTime;
	@BindView(R.id.gesture_iv_progress)
	ImageView gestureIvProgress;
	@BindView(R.id.geture_tv_volume_percentage)
	TextView getureTvVolumePercentage;
	@BindView(R.id.gesture_iv_player_volume)
	ImageView gestureIvPlayerVolume;
	/**
	 * Set by the first scroll of a touch to one of the GESTURE_MODIFY_ constants and reset to 0
	 * when the finger lifts, so later scrolls of the same touch keep that mode.
	 */
	private int GESTURE_FLAG = 0;// 1,调节进度，2，调节音量,3.调节亮度
	@BindView(R.id.gesture_progress_layout)
	RelativeLayout gestureProgressLayout;
	@BindView(R.id.gesture_volume_layout)
	RelativeLayout gestureVolumeLayout;
	@BindView(R.id.gesture_bright_layout)
	RelativeLayout gestureBrightLayout;
	// 用于标记是否是一次Scroll，即用户按下
	// 屏幕后到抬起前，发生的所有的滑动为一次Scroll
	private boolean firstScroll = false;
	private static final int GESTURE_MODIFY_PROGRESS = 1;
	private static final int GESTURE_MODIFY_VOLUME = 2;
	private static final int GESTURE_MODIFY_BRIGHT = 3;
	@BindView(R.id.gesture_iv_player_bright)
	ImageView gestureIvPlayerBright;
	@BindView(R.id.geture_tv_bright_percentage)
	TextView getureTvBrightPercentage;
	@BindView(R.id.title)
	TextView title;
	/**
	 * X of the last ACTION_DOWN, used on ACTION_UP to tell a tap (under 10 px sideways) from a
	 * drag.
	 */
	private int downX;
	@BindView(R.id.ll_title)
	LinearLayout ll_title;
	/* 锁频相关组件 */
	private Handler lockHandler;
	/**
	 * While true, onTouchEvent only toggles the lock button and never passes events to the gesture
	 * detector.
	 */
	private boolean isLock = false;
	@BindView(R.id.rl_lock)
	RelativeLayout rl_lock;
	@BindView(R.id.iv_lock)
	ImageView iv_lock;
	private boolean lockDismiss = false;
	// 锁屏后，5秒后自动隐藏锁屏按钮
	Runnable lockDismissThread = new Runnable() {
		// Hides only the lock button; it is posted five seconds after locking, or after a tap
		// shows the lock button again while locked.
		@Override
		public void run() {
			rl_lock.setVisibility(View.GONE);
		}
	};

	/**
	 * 本地HTTP服务
	 */
	private NanoHTTPD nanoHttpd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features and flags are set before super.onCreate because a feature request must
		// come before any content view is set; FLAG_KEEP_SCREEN_ON keeps the display awake during
		// playback.
		this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // 隐藏状态栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		// The intent must carry the entity under "DownEntityN"; every later step, including
		// deleteKeys, reads the folder path from it.
		downEntity = (DownEntityGen) getIntent()
				.getSerializableExtra("DownEntityN");
		playListTitle = getIntent().getStringExtra("title");
		// The guard reads the entity's own title, while the text shown is the "title" extra passed
		// by the caller.
		if (!TextUtils.isEmpty(downEntity.getTitle())) {
			title.setText(playListTitle);
		}
		is_show_vv_con_handler = new Handler();
		lockHandler = new Handler();
		// 开启服务
		nanoHttpd = new MyNanoHTTPD("127.0.0.1", 23456, downEntity.getSdPath());
		try {
			nanoHttpd.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Decryption writes to this temp file beside the archive; it is assigned before the try
		// block, so deleteKeys can always check it.
		keysTemp = new File(downEntity.getSdPath() + "/keys.zip.temp");
		System.currentTimeMillis();

		try {
			// =======解压zip文件
			if (downEntity.getPwd() != null) {
				CipherUtil cipher = new CipherUtil();
				cipher.decrypt(downEntity.getSdPath() + "/keys.zip",
						keysTemp.getAbsolutePath(), downEntity.getPwd());
				Log.e("keysTemp", "===" + keysTemp.getAbsolutePath());
				Log.e("密码设置", "===******");
				ZipUtil zu = new ZipUtil();
				zu.unZip(keysTemp.getAbsolutePath(), downEntity.getSdPath()
						+ "/");
				Log.e("path", "=====" + downEntity.getSdPath() + "/");
				File f = new File(downEntity.getSdPath() + "/1.keys");
				if (f.exists()) {
					unzip = "yes";
				}else{
					unzip = "no";
				}
				keypwd = "yes";
			} else {
				keypwd = "no";
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		System.currentTimeMillis();
		LogUtil.e("urlpath", "http://127.0.0.1:23456" + downEntity.getSdPath()
				+ "/test.m3u8");
		// Only the value "yes" triggers the segment comparison; equals is called on the result, so
		// the helper has to return a non-null string.
		readm3u8 = File_Tool.getm3u8Files(downEntity.getSdPath() + "/test.m3u8");
		if (readm3u8.equals("yes")) {
			/* 获取Mu38文件 */
			ArrayList<String> m3u8_zg = File_Tool.getFiles(downEntity.getSdPath()+"/mu38");
			/* 获取ZG文件 */
			ArrayList<String> zg = File_Tool.getzgFiles(downEntity.getSdPath());
			// Compares the file names listed in the mu38 subfolder with the zg files found in the
			// download folder and leaves the difference in zg_exist for the error log.
			getdiffent(m3u8_zg,zg);
		}
		// initView runs before init_VideoView so gesture and volume handling are ready when
		// playback starts.
		initView();
		// The URL path is the folder's absolute path plus /test.m3u8, requested from the local
		// server started above.
		init_VideoView("http://127.0.0.1:23456" + downEntity.getSdPath()
				+ "/test.m3u8");
	}

	@Override
	public int getContentId() {
		return R.layout.offine_play_layout;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
	}
	/**
	 * Sets up the gesture detector, measures the player once and syncs the vertical volume bar
	 * with the music stream.
	 */
	private void initView() {
		gestureDetector = new GestureDetector(this, this);
		gestureDetector.setIsLongpressEnabled(true);
		ViewTreeObserver viewObserver = offinePlayer.getViewTreeObserver();
		viewObserver
				.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						offinePlayer.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
						// The listener removes itself first, so the size comes from the first
						// layout only and later layout passes do not update it.
						playerWidth = offinePlayer.getWidth();
						playerHeight = offinePlayer.getHeight();
					}
				});
		audiomanager = (AudioManager) getSystemService(AUDIO_SERVICE);
		currentVolume = audiomanager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		// 获取系统最大音量
		maxVolume = audiomanager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Converts the stream index to a percentage; index 7 of a maximum of 15 gives 7*100/15 =
		// 46.
		verticalSeekbar.setProgress(currentVolume * 100 / maxVolume);
		verticalSeekbar.onSizeChanged(
				verticalSeekbar.getWidth(),
				verticalSeekbar.getHeight(), 0, 0);
		verticalSeekbar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}
					@Override
					public void onProgressChanged(SeekBar seekBar,
												  int progress, boolean fromUser) {
						// This listener also fires when code changes the progress, so the drag
						// gesture's setProgress(percentage) sets the stream here before onScroll
						// sets the exact index: 46% of 15 gives 46*15/100 = 6, then onScroll sets
						// 7.
						getureTvVolumePercentage.setText(progress + "%");
						// Seekbar progress is a percentage, the same scale the drag gesture sets,
						// and is scaled to a stream volume index here.
						audiomanager.setStreamVolume(
								AudioManager.STREAM_MUSIC, progress * maxVolume / 100, 0);
					}
				});
	}

	/* m3u8文件读取结果 */
	private String readm3u8 = null;
	/* 密码是否设置成功 */
	private String keypwd = null;
	/* 文件是否解压缩成功 */
	private String unzip = null;
	/* 缺失的文件名 */
	private String zg_exist = null;
	/**
	 * Counts names across both lists in one map: each name in the first list starts at 1 and each
	 * occurrence in the second list adds one, so a name present in both ends at 2 or more and is
	 * dropped. A name repeated within the first list still counts once, while one appearing twice
	 * in the second list alone also reaches 2. The names left with a count of 1 are joined with no
	 * separator, in HashMap order, which is unspecified, and the first four characters are cut
	 * off; "abcdefgh" gives "efgh". An empty difference gives "no".
	 */
	private void getdiffent(ArrayList<String> m3u8_zg,ArrayList<String> zg){
		//用map记录/用List存放
		HashMap<String, Integer> map = new HashMap<String, Integer>(m3u8_zg.size()+zg.size());
		//用来存放名字不同的元素//存放最后不同的值
		ArrayList<String>diff = new ArrayList<String>();
		for(String string : m3u8_zg){
			map.put(string, 1);
		}
		for(String string : zg){
			//如果元素已经出现，则+1，否则置1
			Integer cc = map.get(string);
			if(cc != null){
				cc++;
				map.put(string, cc);
				continue;
			}
			map.put(string, 1);
		}
		for(Map.Entry<String, Integer> entry : map.entrySet()){
			//将出现次数为1的字符存入LIST中
			if(entry.getValue()==1){
				diff.add(entry.getKey());
			}
		}
		if(diff.size()==0){
			zg_exist ="no";
		}else{
			StringBuilder builder = new StringBuilder();
			for(int i=0;i<diff.size();i++){
				if(diff.get(i)!=null){
					builder.append(diff.get(i));
				}
			}
			String string = builder.toString();
			zg_exist=string.substring(4,string.length());
		}
	}
	/**
	 * Toggles isLock. Locking hides the controls and the volume bar, shows the lock button and
	 * hides it again after five seconds; unlocking cancels that timer, shows the controls and
	 * restarts the five-second auto-hide. The pending auto-hide is removed first so it cannot run
	 * in the middle of the switch.
	 */
	@OnClick(R.id.lock)
	public void lock(View v) {
		if (is_show_vv_con_handler != null) {
			is_show_vv_con_handler.removeCallbacks(is_show_vv_con_run);
		}
		isLock = !isLock;
		if (isLock) {
			iv_lock.setImageDrawable(getResources().getDrawable(R.drawable.sp));
			rl_lock.setVisibility(View.VISIBLE);
			ll_title.setVisibility(View.GONE);
			rl_controller_qp.setVisibility(View.GONE);
			Animation animout = AnimationUtils.loadAnimation(
					OffinePlayActivity.this, R.anim.tran_out);
			Animation titleout = AnimationUtils.loadAnimation(
					OffinePlayActivity.this, R.anim.title_out);
			rl_controller_qp.setAnimation(animout);
			ll_title.setAnimation(titleout);
			if (volume.getVisibility() == View.VISIBLE) {
				Animation volumeOut = AnimationUtils.loadAnimation(this,
						R.anim.volume_out);
				volume.startAnimation(volumeOut);
				volume.setVisibility(View.GONE);
			}
			lockHandler.postDelayed(lockDismissThread, 5000);
		} else {
			if (lockHandler != null) {
				lockHandler.removeCallbacks(lockDismissThread);
			}
			iv_lock.setImageDrawable(getResources().getDrawable(R.drawable.jp));
			ll_title.setVisibility(View.VISIBLE);
			rl_controller_qp.setVisibility(View.VISIBLE);
			Animation animin = AnimationUtils.loadAnimation(
					OffinePlayActivity.this, R.anim.tran_in);
			Animation titlein = AnimationUtils.loadAnimation(
					OffinePlayActivity.this, R.anim.title_in);
			rl_controller_qp.setAnimation(animin);
			ll_title.setAnimation(titlein);
			is_show_vv_con_handler.postDelayed(is_show_vv_con_run, 5000);
		}
	}
	/**
	 * Listeners are attached before the URI is set so the prepared and error callbacks are in
	 * place when loading begins; the refresh loop is posted last, once init_vv_selectPlay has
	 * created the handler and runnable.
	 */
	private void init_VideoView(String localURI) {
		init_vv_OnListener();
		init_vv_URI(localURI);
		init_vv_selectPlay();
		init_SeekBar();
		init_ShowVideoViewController();
		if (handler != null) {
			handler.post(run);
		}
	}

	private void init_vv_OnListener() {
		// 播放完关闭计时器
		videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// Stops the refresh loop at the end of the video, so the time label keeps its last
				// value.
				if (handler != null) {
					handler.removeCallbacks(run);
				}
			}
		});
		// 播放出错时写入错误日志
		videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				String id = downEntity.getId();
				String title = downEntity.getTitle();
				String classId = downEntity.getClassId();
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String date = df.format(new Date());
				File crashFile = new File("/mnt/sdcard/offcnitc/Aujiuyecrash_log.txt");
				if (!crashFile.exists() ) {
					try {
						crashFile.createNewFile();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
				FileWriter filerWriter = null;
				BufferedWriter bufWriter = null;
				try {
					filerWriter = new FileWriter(crashFile, true);
					bufWriter = new BufferedWriter(filerWriter);
					bufWriter.write("offinePlay:id=="+id+"*"+"classId="+classId+"*"+"视频名称="+playListTitle+"*"+"课件名称="+title+"*"+date+"*"+"错误="+what+"*"+extra
							+"*"+"keypwd="+ keypwd +"*"+"unzip="+ unzip +"*"+"readm3u8="+ readm3u8 +"*"+"zg_exist="+ zg_exist);
					bufWriter.newLine();
					bufWriter.write("*|*");
					bufWriter.close();
					filerWriter.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				return true;
			}
		});
		videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				// progress uses the seek bar's per-mille scale: with progress 250 and a duration
				// of 120000 ms the player seeks to 30000 ms. Once prepared, the loading view is
				// hidden and the video shown in both branches.
				duration = videoview.getDuration();
				if (is_paly && progress != 0) {
					is_paly = false;
					int to = (int) ((float) progress * duration / 1000f);
					videoview.seekTo(to);
					videoview.start();
				} else {
					videoview.start();
				}
				ll_pelvavex.setVisibility(View.GONE);
				videoview.setVisibility(View.VISIBLE);
			}
		});
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While locked, each lift toggles the lock button, showing it with a fresh five-second
		// hide timer, and false is returned without reaching the gesture detector.
		if (isLock) {// 锁频或解频操作
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (rl_lock.getVisibility() == View.VISIBLE) {
					rl_lock.setVisibility(View.GONE);
				} else {
					rl_lock.setVisibility(View.VISIBLE);
					if (lockHandler != null) {
						lockHandler.removeCallbacks(lockDismissThread);
						lockHandler.postDelayed(lockDismissThread, 5000);
					}
				}
			}
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = (int) event.getX();
				break;

			case MotionEvent.ACTION_UP:// 代表手势点击屏幕事件
				// A lift less than 10 px sideways from the press counts as a tap and toggles the
				// controls; a longer drag restarts the volume bar's five-second hide timer.
				if (Math.abs((event.getX() - downX)) < 10) {// 点击事件
					isShowQPController();
				} else {// 手势操作
					if (dismissVolumeController != null) {
						dismissVolumeController
								.removeCallbacks(dismissVolumeThread);
						dismissVolumeController.postDelayed(dismissVolumeThread, 5000);
					}
				}
				break;

		}

		// Runs on every lift after the switch, so the next touch picks a fresh gesture mode and
		// all three gesture overlays go away.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GESTURE_FLAG = 0;// 手指离开屏幕后，重置调节音量或进度的标志
			gestureVolumeLayout.setVisibility(View.GONE);
			gestureBrightLayout.setVisibility(View.GONE);
			gestureProgressLayout.setVisibility(View.GONE);
		}
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Shows the lock button, title and control bar only when these three and the volume bar are
	 * all hidden, and then restarts the five-second auto-hide. If any of them is visible, each
	 * visible one is hidden instead, so a tap never leaves a partly shown set; the volume bar is
	 * only ever hidden here.
	 */
	private void isShowQPController() {
		if (volume.getVisibility() == View.GONE
				&& rl_controller_qp.getVisibility() == View.GONE
				&& ll_title.getVisibility() == View.GONE
				&& rl_lock.getVisibility() == View.GONE) {
			rl_lock.setVisibility(View.VISIBLE);
			ll_title.setVisibility(View.VISIBLE);
			rl_controller_qp.setVisibility(View.VISIBLE);
			Animation animin = AnimationUtils.loadAnimation(
					OffinePlayActivity.this, R.anim.tran_in);
			Animation titlein = AnimationUtils.loadAnimation(
					OffinePlayActivity.this, R.anim.title_in);
			rl_controller_qp.setAnimation(animin);
			ll_title.setAnimation(titlein);
			// 五秒后隐藏自定义VideoView控制器
			if (is_show_vv_con_handler != null) {
				is_show_vv_con_handler.removeCallbacks(is_show_vv_con_run);
				is_show_vv_con_handler.postDelayed(is_show_vv_con_run, 5000);
			}
		} else {
			if (rl_lock.isShown()) {
				rl_lock.setVisibility(View.GONE);
			}
			if (rl_controller_qp.isShown()) {
				rl_controller_qp.setVisibility(View.GONE);
				Animation animout = AnimationUtils.loadAnimation(
						OffinePlayActivity.this, R.anim.tran_out);
				rl_controller_qp.setAnimation(animout);
			}
			if (ll_title.isShown()) {
				ll_title.setVisibility(View.GONE);
				Animation titleout = AnimationUtils.loadAnimation(
						OffinePlayActivity.this, R.anim.title_out);
				ll_title.setAnimation(titleout);
			}
			if (volume.isShown()) {
				volume.setVisibility(View.GONE);
				Animation volumeOut = AnimationUtils.loadAnimation(this,
						R.anim.volume_out);
				volume.startAnimation(volumeOut);
			}
		}
	}

	private void init_vv_URI(String localURI) {
		videoview.setVideoURI(Uri.parse(localURI));
	}

	/**
	 * 初始化定时刷新播放进度和时间的任务
	 */
	private void init_vv_selectPlay() {
		// The runnable posts itself again every 1000 ms until onCompletion or onDestroy removes
		// it. Progress is position over duration in thousandths: 30000 ms of 120000 ms gives
		// 30000*1000/120000 = 250. At position 0, or while the duration is 0, the bar is left
		// unchanged.
		handler = new Handler();
		run = new Runnable() {

			@Override
			public void run() {
				duration = videoview.getDuration();
				currentPosition = videoview.getCurrentPosition();
				if (currentPosition != 0 && !(duration == 0)) {
					int time = (int) (currentPosition * 1000f / duration);
					seekbar_self_qp.setProgress(time);
				}
				changeColor(tv_play_time_qp, MemoryUtil.format(currentPosition),
						MemoryUtil.format(duration));
				handler.postDelayed(run, 1000);
			}
		};
	}

	/**
	 * 显示播放时间和总时长
	 * 
	 * @param textView
	 *            显示时间的控件
	 * @param cacgeTime
	 *            当前播放时间
	 * @param totalTime
	 *            视频总长度
	 */
	private void changeColor(TextView textView, String cacgeTime,
							 String totalTime) {
		// The label is only rewritten while the video plays, so a paused video keeps the last time
		// shown.
		if (videoview.isPlaying()) {
			spanString = new SpannableString(cacgeTime + "/" + totalTime);
			spanString.setSpan(getResources().getColor(R.color.color_fff), 5,
					11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			textView.setText(spanString);
		}
	}

	/**
	 * 用户手动拉动进度条进行视频点播的时候
	 */
	private void init_SeekBar() {
		// Only changes made by the user seek the video, so the refresh loop's own setProgress
		// calls do not feed back into seekTo.
		seekbar_self_qp
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
												  int progress, boolean fromUser) {
						switch (seekBar.getId()) {
							case R.id.offine_seekbar_self_qp:
								if (fromUser) {
									// A duration that is not positive is raised to 1, which maps
									// any position to 0 ms: progress 500 gives 500*1/1000 = 0.
									if (duration <= 0) {
										duration = 1;
									}
									videoview.seekTo((int) ((float) progress
											* duration / 1000f));
								}
								break;
						}
					}

				});
	}

	/**
	 * 五秒后隐藏自定义VideoView控制按钮
	 */
	private void init_ShowVideoViewController() {
		// Starts the first five-second auto-hide at playback start; it uses
		// is_show_vv_con_handler, so onCreate has to create that handler before init_VideoView
		// runs.
		is_show_vv_con_handler
				.postDelayed(is_show_vv_con_run, 5000);
	}

	/**
	 * 返回，关闭页面
	 */
	@OnClick(R.id.offine_iv_fhm)
	public void iv_fhm(View v) {
		finish();
	}

	/**
	 * 播放和暂停
	 */
	@OnClick(R.id.offine_play_or_stop_qp)
	public void play_or_stop(View v) {
		play_stop(offine_play_or_stop_qp);
	}

	/**
	 * 播放暂停
	 */
	private void play_stop(ImageView iv_play_or_stop) {
		// Toggles on the player's current state; the icon is set to ks after pausing and to bf
		// after starting.
		if (videoview.isPlaying()) {
			videoview.pause();
			iv_play_or_stop.setImageResource(R.drawable.ks);
		} else {
			videoview.start();
			iv_play_or_stop.setImageResource(R.drawable.bf);
		}
	}

	/**
	 * Hides the volume bar with its exit animation if it is still on screen; posted five seconds
	 * after the last volume scroll or drag.
	 */
	Runnable dismissVolumeThread = new Runnable() {
		@Override
		public void run() {
			if (volume.isShown()) {
				Animation volumeOut = AnimationUtils.loadAnimation(
						OffinePlayActivity.this, R.anim.volume_out);
				volume.startAnimation(volumeOut);
				volume.setVisibility(View.GONE);
			}
		}
	};
	/**
	 * Created with the activity on the main thread, so dismissVolumeThread runs on the UI thread.
	 */
	private Handler dismissVolumeController = new Handler();

	private File keysTemp;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the refresh loop so it no longer touches the views, then stops the local server
		// and deletes the extracted key files.
		if (handler != null) {
			handler.removeCallbacks(run);
		}
		// 关闭服务
		nanoHttpd.stop();
		deleteKeys();
	}

	/**
	 * Deletes 1.keys, 2.keys, 3.keys and the decryption temp file from the download folder, each
	 * only if it exists; it runs whether or not a password was set.
	 */
	private void deleteKeys() {
		LogUtil.e("密码设置", "delete");
		File keysOne = new File(downEntity.getSdPath() + "/1.keys");
		File keysTwo = new File(downEntity.getSdPath() + "/2.keys");
		File keysThree = new File(downEntity.getSdPath() + "/3.keys");
		if (keysOne.exists())
			keysOne.delete();
		if (keysTwo.exists())
			keysTwo.delete();
		if (keysThree.exists())
			keysThree.delete();
		if (keysTemp.exists())
			keysTemp.delete();
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// 刚刚手指接触到触摸屏的那一刹那，就是触的那一下
		firstScroll = true;// 设定是一次新的滑动
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
							float distanceY) {
		// e1 is the press event of the touch, so mOldX and mOldY are the start of the whole drag,
		// while distanceX and distanceY are previous minus current position since the last call: a
		// positive distanceX means the finger moved left and a positive distanceY means it moved
		// up.
		float mOldX = e1.getX(), mOldY = e1.getY();
		// While the loading view is shown, gestures are ignored and their overlays hidden.
		if (ll_pelvavex.getVisibility() == View.VISIBLE) {
			gestureProgressLayout.setVisibility(View.GONE);
			gestureVolumeLayout.setVisibility(View.GONE);
			gestureBrightLayout.setVisibility(View.GONE);
			return false;
		}
		// A mostly horizontal first move seeks; otherwise a start in the right two fifths of the
		// player changes volume and one in the left two fifths changes brightness. With a width of
		// 1000, x = 700 gives volume and x = 300 gives brightness. A vertical start at x = 500
		// sets no mode, so that touch does nothing.
		if (firstScroll) {// 以触摸屏幕后第一次滑动为标准，避免在屏幕上操作切换混乱
			// 横向的距离变化大则调整进度，纵向的变化大则调整音量
			if (Math.abs(distanceX) >= Math.abs(distanceY)) {
				gestureProgressLayout.setVisibility(View.VISIBLE);
				gestureVolumeLayout.setVisibility(View.GONE);
				gestureBrightLayout.setVisibility(View.GONE);
				GESTURE_FLAG = GESTURE_MODIFY_PROGRESS;
			} else if (mOldX > playerWidth * 3.0 / 5) {// 音量
				gestureVolumeLayout.setVisibility(View.VISIBLE);
				gestureBrightLayout.setVisibility(View.GONE);
				gestureProgressLayout.setVisibility(View.GONE);
				GESTURE_FLAG = GESTURE_MODIFY_VOLUME;
			} else if (mOldX < playerWidth * 2.0 / 5) {// 亮度
				gestureBrightLayout.setVisibility(View.VISIBLE);
				gestureVolumeLayout.setVisibility(View.GONE);
				gestureProgressLayout.setVisibility(View.GONE);
				GESTURE_FLAG = GESTURE_MODIFY_BRIGHT;
			}
		}
		if (GESTURE_FLAG == GESTURE_MODIFY_PROGRESS) {
			// 如果每次触摸屏幕后第一次scroll是调节进度，那之后的scroll事件都处理进度，直到离开屏幕执行下一次操作
			if (Math.abs(distanceX) > Math.abs(distanceY)) {// 横向移动大于纵向移动
				// Each scroll past the step moves one second. Rewinding keeps at least 1000 ms, so
				// positions of 3999 ms or less go to 1000. Inside the last 16 s a forward step
				// jumps to one second before the end: with a duration of 60000, position 45000
				// goes to 59000.
				if (distanceX >= DensityUtil.dip2px(this, STEP_PROGRESS)) {// 快退
					gestureIvProgress
							.setImageResource(R.drawable.souhu_player_backward);
					if (currentPosition / 1000 > 3) {// 避免为负
						currentPosition -= 1000;// 秒
					} else {
						currentPosition = 1000;
					}
				} else if (distanceX <= -DensityUtil
						.dip2px(this, STEP_PROGRESS)) {// 快进
					gestureIvProgress
							.setImageResource(R.drawable.souhu_player_forward);
					if (currentPosition < duration - 16000) {// 避免超长,
						currentPosition += 1000;// 秒
					} else {
						currentPosition = duration - 1000;// 避免超出总时长
					}
				}
				if (currentPosition < 0) {
					currentPosition = 0;
				}
				// currentPosition is the same field the refresh loop overwrites each second, so
				// seeking goes on from the latest polled position.
				videoview.seekTo(currentPosition);
				// 更改进度条和时间
				if (currentPosition != 0 && (!(duration == 0))) {
					int time = (int) (currentPosition * 1000f / duration);
					seekbar_self_qp.setProgress(time);

				}
				getureTvProgressTime.setText(MemoryUtil.format(currentPosition) + "/"
						+ MemoryUtil.format(duration));
			}
		} else if (GESTURE_FLAG == GESTURE_MODIFY_VOLUME) {
			// 音量进度调节
			currentVolume = audiomanager
					.getStreamVolume(AudioManager.STREAM_MUSIC);// 当前音量
			if (Math.abs(distanceY) > Math.abs(distanceX)) {// 纵向移动大于横向移动
				if (distanceY >= DensityUtil.dip2px(this, STEP_VOLUME)) {//
					// 音量调大,注意横屏时的坐标体系,尽管左上角是原点，但横向向上滑动时distanceY为正
					if (currentVolume < maxVolume) {// 为避免调节过快，distanceY应大于一个设定值
						if (distanceY > 6) {// 变小时数值很大，解决音量跳到最低一挡
							currentVolume++;
						}

					}
					gestureIvPlayerVolume
							.setImageResource(R.drawable.souhu_player_volume);
				} else if (distanceY <= -DensityUtil.dip2px(this, STEP_VOLUME)) {// 音量调小
					if (currentVolume > 0) {
						if (distanceY < -6) {
							currentVolume--;
						}
						if (currentVolume == 0) {// 静音，设定静音独有的图片
							gestureIvPlayerVolume
									.setImageResource(R.drawable.souhu_player_silence);
						}
					}
				}
				int percentage = (currentVolume * 100) / maxVolume;
				getureTvVolumePercentage.setText(percentage + "%");
				volume.setVisibility(View.VISIBLE);// 显示音频播放条
				// 停止删除消息
				if (dismissVolumeController != null) {
					dismissVolumeController
							.removeCallbacks(dismissVolumeThread);
				}
				// Every volume change restarts the five-second hide of the volume bar.
				dismissVolumeController.postDelayed(dismissVolumeThread, 5000);
				verticalSeekbar.setProgress(percentage);
				verticalSeekbar
						.onSizeChanged(
								verticalSeekbar.getWidth(),
								verticalSeekbar.getHeight(), 0, 0);
				audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC,
						currentVolume, 0);
			}
		} else if (GESTURE_FLAG == GESTURE_MODIFY_BRIGHT) {// 亮度调节
			gestureIvPlayerBright
					.setImageResource(R.drawable.souhu_player_bright);
			// mBrightness is read from the window only while it is still -1, and a window value of
			// 0 or below becomes 0.5. Nothing else assigns it, so each brightness drag starts from
			// that first value.
			if (mBrightness < 0) {
				mBrightness = this.getWindow().getAttributes().screenBrightness;
				if (mBrightness <= 0.0f) {
					mBrightness = 0.5f;
				}
				if (mBrightness < 0.01f) {
					mBrightness = 0.01f;
				}
			}
			WindowManager.LayoutParams lpa = OffinePlayActivity.this
					.getWindow().getAttributes();
			// Brightness follows the vertical distance from the press point as a share of the
			// player height: base 0.5 and a 270 px upward drag in a 1080 px player give 0.5 +
			// 270/1080 = 0.75. The result is capped at 1.0 and set to 0.02 when it falls below
			// 0.01.
			lpa.screenBrightness = mBrightness + (mOldY - e2.getY()) / playerHeight;
			if (lpa.screenBrightness > 1.0f) {
				lpa.screenBrightness = 1.0f;
			} else if (lpa.screenBrightness < 0.01f) {
				// 亮度调小时，剩下黑屏，还能调节
				lpa.screenBrightness = 0.02f;
			}
			OffinePlayActivity.this.getWindow().setAttributes(lpa);

			getureTvBrightPercentage.setText((int) (lpa.screenBrightness * 100)
					+ "%");
		}
		firstScroll = false;// 第一次scroll执行完成，修改标志
		return false;
	}

	private float mBrightness = -1f; // 亮度

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
						   float velocityY) {
		return false;
	}
}
