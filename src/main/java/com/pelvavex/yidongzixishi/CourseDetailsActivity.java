/*
 * Shows a single course's detail screen: it loads the course by the id passed in the launching
 * intent, then builds tabbed fragments, price and enrol controls, favourite state and the header
 * image from the result. initView starts the load through CouserDetailDataControl, and
 * setCourseDetailData receives it, storing couserDetailBean for use by the share, consult, enrol
 * and download click handlers. Selecting lessons for download runs through the catalogue fragment
 * and ends in a DownAllEvent posted on EventBus. Incoming M3u8DataEvent messages start playback in
 * the header through VideoPresenter, and orientation changes switch between a full-screen video
 * layout and the normal tabbed layout.
 */
package com.pelvavex.yidongzixishi;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelvavex.downloadvideo.bean.CourseItemBeanGen;
import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.downloadvideo.event.DownAllEvent;
import com.pelvavex.toolslibrary.utils.MyToast;
import com.pelvavex.yidongzixishi.adapter.ViewPagerAdapter;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.CollectionBean;
import com.pelvavex.yidongzixishi.bean.CourseMuluLessonsBean;
import com.pelvavex.yidongzixishi.bean.CouserDetailBean;
import com.pelvavex.yidongzixishi.bean.FreeCouserBuyBean;
import com.pelvavex.yidongzixishi.bean.OrderConfirmBean;
import com.pelvavex.yidongzixishi.control.CouserDetailDataControl;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.event.M3u8DataEvent;
import com.pelvavex.yidongzixishi.fragment.CourseDetailJieshaoFragment;
import com.pelvavex.yidongzixishi.fragment.CourseDetailMuluFragment;
import com.pelvavex.yidongzixishi.fragment.CourseDetailTaocanneirongFragment;
import com.pelvavex.yidongzixishi.fragment.CourseDetailXiangGuanFragment;
import com.pelvavex.yidongzixishi.interfaces.CourseDetailIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.presenter.VideoPresenter;
import com.pelvavex.yidongzixishi.receiver.NetBroadcastReceiver;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.OkHttputil;
import com.pelvavex.yidongzixishi.util.ThirdShared;
import com.pelvavex.yidongzixishi.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives course detail data through the CourseDetailIF callbacks setCourseDetailData and
 * requestError, and coordinates the fragments, the popups and the video presenter around that
 * data.
 */
