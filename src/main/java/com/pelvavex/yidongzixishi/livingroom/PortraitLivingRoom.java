/*
 * Builds and drives the portrait screen of a live class: the constructor inflates the layout,
 * binds the views and registers this object with the presenter, which then pushes room state in
 * through methods such as initData, delayRoomData, displayPPt, delayDanmuData, drawLine and
 * showGonggao. User actions in onViewClicked and onEditorAction become presenter calls for gifts,
 * chat, the room password, line switching and sharing. The livingDataSaveUtil field is shared
 * state: initData, delayRoomData and requestPpt set it, and drawLine, drawAllLine, clearPoint and
 * the line-switch clicks read it, so one of the setters has to run before those. The roseSent flag
 * links a gift commit to the later refreshRoomData call, and the handler field holds slide retries
 * until onFinish clears them.
 */
package com.pelvavex.yidongzixishi.livingroom;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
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
import com.pelvavex.yidongzixishi.customview.MarqueeTextView;
import com.pelvavex.yidongzixishi.customview.PaintView;
import com.pelvavex.yidongzixishi.customview.WheelView;
import com.pelvavex.yidongzixishi.gif.LivingAnimation;
import com.pelvavex.yidongzixishi.util.DateUtils;
import com.pelvavex.yidongzixishi.util.DensityUtil;
import com.pelvavex.yidongzixishi.util.DeviceUtils;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.NetConfig;
import com.pelvavex.yidongzixishi.util.SoftKeyboardStateHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 远程教育：直播：竖屏信息展示及用户操作实现者
 */


public class PortraitLivingRoom implements LivingRoomViewIF, TextView.OnEditorActionListener {

    /**
     * Rose marker. At commit, the gift is a rose only when this marker is visible.
     */
    @BindView(R.id.roseNumBottomPortrait)
    ImageView roseNumBottomPortrait;
    /**
     * Coin marker. The rose and coin layout clicks keep at most one of the two markers visible.
     */
    @BindView(R.id.moneyNumBottomPortrait)
    ImageView moneyNumBottomPortrait;
    /**
     * Holds the gift count as text. The add and reduce clicks parse it as an int, and a commit
     * resets it to "1".
     */
    @BindView(R.id.sendNumPortrait)
    TextView sendNumPortrait;


    @BindView(R.id.tvPortrait)
    TextView tvPortrait;

    /**
     * Teacher's rose total. refreshRoomData parses it as an int, so it has to hold numeric text.
     */
    @BindView(R.id.roseNumPortrait)
    TextView roseNumPortrait;
    /**
     * Teacher's coin total. refreshRoomData parses it as an int in the same way.
     */
    @BindView(R.id.priceNumPortrait)
    TextView priceNumPortrait;
    @BindView(R.id.commitLayoutPortrait)
    RelativeLayout commitLayoutPortrait;
    @BindView(R.id.baseAnimate)
    RelativeLayout baseAnimate;
    @BindView(R.id.chartPortrait)
    RelativeLayout chartPortrait;
    @BindView(R.id.giftbottomPortrait)
    LinearLayout giftbottomPortrait;
    @BindView(R.id.giftButtonPortrait)
    RelativeLayout giftButtonPortrait;
    @BindView(R.id.imgPortrait)
    CircleImageView imgPortrait;
    @BindView(R.id.tvPortraitNum)
    TextView tvPortraitNum;
    @BindView(R.id.errorText)
    TextView errorText;
    @BindView(R.id.rlAnimate)
    RelativeLayout rlAnimate;
    @BindView(R.id.editRoom)
    EditText editRoom;
    @BindView(R.id.editEye)
    ImageView editEye;
    @BindView(R.id.fmLayoutPortrait)
    FrameLayout fmLayoutPortrait;
    @BindView(R.id.wheelView)
    WheelView wheelView;
    @BindView(R.id.livingImgsPortrait)
    ImageView livingImgsPortrait;
    @BindView(R.id.llPrompt)
    LinearLayout llPrompt;
    @BindView(R.id.promptText)
    TextView promptText;
    @BindView(R.id.liveIsPlay)
    TextView liveIsPlay;
    @BindView(R.id.gonggaokaiguan)
    LinearLayout gonggaokaiguan;
    @BindView(R.id.pamadenggonggao)
    MarqueeTextView pamadenggonggao;
    @BindView(R.id.myflowers)
    TextView myflowers;
    @BindView(R.id.myicons)
    TextView myicons;
    /**
     * Count of the last rose gift, written at commit and read back by refreshRoomData.
     */
    @BindView(R.id.giftNum1)
    TextView giftNum1;
    /**
     * Count of the last coin gift, written at commit and read back by refreshRoomData.
     */
    @BindView(R.id.giftNum)
    TextView giftNum;

