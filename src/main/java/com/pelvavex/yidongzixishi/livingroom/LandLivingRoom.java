/*
 * Drives a landscape live-room screen. It inflates and binds its layout, then shows room data
 * taken from a LivingDataSaveUtil: counts, teacher details, the slide image, whiteboard strokes
 * and bullet comments. The livingDataSaveUtil field stays null until initData or requestPpt sets
 * it, so drawAllLine, drawLine, clearPoint and the line-switch clicks need one of those calls
 * first. Slide images load through Glide and retry every 30 seconds via the shared Handler, which
 * finish clears. Strokes are PaintView children of fmLayoutLand, scaled from a 540-pixel-high
 * coordinate space, while clicks and the editor delegate sharing, comment sending and line
 * reconnection to LivingRoomPresenter.
 */
package com.pelvavex.yidongzixishi.livingroom;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.RoleBean;
import com.pelvavex.yidongzixishi.customview.CircleImageView;
import com.pelvavex.yidongzixishi.customview.PaintView;
import com.pelvavex.yidongzixishi.customview.XCDanmuView;
import com.pelvavex.yidongzixishi.gif.LivingAnimation;
import com.pelvavex.yidongzixishi.util.DateUtils;
import com.pelvavex.yidongzixishi.util.DeviceUtils;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.NetConfig;

import java.util.ArrayList;
import java.util.List;

