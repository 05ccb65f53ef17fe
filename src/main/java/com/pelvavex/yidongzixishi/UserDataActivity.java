/*
 * Shows one course's catalog screen: it requests the catalog tree and the course detail, and their
 * callbacks fill a latest-live banner, a last-studied banner, a flattened catalog list and a
 * separate download panel. The catalog list holds every chapter but pre-expands only the one that
 * contains the last studied lesson; chapter taps insert or remove child rows, and lesson taps open
 * a screen chosen by lesson type or request a video stream that comes back through getM3u8Data to
 * the VideoPresenter. The download panel lists video and material lessons, keeps the selected ids
 * in datalistdownloadtag, and posts DownEvent, DownAllEvent or DownDeleteSeveralEvent on EventBus.
 * Rows are then redrawn from the GreenDao store when progress or deletion events arrive. initView
 * registers the subscriber, builds the player and obtains the DAO that the later callbacks and row
 * binds depend on.
 */
package com.pelvavex.yidongzixishi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.downloadvideo.bean.CourseItemBeanGen;
import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.downloadvideo.bean.DownEntityGen;
import com.pelvavex.downloadvideo.bean.M3u8Bean;
import com.pelvavex.downloadvideo.db.GreenDaoManager;
import com.pelvavex.downloadvideo.event.DownAllEvent;
import com.pelvavex.downloadvideo.event.DownDeleteSeveralEvent;
import com.pelvavex.downloadvideo.event.DownDeleteSuccessEvent;
import com.pelvavex.downloadvideo.event.DownEvent;
import com.pelvavex.downloadvideo.event.DownProgressEvent;
import com.pelvavex.downloadvideo.gen.DownEntityGenDao;
import com.pelvavex.toolslibrary.utils.HTTP_Tool;
import com.pelvavex.toolslibrary.utils.MyToast;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.CourseMuluBean;
import com.pelvavex.yidongzixishi.bean.CourseMuluLessonsBean;
import com.pelvavex.yidongzixishi.bean.CouserDetailBean;
import com.pelvavex.yidongzixishi.control.CouserDetailDataControl;
import com.pelvavex.yidongzixishi.control.CouserGetMuluControl;
import com.pelvavex.yidongzixishi.interfaces.CourseDetailIF;
import com.pelvavex.yidongzixishi.interfaces.CourseMuluIF;
import com.pelvavex.yidongzixishi.interfaces.M3u8DataIF;
import com.pelvavex.yidongzixishi.livingroom.LivingRoomUpdateActivity;
import com.pelvavex.yidongzixishi.presenter.ObtainM3u8Control;
import com.pelvavex.yidongzixishi.presenter.VideoPresenter;
import com.pelvavex.yidongzixishi.receiver.NetBroadcastReceiver;
import com.pelvavex.yidongzixishi.util.DateUtils;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.MaterialUtil;
import com.pelvavex.yidongzixishi.util.NumberFormatUtil;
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
* 类描述:课程章节界面
 */
public class UserDataActivity extends BaseActivity implements CourseMuluIF,M3u8DataIF,CourseDetailIF {