    @BindView(R.id.edit)
    EditText edit;

    /**
     * Root of the inflated portrait layout. baseLayout attaches it to the host container.
     */
    private View view;
    private Activity activity;


    /**
     * Starts false, so the first eye click switches the room password field to masked.
     */
    private boolean isHidePassword;
    /** Whether the gift last sent was roses (else coins); refreshRoomData adds it to that total. */
    private boolean roseSent;
    private LivingRoomPresenter presenter;
    /**
     * Data holder last received from the presenter. It stays null until initData, delayRoomData or
     * requestPpt sets it.
     */
    private LivingDataSaveUtil livingDataSaveUtil;
    /**
     * Bound to the thread that builds this object. It carries the slide retry posts, and onFinish
     * empties it.
     */
    private Handler handler = new Handler();
    /**
     * Animated by refreshRoomData after a rose gift.
     */
    private View reward1Portrait;
    /**
     * Animated by refreshRoomData after a coin gift.
     */
    private View rewardPortrait;
    /**
     * True while the line-switch panel is closed, meaning the next switchLine click opens it.
     */
    private boolean switchFlag = true;

    @BindView(R.id.switchLayout)
    LinearLayout switchLayout;
    @BindView(R.id.switchLineFirst)
    TextView switchLineFirst;
    @BindView(R.id.switchLineSecond)
    TextView switchLineSecond;


