/*
 * Shows a course's table of contents and a download picker inside CourseDetailsActivity, which the
 * fragment casts its host to and calls back into. loadData starts a CouserGetMuluControl request
 * with this fragment as callback; when setCourseMuluData is called with the catalog, it fills the
 * latest-live and last-learned banners, flattens chapters, units and lessons into datalist with
 * only the chapter holding the last-learned lesson expanded, and scrolls to that row. Clicking a
 * lesson routes by its lesson type to video playback (through ObtainM3u8Control and getM3u8Data),
 * a live room, exercises, an article or material screen, while tapping a chapter row inserts or
 * removes its children in the adapter list. setupXiazai builds a second list of downloadable
 * lessons whose rows read their state from the greenDAO download table. Selection, start and
 * cancel actions reach the download module as EventBus events, and the fragment stays registered
 * on the bus from onCreate to onDestroy.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.downloadvideo.bean.CourseItemBeanGen;
import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.downloadvideo.bean.DownEntityGen;
import com.pelvavex.downloadvideo.bean.M3u8Bean;
import com.pelvavex.downloadvideo.db.GreenDaoManager;
import com.pelvavex.downloadvideo.event.DownDeleteSeveralEvent;
import com.pelvavex.downloadvideo.event.DownEvent;
import com.pelvavex.downloadvideo.event.DownProgressEvent;
import com.pelvavex.downloadvideo.gen.DownEntityGenDao;
import com.pelvavex.toolslibrary.utils.HTTP_Tool;
import com.pelvavex.toolslibrary.utils.MyToast;
import com.pelvavex.yidongzixishi.CourseDetailsActivity;
import com.pelvavex.yidongzixishi.DailyPracticeActivity;
import com.pelvavex.yidongzixishi.MaterialActivity;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.SettingActivity;
import com.pelvavex.yidongzixishi.WenzhangActivity;
import com.pelvavex.yidongzixishi.base.BaseFragment;
import com.pelvavex.yidongzixishi.bean.CourseMuluBean;
import com.pelvavex.yidongzixishi.bean.CourseMuluLessonsBean;
import com.pelvavex.yidongzixishi.bean.CouserDetailBean;
import com.pelvavex.yidongzixishi.bean.MaterialLessonInfoBean;
import com.pelvavex.yidongzixishi.control.CouserGetMuluControl;
import com.pelvavex.yidongzixishi.event.AllDownOrPauseEvent;
import com.pelvavex.yidongzixishi.event.DownCourseEvent;
import com.pelvavex.yidongzixishi.event.M3u8DataEvent;
import com.pelvavex.yidongzixishi.interfaces.CourseCategoryFragmentIF;
import com.pelvavex.yidongzixishi.interfaces.CourseMuluIF;
import com.pelvavex.yidongzixishi.interfaces.LessonGetInfoIF;
import com.pelvavex.yidongzixishi.interfaces.M3u8DataIF;
import com.pelvavex.yidongzixishi.livingroom.LivingRoomUpdateActivity;
import com.pelvavex.yidongzixishi.presenter.ObtainM3u8Control;
import com.pelvavex.yidongzixishi.util.DateUtils;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.MaterialUtil;
import com.pelvavex.yidongzixishi.util.NumberFormatUtil;
import com.pelvavex.yidongzixishi.util.SpUtil;
import com.pelvavex.yidongzixishi.util.ToastUtil;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;
import com.zhy.base.adapter.recyclerview.MultiItemCommonAdapter;
import com.zhy.base.adapter.recyclerview.MultiItemTypeSupport;
import com.zhy.base.adapter.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements four callback interfaces: catalog data (CourseMuluIF), video playlist results
 * (M3u8DataIF), the category lists for downloads (CourseCategoryFragmentIF) and lesson info
 * (LessonGetInfoIF, whose handler here does nothing). Several handlers cast mActivity to
 * CourseDetailsActivity, so the fragment must be hosted by that activity.
 */
public class CourseDetailMuluFragment extends BaseFragment implements CourseMuluIF, M3u8DataIF, CourseCategoryFragmentIF, LessonGetInfoIF<MaterialLessonInfoBean> {

    /**
     * Catalog list; its adapter is built in setCourseMuluData and works on datalist, the flattened
     * chapter/unit/lesson rows.
     */
    @BindView(R.id.mulu_fragment_liebiao)
    RecyclerView mRecyclerView;
    @BindView(R.id.kechengshijian)
    TextView kechengshijian;
    //课程章节类
    public ArrayList<CourseMuluLessonsBean> datalist;
    /**
     * Course header passed to newInstance; its is_buy flag gates lesson access, and its title,
     * price and image are forwarded to the material screen and the download record.
     */
    CouserDetailBean courseBean;
    /**
     * Created together with the catalog adapter; smoothMoveToPosition, moveToPosition and the
     * scroll listener read visible positions from it, so they work only after setCourseMuluData
     * has run.
     */
    LinearLayoutManager mLinearLayoutManager;
    //上次学习
    @BindView(R.id.shangcixuexi_close)
    ImageView shangcixuexi_close;
    //最近直播
    @BindView(R.id.zuijinzhibo_close)
    ImageView zuijinzhibo_close;
    //查看缓存
    @BindView(R.id.xiazailiebiao)
    RecyclerView xiazailiebiao;
    //下载缓存界面
    @BindView(R.id.download_layout)
    LinearLayout download_layout;
    //关闭下载缓存
    @BindView(R.id.close_download_layout)
    ImageView close_download_layout;
    //课程目录上面布局
    @BindView(R.id.shangcizuihouxuexi_relativelayout)
    LinearLayout shangci_relativelayout;
    @BindView(R.id.zuijinzhibo_relativelayout)
    RelativeLayout zuijinzhibo_relativelayout;

    @BindView(R.id.ziliaolist_item_name_shangcixuexi)
    TextView ziliaolist_item_name_shangcixuexi;
    @BindView(R.id.img_select)
    ImageView img_select;
    @BindView(R.id.mulufragemnt_lessonmulu)
    LinearLayout mulufragemnt_lessonmulu;
    @BindView(R.id.top_linearlayout)
    LinearLayout top_linearlayout;
    @BindView(R.id.lessontype_img)
    ImageView lessontype_img;
    @BindView(R.id.ziliaolist_item_name)
    TextView ziliaolist_item_name;

    @BindView(R.id.img_jijiangzhibo_mulufragment)
    ImageView img_jijiangzhibo_mulufragment;
    @BindView(R.id.tv_zhibozhuangtai)
    TextView tv_zhibozhuangtai;
    @BindView(R.id.mianfeishiting_text)
    TextView mianfeishiting_text;

    /**
     * Adapter of the download list; rebuilt on every setupXiazai call and refreshed by the
     * select-all, clear and progress handlers.
     */
    CommonAdapter<CourseMuluLessonsBean> mdownAdapter;


    /**
     * greenDAO table of queued or finished downloads; both the download row binding and the
     * download click query it by lesson id.
     */
    DownEntityGenDao downEntityGenDao;
    private boolean wifiVideo = false; // 是否仅允许wifi网络播放视频

    /**
     * The only path shown that sets courseBean and courseid; loadData and every click handler read
     * courseBean, so a fragment built without this factory has none.
     */
    public static CourseDetailMuluFragment newInstance(Bundle bundle, CouserDetailBean courseBean) {
        CourseDetailMuluFragment fragment = new CourseDetailMuluFragment();
        fragment.setArguments(bundle);
        fragment.setCourseid(courseBean);
        return fragment;
    }

