/*
 * Hosts a live room screen. It builds a presenter plus a portrait and a landscape room view,
 * attaches the one matching the current orientation to a single frame layout, and swaps them on
 * rotation. The LivingRoomView callbacks go to whichever view matches the orientation at call
 * time, and several are dropped in landscape. A minute-tick receiver compares the clock with the
 * intent's start time, then starts the room and unregisters itself once that time is reached.
 * finish tears down the attached view, then the receiver, then the presenter's room, in that
 * order.
 */
package com.pelvavex.yidongzixishi.livingroom;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.RoleBean;
import com.pelvavex.yidongzixishi.receiver.TimeBroadCastReceiver;
import com.pelvavex.yidongzixishi.util.DateUtils;

import java.util.List;

/**
 * 直播界面
 */
public class LivingRoomUpdateActivity extends BaseActivity implements LivingRoomView, TimeBroadCastReceiver.OnCurrentTimeListener {
    /**
     * Read from the "roomId" extra and handed to getCourse; it is null if the extra is absent.
     */
    private String courseId;

    /**
     * Both room views live for the whole activity. Only one is attached to framelayout at a time,
     * yet timeBeforeOrAfter makes its start-time calls on both.
     */
    private PortraitLivingRoom portraitLivingRoom;
    private LandLivingRoom landLivingRoom;
    private LivingRoomPresenter livingRoomPresenter;

    /**
     * LivingRoomUpdateActivity_ViewBinding assigns this field directly, so it cannot be private;
     * each layout swap empties it and lets one room view fill it.
     */
    @BindView(R.id.framelayout)
    FrameLayout framelayout;

    /**
     * Compared as a long with the DateUtils clock value divided by 1000. It defaults to "0", which
     * any non-negative clock value has reached, so without the extra the room starts at load and
     * the receiver is dropped at once.
     */
    private String startTime = "0";
    private TimeBroadCastReceiver timeBroadCastReceiver;