    /**
     * The views must be bound before the editor listener is set on edit, because edit is a bound
     * field. The layout is inflated without a parent and only shows once baseLayout adds it.
     */
    public PortraitLivingRoom(final Activity activity, final LivingRoomPresenter presenter) {
        this.presenter = presenter;
        presenter.setPortraitLivingRoom(this);
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.activity_livingroom_portrait, null);
        ButterKnife.bind(this, view);
        reward1Portrait = view.findViewById(R.id.reward1Portrait);
        rewardPortrait = view.findViewById(R.id.rewardPortrait);
        edit.setOnEditorActionListener(this);
        // While the keyboard is open the gift button is hidden. When the keyboard closes, the chat
        // bar is hidden and the gift button comes back 300 ms later.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(view);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                giftButtonPortrait.setVisibility(View.GONE);
            }

            @Override
            public void onSoftKeyboardClosed() {
                chartPortrait.setVisibility(View.GONE);
                // Uses a new Handler rather than the field, so onFinish does not remove this post.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        giftButtonPortrait.setVisibility(View.VISIBLE);
                    }
                }, 300);
            }
        });
        // Line one is marked as selected until the holder says otherwise.
        switchLineFirst.setSelected(true);
    }

    /**
     * Shows the password overlay and slides its panel up. baseAnimate appears at once, and 100 ms
     * later rlAnimate is shown and animated from 288 dp below its place to its place over 750 ms.
     * setFillAfter keeps the panel at its end position, and passIsRight later clears the animation
     * and hides both views.
     */
    public void setOnAnimation() {


        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        rlAnimate.measure(w, h);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        final TranslateAnimation animation = new TranslateAnimation(0, 0, DensityUtil.dip2px(activity, (float) 288), 0);
        animation.setDuration(750);
        animation.setFillAfter(true);
        baseAnimate.setVisibility(View.VISIBLE);
        // Posting through a view defers the start until after the 100 ms delay on that view's UI
        // queue.
        editRoom.postDelayed(new Runnable() {
            @Override
            public void run() {
                rlAnimate.clearAnimation();
                rlAnimate.setVisibility(View.VISIBLE);
                rlAnimate.setAnimation(animation);
                animation.start();
            }
        }, 100);
    }

    /**
     * Stores the holder and then posts the header update to the UI thread. The update sets the
     * teacher image, name and totals, the online count and the user's own rose and coin counts.
     */
    public void delayRoomData(final LivingDataSaveUtil livingDataSaveUtil){
        this.livingDataSaveUtil = livingDataSaveUtil;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("图片的地址", "====" + NetConfig.treacherImg + livingDataSaveUtil.getTeacherImg());
                // The image URL is NetConfig.treacherImg followed by the holder's image path, and
                // icon_user shows until the load finishes.
                Glide.with(activity).load(
                        NetConfig.treacherImg + livingDataSaveUtil.getTeacherImg()).placeholder(
                        R.drawable.icon_user).into(imgPortrait);
                tvPortraitNum.setText(livingDataSaveUtil.getRoomNum() + "人在线");
                myflowers.setText(livingDataSaveUtil.getUserFlowers() + "朵");
                myicons.setText(livingDataSaveUtil.getUserIcons() + "枚");
                tvPortrait.setText(livingDataSaveUtil.getTeacherName());
                roseNumPortrait.setText(livingDataSaveUtil.getTeacherFlowers());
                priceNumPortrait.setText(livingDataSaveUtil.getTeacherIcons());
            }
        });
    }

    /**
     * Attaches the root view. An Android view can have only one parent, so this belongs in a
     * single call per instance.
     */
    public void baseLayout(FrameLayout frameLayout) {
        frameLayout.addView(view);
    }


    /**
     * Posts a slide refresh to the UI thread: the drawing layer is cleared, the slide area is
     * resized to screen width at 4:3, and the slide image is requested again.
     */
    public void displayPPt(final LivingDataSaveUtil livingDataSaveUtil) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removes every PaintView overlay that drawLine or drawAllLine added for the slide
                // shown before.
                fmLayoutPortrait.removeAllViews();
                LogUtil.e("ppt", "==11==" + livingDataSaveUtil.getPptUrl());
                int width = DeviceUtils.width(activity);
                ViewGroup.LayoutParams params = livingImgsPortrait.getLayoutParams();
                ViewGroup.LayoutParams layoutParams = fmLayoutPortrait.getLayoutParams();
                params.width = width;
                params.height = width * 3 / 4;
                livingImgsPortrait.setLayoutParams(params);
                layoutParams.width = width;
                layoutParams.height = width * 3 / 4;
                fmLayoutPortrait.setLayoutParams(layoutParams);

                requestPpt(livingImgsPortrait, livingDataSaveUtil);
            }
        });
    }


    /**
     * Loads the slide URL from the holder into the view's background, unless the activity is
     * finishing. A failed load reposts this method on the field handler after 30000 ms, so retries
     * go on until one succeeds, the activity is finishing, or onFinish removes the pending post.
     */
    void requestPpt(final ImageView imageView, final LivingDataSaveUtil livingDataSaveUtil) {
        this.livingDataSaveUtil = livingDataSaveUtil;
        if (!activity.isFinishing()) {
            Glide.with(activity).load(livingDataSaveUtil.getPptUrl()).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    // The slide is set as the background, not the image source, so the view's
                    // foreground stays free.
                    imageView.setBackgroundDrawable(resource);
                    LogUtil.e("chenggong", "true");
                }


                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    LogUtil.e("chenggong", "false==" + e);
                    LogUtil.e("chenggong", "false=1=" + livingDataSaveUtil.getPptUrl());
                    // retry the slide image after a delay
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The URL is read again from the holder on each retry, so a URL
                            // updated in the same holder is picked up.
                            requestPpt(imageView, livingDataSaveUtil);
                        }
                    }, 30000);
                }
            });
        }
    }

    /**
     * Drops every post still pending on the field handler, including any slide retry waiting its
     * 30 seconds.
     */
    public void onFinish() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Turns the holder's message list into "username: text" lines on the calling thread, then
     * posts the finished list to the wheel view on the UI thread.
     */
    public void delayDanmuData(LivingDataSaveUtil livingDataSaveUtil) {
        List<RoleBean> roleList = livingDataSaveUtil.getDamuList();
        LogUtil.e("弹幕信息", "===" + roleList);

        final List<String> listPortrait = new ArrayList<>();
        for (int i = 0; i < roleList.size(); i++) {
            // Only messages with an opening anchor tag before their last closing one are
            // rewritten. All others are shown as "username: text" unchanged.
            if (roleList.get(i).getText().lastIndexOf("<a") >= 0 && roleList.get(i).getText().lastIndexOf("<a") < roleList.get(i).getText().lastIndexOf("</a>")) {
                // keep only the link text of the last <a> tag
                String yuanlaide = roleList.get(i).getText().toString();
                int start = yuanlaide.lastIndexOf("<a");
                int end = yuanlaide.lastIndexOf("</a>");
                // The slice runs from the last "<a" up to the last "</a>", so splitting on ">"
                // leaves the link text at index 1. Example: "hi <a href=x>doc</a>!" gives start 3,
                // end 16, link text "doc", and the result "hi doc!" after the four characters of
                // "</a>" are skipped.
                String struslresult = yuanlaide.substring(start, end).split(">")[1].replace("</a>", "");
                // Text before the last "<a" and after the last "</a>" is kept. Any earlier anchor
                // in the same message stays as raw markup, because only the last pair is cut out.
                listPortrait.add(roleList.get(i).getUsername() + ": " + yuanlaide.substring(0, start) + struslresult + yuanlaide.substring(end + 4, yuanlaide.length()));
            } else {
                listPortrait.add(roleList.get(i).getUsername() + ": " + roleList.get(i).getText());
            }
        }
        LogUtil.e("弹幕信息", "=11==" + listPortrait);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                wheelView.setVisibility(View.VISIBLE);
                wheelView.setItems(listPortrait);
                // With more than two lines the selection is size minus 2, so 5 lines select index
                // 3. With 2 or fewer lines it is the size itself, so 2 lines pass 2.
                if (listPortrait != null && listPortrait.size() > 2) {
                    wheelView.setSeletion(listPortrait.size() - 2);
                } else {
                    wheelView.setSeletion(listPortrait.size());
                }
            }
        });


    }

    /**
     * Refreshes only the online count, posted to the UI thread.
     */
    public void updateRoomNum(final LivingDataSaveUtil livingDataSaveUtil){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvPortraitNum.setText(livingDataSaveUtil.getRoomNum() + "人在线");
            }
        });
    }
    /**
     * The one-element array lets the UI runnable reassign the announcement, which a plain captured
     * local would not allow.
     */
    public void showGonggao(final LivingDataSaveUtil livingDataSaveUtil) {
        final String[] gonggaostr = {livingDataSaveUtil.getGonggao()};
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty announcement, or the literal text "null", hides both the marquee and
                // its container.
                if (TextUtils.isEmpty(gonggaostr[0]) || gonggaostr[0].equals("null")) {
                    if (pamadenggonggao.getVisibility() == View.VISIBLE) {
                        pamadenggonggao.setVisibility(View.GONE);
                    }
                    if (gonggaokaiguan.getVisibility() == View.VISIBLE) {
                        gonggaokaiguan.setVisibility(View.GONE);
                    }
                } else {
                    if (pamadenggonggao.getVisibility() == View.GONE) {
                        pamadenggonggao.setVisibility(View.VISIBLE);
                    }
                    if (gonggaokaiguan.getVisibility() == View.GONE) {
                        gonggaokaiguan.setVisibility(View.VISIBLE);
                    }

                    pamadenggonggao.setMarqueeEnable(true);
                    // The announcement is parsed as HTML so its tags render, and
                    // LinkMovementMethod makes any links in it respond to taps.
                    gonggaostr[0] = "<span>" + gonggaostr[0] + "</span>";
                    String aaa = gonggaostr[0];
                    Spanned spanned = Html.fromHtml(aaa);
                    pamadenggonggao.setText(spanned);
                    pamadenggonggao.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        });
    }

        /**
         * One click handler serves every id listed in the annotation and dispatches on the view
         * id.
         */
        @OnClick({R.id.backImgPortrait, R.id.roseLayoutPortrait, R.id.moneyLayoutPortrait, R.id.reducePortrait, R.id.addPortrait,
            R.id.commitButtonPortrait, R.id.editEye, R.id.textSure, R.id.gift, R.id.lt,R.id.zf,
            R.id.switchLine, R.id.transformation, R.id.switchLineFirst, R.id.switchLineSecond})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.backImgPortrait:
                    activity.finish();
                    break;
                // Opens the rose choice. The rose marker is shown and the coin marker hidden, so
                // the commit below sends a rose.
                case R.id.roseLayoutPortrait:
                    moneyNumBottomPortrait.setVisibility(View.INVISIBLE);
                    roseNumBottomPortrait.setVisibility(View.VISIBLE);
                    commitLayoutPortrait.setVisibility(View.VISIBLE);

                    break;
                case R.id.moneyLayoutPortrait:
                    roseNumBottomPortrait.setVisibility(View.INVISIBLE);
                    moneyNumBottomPortrait.setVisibility(View.VISIBLE);
                    commitLayoutPortrait.setVisibility(View.VISIBLE);
                    break;
                case R.id.reducePortrait:

                    // The count never goes below zero: at 0 it stays 0, and at 3 it becomes 2.
                    String s = sendNumPortrait.getText().toString();
                    int data = Integer.parseInt(s);
                    if (data > 0) {
                        data--;
                    }
                    sendNumPortrait.setText("" + data);

                    break;
                // Raising the count has no upper bound here.
                case R.id.addPortrait:
                    String dataPortrait = sendNumPortrait.getText().toString();
                    int currentDataPortrait = Integer.parseInt(dataPortrait);
                    currentDataPortrait++;
                    sendNumPortrait.setText("" + currentDataPortrait);
                    break;
                case R.id.commitButtonPortrait:


                    // The bottom marker that is visible decides the gift type. It is hidden
                    // below, so roseSent keeps the type for refreshRoomData, which runs after the
                    // send succeeds and chooses which total to increase.
                    roseSent = roseNumBottomPortrait.getVisibility() == View.VISIBLE;
                    if (roseSent) {
                        giftNum1.setText(sendNumPortrait.getText().toString());
                        // The count is copied to giftNum1 before the presenter call, because
                        // refreshRoomData adds that value to the rose total.
                        presenter.sendGift("[face32]");
                    } else {
                        // The count is copied to giftNum for the coin total in the same way.
                        giftNum.setText(sendNumPortrait.getText().toString());
                        presenter.sendGift("[face31]");
                    }
                    // peekDecorView returns null when the window has no decor view yet, and the
                    // keyboard is hidden only when one exists.
                    View view1 = activity.getWindow().peekDecorView();
                    if (view1 != null) {
                        InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                    }
                    // Returns the gift panel to its closed state: the bar, the send layout and
                    // both markers are hidden, the gift button is shown again, and the count goes
                    // back to "1".
                    giftbottomPortrait.setVisibility(View.GONE);
                    giftButtonPortrait.setVisibility(View.VISIBLE);
                    commitLayoutPortrait.setVisibility(View.INVISIBLE);
                    roseNumBottomPortrait.setVisibility(View.INVISIBLE);
                    moneyNumBottomPortrait.setVisibility(View.INVISIBLE);
                    chartPortrait.setVisibility(View.GONE);
                    sendNumPortrait.setText("1");
                    break;
                case R.id.editEye:

                    // Toggles between masked and plain text for the room password and swaps the
                    // eye icon to match.
                    if (isHidePassword) {
                        isHidePassword = false;
                        editEye.setImageResource(R.drawable.eye);
                        editRoom.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        isHidePassword = true;
                        editEye.setImageResource(R.drawable.eye_no);
                        editRoom.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Puts the cursor back at the end of the text after the display mode changes.
                    editRoom.setSelection(editRoom.getText().length());

                    break;
                case R.id.textSure:
                    // Hands the typed room password to the presenter exactly as entered.
                    presenter.commitPassWord(editRoom.getText().toString());
                    break;
                // Opens the gift bar in place of the gift button.
                case R.id.gift:
                    giftbottomPortrait.setVisibility(View.VISIBLE);
                    giftButtonPortrait.setVisibility(View.GONE);
                    break;
                // Opens the chat bar and closes the gift panel, then focuses edit and asks for the
                // keyboard. The keyboard opening then hides the gift button through the listener
                // set up in the constructor.
                case R.id.lt:
                    giftbottomPortrait.setVisibility(View.GONE);
                    commitLayoutPortrait.setVisibility(View.INVISIBLE);
                    roseNumBottomPortrait.setVisibility(View.INVISIBLE);
                    moneyNumBottomPortrait.setVisibility(View.INVISIBLE);
                    chartPortrait.setVisibility(View.VISIBLE);
                    edit.setFocusable(true);
                    edit.setFocusableInTouchMode(true);
                    edit.requestFocus();
                    InputMethodManager inputManager =
                            (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(edit, 0);
                    break;
                case R.id.zf:
                    presenter.share();
                    break;
                case R.id.switchLine:
                    // First syncs the two line markers with the line stored in the holder, then
                    // opens or closes the panel according to switchFlag. This relies on
                    // livingDataSaveUtil already being set.
                    if (livingDataSaveUtil.isLineFirst()) {
                        switchLineFirst.setSelected(true);
                        switchLineSecond.setSelected(false);
                    } else {
                        switchLineFirst.setSelected(false);
                        switchLineSecond.setSelected(true);
                    }
                    if (switchFlag) {
                        switchFlag = false;
                        switchLayout.setVisibility(View.VISIBLE);
                    } else {
                        switchFlag = true;
                        switchLayout.setVisibility(View.GONE);
                    }

                    break;
                // Resets the flag so the panel counts as closed, then asks the activity for
                // landscape orientation. The panel's visibility itself is not changed here.
                case R.id.transformation:
                    switchFlag = true;
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                // Marks line one, tells the presenter to connect to it, stores the choice in the
                // holder and closes the panel.
                case R.id.switchLineFirst:
                    switchLineFirst.setSelected(true);
                    switchLineSecond.setSelected(false);
                    presenter.connectLineFirst();
                    switchFlag = true;
                    livingDataSaveUtil.setLineFirst(true);
                    switchLayout.setVisibility(View.GONE);
                    break;
                // Same steps as line one, for line two.
                case R.id.switchLineSecond:
                    switchLineFirst.setSelected(false);
                    switchLineSecond.setSelected(true);
                    presenter.connectLineSecond();
                    switchFlag = true;
                    livingDataSaveUtil.setLineFirst(false);
                    switchLayout.setVisibility(View.GONE);
                    break;
            }

        }

    /**
     * Acts only on IME_ACTION_SEND: the text goes to the presenter, the chat bar is hidden, the
     * field is cleared and the keyboard closed. It returns true for every action, so the handled
     * and unhandled ones are all consumed.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEND:
                presenter.sendDanmu(edit.getText().toString());

                chartPortrait.setVisibility(View.GONE);
                edit.setText("");
                View view = activity.getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;
        }
        return true;


    }
    //数据显示
    public void initData(LivingDataSaveUtil livingRoomData) {
        // Unlike delayRoomData, this touches views directly, so it must be called on the UI
        // thread. The holder is stored first because requestPpt, delayDanmuData and drawAllLine
        // read it.
        this.livingDataSaveUtil = livingRoomData;
        switchLayout.setVisibility(View.GONE);
        LogUtil.e("竖屏", "房间数据已获取");
        myflowers.setText(livingDataSaveUtil.getUserFlowers() + "朵");
        myicons.setText(livingDataSaveUtil.getUserIcons() + "枚");
        tvPortraitNum.setText(livingDataSaveUtil.getRoomNum() + "人在线");
        tvPortrait.setText(livingDataSaveUtil.getTeacherName());
        roseNumPortrait.setText(livingDataSaveUtil.getTeacherFlowers());
        priceNumPortrait.setText(livingDataSaveUtil.getTeacherIcons());
        LogUtil.e("图片的地址", "====" + NetConfig.treacherImg + livingDataSaveUtil.getTeacherImg());
        Glide.with(activity).load(
                NetConfig.treacherImg + livingDataSaveUtil.getTeacherImg()).placeholder(
                R.drawable.icon_user).into(imgPortrait);
        int width = DeviceUtils.width(activity);
        ViewGroup.LayoutParams params = livingImgsPortrait.getLayoutParams();
        ViewGroup.LayoutParams layoutParams = fmLayoutPortrait.getLayoutParams();
        params.width = width;
        // As in displayPPt, the slide area takes the screen width with a 4:3 ratio. Example: a
        // width of 1080 gives a height of 810.
        params.height = width * 3 / 4;
        livingImgsPortrait.setLayoutParams(params);
        layoutParams.width = width;
        layoutParams.height = width * 3 / 4;
        fmLayoutPortrait.setLayoutParams(layoutParams);
        // After the header is filled, the slide is loaded, the chat list is filled, and the
        // strokes saved for the current page are redrawn.
        requestPpt(livingImgsPortrait, livingDataSaveUtil);
        delayDanmuData(livingDataSaveUtil);
        drawAllLine(livingDataSaveUtil.getPage());
    }

    /**
     * Draws the holder's temporary stroke as a new PaintView overlay added on the UI thread, on
     * top of any overlays already present.
     */
    public void drawLine() {
        List<LivingPoint> livingPointsList = livingDataSaveUtil.getTemporaryList();
        final List<Float> xPoint = new ArrayList<>();
        final List<Float> yPoint = new ArrayList<>();
        String color = "";
        // points arrive in a 720-wide coordinate space
        float scale = (float) (DeviceUtils.width(activity) / 720.0);


        // Points are scaled by screen width over 720, so a 1080-pixel screen gives 1.5 and the
        // point (100, 200) becomes (150, 300). A null or empty list still adds an empty PaintView
        // with color "".
        if (livingPointsList != null && livingPointsList.size() > 0) {
            for (LivingPoint livingPoint : livingPointsList) {
                xPoint.add(Float.parseFloat(livingPoint.getX()) * scale);
                yPoint.add(Float.parseFloat(livingPoint.getY()) * scale);
                // Each point overwrites the color, so the whole stroke uses the last point's
                // color.
                color = livingPoint.getColor();
            }
        }
        final String finalColor = color;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PaintView paintView = new PaintView(activity);
                paintView.getPointsData(xPoint, yPoint, finalColor);
                fmLayoutPortrait.addView(paintView);
            }
        });

    }

    /**
     * Looks up every stroke saved under the page key and adds one scaled PaintView per stroke, in
     * list order. When the key has no entry, nothing is drawn.
     */
    public void drawAllLine(String page) {
        final List<List<LivingPoint>> allPointsList = livingDataSaveUtil.getPointMap().get(page);

        if (allPointsList != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (List<LivingPoint> livingPointsList : allPointsList) {
                        final List<Float> xPoint = new ArrayList<>();
                        final List<Float> yPoint = new ArrayList<>();
                        String color = "";
                        float scale = (float) (DeviceUtils.width(activity) / 720.0);
                        if (livingPointsList != null && livingPointsList.size() > 0) {
                            for (LivingPoint livingPoint : livingPointsList) {
                                xPoint.add(Float.parseFloat(livingPoint.getX()) * scale);
                                yPoint.add(Float.parseFloat(livingPoint.getY()) * scale);
                                color = livingPoint.getColor();
                            }
                        }
                        final String finalColor = color;
                        PaintView paintView = new PaintView(activity);
                        paintView.getPointsData(xPoint, yPoint, finalColor);
                        fmLayoutPortrait.addView(paintView);
                    }
                }
            });
        }
    }

    //删除直播开始时间布局
    public void startTime() {
        // Hides the waiting prompt and its label and shows the chat wheel.
        llPrompt.setVisibility(View.GONE);
        liveIsPlay.setVisibility(View.GONE);
        wheelView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the waiting prompt with a start time given in seconds. The time is multiplied by 1000
     * into milliseconds before formatting, so "60" becomes 60000, and text that is not numeric
     * makes parseLong throw.
     */
    public void startTimeLayout(String startTime) {
        llPrompt.setVisibility(View.VISIBLE);
        promptText.setText(DateUtils.getDateToLiving(Long.parseLong(startTime) * 1000));
        liveIsPlay.setVisibility(View.VISIBLE);
        wheelView.setVisibility(View.GONE);
    }

    //密码正确
    public void passIsRight() {
        // Removes the password overlay, clearing its animation, and then toggles the keyboard with
        // HIDE_NOT_ALWAYS.
        errorText.setVisibility(View.GONE);
        rlAnimate.clearAnimation();
        rlAnimate.setVisibility(View.GONE);
        baseAnimate.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // Room data is requested only once the password has been accepted.
        presenter.getRoom();
    }

    //密码错误
    public void passWordIsWrong() {
        // Only the error text appears, and the overlay stays so the password can be entered again.
        errorText.setVisibility(View.VISIBLE);
    }

    //清除涂鸦
    public void clearPoint(String key) {
        // Removes every overlay in the drawing layer, not only the strokes of key, and drops the
        // saved strokes for key so a later drawAllLine cannot redraw them.
        fmLayoutPortrait.removeAllViews();
        livingDataSaveUtil.getPointMap().remove(key);
    }


    /**
     * roseSent chooses the rose or coin side. That side's reward view is animated, and the count
     * sent is added to the teacher's total: a total of "10" with giftNum1 "3" becomes "13". Both
     * texts must parse as ints.
     */
    @Override
    public void refreshRoomData() {
        if (roseSent) {
            LivingAnimation.animation(activity, reward1Portrait);
            roseNumPortrait.setText("" + (Integer.parseInt(roseNumPortrait.getText().toString()) + Integer.parseInt(giftNum1.getText().toString())));
        } else {
            LivingAnimation.animation(activity, rewardPortrait);
            priceNumPortrait.setText("" + (Integer.parseInt(priceNumPortrait.getText().toString()) + Integer.parseInt(giftNum.getText().toString())));
        }

    }
}