    /**
     * Course id copied from courseBean.getData(); passed to ObtainM3u8Control, the article and
     * material screens and stored in each CourseSample and CourseItemBeanGen.
     */
    private String courseid;

    /**
     * Takes the whole detail bean and derives the id from getData().getId(), so the bean and its
     * data must be non-null here.
     */
    public void setCourseid(CouserDetailBean courseid) {
        this.courseBean = courseid;
        this.courseid = courseid.getData().getId();
    }

    /**
     * Registers on EventBus before any view exists, so DownProgressEvent can arrive early; onEvent
     * then works on the still-empty datalistdownload.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The stored preference is a Boolean, so the cast unboxes it; the default false means
        // mobile-data playback is allowed unless the user turned the setting on.
        wifiVideo = (Boolean) SpUtil.get(getActivity(), "wifiVideo", false);
        downEntityGenDao = GreenDaoManager.getInstance().getDownEntityGenDao();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_mulu, container, false);

        return view;
    }

    /**
     * The control object is not kept; it is given this fragment as the CourseMuluIF callback,
     * whose setCourseMuluData and requestError methods are implemented below.
     */
    @Override
    public void loadData() {
        new CouserGetMuluControl(getActivity(), this, courseBean.getData().getId());
    }

    @Override
    public void requestError() {

    }

    @Override
    public void setLessonInfoData(MaterialLessonInfoBean materialLessonInfoBean) {

    }

    /**
     * One handler for the three close buttons, switched on view id; the last-learned and
     * latest-live banners are only hidden, not cleared.
     */
    @OnClick({R.id.shangcixuexi_close, R.id.close_download_layout,R.id.zuijinzhibo_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shangcixuexi_close:
                shangci_relativelayout.setVisibility(View.GONE);
                break;
            case R.id.close_download_layout:
                // Restores the catalog view and then tells CourseDetailsActivity to cancel its
                // download mode, so both sides leave the picker together.
                closeDownloadUi();
                ((CourseDetailsActivity) mActivity).quxiaoxiazai();
                break;
            case R.id.zuijinzhibo_close:
                zuijinzhibo_relativelayout.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Set when catalog data arrives and cleared on the next onResume.
     */
    private boolean shifouFirstShow = false;//是否第一次

    /**
     * Raw catalog tree; datalist holds only what is currently expanded, while chapter expansion
     * and setupXiazai always read their children from this tree.
     */
    public CourseMuluBean mCourseMuluBean;//课程目录

    /**
     * Fills the banners, builds the flattened catalog and both adapters, then scrolls to the
     * last-learned row. Assumes getData() is non-null.
     */
    @Override
    public void setCourseMuluData(CourseMuluBean mCourseMuluBean) {
        shifouFirstShow = true;
        this.mCourseMuluBean = mCourseMuluBean;
        // Must run after mCourseMuluBean is assigned above, otherwise setupXiazai sees null and
        // only shows its retry toast.
        setupXiazai();

        //上次学习加最近直播
        datalist = new ArrayList<CourseMuluLessonsBean>();

        // The latest-live banner shows only when the response carries a live lesson with a
        // non-empty id; otherwise it is hidden in the else branch.
        if (mCourseMuluBean.getData().getLatest_live() != null && !TextUtils.isEmpty(mCourseMuluBean.getData().getLatest_live().getId())) {
            zuijinzhibo_relativelayout.setVisibility(View.VISIBLE);
            // Learn status "1" shows the half-progress icon and "2" the full one; "0" or any other
            // value keeps the layout's default image.
            if (TextUtils.equals(mCourseMuluBean.getData().getLatest_live().getLearn_status(), "0")) {
                //不管
            } else if (TextUtils.equals(mCourseMuluBean.getData().getLatest_live().getLearn_status(), "1")) {
                img_select.setImageResource(R.drawable.icon_percent_half);
            } else if (TextUtils.equals(mCourseMuluBean.getData().getLatest_live().getLearn_status(), "2")) {
                img_select.setImageResource(R.drawable.icon_percent_full);
            }
            ziliaolist_item_name.setText(mCourseMuluBean.getData().getLatest_live().getName());
            // The start time is read as seconds and multiplied by 1000 to get milliseconds for
            // DateUtils; a non-numeric value throws NumberFormatException.
            kechengshijian.setText(DateUtils.getDateToString2(Long.parseLong(mCourseMuluBean.getData().getLatest_live().getLive_start_time()) * 1000));
            lessontype_img.setImageResource(R.drawable.icon_lesson_live);
            // The free-trial label is only touched for an unbought course ("0"); for a bought
            // course it keeps the layout's visibility.
            if (courseBean.getData().getIs_buy().equals("0")) {
                if (mCourseMuluBean.getData().getLatest_live().getIs_free().equals("1")) {
                    mianfeishiting_text.setVisibility(View.VISIBLE);
                } else {
                    mianfeishiting_text.setVisibility(View.INVISIBLE);
                }
            }
            // Maps live status 0 to not started, 1 to starting soon, 2 to live now and 3 to ended;
            // only 1 and 2 swap the status icon.
            if (mCourseMuluBean.getData().getLatest_live() != null && !TextUtils.isEmpty(mCourseMuluBean
                    .getData().getLatest_live().getLive_status())) {
                switch (Integer.parseInt(mCourseMuluBean
                        .getData().getLatest_live().getLive_status())) {
                    case 0:
                        tv_zhibozhuangtai.setText("未开始");
                        break;
                    case 1:
                        tv_zhibozhuangtai.setText("即将开始");
                        img_jijiangzhibo_mulufragment.setImageResource(R.drawable.icon_live_soon);
                        break;
                    case 2:
                        tv_zhibozhuangtai.setText("直播中");
                        img_jijiangzhibo_mulufragment.setImageResource(R.drawable.icon_live_now);
                        break;
                    case 3:
                        tv_zhibozhuangtai.setText("已结束");
                        break;

                }
            }
            // Tapping the banner re-reads the latest live from mCourseMuluBean on each click
            // rather than capturing it when the banner is filled.
            zuijinzhibo_relativelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An unbought course may only open the live lesson when it is free ("1");
                    // otherwise the user is asked to enroll first.
                    if (courseBean.getData().getIs_buy().equals("0") && mCourseMuluBean.getData().getLatest_live().getIs_free().equals("0")) {
                        ToastUtil.makeText(mActivity, "请先报名！", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mCourseMuluBean.getData().getLatest_live() != null && !TextUtils.isEmpty(mCourseMuluBean
                                .getData().getLatest_live().getLive_status())) {
                            switch (Integer.parseInt(mCourseMuluBean
                                    .getData().getLatest_live().getLive_status())) {
                                case 0:
                                    ToastUtil.makeText(mActivity, "直播未开始", Toast.LENGTH_SHORT).show();
                                    break;
                                case 1:
                                case 2:
                                    // Statuses 1 and 2 both open the live room with the lesson id
                                    // as roomId and startTime "0"; statuses 0 and 3 only show a
                                    // toast.
                                    Intent intent = new Intent();
                                    intent.putExtra("roomId", mCourseMuluBean.getData().getLatest_live().getId());
                                    intent.putExtra("startTime", "0");
                                    intent.setClass(mActivity, LivingRoomUpdateActivity.class);
                                    mActivity.startActivity(intent);
                                    break;
                                case 3:
                                    ToastUtil.makeText(mActivity, "直播已结束", Toast.LENGTH_SHORT).show();
                                    break;

                            }
                        }
                    }
                }
            });
        } else {
            zuijinzhibo_relativelayout.setVisibility(View.GONE);
        }