public class CourseDetailsActivity extends BaseActivity implements CourseDetailIF {
    /**
     * Pages for the view pager; they are added only once, on the first detail callback, and the
     * download handlers rely on index 1 being the catalogue page.
     */
    ArrayList<Fragment> fragments;
    ViewPagerAdapter mPagerAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout_coursedetail)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager_coursedetail)
    ViewPager mViewPager;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.back_btn)
    ImageView back_btn;
    @BindView(R.id.toolbar_share)
    ImageView toolbar_share;
    @BindView(R.id.toolbar_collect)
    ImageView toolbar_collect;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.backdrop)
    ImageView backdrop;
    CourseDetailJieshaoFragment jieshaoFragment;
    CourseDetailTaocanneirongFragment taocanneirongFragment;
    CourseDetailXiangGuanFragment xiangGuanFragment;
    CourseDetailMuluFragment muluFragment;

    @BindView(R.id.textViewjiage)
    TextView textViewjiage;
    @BindView(R.id.couserdetial_lijibaoming)
    Button couserdetial_lijibaoming;
    @BindView(R.id.couserdetial_zixun)
    Button btn_zixun;
    @BindView(R.id.couserdetial_xiazai)
    Button couserdetial_xiazai;
    @BindView(R.id.courseditail_bottomlayout)
    LinearLayout courseditail_bottomlayout;
    @BindView(R.id.courseditail_xiazai_relative)
    RelativeLayout courseditail_xiazai_relative;
    @BindView(R.id.chakanhuancun)
    Button chakanhuancun;
    @BindView(R.id.all_select_button)
    Button all_select_button;

    @BindView(R.id.download_bottom_layout)
    LinearLayout download_bottom_layout;
    @BindView(R.id.appbar)
    RelativeLayout appbar;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.imgOrMvFm)
    FrameLayout imgOrMvFm;
    /**
     * Tracks whether the course is a favourite and picks the toolbar icon; it is set from the
     * detail response and from the favourite toggle response.
     */
    private Animator mLovedAnimator;
    private String mLessonUrl = "";
    private int collect_state = 0;//0未收藏,1已收藏
    private MyProgressDialog mDialog;
    /**
     * Kept as the string from the intent and parsed to an int only where the loader needs it, so a
     * non-numeric id throws NumberFormatException at that point.
     */
    String course_id;
    private int zhankaizhuangtai = 0;//0是展开，1是折叠
    /**
     * Static, so its value is shared by every instance and reflects the most recently loaded
     * course; the offline cache launcher reads it.
     */
    public static boolean isbuy = false;//是否已购买
    private VideoPresenter videoPresenter;
    /**
     * Summary of the loaded course, filled in setCourseDetailData and also stored on the
     * application object; it travels with download events and supplies the video header title.
     */
    public CourseItemBeanGen myCourseBean = new CourseItemBeanGen();

    public static boolean isDownloadAll=false;//做录播下载的特殊处理0不是下载全部 1是下载全部

    /**
     * Only the course id is put into the intent; the other arguments are not forwarded to the
     * started activity.
     */
    public static void ActionStart(Context context, String CourseId, int type, boolean shifouyibaoming) {
        Intent intent = new Intent();
        intent.setClass(context, CourseDetailsActivity.class);
        intent.putExtra("courseid", CourseId);
        context.startActivity(intent);
    }

    @Override
    public int getContentId() {

        return R.layout.activity_coursedetails_newest;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered before any data arrives so an M3u8DataEvent posted while loading is not
        // missed; the matching unregister happens in onDestroy.
        EventBus.getDefault().register(this);
        // Assumes the launching intent carries extras with a "courseid" string, as ActionStart
        // supplies.
        course_id = getIntent().getExtras().getString("courseid");
        mDialog = new MyProgressDialog(this);
        fragments = new ArrayList<>();
        // The dialog stays up until setCourseDetailData or requestError dismisses it.
        mDialog.showDialog();
        // Constructing the control starts the detail request, and this activity is passed as the
        // CourseDetailIF that receives the result.
        new CouserDetailDataControl(this, this, Integer.parseInt(course_id));

        videoPresenter = new VideoPresenter(this, imgOrMvFm);

        // The adapter is created empty here and only attached to the view pager once the detail
        // data decides which pages exist.
        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    public void setLessonUrl(String lessonUrl) {
        this.mLessonUrl = lessonUrl;
    }

    public void setImageView(String imageurl) {
        // Skips the image load once the activity is finishing, because the Glide request is bound
        // to this activity's lifecycle.
        if (!isFinishing()) {
            Glide.with(this).load(imageurl).placeholder(R.drawable.bg_mine).into(backdrop);
        }
    }

    /**
     * Click events for the views listed by id are routed into this method and dispatched on
     * view.getId() below.
     */
    @OnClick({2131624077, 2131624185, 2131624187, 2131624177, 2131624179, 2131624180, 2131624189, 2131624191, 2131624192})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.back_btn:
                finish();
                break;

            // All share fields come from couserDetailBean, so this branch needs the detail
            // callback to have run first.
            case R.id.toolbar_share:
                String shareurlstring = couserDetailBean.getData().getTitle();
                // The shared link is the site's class page path followed by the course id.
                String tag = "http://www.course-site.example/class-" + couserDetailBean.getData().getId();

                String shareIconUrl = couserDetailBean.getData().getImage();
                ThirdShared.shared(this, shareIconUrl, tag, couserDetailBean.getData().getTitle(), "移动自习室");
                break;
            case R.id.toolbar_collect:
                // Toggles the favourite on the server; the response, not a local flip, decides the
                // new state.
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("course_id", "" + course_id);
                OkHttputil.postDataHttp1(builder, "http://www.course-site.example/app_course_v1/course_favorite/", this, new ResponseIF() {
                    @Override
                    public void getHttpData(String str) {
                        Gson gson = new Gson();
                        CollectionBean coachBean = gson.fromJson(str, CollectionBean.class);
                        // Flag "1" means the request succeeded, and status "1" then means the
                        // course is now a favourite; any other status means it is not.
                        if (coachBean.getFlag().equals("1")) {
                            if (coachBean.getData().getStatus().equals("1")) {
                                collect_state = 1;
                            } else {
                                collect_state = 0;
                            }
                            setCollect_btn_src();
                        } else if (coachBean.getFlag().equals("1")) {
                            ToastUtil.makeText(CourseDetailsActivity.this, coachBean.getInfos(), 0).show();
                        } else if (coachBean.getFlag().equals("-2")) {
                            ToastUtil.makeText(CourseDetailsActivity.this, coachBean.getInfos(), 0).show();
                        }
                    }

                    @Override
                    public void requestError() {
                    }

                    @Override
                    public void requestErrorNet() {

                    }
                });

                break;
            case R.id.couserdetial_zixun:
                openPop(null);
                break;
            case R.id.couserdetial_lijibaoming:

                // Only a price string of exactly "0.00" counts as free and goes straight to a
                // zero-amount order; any other text, such as "0", opens the purchase popup.
                if (couserDetailBean.getData().getPrice().equals("0.00")) {//免费课程 直接拉去支付接口获取0元购买
                    submitOrderData();
                } else {
                    openPopBuyDialog(null);
                }

                break;
            case R.id.couserdetial_xiazai:
                // Download mode is only entered when page 1 is the catalogue fragment and it has
                // downloadable entries; for package courses page 1 is the package contents
                // fragment, so this shows the no-material toast.
                if (!(fragments.get(1) instanceof CourseDetailMuluFragment)
                        || ((CourseDetailMuluFragment) fragments.get(1)).datalistdownload.size() == 0) {
                    ToastUtil.makeText(this, "没有可以下载的资料", 0).show();
                } else {
                    // Hides the tabs and price bar, shows the download bar, and switches to the
                    // catalogue page before the fragment shows its selection UI.
                    mTabLayout.setVisibility(View.GONE);
                    courseditail_bottomlayout.setVisibility(View.GONE);
                    download_bottom_layout.setVisibility(View.VISIBLE);
                    mViewPager.setCurrentItem(1);
                    ((CourseDetailMuluFragment) fragments.get(1)).showDownloadUi();
                }
                break;
            case R.id.all_select_button:
                // The button text doubles as the toggle state: "全选" selects all entries and
                // relabels to "取消全选", the other text clears the selection and relabels back.
                if (all_select_button.getText().equals("全选")) {
                    muluFragment.allselectdownload();
                    all_select_button.setText("取消全选");
                } else {
                    muluFragment.cancleallselectdownload();
                    all_select_button.setText("全选");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交订单拿数据
     */
    private void submitOrderData() {
        // Client type "3" is sent with the course id when requesting the zero-price order.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("course_id", course_id);
        builder.add("client_type", "3");
        OkHttputil.postDataHttp1(builder, "http://www.course-site.example/app_order_v1/add_zero_order/", this, new ResponseIF() {
            @Override
            public void getHttpData(String str) {
                try {
                    Gson gson = new Gson();
                    FreeCouserBuyBean submitOrderBean = gson.fromJson(str, FreeCouserBuyBean.class);
                    // Both "1" and "-2" are treated as enrolled and repeat the detail load
                    // initView starts, so the buy state and download controls can be refreshed;
                    // any other flag asks the user to tap enrol again.
                    if (submitOrderBean.getFlag().equals("1") || submitOrderBean.getFlag().equals("-2")) {
                        new CouserDetailDataControl(CourseDetailsActivity.this, CourseDetailsActivity.this, Integer.parseInt(course_id));
                    } else {
                        ToastUtil.makeText(CourseDetailsActivity.this, "报名失败，重新点击报名！", 0).show();
                    }
                } catch (Exception e) {
                    // Malformed or unexpected JSON is caught here, so a bad response only prints a
                    // stack trace.
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {

            }

            @Override
            public void requestErrorNet() {

            }
        });


    }

    /**
     * 设置全选，取消全选
     */
    public void setAllselectBtn(String textbtn) {
        // Lets the catalogue fragment keep the select-all button label in step with its own
        // selection.
        all_select_button.setText(textbtn);
    }

    /**
     * 设置布局隐藏，显示
     */
    public void setTablayoutBottomLayoutGone() {
        // Hides the tabs, the price bar and the pager together, and
        // setTablayoutBottomLayoutVisible below restores the same three views.
        mTabLayout.setVisibility(View.GONE);
        courseditail_bottomlayout.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
    }

    public void setTablayoutBottomLayoutVisible() {
        mTabLayout.setVisibility(View.VISIBLE);
        courseditail_bottomlayout.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);
    }

    /**
     * 点击下载
     */
    public void setChakanhuancunBtn(String textstring) {
        chakanhuancun.setText(textstring);
        // The label chosen here also decides the click action: "查看缓存" opens the offline cache
        // screen, any other text downloads the lessons currently selected in the catalogue
        // fragment.
        if (chakanhuancun.getText().equals("查看缓存")) {
            chakanhuancun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(CourseDetailsActivity.this, OfflineCacheActivity.class);
                    String courseId = course_id;
                    intent.putExtra("courseId", courseId);
                    // The buy state is passed as the string "1" or "0", not as a boolean extra.
                    if (isbuy) {
                        intent.putExtra("isBuy", "1");
                    } else {
                        intent.putExtra("isBuy", "0");
                    }
                    startActivity(intent);
                }
            });
        } else {
            // Relies on muluFragment, which only exists for recorded courses (is_package "2").
            chakanhuancun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<CourseMuluLessonsBean> downloadlist = muluFragment.getSelectedDownloadList();
                    DownloadLessons(downloadlist);
                }
            });
        }


    }

    /**
     * 下载选中的资料
     */
    private void DownloadLessons(ArrayList<CourseMuluLessonsBean> downloadlist) {
        // Converts each selected catalogue lesson into a CourseSample by copying its id, types,
        // handout id, pack flag, lengths, sizes and name one field at a time; an empty selection
        // still posts an event with an empty list.
        LogUtil.e("DownloadLessons", "" + downloadlist.size());
        List<CourseSample> couseSampleList = new ArrayList<>();
        for (CourseMuluLessonsBean lessonBean : downloadlist) {
            CourseSample couseSample = new CourseSample();
            couseSample.setId(lessonBean.getId());
            couseSample.setLesson_type(lessonBean.getLesson_type());
            couseSample.setHandout_id(lessonBean.getHandout_id());
            couseSample.setMaterial_type(lessonBean.getMaterial_type());
            couseSample.setInPack(lessonBean.getIn_pack());
            couseSample.setVideo_length(lessonBean.getVideo_length());
            couseSample.setVideoSize(lessonBean.getVideo_size());
            couseSample.setMaterial_size(lessonBean.getMaterial_size());
            couseSample.setName(lessonBean.getName());
            couseSampleList.add(couseSample);
        }
        // The download itself is handed off through EventBus together with the course summary
        // built in setCourseDetailData.
        EventBus.getDefault().post(new DownAllEvent(myCourseBean, couseSampleList));
        // After posting, the button label returns to "查看缓存" and the fragment's selection is
        // cleared so the next download starts empty.
        chakanhuancun.setText("查看缓存");
        muluFragment.clearDownloadlist();
    }
    /**
     * Leaves download mode by restoring the tabs and price bar and hiding the download bar.
     */
    public void quxiaoxiazai(){
        mTabLayout.setVisibility(View.VISIBLE);
        download_bottom_layout.setVisibility(View.GONE);
        courseditail_bottomlayout.setVisibility(View.VISIBLE);
    }

    private void setCollect_btn_src() {
        // Four icons cover the combinations of favourite state and collapse state:
        // zhankaizhuangtai 0 uses the expanded variants, any other value the collapsed ones.
        if (collect_state == 1) {
            if (zhankaizhuangtai == 0) {
                toolbar_collect.setImageResource(R.drawable.nav_collect_white_sel);
            } else {
                toolbar_collect.setImageResource(R.drawable.nav_back_black_sel);
            }
        } else {
            if (zhankaizhuangtai == 0) {
                toolbar_collect.setImageResource(R.drawable.tool_bar_collect_zhankai);
            } else {
                toolbar_collect.setImageResource(R.drawable.tool_bar_collect);
            }
        }
    }

    @Override
    public void requestError() {
        // A failed detail load only dismisses the progress dialog; the pages stay empty.
        mDialog.dismissDialog();
    }

    /**
     * Set by setCourseDetailData; the share, consult, enrol and purchase handlers read it and need
     * it to be non-null.
     */
    public CouserDetailBean couserDetailBean;

    @Override
    public void setCourseDetailData(CouserDetailBean couserDetailBean) {
        this.couserDetailBean = couserDetailBean;
        // Only id, title, price and image are copied into the summary that downloads and the video
        // header use.
        myCourseBean.setId(couserDetailBean.getData().getId());
        myCourseBean.setTitle(couserDetailBean.getData().getTitle());
        myCourseBean.setPrice(couserDetailBean.getData().getPrice());
        myCourseBean.setImage(couserDetailBean.getData().getImage());
        MyApplication app = (MyApplication) getApplication();
        app.myCourseBean = myCourseBean;

        if (couserDetailBean.getData().getIs_favorite().equals("1")) {
            toolbar_collect.setSelected(true);
        }
        // Bought courses ("1") show the download controls and hide price and enrol; any other
        // value shows the price with a "¥ " prefix and the enrol button.
        if (couserDetailBean.getData().getIs_buy().equals("1")) {
            couserdetial_xiazai.setVisibility(View.VISIBLE);
            courseditail_xiazai_relative.setVisibility(View.VISIBLE);
            textViewjiage.setVisibility(View.GONE);
            couserdetial_lijibaoming.setVisibility(View.GONE);
            isbuy = true;
        } else {
            couserdetial_xiazai.setVisibility(View.GONE);
            courseditail_xiazai_relative.setVisibility(View.GONE);
            textViewjiage.setVisibility(View.VISIBLE);
            textViewjiage.setText("¥ " + couserDetailBean.getData().getPrice());
            couserdetial_lijibaoming.setVisibility(View.VISIBLE);
            isbuy = false;
        }
        // Package courses ("1") get intro, package contents and related tabs, with the package
        // count in the middle title; recorded courses ("2") get intro, catalogue and related. Any
        // other value adds no pages.
        if (couserDetailBean.getData().getIs_package().equals("1")) {//套餐
            // The null check keeps a repeated detail callback, such as the reload after a free
            // enrolment, from appending a second set of pages.
            if (jieshaoFragment == null) {

                jieshaoFragment = CourseDetailJieshaoFragment.newInstance(null, course_id);
                taocanneirongFragment = CourseDetailTaocanneirongFragment.newInstance(null, course_id);
                xiangGuanFragment = CourseDetailXiangGuanFragment.newInstance(null, course_id);
                fragments.add(jieshaoFragment);
                fragments.add(taocanneirongFragment);
                fragments.add(xiangGuanFragment);
                mPagerAdapter.setItems(fragments, new String[]{"介绍", "套餐内容（" + couserDetailBean.getData().getPackage_numbers() + "）", "相关"});
            }
        } else if (couserDetailBean.getData().getIs_package().equals("2")) {//录播课程
            if (jieshaoFragment == null) {
                jieshaoFragment = CourseDetailJieshaoFragment.newInstance(null, course_id);
                ArrayList<String> stringlist = new ArrayList<>();
                fragments.add(jieshaoFragment);
                stringlist.add("介绍");
                muluFragment = CourseDetailMuluFragment.newInstance(null, couserDetailBean);
                fragments.add(muluFragment);
                stringlist.add("目录");
                fragments.add(CourseDetailXiangGuanFragment.newInstance(null, course_id));
                stringlist.add("相关");
                // Copies the title list into an array of the same size because setItems takes a
                // String array.
                String[] stringarr = new String[stringlist.size()];
                for (int i = 0; i < stringlist.size(); i++) {
                    stringarr[i] = stringlist.get(i);
                }
                mPagerAdapter.setItems(fragments, stringarr);
            }
        }
        // With a limit of 3 every page of the three-page layouts stays alive, so the download
        // handlers can reach the catalogue fragment from any tab.
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);
        // Bought courses open on page 1, the catalogue or package contents, and others on the
        // intro page.
        if (couserDetailBean.getData().getIs_buy().equals("1")) {
            mViewPager.setCurrentItem(1);
        } else {
            mViewPager.setCurrentItem(0);
        }


        // is_favorite must be a numeric string here; "1" maps to favourite and "0" to not, and a
        // non-numeric value throws NumberFormatException.
        collect_state = Integer.parseInt(couserDetailBean.getData().getIs_favorite());
        setCollect_btn_src();
        setImageView(couserDetailBean.getData().getImage());

        // Closes the dialog opened in initView once the pages and controls have been set up.
        mDialog.dismissDialog();
    }

    /**
     * 打开popupwindow
     */
    public void openPop(View v) {

        // Consultation popup anchored to the bottom of the root layout; it needs couserDetailBean
        // for the contact fields.
        View popView = LayoutInflater.from(this).inflate(R.layout.bottom_popupwindow, null);
        final View rootView = findViewById(R.id.courseditail_genbuju);
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The window is dimmed to half alpha while the popup is open, and the dismiss listener
        // restores full alpha however the popup closes.
        setBackgroundAlpha(0.5f);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.LEFT, 0, 0); // 设置layout在PopupWindow中显示的位置
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        TextView tv_qqask = (TextView) popView.findViewById(R.id.tv_qqask);
        TextView tv_phoneask = (TextView) popView.findViewById(R.id.tv_phoneask);
        Button btn_cancle = (Button) popView.findViewById(R.id.btn_cancle);
        tv_qqask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LogUtil.e("consultation", "=" + couserDetailBean.getData().getQq());
                // An empty QQ value shows a toast instead of firing the view intent.
                if (!TextUtils.isEmpty(couserDetailBean.getData().getQq())) {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + couserDetailBean.getData().getQq() + "&version=1";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    new MyToast(2,  CourseDetailsActivity.this,"QQ号码为空");
                }
            }
        });
        tv_phoneask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(couserDetailBean.getData().getInformation_tel())) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + couserDetailBean.getData().getInformation_tel());
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    new MyToast(2,  CourseDetailsActivity.this,"电话号码为空");
                }
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Purchase confirmation popup, shown vertically centred; "我在想想" only closes it, while "去购买"
     * closes it and opens order confirmation.
     */
    public void openPopBuyDialog(View v) {
        View popView = LayoutInflater.from(this).inflate(R.layout.baoming_popupwindow, null);
        final View rootView = findViewById(R.id.courseditail_genbuju);
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundAlpha(0.5f);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(rootView, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0, 0); // 设置layout在PopupWindow中显示的位置
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        TextView tv_wozaixiangxiang = (TextView) popView.findViewById(R.id.tv_wozaixiangxiang);
        TextView tv_qugoumai = (TextView) popView.findViewById(R.id.tv_qugoumai);
        tv_wozaixiangxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tv_qugoumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Copies id, image, price, validity, monthly value, title, lesson count and
                // complimentary book from the detail data into the bean the order confirmation
                // screen receives.
                OrderConfirmBean mOrderconifirmbean = new OrderConfirmBean();
                mOrderconifirmbean.setCourseId(couserDetailBean.getData().getId());
                mOrderconifirmbean.setCourseImageUrl(couserDetailBean.getData().getImage());
                mOrderconifirmbean.setCoursePrice(couserDetailBean.getData().getPrice());
                mOrderconifirmbean.setCourseEndTime(couserDetailBean.getData().getCourse_validity());
                mOrderconifirmbean.setCourseMonthly(couserDetailBean.getData().getCourse_monthly());
                mOrderconifirmbean.setCourseName(couserDetailBean.getData().getTitle());
                mOrderconifirmbean.setCourseHour(couserDetailBean.getData().getLesson_num());
                mOrderconifirmbean.setComplimentaryBook(couserDetailBean.getData().getComplimentary_book());
                LogUtil.e("mOrderconifirmbean1", "====" + mOrderconifirmbean.toString());
                OrderConfirmActivity.ActionStart(CourseDetailsActivity.this, mOrderconifirmbean);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, which is how the popups dim the screen
        // behind them.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * AppBarLayout状态改变监听器(看名称就知道含义)
     */
    public static abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
        // 当前AppBarLayout的状态，初始状态为空闲类型
        private State mCurrentState = State.IDLE;

        /**
         * 枚举类 表示AppBarLayout的状态
         */
        public enum State {
            // 可拉伸
            EXPANDED,
            // 完全折叠
            COLLAPSED,
            // 正在滚动
            IDLE
        }

        /**
         * States are reported only on change; because the initial state is IDLE, the first offset
         * always produces a callback.
         */
        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // The threshold is two thirds of the scroll range: with a range of 300 it is 200, so
            // an offset of -150 reports EXPANDED and -250 reports COLLAPSED. An offset exactly at
            // the threshold matches this first branch.
            if (Math.abs(verticalOffset) <= appBarLayout.getTotalScrollRange() / 1.5) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() / 1.5) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        /**
         * Subclasses react to the transitions here, for example by swapping toolbar icons.
         */
        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(M3u8DataEvent event) {
        // Delivered on the main thread; reads muluFragment.videoJiangyiID, so it expects the
        // recorded-course catalogue fragment to exist, then shows the video header with the course
        // title.
        videoPresenter.startPlay(event.getM3u8Bean(), muluFragment.videoJiangyiID);
        header.setVisibility(View.VISIBLE);
        headTitle.setText(myCourseBean.getTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to the presenter so playback state follows the activity lifecycle.
        videoPresenter.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果横竖屏切换
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape leaves only the video visible by hiding the header, tabs, pager and bottom
            // bar; portrait restores them and reapplies the title.
            header.setVisibility(View.GONE);
            videoPresenter.landSpace();
            mTabLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            bottom_layout.setVisibility(View.GONE);
        } else {
            header.setVisibility(View.VISIBLE);
            headTitle.setText(myCourseBean.getTitle());
            videoPresenter.portrait();
            mTabLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            bottom_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static download-all flag so the next instance starts from false.
        isDownloadAll=false;
        // Matches the register in initView, so a closed screen no longer receives events.
        EventBus.getDefault().unregister(this);
        if (videoPresenter != null) {
            videoPresenter.onDestroy();
        }
        // Removes this activity from the receiver's static listener list so that list no longer
        // keeps a reference to it after destruction.
        NetBroadcastReceiver.mListeners.remove(this);
    }

}