    /**
     * Host view handed to VideoPresenter for playback; it stays visible in both orientations while
     * the header and list area are hidden in landscape.
     */
    @BindView(R.id.flLayout)
    FrameLayout flLayout;
    /**
     * Header bar, hidden by onConfigurationChanged in landscape so the player can take the screen.
     */
    @BindView(R.id.rl_all)
    RelativeLayout head;
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.couserdetial_zixun)
    Button btn_zixun;
    /**
     * Opens the download panel; the click handler refuses with a toast while datalistdownload is
     * empty, which includes the time before the catalog has loaded.
     */
    @BindView(R.id.couserdetial_xiazai)
    Button couserdetial_xiazai;
    @BindView(R.id.courseditail_bottomlayout)
    LinearLayout courseditail_bottomlayout;
    //是否编辑状态
    private boolean isEdit = false;
    //章节目录的数据
    @BindView(R.id.mulu_fragment_liebiao)
    RecyclerView mRecyclerView;
    //章节目录列表展示的数据
    ArrayList<CourseMuluLessonsBean> datalist;
    //包含上次学习课时的章节id
    private String lastLearnId = "";
    /**
     * Adapter position that RecyclerViewListener aligns to the top once a pending move, flagged by
     * move, is finished.
     */
    private int mIndex;
    /**
     * Created in setCourseMuluData; smoothMoveToPosition and moveToPosition read the visible range
     * from it, so neither may run before the catalog has arrived.
     */
    LinearLayoutManager mLinearLayoutManager;
    //下载课程的信息
    public CourseItemBeanGen myCourseBean = new CourseItemBeanGen();
    @BindView(R.id.all_select_button)
    Button all_select_button;
    @BindView(R.id.chakanhuancun)
    Button chakanhuancun;
    //纯下载列表的数据
    public ArrayList<CourseMuluLessonsBean> datalistdownload = new ArrayList<>();
    //纯下载列表的选中的数据
    public ArrayList<String> datalistdownloadtag = new ArrayList<>();

    /**
     * Read from the launching intent; initData parses it as an int, so a null or non-numeric extra
     * throws NumberFormatException there.
     */
    private String courseId;
    private String courseName;
    @BindView(R.id.close_download_layout)
    ImageView close_download_layout;
    //最近直播
    @BindView(R.id.zuijinzhibo_relativelayout)
    RelativeLayout zuijinzhibo_relativelayout;
    //上次学习到
    @BindView(R.id.shangcizuihouxuexi_relativelayout)
    LinearLayout shangci_relativelayout;
    @BindView(R.id.top_linearlayout)
    LinearLayout top_linearlayout;
    @BindView(R.id.shangcixuexi_close)
    ImageView shangcixuexi_close;

    @BindView(R.id.rlLayout)
    LinearLayout rlLayout;
    @BindView(R.id.img_select)
    ImageView img_select;
    @BindView(R.id.lessontype_img)
    ImageView lessontype_img;
    @BindView(R.id.kechengshijian)
    TextView kechengshijian;
    @BindView(R.id.ziliaolist_item_name)
    TextView ziliaolist_item_name;
    @BindView(R.id.ziliaolist_item_name_shangcixuexi)
    TextView ziliaolist_item_name_shangcixuexi;

    @BindView(R.id.img_jijiangzhibo_mulufragment)
    ImageView img_jijiangzhibo_mulufragment;
    @BindView(R.id.mianfeishiting_text)
    TextView mianfeishiting_text;
    @BindView(R.id.tv_zhibozhuangtai)
    TextView tv_zhibozhuangtai;


    //缓存的GreenDao框架
    DownEntityGenDao downEntityGenDao;
    //下载适配器
    CommonAdapter<CourseMuluLessonsBean> mdownAdapter;
    @BindView(R.id.download_layout)
    LinearLayout download_layout;
    @BindView(R.id.download_bottom_layout)
    LinearLayout download_bottom_layout;


    //是否仅允许WiFi下看视频
    private boolean wifiVideo = false;

    @BindView(R.id.liebiao_linearlayout)
    LinearLayout liebiao_linearlayout;

    //视频播放器
    private VideoPresenter videoPresenter;

    @BindView(R.id.xiazailiebiao)
    RecyclerView xiazailiebiao;
    //目标项不在屏幕内时，滚动后是否还需要再定位
    private boolean move = false;
    // 记录目标项位置
    private int StartDingwei = 0;

    //视频讲义的ID
    public String videoJiangyiID = "";


    @Override
    public int getContentId() {
        return R.layout.activity_userdata;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only takes effect from API 23; on API 21 and 22 the
        // transparent status bar colour is the visible change.
        if (Build.VERSION.SDK_INT >= 21) {
            int opinion = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            mDecorView.setSystemUiVisibility(opinion);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Registration enables the two @Subscribe handlers at the end of the class; it is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // Both extras come from the launcher; courseId is later parsed as an int and sent with
        // every stream request and child screen.
        courseId = getIntent().getStringExtra("courseId");
        courseName = getIntent().getStringExtra("courseName");
        headTitle.setText(courseName);
        // The presenter must exist before onResume, getM3u8Data and onConfigurationChanged call
        // into it.
        videoPresenter = new VideoPresenter(this, flLayout);
        // Obtained here because each row bind and click in the download list queries it for a
        // stored download record.
        downEntityGenDao = GreenDaoManager.getInstance().getDownEntityGenDao();
    }

    @Override
    protected void initData() {
        //            获取章节目录
        new CouserGetMuluControl(this, this, courseId);
//        获取课程详情
        new CouserDetailDataControl(this, this, Integer.parseInt(courseId));
    }

    /**
     * Set by setCourseDetailData and read by the consult popup, the purchase checks in the banner
     * listeners and the single-lesson download path.
     */
    private CouserDetailBean couserDetailBean;

    @OnClick({R.id.headReturn})
    public void onViewClicked() {
        finish();
    }


    @Override
    public void requestError() {

    }

    /**
     * Copies id, title, price and image from the response into myCourseBean and stores that same
     * instance on MyApplication, so whatever reads app.myCourseBean sees this course.
     */
    @Override
    public void setCourseDetailData(CouserDetailBean couserDetailBean) {
        this.couserDetailBean = couserDetailBean;

        myCourseBean.setId(couserDetailBean.getData().getId());
        myCourseBean.setTitle(couserDetailBean.getData().getTitle());
        myCourseBean.setPrice(couserDetailBean.getData().getPrice());
        myCourseBean.setImage(couserDetailBean.getData().getImage());
        MyApplication app = (MyApplication) getApplication();
        app.myCourseBean = myCourseBean;

    }


    // 点击事件
    @OnClick({R.id.couserdetial_zixun, R.id.couserdetial_xiazai, R.id.all_select_button, 2131624191, R.id.shangcixuexi_close,R.id.close_download_layout})
    public void onViewClicked(View view) {
        // Dispatch for the bottom buttons and banner controls: consult opens the bottom popup,
        // download rebuilds the downloadable list and shows the panel, select-all toggles
        // selection, and the two close controls hide the last-learn banner or the download panel.
        switch (view.getId()) {
            case R.id.couserdetial_zixun:
                openPop(null);
                break;
            case R.id.couserdetial_xiazai:
                if (datalistdownload.size() == 0) {
                    ToastUtil.makeText(UserDataActivity.this, "没有可以下载的资料", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The panel is shown first and setupXiazai then rebuilds datalistdownload and a
                // fresh adapter, so statuses stored in GreenDao since the last build are re-read.
                showDownloadUi();
                setupXiazai();
                break;
            case R.id.all_select_button:
                // The button's label doubles as toggle state: while it reads "全选" a tap selects
                // every not-yet-downloaded lesson and enters edit mode; any other label clears the
                // selection and leaves edit mode.
                if (all_select_button.getText().equals("全选")) {
                    allselectdownload();
                    all_select_button.setText("取消全选");
                } else {
                    cancleallselectdownload();
                    all_select_button.setText("全选");
                }
                break;
            case R.id.shangcixuexi_close://关闭上次学习到按钮
                shangci_relativelayout.setVisibility(View.GONE);
                break;
            //关闭下载的布局
            case R.id.close_download_layout:
                closeDownloadUi();

        }
    }

    //显示缓存UI
    public void showDownloadUi() {
        download_layout.setVisibility(View.VISIBLE);

    }

    //关闭下载的布局
    private void closeDownloadUi() {
        download_layout.setVisibility(View.GONE);
    }



    /**
     * The label picks the behaviour: exactly "查看缓存" makes a tap open OfflineCacheActivity for this
     * course with isBuy "1", while any other label, such as "确定缓存（3）", makes a tap download the
     * selected lessons. Each row bind in mdownAdapter calls this, so the listener is replaced on
     * every bind.
     */
    public void setChakanhuancunBtn(String textstring) {
        chakanhuancun.setText(textstring);
        if (chakanhuancun.getText().equals("查看缓存")) {
            chakanhuancun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(UserDataActivity.this, OfflineCacheActivity.class);
                    intent.putExtra("courseId", courseId);
                    String intentdata ="1";
                    intent.putExtra("isBuy", intentdata);
                    startActivity(intent);
                }
            });
        } else {
            chakanhuancun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selection is resolved at tap time, so rows toggled after the label was
                    // last set are included.
                    ArrayList<CourseMuluLessonsBean> downloadlist = getSelectedDownloadList();

                    //从列表转到下载
                    DownloadLessons(downloadlist);

                }
            });
        }

    }

    //从列表转到下载
    private void DownloadLessons(ArrayList<CourseMuluLessonsBean> downloadlist) {

        // Maps each selected lesson to a CourseSample; unlike getCourseSample it sets no learning
        // status or course id, and the course travels separately as myCourseBean in the event.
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


        // One event carries the whole batch; picking two lessons posts a list of two samples.
        // Afterwards the button goes back to "查看缓存" and the selection is cleared.
        EventBus.getDefault().post(new DownAllEvent(myCourseBean, couseSampleList));


        setChakanhuancunBtn("查看缓存");
        // clearDownloadlist uses mdownAdapter, which exists only after setupXiazai has run with a
        // loaded catalog.
        clearDownloadlist();

    }

    //清空选中的列表，更新UI

    public void clearDownloadlist() {
        // Clears the picked ids but leaves isEdit set; the full rebind also lets each row rewrite
        // the action button from the now-empty selection.
        datalistdownloadtag.clear();
        mdownAdapter.notifyDataSetChanged();
        setAllselectBtn("全选");
    }

    //设置全选按钮的文本
    public void setAllselectBtn(String textbtn) {
        all_select_button.setText(textbtn);
    }


    //遍历获取点中的列表数据
    public ArrayList<CourseMuluLessonsBean> getSelectedDownloadList() {
        // Result order follows the selection order rather than the catalog order, and ids no
        // longer in datalistdownload are dropped. For example, tags [b, a] over rows [a, b, c]
        // give [b, a].
        ArrayList<CourseMuluLessonsBean> returnlist = new ArrayList<>();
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

    public void openPop(View view) {
        // Inflates the consult sheet and anchors it at the bottom left of the activity root,
        // dimming the window to half opacity until it is dismissed.
        final View popView = LayoutInflater.from(this).inflate(R.layout.bottom_popupwindow, null);
        final View rootView = findViewById(R.id.userdataactivity_genbuju);

        PopupWindow popupWindow = new PopupWindow(popView,LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);    //第一个设置宽,第二个设置高
        setBackgroundAlpha(0.5f);
        // A background drawable together with setFocusable lets outside touches and the back key
        // dismiss the popup, which fires the listener that restores full opacity.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);     //设置位置左下

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f); //恢复到原来的不透明度
            }
        });

        TextView tv_qqask = (TextView) popView.findViewById(R.id.tv_qqask);
        TextView tv_phoneask = (TextView) popView.findViewById(R.id.tv_phoneask);
        Button btn_cancle = (Button) popView.findViewById(R.id.btn_cancle);

        tv_qqask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both contact handlers read couserDetailBean, so they rely on the detail response
                // having arrived before the popup is used.
                LogUtil.e("consultation", "=" + couserDetailBean.getData().getQq());
                if (!TextUtils.isEmpty(couserDetailBean.getData().getQq())) {

                    // Builds a chat deep link from the course's contact number; an empty number
                    // shows a toast instead.
                    String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + couserDetailBean.getData().getQq() + "&version=1";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
                    startActivity(intent);
                } else {
                    new MyToast(2, UserDataActivity.this, "QQ号码为空");
                }

            }
        });

        tv_phoneask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(couserDetailBean.getData().getInformation_tel())) {
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call, so it needs no call permission.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + couserDetailBean.getData().getInformation_tel());
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    new MyToast(2, UserDataActivity.this, "电话号码为空");
                }

            }
        });

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha attribute of the whole activity window: 0.5 dims the page behind the
        // popup and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    //目录的数据，最初的
    public CourseMuluBean mCourseMuluBean;

    /**
     * Stores the tree, rebuilds the download list, fills the two banners, flattens the catalog
     * into datalist, attaches the list adapter and jumps to the last studied lesson.
     */
    @Override
    public void setCourseMuluData(CourseMuluBean mCourseMuluBean) {
        this.mCourseMuluBean = mCourseMuluBean;

        // Runs after mCourseMuluBean is assigned on the previous line; before that it would only
        // show the "still loading" toast and return.
        setupXiazai();

        datalist = new ArrayList<CourseMuluLessonsBean>();

        // The live banner appears only when latest_live exists with a non-empty id. Learn status
        // "1" shows the half icon, "2" the full icon, and "0" or anything else keeps the layout's
        // default image.
        if (mCourseMuluBean.getData().getLatest_live() != null && !TextUtils.isEmpty(mCourseMuluBean.getData().getLatest_live().getId())) {
            zuijinzhibo_relativelayout.setVisibility(View.VISIBLE);
            if (TextUtils.equals(mCourseMuluBean.getData().getLatest_live().getLearn_status(), "1")) {
                img_select.setImageResource(R.drawable.icon_percent_half);
            } else if (TextUtils.equals(mCourseMuluBean.getData().getLatest_live().getLearn_status(), "2")) {
                img_select.setImageResource(R.drawable.icon_percent_full);
            } else if (TextUtils.equals(mCourseMuluBean.getData().getLatest_live().getLearn_status(), "0")) {

            }
            ziliaolist_item_name.setText(mCourseMuluBean.getData().getLatest_live().getName());
            // live_start_time is taken as seconds and multiplied by 1000 for the millisecond value
            // the formatter takes; for example "60" becomes 60000. parseLong throws on an empty or
            // non-numeric value.
            kechengshijian.setText(DateUtils.getDateToString2(Long.parseLong(mCourseMuluBean.getData().getLatest_live().getLive_start_time()) * 1000));
            lessontype_img.setImageResource(MaterialUtil.getLessonTypeIcon(mCourseMuluBean.getData().getLatest_live().getLesson_type()));
            // The free-trial label is only touched when the detail has already loaded and reports
            // not bought: is_free "1" shows it and any other value hides it.
            if (couserDetailBean != null && couserDetailBean.getData().getIs_buy().equals("0")) {
                if (mCourseMuluBean.getData().getLatest_live().getIs_free().equals("1")) {

                    //0 收费 1 免费
                    mianfeishiting_text.setVisibility(View.VISIBLE);

                } else {
                    mianfeishiting_text.setVisibility(View.INVISIBLE);
                }
            }


            if (mCourseMuluBean.getData().getLatest_live() != null && !TextUtils.isEmpty(mCourseMuluBean.getData().getLatest_live().getLive_status())) {
                // Live status 0 to 3 sets the status text, and only 1 and 2 also swap the icon;
                // other numbers leave the row unchanged, and a non-numeric value throws.
                switch (Integer.parseInt(mCourseMuluBean.getData().getLatest_live().getLive_status())) {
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

            zuijinzhibo_relativelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap is refused with a toast when the course is not bought and the session
                    // is not free; otherwise the live room opens for that session with startTime
                    // "0".
                    if (couserDetailBean.getData().getIs_buy().equals("0") && mCourseMuluBean.getData().getLatest_live().getIs_free().equals("0")) {
                        ToastUtil.makeText(UserDataActivity.this, "请先报名！", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("roomId", mCourseMuluBean.getData().getLatest_live().getId());
                        intent.putExtra("startTime", "0");
                        intent.setClass(UserDataActivity.this, LivingRoomUpdateActivity.class);
                        startActivity(intent);
                    }
                }
            });

        }


        // The last-learn banner appears only when last_learn has a non-empty id; the close button
        // can hide it again.
        if (mCourseMuluBean.getData().getLast_learn() != null && !TextUtils.isEmpty(mCourseMuluBean.getData().getLast_learn().getId())) {
            shangci_relativelayout.setVisibility(View.VISIBLE);
            shangci_relativelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (couserDetailBean.getData().getIs_buy().equals("0") && mCourseMuluBean.getData().getLast_learn().getIs_free().equals("0")) {
                        ToastUtil.makeText(UserDataActivity.this, "请先报名！", Toast.LENGTH_SHORT).show();
                    } else {
                        // Dispatches on lesson type: 1 is video, 9 is material, 2 is live and 7 is
                        // article, and any other type does nothing.
                        int lessonType = Integer.parseInt(mCourseMuluBean.getData().getLast_learn().getLesson_type());
                        switch (lessonType) {
                            case 1://视频
                                videoJiangyiID = mCourseMuluBean.getData().getLast_learn().getHandout_id();
                                // Video path: with no network it only shows a toast; on a mobile
                                // network with wifiVideo set it asks the user to change settings;
                                // otherwise ObtainM3u8Control requests the stream, which is
                                // delivered to getM3u8Data.
                                if (!HTTP_Tool.isNetworkConnected(UserDataActivity.this)) {
                                    new MyToast(2, UserDataActivity.this, "请先连接网络");
                                } else {
                                    if (HTTP_Tool.isMobileNet(UserDataActivity.this)) {
                                        if (wifiVideo) {
                                            popDialog();
                                            return;
                                        } else {
                                            new ObtainM3u8Control(UserDataActivity.this, UserDataActivity.this, mCourseMuluBean.getData().getLast_learn().getId(), mCourseMuluBean.getData().getLast_learn().getIn_pack(), courseId);

                                        }

                                    } else {
                                        new ObtainM3u8Control(UserDataActivity.this, UserDataActivity.this, mCourseMuluBean.getData().getLast_learn().getId(), mCourseMuluBean.getData().getLast_learn().getIn_pack(), courseId);
                                    }

                                }
                                break;
                            case 9://资料
                                CourseSample courseSample = getCourseSample(mCourseMuluBean.getData().getLast_learn());
                                MaterialActivity.ActionStart(UserDataActivity.this, courseSample, courseId, myCourseBean.getTitle(), myCourseBean.getPrice(), myCourseBean.getImage());
                                break;
                            case 2: // 直播
                                // Live statuses 1 (about to start) and 2 (live) both enter the
                                // room, while 0 and 3 only show a toast.
                                switch (Integer.parseInt(mCourseMuluBean.getData().getLast_learn().getLive_status())) {
                                    case 0:
                                        ToastUtil.makeText(UserDataActivity.this, "直播未开始", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 1:
                                    case 2:
                                        Intent intent = new Intent();
                                        intent.putExtra("roomId", mCourseMuluBean.getData().getLast_learn().getId());
                                        intent.putExtra("startTime", "0");
                                        intent.setClass(UserDataActivity.this, LivingRoomUpdateActivity.class);
                                        startActivity(intent);
                                        break;
                                    case 3:
                                        ToastUtil.makeText(UserDataActivity.this, "直播已结束", Toast.LENGTH_SHORT).show();
                                        break;
                                }
                                break;
                            case 7://文章
                                WenzhangActivity.ActionStart(UserDataActivity.this, mCourseMuluBean.getData().getLast_learn().getId(), courseId);
                                break;
                        }
                    }
                }
            });

            CourseMuluLessonsBean last_learn = mCourseMuluBean.getData().getLast_learn();
            // Label format is number, bracketed type name, then name; for example number "3", a
            // type name T and name "Intro" give "3. [T] Intro".
            ziliaolist_item_name_shangcixuexi.setText(last_learn.getNumber() + ". [" + MaterialUtil.getLessonTypeName(last_learn.getLesson_type()) + "] " + last_learn.getName());

        }

        // Every chapter is added as a row, but only the chapter that contains last_learn gets its
        // units and lessons added, so every other chapter starts collapsed.
        if (mCourseMuluBean.getData().getLessons() != null && mCourseMuluBean.getData().getLessons().size() > 0) {

            List<CourseMuluLessonsBean> databeanZhang = mCourseMuluBean.getData().getLessons();
            //大章节,外层循环
            for (int i = 0; i < databeanZhang.size(); i++) {
                datalist.add(databeanZhang.get(i));
                // Searches two levels, a unit directly or a lesson under a unit; the inner break
                // leaves only the lesson loop, so the flag check below is what stops the unit
                // loop.
                boolean shifoubaohanShangcibofang = false;
                //判断是否包含了上次播放，用lessons的list与last_learn的id判断
                if (mCourseMuluBean.getData().getLast_learn() != null)
                for (CourseMuluLessonsBean databeanJie : databeanZhang.get(i).getList()) {
                    if (databeanJie.getId().equals(mCourseMuluBean.getData().getLast_learn().getId())) {
                        shifoubaohanShangcibofang = true;
                        break;
                    } else {
                        for (CourseMuluLessonsBean databeanKe : databeanJie.getList()) {
                            if (databeanKe.getId().equals(mCourseMuluBean.getData().getLast_learn().getId())) {
                                shifoubaohanShangcibofang = true;
                                break;
                            }
                        }

                    }
                    if (shifoubaohanShangcibofang) {
                        break;
                    }

                }
                if (shifoubaohanShangcibofang) {
                    // lastLearnId keeps the very string taken from this chapter's getId, so the
                    // reference comparison in convert matches that chapter's own bean and marks it
                    // expanded.
                    lastLearnId = databeanZhang.get(i).getId();
                    // Children are added depth first, each unit followed by its lessons, and
                    // StartDingwei records the matching row's index. For chapters A and B with
                    // last_learn at lesson L in B's second unit U2, datalist becomes [A, B, U1,
                    // l1, U2, L] and StartDingwei is 5.
                    for (CourseMuluLessonsBean databeanJie : databeanZhang.get(i).getList()) {

                        datalist.add(databeanJie);
                        if (databeanJie.getId().equals(mCourseMuluBean.getData().getLast_learn().getId())) {
                            StartDingwei = datalist.size() - 1;
                        }

                        for (CourseMuluLessonsBean databeanKe : databeanJie.getList()) {
                            datalist.add(databeanKe);
                            if (databeanKe.getId().equals(mCourseMuluBean.getData().getLast_learn().getId())) {
                                StartDingwei = datalist.size() - 1;
                            }
                        }

                    }

                }

            }


        }


        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);


        //多布局的例子
        MultiItemTypeSupport<CourseMuluLessonsBean> multiItemSupport = new MultiItemTypeSupport<CourseMuluLessonsBean>() {

            @Override
            public int getLayoutId(int itemType) {
                // View type 0 (chapter) uses layout one, 1 (unit) layout two and 2 (lesson) layout
                // three; any other value falls back to layout one.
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
                // Defaults to 2, so a row with an empty or unknown type gets the lesson layout,
                // while convert fills it through its final branch.
                int i = 2;

                if (!TextUtils.isEmpty(muluData.getType())) {
                    if (muluData.getType().equals("chapter")) {
                        i = 0;
                    } else if (muluData.getType().equals("unit")) {
                        i = 1;
                    } else if (muluData.getType().equals("lesson")) {
                        i = 2;
                    }

                }
                return i;
            }
        };

        MultiItemCommonAdapter<CourseMuluLessonsBean> mAdapter = new MultiItemCommonAdapter<CourseMuluLessonsBean>(this, datalist, multiItemSupport) {
            @Override
            public void convert(final ViewHolder holder, final CourseMuluLessonsBean muluData) {


                // Lesson rows: the name and time fields are first set plainly, then overwritten
                // with the formatted label and with MaterialUtil's time text when that text is
                // non-empty.
                if (!TextUtils.isEmpty(muluData.getType()) && muluData.getType().equals("lesson")) {
                    if(TextUtils.equals(muluData.getLearn_status(), "1")) {
                        holder.setImageResource(R.id.img_select, R.drawable.icon_percent_half);
                    }else if(TextUtils.equals(muluData.getLearn_status(), "2")){
                        holder.setImageResource(R.id.img_select, R.drawable.icon_percent_full);
                    }else if(TextUtils.equals(muluData.getLearn_status(), "0")){

                    }
                    holder.setText(R.id.ziliaolist_item_name, muluData.getName());
                    holder.setText(R.id.kechengshijian, muluData.getLive_start_time());
                    holder.setImageResource(R.id.lessontype_img, MaterialUtil.getLessonTypeIcon(muluData.getLesson_type()));

                    if (!TextUtils.isEmpty(MaterialUtil.getKechengshijian(muluData))) {
                        holder.setText(R.id.kechengshijian, MaterialUtil.getKechengshijian(muluData));
                    }
                    holder.setText(R.id.ziliaolist_item_name, muluData.getNumber() + ". [" + MaterialUtil.getLessonTypeName(muluData.getLesson_type()) + "] " + muluData.getName());
                    // The live-status strip is hidden when live_status is empty; otherwise 0 to 3
                    // map to text exactly as in the banner, and a non-numeric value throws.
                    if (TextUtils.isEmpty(muluData.getLive_status())) {
                        holder.getView(R.id.relative_zhibozhuangtai_mulufragemnt).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.relative_zhibozhuangtai_mulufragemnt).setVisibility(View.VISIBLE);
                        switch (Integer.parseInt(muluData.getLive_status())) {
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
                    String titleadd = "";
                    // Chapter numbers are parsed as int and formatted by NumberFormatUtil into the
                    // "第…章" heading; a non-numeric number throws.
                    titleadd = NumberFormatUtil.formatInteger(Integer.parseInt(muluData.getNumber()));

                    holder.setText(R.id.ziliaolist_item_name, "第" + titleadd + "章 " + muluData.getName());
//                    上次学习所在的章节已展开
                    if (!TextUtils.isEmpty(lastLearnId) && lastLearnId == muluData.getId()) {
                        // The tag on expland_btn is the chapter's expanded state that the click
                        // handler reads: true only for the chapter pre-expanded during flattening.
                        holder.getView(R.id.expland_btn).setTag(true);

                    } else {
                        holder.getView(R.id.expland_btn).setTag(false);
                    }

                    holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Expand: rows are inserted right after the chapter's row, in the
                            // order each unit followed by its lessons. For mDatas [A, B, C],
                            // expanding B with unit U1 holding l1 and l2 gives [A, B, U1, l1, l2,
                            // C] with inserts at 2, 3 and 4.
                            if ((boolean) holder.getView(R.id.expland_btn).getTag() == false) {

                                holder.getView(R.id.expland_btn).setSelected(true);
                                holder.getView(R.id.expland_btn).setTag(true);
                                int positionstart = 0;

                                for (int i = 0; i < mDatas.size(); i++) {
                                    if (mDatas.get(i).getId().equals(muluData.getId())) {
                                        positionstart = i + 1;
                                        break;
                                    }
                                }

//                            开始添加，先找的数据的头
                                ArrayList<CourseMuluLessonsBean> adddatalist = new ArrayList<CourseMuluLessonsBean>();
                                // Children are read from the stored tree, not from the adapter,
                                // because collapsed rows were removed from the adapter list.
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

                                        for (int j = 0; j < adddatalist.size(); j++) {
                                            mDatas.add(positionstart + j, adddatalist.get(j));
                                            notifyItemInserted(positionstart + j);
                                        }

                                        // Stops after the matching chapter so its children are
                                        // inserted only once.
                                        return;
                                    }
                                }

                            } else {//收起章节，删除其子项

                                // Collapse: every row between this chapter and the next chapter is
                                // removed; for the last chapter everything to the end of the list
                                // goes.
                                holder.getView(R.id.expland_btn).setSelected(false);
                                int positionstart = 0;
                                int positionend = -1;
                                String endid = "";
                                holder.getView(R.id.expland_btn).setTag(false);
                                for (int i = 0; i < mCourseMuluBean.getData().getLessons().size(); i++) {
                                    // The last-index check keeps get(i + 1) in range; for the last
                                    // chapter endid stays empty and no row matches it, so
                                    // positionend stays -1.
                                    if (i != mCourseMuluBean.getData().getLessons().size() - 1 && mCourseMuluBean.getData().getLessons().get(i).getId().equals(muluData.getId())) {
                                        endid = mCourseMuluBean.getData().getLessons().get(i + 1).getId();
                                    }
                                }

                                for (int i = 0; i < mDatas.size(); i++) {
                                    if (mDatas.get(i).getId().equals(muluData.getId())) {
                                        positionstart = i + 1;
                                    }
                                    if (mDatas.get(i).getId().equals(endid)) {
                                        positionend = i;
                                    }
                                }

                                // With no next chapter row, the removal range runs to the end of
                                // the list.
                                if (positionend == -1) {
                                    positionend = mDatas.size();
                                }

                                // Removing from the end backwards keeps the remaining indices
                                // valid. For [A, B, U1, l1, C] collapsing B gives start 2 and end
                                // 4, so rows 3 and then 2 are removed.
                                for (int i = positionend - 1; i >= positionstart; i--) {
                                    mDatas.remove(i);
                                    notifyItemRemoved(i);
                                }

                            }


                        }
                    });

                } else {
                    // Unit rows (and rows with an unknown type) show "第N节" with the raw number and
                    // the name.
                    holder.setText(R.id.ziliaolist_item_name, "第" + muluData.getNumber() + "节 " + muluData.getName());
                }

            }

        };


        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Only lesson rows react: the row is first scrolled toward the top, then routed by
                // lesson type to video, practice (3 and 8), article (7) or material (9); other
                // types only scroll. The row is looked up in datalist by adapter position.
                if (!TextUtils.isEmpty(datalist.get(position).getType()) && datalist.get(position).getType().equals("lesson")) {
                    smoothMoveToPosition(position);
                    switch (Integer.parseInt(datalist.get(position).getLesson_type())) {
                        case 1://视频
                            if (!HTTP_Tool.isNetworkConnected(UserDataActivity.this)) {
                                new MyToast(2, UserDataActivity.this, "请先连接网络");
                            } else {
                                // This path requests the stream on any connection without
                                // consulting wifiVideo.
                                if (HTTP_Tool.isMobileNet(UserDataActivity.this)) {
                                    new ObtainM3u8Control(UserDataActivity.this, UserDataActivity.this, datalist.get(position).getId(), datalist.get(position).getIn_pack(), courseId);

                                } else {
                                    new ObtainM3u8Control(UserDataActivity.this, UserDataActivity.this, datalist.get(position).getId(), datalist.get(position).getIn_pack(), courseId);
                                }

                            }
                            break;
                        case 3://日常练习
                            String answer_id = datalist.get(position).getAnswer_id();
                            String mediaId = datalist.get(position).getMedia_id();
                            String name = datalist.get(position).getName();
                            DailyPracticeActivity.actionStart(UserDataActivity.this, 0, answer_id, mediaId, name);
                            break;
                        case 7://文章
                            WenzhangActivity.ActionStart(UserDataActivity.this, datalist.get(position).getId(), courseId);
                            break;
                        case 9://资料
                            CourseSample courseSample = getCourseSample(datalist.get(position));

                            MaterialActivity.ActionStart(UserDataActivity.this, courseSample, courseId, myCourseBean.getTitle(), myCourseBean.getPrice(), myCourseBean.getImage());

                            break;
                        case 8:
                            String id = datalist.get(position).getId();
                            String mediaIdFour = datalist.get(position).getMedia_id();
                            String nameFour = datalist.get(position).getName();
                            DailyPracticeActivity.actionStartOCC(UserDataActivity.this, mediaIdFour, id, nameFour);
                            break;
                    }
                }


            }

            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerViewListener());
        // Before the first layout LinearLayoutManager reports no visible rows (-1 for both ends),
        // so any start index of 0 or more takes moveToPosition's last branch: scrollToPosition and
        // setting move.
        moveToPosition(StartDingwei);
    }