        // The last-learned banner appears only for a non-empty lesson id; clicks reuse the same
        // routing as catalog rows, limited to lesson types 1, 2, 7 and 9.
        if (mCourseMuluBean.getData().getLast_learn() != null && !TextUtils.isEmpty(mCourseMuluBean
                .getData().getLast_learn().getId())) {
            shangci_relativelayout.setVisibility(View.VISIBLE);
            shangci_relativelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (courseBean.getData().getIs_buy().equals("0") && mCourseMuluBean.getData().getLast_learn().getIs_free().equals("0")) {
                        ToastUtil.makeText(mActivity, "请先报名！", Toast.LENGTH_SHORT).show();
                    } else {
                        // Lesson types handled here: 1 video, 2 live, 7 text live, 9 material; any
                        // other type (such as the exercise types 3 and 8) does nothing on this
                        // banner.
                        switch (Integer.parseInt(mCourseMuluBean
                                .getData().getLast_learn().getLesson_type())) {
                            case 1:
                                CourseDetailsActivity activity = (CourseDetailsActivity) getActivity();
                                // Video access uses the static CourseDetailsActivity.isbuy flag
                                // rather than courseBean's is_buy string checked above.
                                if (CourseDetailsActivity.isbuy) {
                                    // Stored before the network checks so the handout id is
                                    // already set when the playlist request is made.
                                    videoJiangyiID = mCourseMuluBean
                                            .getData().getLast_learn().getHandout_id();
                                    // No network: show a toast. Mobile data with the wifi-only
                                    // setting on: offer the settings dialog instead of playing.
                                    // Any other connected case requests the playlist for this
                                    // lesson.
                                    if (!HTTP_Tool.isNetworkConnected(getActivity())) {
                                        new MyToast(2, getActivity(), "请先连接网络");
                                    } else {
                                        if (HTTP_Tool.isMobileNet(getActivity())) {
                                            if (wifiVideo) {
                                                popDialog();
                                            } else {
                                                ObtainM3u8Control obtainM3u8Control = new ObtainM3u8Control(getActivity(), CourseDetailMuluFragment.this, mCourseMuluBean
                                                        .getData().getLast_learn().getId(), mCourseMuluBean
                                                        .getData().getLast_learn().getIn_pack(), courseid);
                                            }
                                        } else {
                                            ObtainM3u8Control obtainM3u8Control = new ObtainM3u8Control(getActivity(), CourseDetailMuluFragment.this, mCourseMuluBean
                                                    .getData().getLast_learn().getId(), mCourseMuluBean
                                                    .getData().getLast_learn().getIn_pack(), courseid);
                                        }

                                    }
                                } else {
                                    ToastUtil.makeText(getActivity(), "还未购买，请报名", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case 2:
                                // Same live-status routing as the latest-live banner, but using
                                // the last-learned lesson's id as roomId.
                                switch (Integer.parseInt(mCourseMuluBean
                                        .getData().getLast_learn().getLive_status())) {
                                    case 0:
                                        ToastUtil.makeText(mActivity, "直播未开始", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 1:
                                    case 2:
                                        Intent intent = new Intent();
                                        intent.putExtra("roomId", mCourseMuluBean.getData().getLast_learn().getId());
                                        intent.putExtra("startTime", "0");
                                        intent.setClass(mActivity, LivingRoomUpdateActivity.class);
                                        mActivity.startActivity(intent);
                                        break;
                                    case 3:
                                        ToastUtil.makeText(mActivity, "直播已结束", Toast.LENGTH_SHORT).show();
                                        break;

                                }
                                break;
                            case 7://图文直播
                                WenzhangActivity.ActionStart(mActivity, mCourseMuluBean.getData().getLast_learn().getId(), courseid);
                                break;
                            case 9:
                                // Material lessons are converted to a CourseSample and opened with
                                // the course's title, price and image.
                                CourseSample courseSample = getCourseSample(mCourseMuluBean.getData().getLast_learn());
                                MaterialActivity.ActionStart(mActivity, courseSample, courseid, courseBean.getData().getTitle(), courseBean.getData().getPrice(), courseBean.getData().getImage());
                                break;
                        }
                    }
                }
            });
            // Only the plain lesson name is shown in this banner, without the number or type
            // prefix used by catalog rows.
            ziliaolist_item_name_shangcixuexi.setText(mCourseMuluBean.getData().getLast_learn().getName());
        } else {
            shangci_relativelayout.setVisibility(View.GONE);
        }

        // Every chapter is added to datalist, but only a chapter containing the last-learned unit
        // or lesson also gets its children, so the list opens with that one chapter expanded.
        if (mCourseMuluBean.getData().getLessons() != null && mCourseMuluBean.getData().getLessons().size() > 0) {
            for (CourseMuluLessonsBean databeanZhang : mCourseMuluBean.getData().getLessons()) {
                datalist.add(databeanZhang);
                boolean shifoubaohanShangcibofang = false;
                // Searches two levels below the chapter: a unit whose id matches, or a lesson
                // inside a unit whose id matches; the flag stops both loops at the first hit.
                for (CourseMuluLessonsBean databeanJie : databeanZhang.getList()) {
                    // Without a last-learned entry nothing can match, so the search ends before
                    // its id is dereferenced and every chapter stays collapsed.
                    if (mCourseMuluBean.getData().getLast_learn() == null) {
                        break;
                    }
                    if (databeanJie.getId().equals(mCourseMuluBean.getData().getLast_learn().getId())) {
                        //找课时
                        shifoubaohanShangcibofang = true;
                        break;
                    } else {
                        for (CourseMuluLessonsBean databeanKe : databeanJie.getList()) {
                            if (databeanKe.getId().equals(mCourseMuluBean.getData().getLast_learn().getId())) {
                                //找课
                                shifoubaohanShangcibofang = true;
                                break;
                            }
                        }
                        if (shifoubaohanShangcibofang) {
                            break;
                        }
                    }
                }

                if (shifoubaohanShangcibofang) {
                    // The chapter starts out expanded: its rows follow it in datalist, so convert
                    // renders it as expanded and the first click on it collapses it.
                    for (CourseMuluLessonsBean databeanJie : databeanZhang.getList()) {
                        // Rows are added unit first, then that unit's lessons, the same order the
                        // chapter expand handler inserts, so a later collapse removes exactly this
                        // block.
                        datalist.add(databeanJie);
                        // StartDingwei is the index of the row just added. Example: datalist is
                        // [A, B] and chapter B matches; unit u1 lands at 2 and its lesson l1 at 3,
                        // so if l1 is the last-learned lesson, StartDingwei becomes 3.
                        if (databeanJie.getId().equals(mCourseMuluBean.getData().getLast_learn().getId())) {
                            //定位到此课时
                            StartDingwei = datalist.size() - 1;
                        }
                        for (CourseMuluLessonsBean databeanKe : databeanJie.getList()) {
                            datalist.add(databeanKe);
                            if (databeanKe.getId().equals(mCourseMuluBean.getData().getLast_learn().getId())) {
                                //找课
                                StartDingwei = datalist.size() - 1;
                            }
                        }

                    }
                }

            }
        }