public class LandLivingRoom implements TextView.OnEditorActionListener {
    @BindView(R.id.liveIsPlayLand)
    TextView liveIsPlayLand;
    @BindView(R.id.startTimeText)
    TextView startTimeText;
    @BindView(R.id.llStartTimeLand)
    LinearLayout llStartTimeLand;
    @BindView(R.id.danmu)
    XCDanmuView danmu;
    @BindView(R.id.myflowersland)
    TextView myflowersland;
    @BindView(R.id.myiconsLand)
    TextView myiconsLand;
    @BindView(R.id.tvLandNum)
    TextView tvLandNum;
    @BindView(R.id.headLand)
    RelativeLayout headLand;
    @BindView(R.id.switchLineFirstLand)
    TextView switchLineFirstLand;
    @BindView(R.id.switchLineSecondLand)
    TextView switchLineSecondLand;
    @BindView(R.id.switchLayoutLand)
    LinearLayout switchLayoutLand;
    @BindView(R.id.livingImgsLand)
    ImageView livingImgsLand;
    @BindView(R.id.fmLayoutLand)
    FrameLayout fmLayoutLand;
    @BindView(R.id.imgLand)
    CircleImageView imgLand;
    @BindView(R.id.tvLand)
    TextView tvLand;
    @BindView(R.id.roseNumLand)
    TextView roseNumLand;
    @BindView(R.id.priceNumLand)
    TextView priceNumLand;
    @BindView(R.id.roseNumBottomLand)
    ImageView roseNumBottomLand;
    @BindView(R.id.moneyNumBottomLand)
    ImageView moneyNumBottomLand;
    @BindView(R.id.sendNumLand)
    TextView sendNumLand;
    @BindView(R.id.commitLayoutLand)
    RelativeLayout commitLayoutLand;
    @BindView(R.id.chartLand)
    RelativeLayout chartLand;
    @BindView(R.id.giftbottomLand)
    RelativeLayout giftbottomLand;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.giftNumLand)
    TextView giftNumLand;
    @BindView(R.id.giftNum1land)
    TextView giftNum1land;
    private View view;
    private Activity activity;
    private LivingRoomPresenter livingRoomPresenter;
    /**
     * Created on the constructing thread and used only for slide-image retries; finish removes
     * everything it still has pending.
     */
    private Handler handler = new Handler();
    /**
     * True while the header shows and the line-switch panel is hidden; switchLineLand toggles it,
     * and picking a line sets it back to true.
     */
    private boolean switchFlagLand = true;
    /**
     * Limits the initial bullet-comment load to the first initData call on this instance.
     */
    private boolean isFirstLand = true;
    private LivingDataSaveUtil livingDataSaveUtil;
    /**
     * These two reward views are looked up by hand rather than bound, and the commit button
     * animates one of them.
     */
    private View rewardLand;
    private View reward1Land;

    public LandLivingRoom(Activity activity, LivingRoomPresenter livingRoomPresenter) {
        this.activity = activity;
        this.livingRoomPresenter = livingRoomPresenter;
        // Inflated without a parent, so nothing is on screen until baseLayout adds it.
        view = LayoutInflater.from(activity).inflate(R.layout.activity_livingroom_land, null);
        // Binding has to run before the next lines, which use edit and look up views through the
        // same root.
        ButterKnife.bind(this, view);
        rewardLand = view.findViewById(R.id.rewardLand);
        reward1Land = view.findViewById(R.id.reward1Land);
        edit.setOnEditorActionListener(this);
    }

    public void baseLayout(FrameLayout framelayout) {
        framelayout.addView(view);   //最底层的布局
    }

    public void initData(LivingDataSaveUtil livingDataSaveUtil) {
        this.livingDataSaveUtil = livingDataSaveUtil;
        LogUtil.e("横屏", "房间数据已获取");
        //初始化房间页面内容
        myflowersland.setText(livingDataSaveUtil.getUserFlowers() + "朵");
        myiconsLand.setText(livingDataSaveUtil.getUserIcons() + "枚");
        tvLandNum.setText(livingDataSaveUtil.getRoomNum() + "人在线");
        tvLand.setText(livingDataSaveUtil.getTeacherName());
        roseNumLand.setText(livingDataSaveUtil.getTeacherFlowers());
        priceNumLand.setText(livingDataSaveUtil.getTeacherIcons());
        LogUtil.e("图片的地址", "====" + NetConfig.treacherImg + livingDataSaveUtil.getTeacherImg());
        // The avatar URL is the NetConfig.treacherImg prefix plus the teacher's image path, with
        // icon_user shown until it loads.
        Glide.with(activity).load(NetConfig.treacherImg + livingDataSaveUtil.getTeacherImg()).placeholder(R.drawable.icon_user).into(imgLand);
        int height = DeviceUtils.height(activity);
        ViewGroup.LayoutParams params = livingImgsLand.getLayoutParams();
        ViewGroup.LayoutParams layoutParams = fmLayoutLand.getLayoutParams();
        // The slide image and the drawing frame both take the full screen height with a 4:3 width;
        // integer math truncates, so a height of 1080 gives 1440 and 1081 gives 1441.
        params.height = height;
        params.width = height * 4 / 3;
        livingImgsLand.setLayoutParams(params);
        layoutParams.height = height;
        layoutParams.width = height * 4 / 3;
        fmLayoutLand.setLayoutParams(layoutParams);
        requestPpt(livingImgsLand, livingDataSaveUtil);
        // Later initData calls skip this, so comments already running are not loaded a second
        // time.
        if (isFirstLand) {
            delayConstantDanmu(livingDataSaveUtil.getDamuList());
            isFirstLand = false;
        }
        // Redraws the saved strokes of the current page on top of the slide.
        drawAllLine(livingDataSaveUtil.getPage());
        // Resets to the header view; switchFlagLand is not touched here.
        headLand.setVisibility(View.VISIBLE);
        switchLayoutLand.setVisibility(View.GONE);
    }

    public void finish() {
        // A null token removes every pending callback, which stops the slide retry loop.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 刷新图片出错自动重连
     *
     * @param imageView
     * @param livingDataSaveUtil
     */

    void requestPpt(final ImageView imageView, final LivingDataSaveUtil livingDataSaveUtil) {
        // Also stores the data holder, so this call alone is enough to make the field non-null.
        this.livingDataSaveUtil = livingDataSaveUtil;
        // While the activity is finishing nothing loads and no retry is scheduled, which ends the
        // retry chain.
        if (!activity.isFinishing()) {
            Glide.with(activity).load(livingDataSaveUtil.getPptUrl())
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // The slide is set as the view's background, not its image content.
                            imageView.setBackgroundDrawable(resource);
                            LogUtil.e("chenggong", "true");
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            LogUtil.e("chenggong", "false==" + e);
                            LogUtil.e("chenggong", "false=1=" + livingDataSaveUtil.getPptUrl());
                            // Retries after 30 * 1000 ms, with no limit on attempts, for as long
                            // as loads keep failing and the activity is not finishing.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    requestPpt(imageView, livingDataSaveUtil);
                                }
                            }, 30 * 1000);
                        }
                    });
        }
    }

    //监听器
    @OnClick({R.id.giftLand, R.id.ltLand, R.id.zfLand, R.id.switchLineLand, R.id.backImgLand,
            R.id.transformationLand, R.id.moneyLayoutLand, R.id.roseLayoutLand,
            R.id.reduceLand, R.id.addLand, R.id.commitButtonLand,
            R.id.switchLineFirstLand, R.id.switchLineSecondLand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.giftLand:
                giftbottomLand.setVisibility(View.VISIBLE);
                break;
            case R.id.ltLand:
                // The chat button hides the gift panels, then gives edit focus and opens the soft
                // keyboard on it.
                giftbottomLand.setVisibility(View.GONE);
                commitLayoutLand.setVisibility(View.INVISIBLE);
                roseNumBottomLand.setVisibility(View.INVISIBLE);
                moneyNumBottomLand.setVisibility(View.INVISIBLE);
                chartLand.setVisibility(View.INVISIBLE);
                edit.setFocusable(true);
                edit.setFocusableInTouchMode(true);
                edit.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit, 0);
                break;
            case R.id.zfLand:
                livingRoomPresenter.share();
                break;
            case R.id.switchLineLand://开关线路按钮
                // Marks the currently stored line as selected before the panel is shown.
                if (livingDataSaveUtil.isLineFirst()) {
                    switchLineFirstLand.setSelected(true);
                    switchLineSecondLand.setSelected(false);
                } else {
                    switchLineFirstLand.setSelected(false);
                    switchLineSecondLand.setSelected(true);
                }
                if (switchFlagLand) {
                    switchFlagLand = false;
                    headLand.setVisibility(View.GONE);
                    switchLayoutLand.setVisibility(View.VISIBLE);
                } else {
                    switchFlagLand = true;
                    headLand.setVisibility(View.VISIBLE);
                    switchLayoutLand.setVisibility(View.GONE);
                }
                break;
            case R.id.transformationLand://横屏切换竖屏
                // Only asks for portrait orientation; no views of this object change here.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.roseLayoutLand:  //花朵按钮
                // Choosing roses or coins shows one indicator, which the commit button then checks
                // to decide which reward to show.
                moneyNumBottomLand.setVisibility(View.INVISIBLE);
                roseNumBottomLand.setVisibility(View.VISIBLE);
                commitLayoutLand.setVisibility(View.VISIBLE);
                break;
            case R.id.moneyLayoutLand:
                roseNumBottomLand.setVisibility(View.INVISIBLE);
                moneyNumBottomLand.setVisibility(View.VISIBLE);
                commitLayoutLand.setVisibility(View.VISIBLE);
                break;
            case R.id.reduceLand:  //减少按钮
                String sland = sendNumLand.getText().toString();
                // parseInt throws if the text is not an integer; the count never drops below 0, so
                // "0" stays "0".
                int dataland = Integer.parseInt(sland);
                if (dataland > 0) {
                    dataland--;
                }
                sendNumLand.setText("" + dataland);
                break;
            case R.id.addLand:  //增加按钮
                String data1 = sendNumLand.getText().toString();
                // There is no upper bound: "1" becomes "2".
                int currentData = Integer.parseInt(data1);
                currentData += 1;
                sendNumLand.setText("" + currentData);
                break;
            case R.id.commitButtonLand:  //确定按钮
                // With the rose indicator visible the count goes to giftNum1land and reward1Land
                // animates; otherwise, even when neither indicator was chosen, it goes to
                // giftNumLand and rewardLand.
                if (roseNumBottomLand.getVisibility() == View.VISIBLE) {
                    giftNum1land.setText(sendNumLand.getText().toString());
                    LivingAnimation.animation(activity, reward1Land);
                } else {
                    giftNumLand.setText(sendNumLand.getText().toString());
                    LivingAnimation.animation(activity, rewardLand);
                }
                // peekDecorView returns null if the window's decor does not exist yet, and the
                // keyboard is hidden only when it does.
                View view1 = activity.getWindow().peekDecorView();
                if (view1 != null) {
                    InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }
                giftbottomLand.setVisibility(View.GONE);
                commitLayoutLand.setVisibility(View.INVISIBLE);
                roseNumBottomLand.setVisibility(View.INVISIBLE);
                moneyNumBottomLand.setVisibility(View.INVISIBLE);
                chartLand.setVisibility(View.GONE);
                // Resets the quantity to 1 for the next gift.
                sendNumLand.setText("1");
                break;
            case R.id.switchLineFirstLand://线路一
                switchLineFirstLand.setSelected(true);
                switchLineSecondLand.setSelected(false);
                // The choice is stored before reconnecting, so reopening the panel shows the right
                // line; the second-line case mirrors this.
                livingDataSaveUtil.setLineFirst(true);
                livingRoomPresenter.connectLineFirst();
                switchFlagLand = true;
                headLand.setVisibility(View.VISIBLE);
                switchLayoutLand.setVisibility(View.GONE);
                break;
            case R.id.switchLineSecondLand://线路二
                switchLineFirstLand.setSelected(false);
                switchLineSecondLand.setSelected(true);
                livingDataSaveUtil.setLineFirst(false);
                livingRoomPresenter.connectLineSecond();
                switchFlagLand = true;
                headLand.setVisibility(View.VISIBLE);
                switchLayoutLand.setVisibility(View.GONE);
                break;
            case R.id.backImgLand://返回
                // Pending slide retries are removed only when the owner calls finish() on this
                // object.
                activity.finish();
                break;
        }
    }

    /**
     * 绘制一页的所有线
     */
    public void drawAllLine(final String page) {
        // Strokes are stored per page key, and a null lookup draws nothing. Each inner list
        // becomes one PaintView coloured with its last point's colour. An empty stroke still adds
        // a PaintView with empty lists and the colour "".
        final List<List<LivingPoint>> allPointsList = livingDataSaveUtil.getPointMap().get(page);
        if (allPointsList != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (List<LivingPoint> livingPointsList : allPointsList) {
                        List<Float> xPoint = new ArrayList<>();
                        List<Float> yPoint = new ArrayList<>();
                        String color = "";
                        // Maps the 540-high coordinate space to the screen: a height of 1080 gives
                        // a scale of 2, so the point (100, 50) is drawn at (200, 100).
                        float scale = (float) (DeviceUtils.height(activity) / 540.0);
                        if (livingPointsList != null && livingPointsList.size() > 0) {
                            for (LivingPoint livingPoint : livingPointsList) {
                                // Coordinates are strings, and parseFloat throws on non-numeric
                                // text.
                                xPoint.add(Float.parseFloat(livingPoint.getX()) * scale);
                                yPoint.add(Float.parseFloat(livingPoint.getY()) * scale);
                                color = livingPoint.getColor();
                            }
                        }
                        final String finalColor = color;
                        PaintView paintView = new PaintView(activity);
                        paintView.getPointsData(xPoint, yPoint, finalColor);
                        // Existing children are not removed, so repeated calls stack duplicate
                        // strokes; displayPPt and clearPoint do the clearing.
                        fmLayoutLand.addView(paintView);
                    }
                }
            });
        }

    }


    /**
     * 更新房间人数
     *
     * @param livingDataSaveUtil
     */

    public void updateRoomNum(final LivingDataSaveUtil livingDataSaveUtil) {
        // Posts to the UI thread, so it can be called from a background thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvLandNum.setText(livingDataSaveUtil.getRoomNum() + "人在线");
            }
        });
    }

    /**
     * 绘制临时集合里的点
     */
    public void drawLine() {
        // The temporary stroke is read and scaled on the calling thread, and only the view work is
        // posted; later changes to that list do not affect this drawing.
        List<LivingPoint> livingPointsList = livingDataSaveUtil.getTemporaryList();
        final List<Float> xPoint = new ArrayList<>();
        final List<Float> yPoint = new ArrayList<>();
        String color = "";
        float scale = (float) (DeviceUtils.height(activity) / 540.0);
        if (livingPointsList != null && livingPointsList.size() > 0) {
            for (LivingPoint livingPoint : livingPointsList) {
                xPoint.add(Float.parseFloat(livingPoint.getX()) * scale);
                yPoint.add(Float.parseFloat(livingPoint.getY()) * scale);
                color = livingPoint.getColor();
            }
        }
        final String finalColor = color;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PaintView paintView = new PaintView(activity);
                paintView.getPointsData(xPoint, yPoint, finalColor);
                fmLayoutLand.addView(paintView);

            }
        });
    }

    /**
     * 显示Ppt
     */
    public void displayPPt(final LivingDataSaveUtil livingDataSaveUtil) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removes every drawn stroke before sizing the frame and loading the new slide.
                fmLayoutLand.removeAllViews();
                LogUtil.e("ppt", "==11==" + livingDataSaveUtil.getPptUrl());
                int height = DeviceUtils.height(activity);
                ViewGroup.LayoutParams params = livingImgsLand.getLayoutParams();
                ViewGroup.LayoutParams layoutParams = fmLayoutLand.getLayoutParams();
                params.height = height;
                params.width = height * 4 / 3;
                livingImgsLand.setLayoutParams(params);
                layoutParams.height = height;
                layoutParams.width = height * 4 / 3;
                fmLayoutLand.setLayoutParams(layoutParams);
                requestPpt(livingImgsLand, livingDataSaveUtil);
            }
        });
    }


    /**
     * Each entry is formatted as "username:text"; the list must not be null, and an empty list
     * passes an empty array.
     */
    public void delayConstantDanmu(List<RoleBean> list) {
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            list1.add(list.get(i).getUsername() + ":" + list.get(i).getText());
        }
        final String[] values_bak = list1.toArray(new String[list1.size()]);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                danmu.initDanmuItemViews(values_bak);
                danmu.start();
            }
        });
    }

    /**
     * 到开始直播时间时开始直播
     */

    public void startTime() {
        // Hides both the start-time row and the not-started notice.
        llStartTimeLand.setVisibility(View.GONE);
        liveIsPlayLand.setVisibility(View.GONE);
    }


    public void startTimeLayout(String startTime) {
        // The start time is in seconds and is turned into milliseconds, so "60" becomes 60000;
        // parseLong throws on non-numeric text. Only liveIsPlayLand is made visible here.
        startTimeText.setText(DateUtils.getDateToLiving(Long.parseLong(startTime) * 1000));
        liveIsPlayLand.setVisibility(View.VISIBLE);
    }


    public void clearPoint(String s1) {
        // Removes every stroke view, not just those of page s1, and deletes s1's saved strokes so
        // that a later drawAllLine(s1) draws nothing.
        fmLayoutLand.removeAllViews();
        livingDataSaveUtil.getPointMap().remove(s1);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only action id 4 sends the text, then clears the field and hides the keyboard.
        if (actionId == 4) {
            livingRoomPresenter.sendDanmu(edit.getText().toString());
            edit.setText("");
            View view = activity.getWindow().peekDecorView();
            if (view != null) {
                InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        // Returns true for every action, marking each one as handled.
        return true;
    }
}