//    移动网络下提示

    private AlertDialog alertDialog;

    /**
     * Mobile-network prompt: one choice closes the dialog, the other opens SettingActivity and
     * then closes it. The dialog is kept in a field so both listeners can cancel it.
     */
    public void popDialog() {

        View view1 = LayoutInflater.from(this).inflate(R.layout.open_settting_alert, null);
        TextView textThink = (TextView) view1.findViewById(R.id.textThink);
        TextView textSure = (TextView) view1.findViewById(R.id.textSure);

        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(view1);
        alertDialog.show();

        textThink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });

        textSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserDataActivity.this, SettingActivity.class);
                startActivity(intent);
                alertDialog.cancel();
            }
        });

    }


    /**
     * Progress and message callbacks from the request controls do nothing on this screen.
     */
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
     * Callback from ObtainM3u8Control once a stream is resolved; the bean is passed to the player
     * with an empty second argument.
     */
    @Override
    public void getM3u8Data(M3u8Bean m3u8Bean, String lessonId) {

        LogUtil.e("m3u8Bean", "======" + m3u8Bean.toString());

        videoPresenter.startPlay(m3u8Bean, "");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the header and the list area so the player container is what remains;
        // portrait shows them again. This callback only runs if the activity is declared to handle
        // orientation changes; otherwise it is recreated.
        if (Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation) {
            videoPresenter.landSpace();

            head.setVisibility(View.GONE);
            rlLayout.setVisibility(View.GONE);
            flLayout.setVisibility(View.VISIBLE);

        } else {
            videoPresenter.portrait();
            head.setVisibility(View.VISIBLE);
            rlLayout.setVisibility(View.VISIBLE);
            flLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the player can resume with the activity.
        videoPresenter.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        // Undoes the registration made in initView; after this the download events no longer reach
        // this activity.
        EventBus.getDefault().unregister(this);
        if (videoPresenter != null)
            videoPresenter.onDestroy();

        // Removes this activity from the receiver's shared static listener collection so the
        // collection no longer refers to it after destruction.
        NetBroadcastReceiver.mListeners.remove(this);


    }


    private boolean isCanDownload(CourseMuluLessonsBean mCourseMuluBean) {

        // Only lesson rows of type 1 (video) or 9 (material) are downloadable; for example type
        // "lesson" with lesson_type "9" gives true, and type "unit" gives false.
        if (mCourseMuluBean.getType().equals("lesson") && !TextUtils.isEmpty(mCourseMuluBean.getLesson_type())
                && (mCourseMuluBean.getLesson_type().equals("1") || mCourseMuluBean.getLesson_type().equals("9"))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Walks the tree three levels deep (chapter, unit, lesson), collects downloadable rows into
     * datalistdownload, and builds a new adapter and click listener for the download list.
     * datalistdownloadtag is not cleared here, so picked ids survive a rebuild.
     */
    public void setupXiazai() {
        // Clearing first stops repeated calls, one from the catalog callback and one per
        // download-button tap, from stacking duplicate rows.
        if (datalistdownload != null && datalistdownload.size() > 0) {
            datalistdownload.clear();
        }
        // Without a catalog the list stays cleared and only a "network slow" toast is shown.
        if(mCourseMuluBean == null){
            ToastUtil.makeText(this, "网络慢正在缓冲，请稍后再试...", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mCourseMuluBean.getData().getLessons() != null && mCourseMuluBean.getData().getLessons().size() > 0) {

            //大章节,外层循环
            for (int i = 0; i < mCourseMuluBean.getData().getLessons().size(); i++) {
                if (isCanDownload(mCourseMuluBean.getData().getLessons().get(i))) {
                    datalistdownload.add(mCourseMuluBean.getData().getLessons().get(i));
                }
                // Each level's getList is read without a null check, so the tree is expected to
                // carry empty lists rather than nulls.
                if (mCourseMuluBean.getData().getLessons().get(i).getList().size() > 0) {
                    for (int j = 0; j < mCourseMuluBean.getData().getLessons().get(i).getList().size(); j++) {
                        if (isCanDownload(mCourseMuluBean.getData().getLessons().get(i).getList().get(j))) {
                            datalistdownload.add(mCourseMuluBean.getData().getLessons().get(i).getList().get(j));
                        }

                        if (mCourseMuluBean.getData().getLessons().get(i).getList().get(j).getList().size() > 0) {
                            for (int k = 0; k < mCourseMuluBean.getData().getLessons().get(i).getList().get(j).getList().size(); k++) {
                                if (isCanDownload(mCourseMuluBean.getData().getLessons().get(i).getList().get(j).getList().get(k))) {
                                    datalistdownload.add(mCourseMuluBean.getData().getLessons().get(i).getList().get(j).getList().get(k));
                                }
                            }
                        }

                    }
                }
            }

        }

        xiazailiebiao.setLayoutManager(new LinearLayoutManager(this));
        // Stops this list from taking part in nested scrolling with its parent.
        xiazailiebiao.setNestedScrollingEnabled(false);
        mdownAdapter = new CommonAdapter<CourseMuluLessonsBean>(this, R.layout.item_coursedatial_xiazaimulu, datalistdownload) {
            @Override
            public void convert(final ViewHolder holder, CourseMuluLessonsBean muluData) {


                if (!TextUtils.isEmpty(muluData.getType()) && muluData.getType().equals("lesson")) {
                    // Each bind looks up the stored download record by lesson id and copies its
                    // status onto the bean; that copied status then decides whether the row can be
                    // selected or included by select-all.
                    DownEntityGen data = downEntityGenDao.queryBuilder()
                            .where(DownEntityGenDao.Properties.Id.eq(muluData.getId()))
                            .unique();
                    if (data != null) {
                        muluData.setDown_status(data.getDownload_status());
                        if (!TextUtils.isEmpty(muluData.getDown_status())) {
                            holder.getView(R.id.downloading_state_img).setVisibility(View.VISIBLE);
                            // "complete" shows the done icon and greys the name, "pause" shows the
                            // stopped icon, and any other non-empty status shows the downloading
                            // icon.
                            if (muluData.getDown_status().equals("complete")) {
                                holder.setImageResource(R.id.downloading_state_img, R.drawable.icon_cache_done);
                                TextView textView = holder.getView(R.id.ziliaolist_item_name);
                                textView.setTextColor(getResources().getColor(R.color.color_999999));
                            } else if (muluData.getDown_status().equals("pause")) {
                                holder.setImageResource(R.id.downloading_state_img, R.drawable.icon_cache_stop);
                            } else {
                                holder.setImageResource(R.id.downloading_state_img, R.drawable.icon_cache_downloading);
                            }
                        } else {
                            holder.getView(R.id.downloading_state_img).setVisibility(View.GONE);
                        }

                    } else {
                        holder.getView(R.id.downloading_state_img).setVisibility(View.GONE);
                    }

                    String typename = "";
                    // Video rows show their length, and material rows show their size; a
                    // non-numeric lesson type or size throws.
                    switch (Integer.parseInt(muluData.getLesson_type())) {
                        case 1://视频
                            typename = "视频";
                            holder.setImageResource(R.id.lessontype_img, R.drawable.icon_lesson_video);
                            holder.setText(R.id.kechengshijian, muluData.getVideo_length());
                            break;
                        case 9://资料
                            typename = "资料";
                            holder.setImageResource(R.id.lessontype_img, R.drawable.icon_lesson_file);
                            // Sizes are bytes, divided with integer division: 3500000 becomes
                            // 3500000 / 1024 = 3417, then / 1024 = 3, giving "3M"; 500000 stays
                            // under the 1048576 threshold and gives 488, that is "488K".
                            if (Integer.parseInt(muluData.getMaterial_size()) >= 1024 * 1024) {
                                holder.setText(R.id.kechengshijian, (Integer.parseInt(muluData.getMaterial_size()) / 1024) / 1024 + "M");
                            } else {
                                holder.setText(R.id.kechengshijian, (Integer.parseInt(muluData.getMaterial_size()) / 1024) + "K");
                            }
                            break;
                    }

                    boolean isselected = false;
                    if (datalistdownloadtag.size() != 0) {
                        for (String dataBean : datalistdownloadtag) {
                            if (dataBean.equals(muluData.getId())) {
                                isselected = true;
                                break;
                            }
                        }
                    }

                    // Picked rows get a light blue background and all others white, so the colour
                    // follows datalistdownloadtag after each rebind.
                    if (isselected) {
                        holder.setBackgroundColor(R.id.all_layout, 0xFFeff9ff);
                    } else {
                        holder.setBackgroundColor(R.id.all_layout, 0xFFFFFFFF);
                    }
                    // Every bind rewrites the action button: with n picked it reads "确定缓存（n）" and
                    // a tap downloads them; with none picked it reads "查看缓存" and select-all is
                    // reset.
                    if (datalistdownloadtag.size() > 0) {
                        setChakanhuancunBtn("确定缓存（" + datalistdownloadtag.size() + "）");
                    } else {
                        setChakanhuancunBtn("查看缓存");
                        setAllselectBtn("全选");
                    }

                    holder.setText(R.id.ziliaolist_item_name, muluData.getNumber() + ". [" + typename + "] " + muluData.getName());


                }

            }


        };


        mdownAdapter.setOnItemClickListener(new OnItemClickListener() {
            //编辑状态下切换选中；否则点击未缓存完成的条目取消下载，未下载的条目开始下载
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // In edit mode only rows with no recorded status can be toggled. Removing from the
                // list and returning at once means the loop never continues over the modified
                // list, which avoids a ConcurrentModificationException.
                if (isEdit) {
                    if (TextUtils.isEmpty(datalistdownload.get(position).getDown_status())) {
                        for (String str : datalistdownloadtag) {
                            if (str.equals(datalistdownload.get(position).getId())) {
                                datalistdownloadtag.remove(str);
                                mdownAdapter.notifyItemChanged(position);
                                return;
                            }
                        }
                        datalistdownloadtag.add(datalistdownload.get(position).getId());
                        mdownAdapter.notifyItemChanged(position);
                    }
                } else {

                    // Outside edit mode a tap acts on the stored record: a complete one only shows
                    // a toast, an unfinished one asks to cancel, and a missing one starts a single
                    // download.
                    if (!TextUtils.isEmpty(datalistdownload.get(position).getType()) && datalistdownload.get(position).getType().equals("lesson")) {
                        DownEntityGen data = downEntityGenDao.queryBuilder()
                                .where(DownEntityGenDao.Properties.Id.eq(datalistdownload.get(position).getId()))
                                .unique();
                        if (data != null) {
                            if (data.getDownload_status().equals("complete")) {//已缓存
                                ToastUtil.makeText(UserDataActivity.this, "已缓存", Toast.LENGTH_SHORT).show();
                            } else {//未缓存完成
                                AlertDialog.Builder builder = new AlertDialog.Builder(UserDataActivity.this);
                                builder.setTitle("提示");
                                //设置内容
                                builder.setMessage("是否确认取消此次下载？");
                                builder.setIcon(R.mipmap.ic_launcher);
                                builder.setCancelable(false);
                                //设置确定按钮
                                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Cancelling posts the record for deletion; the row's
                                        // copied status is then cleared so it can be picked again,
                                        // and the DownDeleteSuccessEvent handler redraws the list.
                                        List<DownEntityGen> deleteList = new ArrayList<DownEntityGen>();
                                        deleteList.add(data);
                                        ToastUtil.makeText(UserDataActivity.this, "取消下载...", Toast.LENGTH_SHORT).show();
                                        EventBus.getDefault().post(new DownDeleteSeveralEvent(deleteList));
                                        dialog.dismiss();
                                        datalistdownload.get(position).setDown_status("");

                                    }
                                });
                                //设置取消按钮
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
                            // The single download sends the full sample from getCourseSample plus
                            // a course item built from courseId and the detail's title and image,
                            // so it needs the detail response.
                            CourseSample courseSample = getCourseSample(datalistdownload.get(position));

                            CourseItemBeanGen courseItemBeanGen = new CourseItemBeanGen();
                            courseItemBeanGen.setId(courseId);
                            courseItemBeanGen.setTitle(couserDetailBean.getData().getTitle());
                            courseItemBeanGen.setChecked(true);
                            courseItemBeanGen.setImage(couserDetailBean.getData().getImage());

                            // This rebind reads the DAO before the download has a record, so the
                            // row's icon changes only when a later DownProgressEvent triggers
                            // another rebind.
                            mdownAdapter.notifyItemChanged(position);
                            ToastUtil.makeText(UserDataActivity.this, "开始下载...", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new DownEvent(courseSample, courseItemBeanGen));
                        }

                    }
                }


            }

            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        xiazailiebiao.setAdapter(mdownAdapter);

    }

    private CourseSample getCourseSample(CourseMuluLessonsBean courseMuluLessonsBean) {
        // Full mapping used for material screens and single downloads; unlike DownloadLessons it
        // also carries the learning status and the course id.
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
        couseSample.setCourse_id(courseId);
        return couseSample;
    }


    public void allselectdownload() {
        // Enters edit mode and picks every row whose copied status is empty. With five rows of
        // which two are "complete" and one "pause", two are picked and the rebind relabels the
        // button "确定缓存（2）".
        isEdit = true;
        datalistdownloadtag.clear();
        for (CourseMuluLessonsBean data : datalistdownload) {
            if (TextUtils.isEmpty(data.getDown_status())) {
                datalistdownloadtag.add(data.getId());
            }
        }
        xiazailiebiao.getAdapter().notifyDataSetChanged();
    }

    public void cancleallselectdownload() {
        // Leaves edit mode and clears all picks; the rebind returns the action button to "查看缓存".
        isEdit = false;
        datalistdownloadtag.clear();
        xiazailiebiao.getAdapter().notifyDataSetChanged();
    }

    /**
     * 滑动到指定位置
     *
     * @param n 目标项位置
     */
    private void smoothMoveToPosition(int n) {
        // 先从RecyclerView的LayoutManager中获取全部可见项的范围
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        // Three cases: a target above the first visible row, or below the last, is scrolled to by
        // the layout manager; a visible target is scrolled by its offset. getChildAt takes an
        // on-screen index, so n - firstItem converts the adapter position: first 4, last 10,
        // target 7 gives child 3.
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        // 然后区分情况
        if (n <= firstItem) {
            // 当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // 当要置顶的项已经在屏幕上显示时
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            // Scrolling by the child's top offset brings that row's top edge to the list's top.
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            // 当要置顶的项在当前显示的最后一项的后面时
            mRecyclerView.smoothScrollToPosition(n);
            // 这里这个变量是用在RecyclerView滚动监听里面的
            move = true;
        }
    }


    /**
     * Same three-case logic as smoothMoveToPosition but without animation; used for the initial
     * jump to the last studied lesson.
     */
    private void moveToPosition(int n) {
        // 先从RecyclerView的LayoutManager中获取全部可见项的范围
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        // 然后区分情况
        if (n <= firstItem) {
            // 当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // 当要置顶的项已经在屏幕上显示时
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            // 当要置顶的项在当前显示的最后一项的后面时
            mRecyclerView.scrollToPosition(n);
            // 这里这个变量是用在RecyclerView滚动监听里面的
            move = true;
        }
    }


    /**
     * Finishes a move flagged by the helpers above: it aligns the row at mIndex to the top if that
     * row is on screen. Whichever callback first sees move clears it, so the adjustment runs once
     * per flagged move.
     */
    class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only acts once scrolling has settled, after a smooth scroll ends.
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                // 获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                // The range check skips the alignment when the target row is not among the current
                // children, which avoids getChildAt returning null.
                if (0 <= n && n < mRecyclerView.getChildCount()) {
                    // 获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = mRecyclerView.getChildAt(n).getTop();
                    // 最后的移动
                    mRecyclerView.smoothScrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Fires on any scroll, including the instant scrollToPosition from moveToPosition, and
            // uses an immediate scrollBy.
            if (move) {
                move = false;
                //获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                if (0 <= n && n < recyclerView.getChildCount()) {
                    //获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = recyclerView.getChildAt(n).getTop();
                    //最后的移动
                    recyclerView.scrollBy(0, top);
                }
            }
        }

    }


    //下载的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownProgressEvent event) {

        // Runs on the main thread, as set by ThreadMode.MAIN, and redraws each download row whose
        // id matches the event's entity so the bind re-reads its status from GreenDao. Before
        // setupXiazai has filled datalistdownload the loop finds nothing, so mdownAdapter is not
        // touched.
        DownEntityGen eventDownEntity = event.getDownEntityN();
        for (int i = 0; i < datalistdownload.size(); i++) {
            CourseMuluLessonsBean downEntity = datalistdownload.get(i);
            if (downEntity.getId().equals(eventDownEntity.getId())) {
                mdownAdapter.notifyItemChanged(i);

            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownDeleteSuccessEvent event) {
        LogUtil.e("UerdataaCtivity-------------------", "1111111111111111");
        // A full redraw makes every row re-query GreenDao, so the icons of deleted downloads
        // disappear.
        mdownAdapter.notifyDataSetChanged();
    }

}