        // A new layout manager per call; the scroll helpers always read the most recent one.
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Nested scrolling is turned off so the list scrolls together with its enclosing scroll
        // container.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Maps each row to one of three layouts: type 0 chapter, 1 unit, 2 lesson.
        MultiItemTypeSupport<CourseMuluLessonsBean> multiItemSupport = new MultiItemTypeSupport<CourseMuluLessonsBean>() {
            @Override
            public int getLayoutId(int itemType) {
                // An unknown item type falls back to the chapter layout.
                int layoutid = R.layout.item_coursedatial_mulu_one;
                switch (itemType) {
                    case 0:
                        layoutid = R.layout.item_coursedatial_mulu_one;
                        break;
                    case 1:
                        layoutid = R.layout.item_coursedatial_mulu_two;
                        break;
                    case 2:
                        layoutid = R.layout.item_coursedatial_mulu_three;
                        break;
                }
                return layoutid;
            }

            @Override
            public int getItemViewType(int postion, CourseMuluLessonsBean muluData) {
                int i = 2;//0章 1节 2课
                // A null or empty type, or any value other than "chapter" and "unit", is treated
                // as a lesson row (type 2).
                if (!TextUtils.isEmpty(muluData.getType())) {
                    if (muluData.getType().equals("chapter")) {
                        i = 0;
                    } else if (muluData.getType().equals("unit")) {
                        i = 1;
                    } else if (muluData.getType().equals("lesson")) {
                        //不管
                    }
                }

                return i;
            }

        };