    @Override
    public int getContentId() {
        return R.layout.activity_livingroom;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The steps below must run in this order. The room views must exist before
        // timeBeforeOrAfter calls them, and the receiver must be registered before it can be
        // unregistered, since unregisterReceiver throws for an unknown receiver.
        courseId = getIntent().getStringExtra("roomId");

        // Only a present extra replaces the default. An empty string still replaces it, and then
        // both time checks do nothing.
        if (getIntent().getStringExtra("startTime") != null) {
            startTime = getIntent().getStringExtra("startTime");
        }
        //准备工作
        initView();
        //动态注册时间广播
        getCurrentTimeListner();
        //被加载时判断
        timeBeforeOrAfter();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //获取到聊天室设置的数据信息，横竖屏切换使用
        //判断横竖屏
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The opposite window flag is cleared first, so force-not-fullscreen and fullscreen
            // are not left set together.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The old view is removed and this one rebuilt, then filled from getLivingRoomData so
            // the switch keeps what the presenter holds.
            framelayout.removeAllViews();
            landLivingRoom.baseLayout(framelayout);
            landLivingRoom.initData(livingRoomPresenter.getLivingRoomData());
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            framelayout.removeAllViews();
            portraitLivingRoom.baseLayout(framelayout);
            portraitLivingRoom.initData(livingRoomPresenter.getLivingRoomData());
        }
    }

    /**
     * 准备工作包括获取数据以及获取连接
     */
    private void initView() {
        livingRoomPresenter = new LivingRoomPresenter(this);
        portraitLivingRoom = new PortraitLivingRoom(this, livingRoomPresenter);
        landLivingRoom = new LandLivingRoom(this, livingRoomPresenter);
        // The room answers reach both views from the network thread, so they exist before it is asked.
        livingRoomPresenter.getCourse(courseId);
        //判断横竖屏
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Unlike onConfigurationChanged, the first attach calls no initData; content arrives
            // later through the callbacks.
            framelayout.removeAllViews();
            portraitLivingRoom.baseLayout(framelayout);
        } else {
            // Every orientation other than portrait, including an undefined one, gets the
            // landscape view.
            framelayout.removeAllViews();
            landLivingRoom.baseLayout(framelayout);
        }
    }

    private void getCurrentTimeListner() {
        timeBroadCastReceiver = new TimeBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // ACTION_TIME_TICK is broadcast once a minute, so getCurrentTime checks the start time at
        // minute granularity.
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(timeBroadCastReceiver, intentFilter);
        timeBroadCastReceiver.setOnCurrentTimeListener(this);
    }

    private void timeBeforeOrAfter() {
        // Example: with a clock of 1000 and startTime "1200", both views get the start-time layout
        // and the ticks continue. With startTime "900", both views start and the ticks stop.
        long currentTime = DateUtils.getStringToDate(DateUtils.getCurrentDate()) / 1000;
        if (!TextUtils.isEmpty(startTime)) {
            // A non-numeric start time throws NumberFormatException here, which ends initView.
            long livingStartTime = Long.parseLong(startTime);
            if (currentTime < livingStartTime) {
                portraitLivingRoom.startTimeLayout(startTime);
                landLivingRoom.startTimeLayout(startTime);
            } else {
                portraitLivingRoom.startTime();
                landLivingRoom.startTime();
                // After this, getCurrentTime is no longer called, and the unregister in finish
                // throws and is caught.
                unregisterReceiver(timeBroadCastReceiver);
            }
        }
    }

    @Override
    public void passwordAnimation() {
        // The room answer arrives on the network thread; the panel is shown on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only portrait plays the animation; in landscape the call does nothing.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    portraitLivingRoom.setOnAnimation();
                }
            }
        });
    }

    @Override
    public void showLivingRoom(LivingDataSaveUtil livingDataSaveUtil) {
        // Room info goes only to the portrait view. In landscape it is dropped, and the landscape
        // view gets room data only through initData on a later rotation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitLivingRoom.delayRoomData(livingDataSaveUtil);
        }
    }

    @Override
    public void showFirstDanmu(LivingDataSaveUtil livingDataSaveUtil) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitLivingRoom.delayDanmuData(livingDataSaveUtil);
        }
    }

    @Override
    public void showPPT(LivingDataSaveUtil livingDataSaveUtil) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitLivingRoom.displayPPt(livingDataSaveUtil);
        } else {
            landLivingRoom.displayPPt(livingDataSaveUtil);
        }
    }

    @Override
    public void updateRoomNum(LivingDataSaveUtil livingDataSaveUtil) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitLivingRoom.updateRoomNum(livingDataSaveUtil);
        } else {
            landLivingRoom.updateRoomNum(livingDataSaveUtil);
        }
    }

    @Override
    public void showConstantDanmu(LivingDataSaveUtil livingDataSaveUtil, List<RoleBean> landList) {
        // The two views take different inputs: portrait uses livingDataSaveUtil, while landscape
        // uses only landList.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitLivingRoom.delayDanmuData(livingDataSaveUtil);
        } else {
            landLivingRoom.delayConstantDanmu(landList);
        }
    }

    @Override
    public void showGonggao(LivingDataSaveUtil livingDataSaveUtil) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitLivingRoom.showGonggao(livingDataSaveUtil);
        }
    }

    @Override
    public void drawLine() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitLivingRoom.drawLine();
        } else {
            landLivingRoom.drawLine();
        }
    }

    @Override
    public void drawAllLines(String page) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitLivingRoom.drawAllLine(page);
        } else {
            landLivingRoom.drawAllLine(page);
        }
    }

    @Override
    public void passIsRight() {
        // Password results always go to the portrait view, whatever the orientation.
        portraitLivingRoom.passIsRight();
    }

    @Override
    public void passwordIsWrong() {
        portraitLivingRoom.passWordIsWrong();
    }

    @Override
    public void clearPoint(String point) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitLivingRoom.clearPoint(point);
        } else {
            landLivingRoom.clearPoint(point);
        }
    }

    @Override
    public void getCurrentTime() {

        //实时监测当前时间
        long currentTime = DateUtils.getStringToDate(DateUtils.getCurrentDate()) / 1000;
        // Like timeBeforeOrAfter, an empty startTime is skipped here.
        if (TextUtils.isEmpty(startTime)) {
            return;
        }
        long livingStartTime = Long.parseLong(startTime);
        // Once the start time is reached, only the attached view gets startTime, unlike the
        // load-time check, which starts both. The receiver is then removed so later ticks stop.
        if (currentTime >= livingStartTime) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                portraitLivingRoom.startTime();
            } else {
                landLivingRoom.startTime();
            }
            unregisterReceiver(timeBroadCastReceiver);
        }

    }

    @Override
    public void finish() {
        // Only the attached view is torn down: portrait through onFinish, landscape through
        // finish.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitLivingRoom.onFinish();
        } else {
            landLivingRoom.finish();
        }
        // If the start time has already passed, the receiver is gone, and unregisterReceiver
        // throws IllegalArgumentException, which is caught and printed here.
        try {
            unregisterReceiver(timeBroadCastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // exitRoom runs before super.finish, while the activity is still alive.
        livingRoomPresenter.exitRoom();
        super.finish();
    }
}