        // The adapter is given datalist; the expand and collapse code edits mDatas while the item
        // click reads datalist by position, so both must be the same list for positions to line
        // up.
        MultiItemCommonAdapter<CourseMuluLessonsBean> mAdapter = new MultiItemCommonAdapter<CourseMuluLessonsBean>(mActivity, datalist, multiItemSupport) {

            @Override
            public void convert(ViewHolder holder, CourseMuluLessonsBean muluData) {
                // Lesson rows: progress icon, name, time, handout marker, type icon, free label
                // and live status; recycled holders keep images that a status value leaves unset.
                if (!TextUtils.isEmpty(muluData.getType()) && muluData.getType().equals("lesson")) {
                    if (TextUtils.equals(muluData.getLearn_status(), "0")) {
                        //不管
                    } else if (TextUtils.equals(muluData.getLearn_status(), "1")) {
                        holder.setImageResource(R.id.img_select, R.drawable.icon_percent_half);
                    } else if (TextUtils.equals(muluData.getLearn_status(), "2")) {
                        holder.setImageResource(R.id.img_select, R.drawable.icon_percent_full);
                    }
                    //课节名
                    holder.setText(R.id.ziliaolist_item_name, muluData.getName());
                    // The raw start time is written first and then replaced below whenever
                    // MaterialUtil.getKechengshijian returns a non-empty text.
                    holder.setText(R.id.kechengshijian, muluData.getLive_start_time());
                    //是否有讲义
                    if (TextUtils.isEmpty(muluData.getHandout_id())) {
                        holder.setText(R.id.kejianjiangyi, "");
                    } else {
                        holder.setText(R.id.kejianjiangyi, "有讲义");
                    }
                    //课节类型图标
                    holder.setImageResource(R.id.lessontype_img, MaterialUtil.getLessonTypeIcon(muluData.getLesson_type()));

                    if (!TextUtils.isEmpty(MaterialUtil.getKechengshijian(muluData))) {
                        holder.setText(R.id.kechengshijian, MaterialUtil
                                .getKechengshijian(muluData));
                    }

                    // Replaces the plain name set earlier with "number. [type name] name", for
                    // example "3. [type] Intro" for lesson number 3.
                    holder.setText(R.id.ziliaolist_item_name, muluData.getNumber() + ". [" + MaterialUtil.getLessonTypeName(muluData.getLesson_type())
                            + "] " + muluData.getName());
                    // As with the banner, the free-trial label is updated only when the course is
                    // unbought.
                    if (courseBean.getData().getIs_buy().equals("0")) {
                        if (muluData.getIs_free().equals("1")) {
                            holder.getView(R.id.mianfeishiting_text).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.mianfeishiting_text).setVisibility(View.INVISIBLE);
                        }
                    }

                    // No live status hides the whole status block; otherwise the string must parse
                    // as an int, or parseInt throws.
                    if (TextUtils.isEmpty(muluData.getLive_status())) {
                        holder.getView(R.id.relative_zhibozhuangtai_mulufragemnt).setVisibility(View.GONE);
                    } else {
                        switch (Integer.parseInt(muluData
                                .getLive_status())) {
                            case 0:
                                holder.setText(R.id.tv_zhibozhuangtai, "未开始");
                                break;
                            case 1:
                                holder.setText(R.id.tv_zhibozhuangtai, "即将开始");
                                holder.setImageResource(R.id.img_jijiangzhibo_mulufragment, R.drawable.icon_live_soon);
                                break;
                            case 2:
                                holder.setText(R.id.tv_zhibozhuangtai, "直播中");
                                holder.setImageResource(R.id.img_jijiangzhibo_mulufragment, R.drawable.icon_live_now);
                                break;
                            case 3:
                                holder.setText(R.id.tv_zhibozhuangtai, "已结束");
                                break;

                        }
                    }


                } else if (!TextUtils.isEmpty(muluData.getType()) && muluData.getType().equals("chapter")) {
                    //章序号格式化为中文数字
                    String titleadd = NumberFormatUtil.formatInteger(Integer.parseInt(muluData.getNumber()));

                    // The chapter title wraps the formatted number and name as "第…章 name"; the
                    // number must be an integer string for parseInt.
                    holder.setText(R.id.ziliaolist_item_name, "第" + titleadd + "章 " + muluData.getName());
                    // The tag on expland_btn holds the expanded state as a Boolean: a chapter is
                    // expanded when the row after it is not a chapter. The click handler casts it,
                    // so every chapter row must get a tag here.
                    int chapterIndex = mDatas.indexOf(muluData);
                    if (chapterIndex >= 0 && chapterIndex + 1 < mDatas.size() && !"chapter".equals(mDatas.get(chapterIndex + 1).getType())) {
                        holder.getView(R.id.expland_btn).setTag(true);
                        holder.getView(R.id.expland_btn).setSelected(true);
                    } else {
                        holder.getView(R.id.expland_btn).setTag(false);
                        holder.getView(R.id.expland_btn).setSelected(false);
                    }

                    // Each bind attaches a new listener that captures this holder and row, so it
                    // always acts on the chapter currently shown in the holder.
                    holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!(boolean) holder.getView(R.id.expland_btn).getTag()) {
                                // 展开菜单
                                holder.getView(R.id.expland_btn).setSelected(true);
                                holder.getView(R.id.expland_btn).setTag(true);
                                // Finds the chapter's current index by id and inserts after it; if
                                // no row matches, positionstart stays 0 and children go to the
                                // top.
                                int positionstart = 0;
                                for (int i = 0; i < mDatas.size(); i++) {
                                    if (mDatas.get(i).getId().equals(muluData.getId())) {
                                        positionstart = i + 1;
                                        break;
                                    }
                                }

                                // Children come from mCourseMuluBean, not datalist: every unit of
                                // the chapter, each followed by all of its lessons.
                                ArrayList<CourseMuluLessonsBean> adddatalist = new ArrayList<CourseMuluLessonsBean>();
                                for (int i = 0; i < mCourseMuluBean.getData().getLessons().size(); i++) {
                                    if (mCourseMuluBean.getData().getLessons().get(i).getId().equals(muluData.getId())) {
                                        for (int j = 0; j < mCourseMuluBean.getData().getLessons().get(i).getList().size(); j++) {
                                            adddatalist.add(mCourseMuluBean.getData().getLessons().get(i).getList().get(j));
                                            if (mCourseMuluBean.getData().getLessons().get(i).getList().get(j).getList().size() > 0) {
                                                for (int k = 0; k < mCourseMuluBean.getData().getLessons().get(i).getList().get(j).getList().size(); k++) {
                                                    adddatalist.add(mCourseMuluBean.getData().getLessons().get(i).getList().get(j).getList().get(k));
                                                }
                                            }
                                        }
                                        // Inserts one row at a time at consecutive indexes.
                                        // Example: chapter B at index 1 with unit u1 (lessons l1,
                                        // l2) and unit u2 gives [u1, l1, l2, u2] at indexes 2 to
                                        // 5.
                                        for (int j = 0; j < adddatalist.size(); j++) {
                                            mDatas.add(positionstart + j, adddatalist.get(j));
                                            notifyItemInserted(positionstart + j);
                                        }
                                        break;
                                    }
                                }
                            } else {
                                // 收起菜单
                                holder.getView(R.id.expland_btn).setSelected(false);
                                holder.getView(R.id.expland_btn).setTag(false);
                                // endid becomes the id of the chapter that follows this one in the
                                // tree; it stays empty for the last chapter.
                                String endid = "";
                                for (int i = 0; i < mCourseMuluBean.getData().getLessons().size(); i++) {
                                    // Skipping the last chapter keeps get(i + 1) inside the list.
                                    if (i != mCourseMuluBean.getData().getLessons().size() - 1) {
                                        if (mCourseMuluBean.getData().getLessons().get(i).getId().equals(muluData.getId())) {
                                            endid = mCourseMuluBean.getData().getLessons().get(i + 1).getId();
                                        }
                                    }
                                }
                                // The block to remove runs from the row after this chapter up to,
                                // but not including, the next chapter row; with no next chapter
                                // found, it runs to the end of the list.
                                int positionstart = 0;
                                int positionend = -1;
                                for (int i = 0; i < mDatas.size(); i++) {
                                    if (mDatas.get(i).getId().equals(muluData.getId())) {
                                        positionstart = i + 1;
                                    }
                                    if (mDatas.get(i).getId().equals(endid)) {
                                        positionend = i;
                                    }
                                }
                                if (positionend == -1) {
                                    positionend = mDatas.size();
                                }
                                // Removes from the end backwards so indexes below the current one
                                // stay valid. Example: [A, B, b1, b2, b3, C] collapsing B gives
                                // start 2 and end 5, removing indexes 4, 3, then 2.
                                for (int i = positionend - 1; i >= positionstart; i--) {
                                    mDatas.remove(i);
                                    notifyItemRemoved(i);
                                }


                            }
                        }
                    });
                } else {
                    // Unit rows show "第{number}节 name", using the number string as is.
                    holder.setText(R.id.ziliaolist_item_name, "第" + muluData.getNumber() + "节 " + muluData
                            .getName());

                }


            }


        };
        // Row clicks act only on lesson rows; chapter rows expand and collapse through their own
        // llLayout listener.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Records the last clicked position before any access check.
                clickposition = position;
                // The free flag is not consulted here: for an unbought course every row click only
                // asks the user to enroll.
                if (courseBean.getData().getIs_buy().equals("0")) {
                    ToastUtil.makeText(mActivity, "请先报名！", Toast.LENGTH_SHORT).show();
                } else {
                    if (!TextUtils.isEmpty(datalist.get(position).getType()) && datalist.get(position)
                            .getType().equals("lesson")) {
                        // Scrolls the tapped lesson to the top of the list before opening it.
                        smoothMoveToPosition(position);
                        // 1 ，视频 2，直播 ,3 课前课后习题 ,7 图文直播 ,8 直播课前课后, 9 资料
                        switch (Integer.parseInt(datalist.get(position).getLesson_type())) {
                            // Video lessons follow the same isbuy, network and wifi-only checks as
                            // the last-learned banner, requesting the playlist with this row's id
                            // and in_pack flag.
                            case 1:
                                CourseDetailsActivity activity = (CourseDetailsActivity) getActivity();
                                if (CourseDetailsActivity.isbuy) {
                                    videoJiangyiID = datalist.get(position).getHandout_id();
                                    if (!HTTP_Tool.isNetworkConnected(getActivity())) {
                                        new MyToast(2, getActivity(), "请先连接网络");
                                    } else {
                                        if (HTTP_Tool.isMobileNet(getActivity())) {
                                            if (wifiVideo) {
                                                popDialog();
                                            } else {
                                                ObtainM3u8Control obtainM3u8Control = new ObtainM3u8Control(getActivity(), CourseDetailMuluFragment.this, datalist
                                                        .get(position).getId(), datalist.get(position).getIn_pack
                                                        (), courseid);
                                            }
                                        } else {
                                            ObtainM3u8Control obtainM3u8Control = new ObtainM3u8Control(getActivity(), CourseDetailMuluFragment.this, datalist
                                                    .get(position).getId(), datalist.get(position).getIn_pack
                                                    (), courseid);
                                        }


                                    }
                                } else {
                                    ToastUtil.makeText(getActivity(), "还未购买，请报名", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            // Live lessons open the live room only for statuses 1 and 2; the
                            // status must be a non-empty integer string.
                            case 2:
                                switch (Integer.parseInt(datalist.get(position)
                                        .getLive_status())) {
                                    case 0:
                                        ToastUtil.makeText(mActivity, "直播未开始", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 1:
                                    case 2:
                                        Intent intent = new Intent();
                                        intent.putExtra("roomId", datalist.get(position).getId());
                                        intent.putExtra("startTime", "0");
                                        intent.setClass(mActivity, LivingRoomUpdateActivity.class);
                                        mActivity.startActivity(intent);
                                        break;
                                    case 3:
                                        ToastUtil.makeText(mActivity, "直播已结束", Toast.LENGTH_SHORT).show();
                                        break;

                                }
                                break;
                            // Exercises before or after a lesson open the practice screen with
                            // mode 0 and this lesson's answer id, media id and name.
                            case 3:
                                //课前课后习题
                                String answer_id = datalist.get(position).getAnswer_id();
                                String mediaId = datalist.get(position).getMedia_id();
                                String name = datalist.get(position).getName();
                                DailyPracticeActivity.actionStart(mActivity, 0, answer_id, mediaId, name);
                                break;
                            case 7:
                                WenzhangActivity.ActionStart(mActivity, datalist.get(position).getId(), courseid);
                                break;
                            // Exercises for a live lesson use a different entry point that takes
                            // the media id and the lesson id instead of an answer id.
                            case 8:
                                //直播课前课后习题
                                String id = datalist.get(position).getId();
                                String media_id = datalist.get(position).getMedia_id();
                                String name2 = datalist.get(position).getName();
                                DailyPracticeActivity.actionStartOCC(mActivity, media_id, id, name2);
                                break;
                            // Material lessons open the same material screen as from the banner,
                            // with a CourseSample built from the row.
                            case 9:
                                CourseSample courseSample = getCourseSample(datalist.get(position));
                                MaterialActivity.ActionStart(mActivity, courseSample, courseid, courseBean.getData().getTitle(), courseBean.getData().getPrice(), courseBean.getData().getImage());
                                break;
                        }
                    }

                }


            }

            // Returning false leaves long presses unhandled.
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view,
                                           Object o, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Adds the listener that finishes an alignment when a move leaves the target below the
        // visible area; each call adds another listener.
        mRecyclerView.addOnScrollListener(new RecyclerViewListener());
        // StartDingwei stays 0 when no last-learned row was found, so the list stays at the top.
        moveToPosition(StartDingwei);
    }

    /**
     * Only clears the first-show flag; no reload happens on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (shifouFirstShow) {

            shifouFirstShow = false;

        }
    }


    // 滚动的位置
    private int StartDingwei = 0;
    private boolean move = false;         //目标项滚入屏幕后是否还需把它移到顶部
    /**
     * Target row of the pending move; read by the scroll listener when move is set.
     */
    private int mIndex = 0;

    /**
     * Brings row n to the top with animation. Example: first visible 4, last visible 10, n = 7:
     * child 3 is measured and the list scrolls down by its top offset, e.g. 300 px, leaving row 7
     * at the top.
     */
    private void smoothMoveToPosition(int n) {
        mIndex = n;
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        // A row above or at the first visible one is scrolled into view directly, where it lands
        // at the top.
        if (n <= firstItem) {
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            // A row below the visible range only scrolls into view at the bottom, so move asks the
            // scroll listener to push it up to the top afterwards.
            mRecyclerView.smoothScrollToPosition(n);
            move = true;
        }

    }

    /**
     * Same three cases as smoothMoveToPosition without animation. Before the list is laid out,
     * LinearLayoutManager reports NO_POSITION (-1) for both visible positions, so any n ≥ 0 takes
     * the last branch and relies on the listener.
     */
    private void moveToPosition(int n) {
        mIndex = n;

        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();

        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
            move = true;
        }

    }

    //监听recylerview
    class RecyclerViewListener extends RecyclerView.OnScrollListener {

        /**
         * After an animated scroll settles (state idle), finishes a pending move by scrolling the
         * target row's top offset.
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                // Child index of the target. Example: mIndex 20 with first visible 15 gives child
                // 5; an index outside the attached children skips the adjustment, and move is
                // already cleared.
                int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                if (0 <= n && n < mRecyclerView.getChildCount()) {
                    int top = mRecyclerView.getChildAt(n).getTop();
                    mRecyclerView.smoothScrollBy(0, top);
                }
            }
        }

        /**
         * Handles moves started by the instant scrollToPosition, which report through onScrolled;
         * whichever callback first sees move set clears it.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (move) {
                move = false;
                int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                if (0 <= n && n < recyclerView.getChildCount()) {
                    int top = recyclerView.getChildAt(n).getTop();
                    recyclerView.scrollBy(0, top);
                }
            }
        }
    }

    /**
     * Handout id of the video lesson last opened from this fragment; set before the playlist
     * request and public for other classes to read.
     */
    public String videoJiangyiID = "";
    /**
     * Kept in a field so the two button listeners can close the dialog they belong to.
     */
    private AlertDialog alertDialog;

    /**
     * Shown when playback is attempted over mobile data while the wifi-only setting is on; one
     * button cancels, the other opens SettingActivity and then closes the dialog.
     */
    public void popDialog() {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.open_settting_alert, null);

        TextView textThink = (TextView) view.findViewById(R.id.textThink);
        TextView textSure = (TextView) view.findViewById(R.id.textSure);

        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setView(view);
        alertDialog.show();

        textThink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });

        textSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                alertDialog.cancel();
            }
        });

    }


    /**
     * Position of the last catalog row clicked.
     */
    private int clickposition = 0;

    /**
     * The three category lists received in setCourseCategoryData; allDataList is the one
     * canDownLoad scans.
     */
    private List<CourseSample> firstList;
    private List<CourseSample> otherDataList;
    private List<CourseSample> allDataList;

    /**
     * Keeps the lists and publishes them: the download lists as a sticky event, so a subscriber
     * registering later still receives them, and whether any lesson is downloadable.
     */
    @Override
    public void setCourseCategoryData(List<CourseSample> firstList, List<CourseSample> otherDataList, List<CourseSample> allDataList) {
        this.firstList = firstList;
        this.otherDataList = otherDataList;
        this.allDataList = allDataList;
        EventBus.getDefault().postSticky(new DownCourseEvent(firstList, otherDataList, allDataList));
        // canDownLoad iterates allDataList, which was assigned just above, so that list must be
        // non-null.
        EventBus.getDefault().post(new AllDownOrPauseEvent(canDownLoad()));

    }

    /**
     * True when at least one entry is a video lesson (type "1") of kind "lesson" with a non-empty
     * video size; the loop checks every entry rather than stopping at the first match.
     */
    private boolean canDownLoad() {
        boolean flag = false;

        for (CourseSample sampample : allDataList) {
            if ("1".equals(sampample.getLesson_type())
                    && "lesson".equals(sampample.getCurrentType()) && !TextUtils.isEmpty(sampample.getVideoSize())) {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void message(String o) {
    }

    /**
     * Forwards only the playlist bean on EventBus; the lesson id argument is not passed on.
     */
    @Override
    public void getM3u8Data(M3u8Bean m3u8Bean, String lessonId) {
        EventBus.getDefault().post(new M3u8DataEvent(m3u8Bean));
    }

    //显示下载缓存界面
    public void showDownloadUi() {
        // Swaps the catalog for the download picker and rebuilds the download list so its rows
        // reflect the current database state.
        mulufragemnt_lessonmulu.setVisibility(View.GONE);
        download_layout.setVisibility(View.VISIBLE);
        top_linearlayout.setVisibility(View.VISIBLE);
        setupXiazai();

    }

    /**
     * The reverse of showDownloadUi; selection tags and edit mode are left as they are.
     */
    private void closeDownloadUi() {
        mulufragemnt_lessonmulu.setVisibility(View.VISIBLE);
        download_layout.setVisibility(View.GONE);
        top_linearlayout.setVisibility(View.GONE);
    }

    /**
     * Lessons that can be downloaded, collected by setupXiazai from all three catalog levels.
     */
    public ArrayList<CourseMuluLessonsBean> datalistdownload = new ArrayList<CourseMuluLessonsBean>();

    /**
     * A row can be downloaded when it is a lesson of type 1 (video) or 9 (material); it expects a
     * non-null type, since equals is called on it.
     */
    private boolean isCanDownload(CourseMuluLessonsBean mCourseMuluBean) {
        return mCourseMuluBean.getType().equals("lesson") && !TextUtils.isEmpty(mCourseMuluBean.getLesson_type()) && (mCourseMuluBean.getLesson_type().equals("1") || mCourseMuluBean.getLesson_type().equals("9"));
    }

    /**
     * Same test as canDownLoad() on catalog rows, using video_size and without the "lesson" kind
     * check.
     */
    private boolean canDownLoad(ArrayList<CourseMuluLessonsBean> datalistdownload) {
        boolean flag = false;

        for (CourseMuluLessonsBean sampample : datalistdownload) {
            if ("1".equals(sampample.getLesson_type()) && !TextUtils.isEmpty(sampample.getVideo_size())) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Ids of rows selected in edit mode; the selection is keyed by id so it survives adapter
     * rebuilds and reordering.
     */
    public ArrayList<String> datalistdownloadtag = new ArrayList<String>();

    /**
     * Clears and refills datalistdownload, then builds a fresh adapter over it; called when
     * catalog data arrives and each time the download picker is shown.
     */
    public void setupXiazai() {
        // The list is cleared in place rather than replaced, so adapters created earlier keep the
        // same list object.
        if (datalistdownload != null && datalistdownload.size() > 0) {
            datalistdownload.clear();
        }
        // Before the catalog arrives there is nothing to list, so only a retry toast is shown.
        if (mCourseMuluBean == null) {
            ToastUtil.makeText(mActivity, "网络慢正在缓冲，请稍后再试...", Toast.LENGTH_SHORT).show();
        } else {
            if (mCourseMuluBean.getData().getLessons() != null && mCourseMuluBean.getData().getLessons().size() > 0) {

                // Walks chapters, their units and those units' lessons, adding every row that
                // passes isCanDownload; getList() must be non-null at each level.
                for (int i = 0; i < mCourseMuluBean.getData().getLessons().size(); i++) {
                    if (
                            isCanDownload(mCourseMuluBean.getData().getLessons().get(i))) {
                        datalistdownload.add(mCourseMuluBean.getData().getLessons().get(i));
                    }
                    if ((mCourseMuluBean.getData().getLessons().get(i).getList()).size() > 0) {
                        for (int j = 0; j < mCourseMuluBean.getData().getLessons().get(i).getList().size(); j++) {
                            if (
                                    isCanDownload(mCourseMuluBean.getData().getLessons().get(i).getList().get(j))) {
                                datalistdownload.add(mCourseMuluBean.getData().getLessons().get(i).getList().get(j));
                            }
                            if ((mCourseMuluBean.getData().getLessons().get(i).getList().get(j)
                                    .getList()).size() > 0) {
                                for (int k = 0; k < mCourseMuluBean.getData().getLessons()
                                        .get(i).getList().get(j).getList().size(); k++) {
                                    if (
                                            isCanDownload(mCourseMuluBean.getData().getLessons()
                                                    .get(i).getList().get(j).getList().get(k))) {
                                        datalistdownload.add(mCourseMuluBean.getData().getLessons()
                                                .get(i).getList().get(j).getList().get(k));
                                    }
                                }
                            }
                        }
                    }


                }
            }

            // A new layout manager and adapter are attached on every call, replacing the previous
            // adapter.
            xiazailiebiao.setLayoutManager(new LinearLayoutManager(getContext()));
            xiazailiebiao.setNestedScrollingEnabled(false);
            mdownAdapter = new CommonAdapter<CourseMuluLessonsBean>(mActivity, R.layout
                    .item_coursedatial_xiazaimulu, datalistdownload) {

                @Override
                public void convert(ViewHolder holder, CourseMuluLessonsBean muluData) {
                    if (!TextUtils.isEmpty(muluData.getType()) && muluData.getType().equals
                            ("lesson")) {
                        String typename = "";
                        // unique() returns the single download record for this lesson id, or null
                        // when the lesson was never queued; a found record overrides the row's
                        // status.
                        DownEntityGen downEntityGen = downEntityGenDao.queryBuilder().where(DownEntityGenDao.Properties.Id.eq(muluData.getId())).unique();
                        if (downEntityGen != null) {
                            muluData.setDown_status(downEntityGen.getDownload_status());
                        }
                        //下载中 已下载
                        if (!TextUtils.isEmpty(muluData.getDown_status())) {
                            // Empty status hides the state icon; "complete" shows the done icon
                            // and greys the name, "pause" the stopped icon, and any other value
                            // (such as "downing") the downloading icon.
                            holder.getView(R.id.downloading_state_img).setVisibility(View.VISIBLE);
                            if (muluData.getDown_status().equals("complete")) {
                                holder.setImageResource(R.id.downloading_state_img, R.drawable.icon_cache_done);
                                ((android.widget.TextView) (holder.getView(R.id.ziliaolist_item_name)))
                                        .setTextColor(getResources().getColor(R.color.color_999999));

                            } else if (muluData.getDown_status().equals("pause")) {
                                holder.setImageResource(R.id.downloading_state_img, R.drawable.icon_cache_stop);

                            } else {
                                holder.setImageResource(R.id.downloading_state_img, R.drawable.icon_cache_downloading);

                            }

                        } else {
                            holder.getView(R.id.downloading_state_img).setVisibility(View.GONE);

                        }
                        // The type-specific part parses lesson_type as an int; rows here are
                        // always type 1 or 9 because of isCanDownload.
                        switch (Integer.parseInt(muluData
                                .getLesson_type())) {
                            case 1:
                                typename = "视频";
                                holder.setImageResource(R.id.lessontype_img, R.drawable.icon_lesson_video);
                                holder.setVisible(R.id.kechengdaxiao, true);
                                holder.setText(R.id.kechengshijian, muluData.getVideo_length());
                                // An empty video size yields an empty label; otherwise the byte
                                // count is formatted by Formatter.formatFileSize into a readable
                                // size.
                                holder.setText(R.id.kechengdaxiao, TextUtils.isEmpty(muluData.getVideo_size()) ? "" : Formatter
                                        .formatFileSize(mContext, Long.parseLong(muluData.getVideo_size())));
                                break;
                            case 9:
                                typename = "资料";
                                holder.setImageResource(R.id.lessontype_img, R.drawable.icon_lesson_file);
                                holder.setVisible(R.id.kechengdaxiao, true);
                                holder.setVisible(R.id.kechengshijian, false);
                                // For material rows the size comes from material_size and the time
                                // field is hidden.
                                holder.setText(R.id.kechengdaxiao, Formatter
                                        .formatFileSize(mContext, Long.parseLong(muluData.getMaterial_size())));
                                break;
                        }

                        // A row is highlighted when its id is among the selected tags.
                        boolean isselected = false;
                        if (datalistdownloadtag.size() != 0) {
                            for (String data : datalistdownloadtag) {
                                if (data.equals(muluData.getId())) {
                                    isselected = true;
                                    break;
                                }
                            }
                        }

                        if (isselected) {
                            // Opaque ARGB colors: a light blue for selected rows and white
                            // otherwise.
                            holder.setBackgroundColor(R.id.all_layout, 0xFFEFF9FF);
                        } else {
                            holder.setBackgroundColor(R.id.all_layout, 0xFFFFFFFF);
                        }

                        // Each bound row refreshes the host's buttons: with 3 ids selected the
                        // cache button reads "确定缓存（3）"; with none it returns to "查看缓存" and the
                        // select-all button to "全选".
                        if (datalistdownloadtag.size() > 0) {
                            ((CourseDetailsActivity) mActivity).setChakanhuancunBtn("确定缓存（" + datalistdownloadtag.size() + "）");
                        } else {
                            ((CourseDetailsActivity) mActivity).setChakanhuancunBtn("查看缓存");
                            ((CourseDetailsActivity) mActivity).setAllselectBtn("全选");
                        }
                        holder.setText(R.id.ziliaolist_item_name, muluData.getNumber()
                                + ". [" + typename + "] " + muluData.getName());
                    }
                }

            };
            // Row clicks either toggle selection (edit mode) or start or cancel a single download.
            mdownAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                    LogUtil.e("onItemClick", isEdit + "");
                    // In edit mode only rows without any download status can be selected, matching
                    // allselectdownload.
                    if (isEdit) {
                        if (TextUtils.isEmpty(datalistdownload.get(position).getDown_status
                                ())) {
                            boolean isselected = false;
                            // Removing the id while iterating is followed at once by break, so the
                            // for-each never advances the iterator after the change and no
                            // ConcurrentModificationException is thrown.
                            for (String data : datalistdownloadtag) {
                                if (data.equals(datalistdownload.get(position).getId())) {
                                    isselected = true;
                                    datalistdownloadtag.remove(data);
                                    break;
                                }
                            }
                            if (!isselected) {
                                datalistdownloadtag.add(datalistdownload.get(position).getId());
                            }
                            // Rebinding the row updates its highlight and, through convert, the
                            // host's button labels.
                            mdownAdapter.notifyItemChanged(position);
                        }


                    } else {
                        // Outside edit mode the database decides: a record means the lesson was
                        // queued or done, no record means a new download.
                        if (!TextUtils.isEmpty(datalistdownload.get(position).getType()) &&
                                datalistdownload.get(position).getType().equals
                                        ("lesson")) {


                            DownEntityGen data = downEntityGenDao.queryBuilder().where
                                    (DownEntityGenDao.Properties.Id.eq(datalistdownload.get(position).getId())).unique();
                            if (data != null) {
                                // A completed download only reports it is cached; any other
                                // recorded status asks whether to cancel.
                                if (data.getDownload_status().equals("complete")) {
                                    ToastUtil.makeText(mActivity, "已缓存", Toast.LENGTH_SHORT).show();
                                } else {

                                    final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mActivity);

                                    builder.setTitle("提示");

                                    builder.setMessage("是否确认取消此次下载？");

                                    builder.setIcon(R.mipmap.ic_launcher);

                                    builder.setCancelable(false);

                                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                                        @Override

                                        public void onClick(DialogInterface dialog, int which) {
                                            // The cancel request goes out as a one-element
                                            // DownDeleteSeveralEvent carrying the stored record.
                                            List<DownEntityGen> deleteList;
                                            deleteList = new ArrayList<>();
                                            deleteList.add(data);
                                            ToastUtil.makeText(mActivity, "取消下载...", Toast.LENGTH_SHORT).show();
                                            EventBus.getDefault().post(new DownDeleteSeveralEvent(deleteList));

                                            dialog.dismiss();
                                            // The row status is emptied so the row can be selected
                                            // again; convert re-reads the database on rebind, so
                                            // the icon follows whatever record remains.
                                            datalistdownload.get(position).setDown_status("");
                                            mdownAdapter.notifyItemChanged(position);

                                        }
                                    });


                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                        @Override

                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    });

                                    builder.create();

                                    builder.show();

                                }

                            } else {
                                // A new download needs both the lesson sample and a course-level
                                // record; both are sent in one DownEvent.
                                CourseSample courseSample = getCourseSample(datalistdownload.get(position));
                                CourseItemBeanGen courseItemBeanGen = getCourseItemBeanGen();
                                // Marking the row "downing" right away shows the downloading icon
                                // and keeps it out of edit-mode selection before any database
                                // record exists.
                                datalistdownload.get(position).setDown_status("downing");
                                mdownAdapter.notifyItemChanged(position);
                                ToastUtil.makeText(mActivity, "开始下载...", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new DownEvent(courseSample, courseItemBeanGen));
                            }
                        }

                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {


                    return false;
                }
            });
            xiazailiebiao.setAdapter(mdownAdapter);

        }

    }


    /**
     * Course-level record for the download module, marked checked; the image is read from the host
     * activity's detail bean rather than courseBean.
     */
    private CourseItemBeanGen getCourseItemBeanGen() {
        CourseItemBeanGen courseItemBeanGen = new CourseItemBeanGen();
        courseItemBeanGen.setId(courseid);
        courseItemBeanGen.setTitle(courseBean.getData().getTitle());
        courseItemBeanGen.setChecked(true);
        courseItemBeanGen.setImage(((CourseDetailsActivity) mActivity).couserDetailBean.getData().getImage());
        return courseItemBeanGen;
    }

    /**
     * Copies the lesson fields the download and material screens use into a CourseSample, tagged
     * with this course's id.
     */
    private CourseSample getCourseSample(CourseMuluLessonsBean courseMuluLessonsBean) {
        CourseSample couseSample = new CourseSample();
        couseSample.setId(courseMuluLessonsBean.getId());
        couseSample.setLesson_type(courseMuluLessonsBean.getLesson_type());
        couseSample.setHandout_id(courseMuluLessonsBean.getHandout_id());
        couseSample.setMaterial_type(courseMuluLessonsBean.getMaterial_type());
        couseSample.setInPack(courseMuluLessonsBean.getIn_pack());
        couseSample.setVideo_length(courseMuluLessonsBean.getVideo_length());
        couseSample.setVideoSize(courseMuluLessonsBean.getVideo_size());
        couseSample.setMaterial_size(courseMuluLessonsBean.getMaterial_size());
        couseSample.setName(courseMuluLessonsBean.getName());
        couseSample.setMaterial_type(courseMuluLessonsBean.getMaterial_type());
        couseSample.setLearningStatus(courseMuluLessonsBean.getLearn_status());
        couseSample.setCourse_id(courseid);
        return couseSample;
    }

    //全选
    public void allselectdownload() {
        // Turns on edit mode and selects every row that has no download status, replacing any
        // earlier selection.
        isEdit = true;
        datalistdownloadtag.clear();
        for (CourseMuluLessonsBean data : datalistdownload) {
            if (TextUtils.isEmpty(data.getDown_status())) {
                datalistdownloadtag.add(data.getId());
            }
        }
        xiazailiebiao.getAdapter().notifyDataSetChanged();
    }

    //取消全选
    public void cancleallselectdownload() {
        // Leaves edit mode and drops the whole selection.
        isEdit = false;
        datalistdownloadtag.clear();
        xiazailiebiao.getAdapter().notifyDataSetChanged();
    }

    /**
     * True while the download list is in selection mode; set by select-all and cleared by
     * cancel-all.
     */
    private boolean isEdit = false;

    //查看缓存
    public ArrayList<CourseMuluLessonsBean> getSelectedDownloadList() {
        // Returns the selected rows in the order they were selected; an id with no matching row is
        // skipped.
        ArrayList<CourseMuluLessonsBean> returnlist = new ArrayList<CourseMuluLessonsBean>();
        if (datalistdownloadtag.size() > 0) {
            for (String strselect : datalistdownloadtag) {
                for (CourseMuluLessonsBean data : datalistdownload) {
                    if (data.getId().equals(strselect)) {
                        returnlist.add(data);
                        break;
                    }
                }
            }
        }

        return returnlist;
    }

    /**
     * Runs on the main thread because it touches the adapter; each row whose id matches the
     * progress event is rebound, and convert then reloads its status from the database.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownProgressEvent event) {
        DownEntityGen eventDownEntity = event.getDownEntityN();
        for (int i = 0; i < datalistdownload.size(); i++) {
            CourseMuluLessonsBean downEntity = datalistdownload.get(i);
            if (downEntity.getId().equals(eventDownEntity.getId())) {

                // Uses mdownAdapter, which exists only after setupXiazai has built the download
                // list.
                mdownAdapter.notifyItemChanged(i);
            }
        }

    }


    /**
     * Drops the selection while staying in the current mode, then resets the host's select-all
     * label.
     */
    public void clearDownloadlist() {
        datalistdownloadtag.clear();
        mdownAdapter.notifyDataSetChanged();
        ((CourseDetailsActivity) mActivity).setAllselectBtn("全选");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, pairing with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
