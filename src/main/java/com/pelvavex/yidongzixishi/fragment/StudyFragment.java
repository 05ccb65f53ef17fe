/*
 * Builds the study home screen from the user's saved exam and region: a banner carousel, a ticker
 * of news headlines, a study-plan title, per-user book groups, an open-class grid and a
 * recommended-course grid. loadData reads the stored user row into subject_id, subject_name,
 * city_id and city_name, sets up the toolbar and title, then calls getStudyData. getStudyData
 * starts one request per section, and each callback fills or hides only its own views. A
 * StudyEvent re-reads the user row and runs getStudyData again, so every section reloads with the
 * new exam or region. The click handlers pass the current ids, and the loaded study-plan list, on
 * to the detail screens.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.BeiKaoActivity;
import com.pelvavex.yidongzixishi.CityActivity;
import com.pelvavex.yidongzixishi.CoachActivity;
import com.pelvavex.yidongzixishi.QualityCourseActivity;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.SubjectActivity;
import com.pelvavex.yidongzixishi.UserSelectExamActivity;
import com.pelvavex.yidongzixishi.WebViewActivity;
import com.pelvavex.yidongzixishi.ZiXunActivity;
import com.pelvavex.yidongzixishi.adapter.BookUserDataRlAdapter;
import com.pelvavex.yidongzixishi.adapter.CoachAdapter;
import com.pelvavex.yidongzixishi.adapter.RecommendAdapter;
import com.pelvavex.yidongzixishi.base.BaseFragment;
import com.pelvavex.yidongzixishi.bean.BannerBean;
import com.pelvavex.yidongzixishi.bean.BeiKaoInformationListBean;
import com.pelvavex.yidongzixishi.bean.BeiKaoListBean;
import com.pelvavex.yidongzixishi.bean.BookUserDataBean;
import com.pelvavex.yidongzixishi.bean.CoachBean;
import com.pelvavex.yidongzixishi.bean.CoachCourseListBean;
import com.pelvavex.yidongzixishi.bean.DataBannerBean;
import com.pelvavex.yidongzixishi.bean.NewsListBean;
import com.pelvavex.yidongzixishi.bean.RecommendBean;
import com.pelvavex.yidongzixishi.bean.RecommendDataBean;
import com.pelvavex.yidongzixishi.bean.TableOfUserinfoBean;
import com.pelvavex.yidongzixishi.bean.ZiXunListBean;
import com.pelvavex.yidongzixishi.control.BookUserDataControl;
import com.pelvavex.yidongzixishi.control.RecommendControl;
import com.pelvavex.yidongzixishi.control.ZhiBoClassControl;
import com.pelvavex.yidongzixishi.customview.MyScrollView;
import com.pelvavex.yidongzixishi.customview.VerticalScrollView;
import com.pelvavex.yidongzixishi.event.StudyEvent;
import com.pelvavex.yidongzixishi.interfaces.MyBaseIF;
import com.pelvavex.yidongzixishi.interfaces.RecommendIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.interfaces.ZhiboClassIF;
import com.pelvavex.yidongzixishi.util.GlideImageLoader;
import com.pelvavex.yidongzixishi.util.GreenDaoUtil;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.OkHttputil;
import com.pelvavex.yidongzixishi.util.ToastUtil;
import com.pelvavex.yidongzixishi.util.UserDataUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the callback for the book-data, open-class and recommended-course controllers, so
 * those results come back through the overridden methods below.
 */
public class StudyFragment extends BaseFragment implements MyBaseIF,ZhiboClassIF,RecommendIF {


    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.verticalScrollView)
    VerticalScrollView mVerticalScrollView;
    @BindView(R.id.tv_beikao_title)
    TextView mTvBeikaoTitle;
    @BindView(R.id.rv_open_class)
    RecyclerView mRvOpenClass;
    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.scrollView)
    MyScrollView mScrollView;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.llOPenClass)
    LinearLayout llOPenClass;
    @BindView(R.id.llQualityClass)
    LinearLayout llQualityClass;
    @BindView(R.id.iv_today)
    ImageView ivToday;
    @BindView(R.id.tvToday)
    TextView tvToday;
    @BindView(R.id.ll_book_list)
    LinearLayout ll_book_list;
    @BindView(R.id.book_no_data)
    LinearLayout book_no_data;
    /**
     * Reassigned for each book group in MyGetHttpData, so after a refresh it holds only the
     * adapter of the last group built.
     */
    private BookUserDataRlAdapter bookUserDataRlAdapter;
    @BindView(R.id.book_user_title_view_one)
    View book_user_title_view_one;
    @BindView(R.id.book_user_title_two)
    View book_user_title_two;
    @BindView(R.id.book_user_title)
    LinearLayout book_user_title;
    /**
     * 科目id
     **/
    private String subject_id = "";
    /**
     * 地区id
     **/
    private String city_id = "";
    /**
     * These two come straight from the user row and are not normalized, so they can be null when
     * the row has no exam or region name.
     */
    private String subject_name;
    private String city_name;
    /**
     * Stays null until the first study-plan response and is read later by the ll_beixuan click.
     * Request failures do not clear it.
     */
    private List<BeiKaoInformationListBean> mBeikaoList;
    private View mDecorView;
    private CoachAdapter mZhiboClassAdapter;
    private RecommendAdapter mCoachaAdapter;
    /**
     * One inflated two-headline row per entry, rebuilt by setView and handed to
     * mVerticalScrollView.
     */
    List<View> views = new ArrayList<>();
    /**
     * Read by the banner click listener when a tap happens, so taps index into whichever list was
     * stored last.
     */
    private List<DataBannerBean> bannerData=new ArrayList<>();

    /**
     * Stores the given bundle as the fragment's arguments before it is attached.
     */
    public static StudyFragment newInstance(Bundle args) {
        StudyFragment fragment = new StudyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_study, container, false);

        return view;
    }
    /**
     * Must run once per fragment instance: EventBus throws if the same subscriber is registered
     * twice. The registration is undone in onDestroy.
     */
    @Override
    public void loadData() {
            EventBus.getDefault().register(this);
            TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserDataUtil.getPhone(mActivity));
            // With no stored user row the ids keep their initial "", so the requests below go out
            // with empty exam and region values.
            if (userData != null) {
                subject_name = userData.getExamName();
                subject_id = userData.getExamId();
                city_name = userData.getCityName();
                city_id = userData.getCityId();
                // Empty or null ids become "", so subject_id and city_id are never null where they
                // are added to form bodies and URL strings.
                if (TextUtils.isEmpty(subject_id)) {
                    subject_id = "";
                }
                if (TextUtils.isEmpty(city_id)) {
                    city_id = "";
                }
            }


        LogUtil.e("类型", "subject_name===" + subject_name + "  subject_id===" + subject_id + "  city_name===" + city_name + "   city_id===" + city_id);
        // For exam id "1000" the region is prefixed. For example, city "A" and subject "B" show
        // "A-B". Any other exam with a name shows just the name, and no name shows the
        // placeholder.
        if (!TextUtils.isEmpty(subject_name) && TextUtils.equals(subject_id, "1000")) {
            mTvType.setText(city_name + "-" + subject_name);
        } else if (!TextUtils.isEmpty(subject_name)) {
            mTvType.setText(subject_name);
        } else {
            mTvType.setText("未选择考试科目");
        }
        // Kept so the scroll listener can switch the status-bar icon style as the page scrolls.
        mDecorView = mActivity.getWindow().getDecorView();
        // The toolbar starts fully transparent over the banner and only gains a background through
        // the scroll listener below.
        mToolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        mScrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Scroll distance over which the toolbar fades in: the part of the banner below
                // the toolbar's bottom edge.
                int distanceY = mBanner.getBottom() - mToolbar.getBottom();
                if (y == 0) {
                    mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    //透明
                    mToolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));

                    mTvType.setTextColor(getResources().getColor(R.color.color_f));
                    mIvImage.setImageResource(R.drawable.home_type_white);
                } else if (y < distanceY) {
                    mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    // The alpha grows linearly and stays below 230. For example, with distanceY
                    // 400 and y 200 it is 200 / 400 * 230 = 115.
                    float alpha = (float) y / distanceY * 230;
                    mToolbar.setBackgroundColor(Color.argb((int)alpha, 255, 255, 255));
                    mTvType.setTextColor(getResources().getColor(R.color.color_f));
                    mIvImage.setImageResource(R.drawable.home_type_white);
                } else {
                    // Once the banner has scrolled past the toolbar, the toolbar becomes an opaque
                    // color resource and the status bar asks for dark icons to match the dark text
                    // and icon.
                    mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    mToolbar.setBackgroundResource(R.color.color_f);
                    mTvType.setTextColor(getResources().getColor(R.color.color_3));
                    mIvImage.setImageResource(R.drawable.home_type_black);
                }
            }
        });

        // Reads the user row again on each tap, so the choice of screen follows the stored data at
        // that moment.
        mToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //启动我的科目activity
                TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserDataUtil.getPhone(mActivity));
                if (userData != null) {
                    startActivity(UserSelectExamActivity.class);
                } else {
                    startActivity(SubjectActivity.class);
                }
            }
        });
        // The title shows the province of the civil-service exam ("1000"): a tap on it picks
        // another province; for other exams it is the toolbar's tap.
        mTvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals(subject_id, "1000")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("exam_subject_type_id", subject_id);
                    bundle.putString("exam_subject_type", subject_name);
                    startActivity(CityActivity.class, bundle);
                } else {
                    mToolbar.performClick();
                }
            }
        });
        getStudyData();
    }

    /**
     * Starts all six section loads at once; nothing orders their responses. The two controllers
     * get this fragment as their callback and are not kept in fields.
     */
    public void getStudyData() {
        //获取banner数据
        getBannerData();
        //获取资讯数据
        setZiXunData();
        //备考方案
        setBeiKaoFangAnData();
        //用户专享信息
        setBookData();
        //获取公开课数据
       new ZhiBoClassControl(mActivity, this, subject_id);
        //获取推荐课程数据
        new RecommendControl(mActivity, this, subject_id);
    }

    /**
     * Posts the exam id and fills the carousel. On flag "1" it shows the returned image URLs; any
     * other flag shows one local banner image instead.
     */
    private void getBannerData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("type_job_pid", subject_id);
        OkHttputil.postDataHttp1(builder, "http://www.study-hub.example/app_index_v1/banner_list/", mActivity, new ResponseIF() {
            @Override
            public void getHttpData(String s) {
                Gson gson = new Gson();
                BannerBean bannerBean = gson.fromJson(s, BannerBean.class);
                String flag = bannerBean.getFlag();
                if (bannerData != null && bannerData.size() != 0) {
                    bannerData.clear();
                }
                if (TextUtils.equals(flag, "1")) {
                    // The field now points at the response's list, which the click listener below
                    // reads.
                    bannerData = bannerBean.getData();

                    ArrayList<String> images = new ArrayList<>();
                    for (DataBannerBean dataBannerBean : bannerData) {
                        String image = dataBannerBean.getImage();
                        images.add(image);
                    }
                    // A tap opens the tapped item's URL in WebViewActivity. Items with an empty
                    // URL do nothing.
                    mBanner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            if (bannerData != null && bannerData.size() != 0) {
                                String url = bannerData.get(position).getUrl();
                                if (!TextUtils.isEmpty(url)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("web_view_url", url);
                                    startActivity(WebViewActivity.class, bundle);
                                }
                            }
                        }
                    });
                    mBanner.setIndicatorGravity(1);
                    mBanner.setImageLoader(new GlideImageLoader());
                    mBanner.setImages(images);
                    //开始轮播
                    mBanner.start();
                } else {
                    // Fallback for a non-"1" flag. No click listener is set here, so a listener
                    // from an earlier successful load stays attached.
                    ArrayList<Integer> images = new ArrayList<>();
                    images.add(R.drawable.home_banner);
                    mBanner.setImages(images);                 //开始轮播
                    mBanner.start();
                }
            }

            @Override
            public void requestError() {
                showNormalToast("请连接网络");
            }

            @Override
            public void requestErrorNet() {

            }
        });
    }

    /**
     * Requests headlines by exam, adding region_code only when a region is stored. The response
     * decides whether the ticker rows or the empty-state text is shown.
     */
    private void setZiXunData() {
        String url;
        if (TextUtils.isEmpty(city_id)) {
            //考试类型
            url = "https://app.exam-news.example/api.php?op=zixiapp&type_job_pid=" + subject_id;
        } else {
            //地域
            url = "https://app.exam-news.example/api.php?op=zixiapp&type_job_pid=" + subject_id + "&region_code=" + city_id;
        }
        OkHttputil.getDataHttpZiXun(url, mActivity, new ResponseIF() {
            @Override
            public void getHttpData(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getString throws JSONException when "flag" is absent, so such a response
                    // goes to the catch branch and shows the empty state.
                    String flag = jsonObject.getString("flag");
                    if (TextUtils.equals(flag, "1")) {
                        Gson gson = new Gson();
                        ZiXunListBean ziXunListBean = gson.fromJson(s, ZiXunListBean.class);
                        tvToday.setVisibility(View.GONE);
                        ivToday.setVisibility(View.VISIBLE);
                        List<NewsListBean> mInformation_list = ziXunListBean.getNews_list();
                        setView(mInformation_list);
                    } else {
                        // Non-"1" flag: drops all ticker rows, then shows tvToday in place of
                        // ivToday.
                        for (int i = 0; i < views.size(); i++) {
                            views.remove(i);
                        }
                        if (views != null) {
                            views.clear();
                        }
                        mVerticalScrollView.removeAllViewsInLayout();
                        tvToday.setVisibility(View.VISIBLE);
                        ivToday.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    for (int i = 0; i < views.size(); i++) {
                        views.remove(i);
                    }
                    if (views != null) {
                        views.clear();
                    }
                    mVerticalScrollView.removeAllViewsInLayout();
                    tvToday.setVisibility(View.VISIBLE);
                    ivToday.setVisibility(View.GONE);
                }
            }

            @Override
            public void requestError() {
                tvToday.setVisibility(View.VISIBLE);
                ivToday.setVisibility(View.GONE);
            }

            @Override
            public void requestErrorNet() {
                tvToday.setVisibility(View.VISIBLE);
                ivToday.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posts the exam id and, when a region is stored, region_code. It shows the first study-plan
     * title and keeps the whole list in mBeikaoList for the ll_beixuan click.
     */
    private void setBeiKaoFangAnData() {
        FormBody.Builder builder = new FormBody.Builder();
        if (!TextUtils.isEmpty(city_id)) {
            builder.add("region_code", city_id);
        }
        builder.add("type_job_pid", subject_id);
        OkHttputil.postDataHttp1(builder, "http://www.study-hub.example/app_information_v1/list/", mActivity, new ResponseIF() {
            @Override
            public void getHttpData(String s) {
                Gson gson = new Gson();
                BeiKaoListBean ziXunListBean = gson.fromJson(s, BeiKaoListBean.class);
                String flag = ziXunListBean.getFlag();
                if (TextUtils.equals(flag, "1")) {
                    // Clears the old list before the field is pointed at the new response list.
                    if (mBeikaoList != null && mBeikaoList.size() != 0) {
                        mBeikaoList.clear();
                    }
                    mBeikaoList = ziXunListBean.getData().getInformation_list();
                    // An empty information list with flag "1" shows the placeholder title.
                    if (mBeikaoList == null || mBeikaoList.isEmpty()) {
                        mTvBeikaoTitle.setText("暂无内容");
                    } else {
                        mTvBeikaoTitle.setText(mBeikaoList.get(0).getTitle());
                    }
                } else {
                    if (mBeikaoList != null && mBeikaoList.size() != 0) {
                        mBeikaoList.clear();
                    }
                    mTvBeikaoTitle.setText("暂无内容");
                }
            }

            // Failures only reset the title text. mBeikaoList keeps whatever an earlier response
            // left, so the ll_beixuan click can still open it.
            @Override
            public void requestError() {
                mTvBeikaoTitle.setText("暂无内容");
            }

            @Override
            public void requestErrorNet() {
                mTvBeikaoTitle.setText("暂无内容");
            }
        });
    }

    /**
     * Three cases. Exam "1000" sends the stored region or the fixed code "110000" when none is
     * stored. Any other non-empty exam sends an empty region. No exam makes no request and shows
     * the no-data view directly.
     */
    public void setBookData() {
        if (!TextUtils.isEmpty(subject_id) && TextUtils.equals("1000", subject_id)) {
            //有地区id时用地区id,否则用默认地区
            if (TextUtils.isEmpty(city_id)) {
                new BookUserDataControl(subject_id, "110000", mActivity, this);
            } else {
                new BookUserDataControl(subject_id, city_id, mActivity, this);

            }
        } else if(!TextUtils.isEmpty(subject_id)){
            new BookUserDataControl(subject_id, "", mActivity, this);
        }else{
            ll_book_list.setVisibility(View.GONE);
            book_no_data.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Rebuilds the book section from scratch. Groups whose list is empty are dropped; if none are
     * left the no-data view is shown. Each remaining group gets one inflated row with its name and
     * a horizontal RecyclerView of its items.
     */
    @Override
    public void MyGetHttpData(BookUserDataBean bookUserDataBean) {
        List<BookUserDataBean.DataBean> data = bookUserDataBean.getData();
        ArrayList<BookUserDataBean.DataBean> dataBeen = new ArrayList<>();
        // Removes rows from an earlier load so that a refresh after a StudyEvent does not stack
        // duplicate groups.
        if (ll_book_list.getChildCount() != 0) {
            ll_book_list.removeAllViews();
        }

        // For example, three groups with lists of sizes 2, 0 and 5 keep the first and third,
        // giving two rows.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getList().size() != 0) {
                dataBeen.add(data.get(i));
            }
        }
        if (dataBeen.size() == 0) {
            book_no_data.setVisibility(View.VISIBLE);
            ll_book_list.setVisibility(View.GONE);
        } else {
            book_no_data.setVisibility(View.GONE);
            ll_book_list.setVisibility(View.VISIBLE);
            for (int i = 0; i < (dataBeen.size()); i++) {
                View view = View.inflate(mActivity, R.layout.book_user_exclue_data, null);
                TextView book_user_sum_item_tv = (TextView) view.findViewById(R.id.book_user_sum_item_tv);
                RecyclerView book_user_sum_item_rl = (RecyclerView) view.findViewById(R.id.book_user_sum_item_rl);
                BookUserDataBean.DataBean dataBean = dataBeen.get(i);
                String name = dataBean.getName();

                book_user_sum_item_tv.setText(name);
                // A new adapter and layout manager are built for each row's own RecyclerView; rows
                // do not share them.
                bookUserDataRlAdapter = new BookUserDataRlAdapter(mActivity, dataBeen.get(i).getList());

                book_user_sum_item_rl.setAdapter(bookUserDataRlAdapter);
                book_user_sum_item_rl.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                ll_book_list.addView(view);
            }
        }

    }

    /**
     * Both error callbacks leave the old rows in ll_book_list but hide the container and show the
     * no-data view.
     */
    @Override
    public void MyNoNetError() {
        //没有网络
        ToastUtil.makeText(mActivity, "请链接网络", Toast.LENGTH_SHORT).show();
        book_no_data.setVisibility(View.VISIBLE);
        ll_book_list.setVisibility(View.GONE);
    }

    @Override
    public void MyNoDataError() {
        //有 网络,没有数据
        ToastUtil.makeText(mActivity, "暂无用户专享资料数据", Toast.LENGTH_SHORT).show();
        book_no_data.setVisibility(View.VISIBLE);
        ll_book_list.setVisibility(View.GONE);
    }
    /**
     * Turns the headlines into two-per-row views for the vertical ticker. The row count is half
     * the list size, rounded up after the padding below.
     */
    private void setView(List<NewsListBean> mInformation_list) {
        for (int i = 0; i < views.size(); i++) {
            views.remove(i);
        }
        if (views != null) {
            views.clear();
        }
        // Lists of odd length above 2 get their first headline appended, which modifies the passed
        // list. For example, 5 becomes 6 and gives 3 full rows, while a single headline stays 1
        // and gives one row.
        if (mInformation_list.size() != 0) {
            if (mInformation_list.size() % 2 == 1) {
                if (mInformation_list.size() > 2) {
                    mInformation_list.add(mInformation_list.get(0));
                }
            }
        }

        for (int i = 0; i < mInformation_list.size(); i = i + 2) {
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_view, null);
            TextView tv1 = (TextView) moreView.findViewById(R.id.tv1);
            TextView tv2 = (TextView) moreView.findViewById(R.id.tv2);
            tv1.setText(mInformation_list.get(i).getNews_title());
            // True when index i + 1 exists. Otherwise this is the last, unpaired headline and the
            // second text view is hidden.
            if (mInformation_list.size() >= i + 2) {
                tv2.setText(mInformation_list.get(i + 1).getNews_title());
            } else {
                tv2.setVisibility(View.GONE);
            }
            views.add(moreView);
        }


        // Clears the old child views before the new rows are handed over, so rows from a previous
        // load are not kept.
        mVerticalScrollView.removeAllViewsInLayout();
        mVerticalScrollView.setViews(views);
        // A tap on any row opens the same news list screen with the current exam and region ids;
        // the position and view are not used.
        mVerticalScrollView.setOnItemClickListener(new VerticalScrollView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Bundle bundle = new Bundle();
                bundle.putString("activity_title", "考试资讯");
                bundle.putString("examTypeId", subject_id);
                bundle.putString("cityId", city_id);
                startActivity(ZiXunActivity.class, bundle);
            }
        });
    }


    /**
     * POSTING delivers on the poster's thread, and this handler updates views, so StudyEvent must
     * be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventRefresh(StudyEvent event) {
        //切换科目更新数据
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserDataUtil.getPhone(mActivity));
        // With no user row the previous ids and names are kept, so the reload below uses the old
        // selection.
        if (userData != null) {
            subject_name = userData.getExamName();
            subject_id = userData.getExamId();
            city_name = userData.getCityName();
            city_id = userData.getCityId();
            if (TextUtils.isEmpty(subject_id)) {
                subject_id = "";
            }
            if (TextUtils.isEmpty(city_id)) {
                city_id = "";
            }
        }
        //设置科目名字
        if (!TextUtils.isEmpty(subject_name) && TextUtils.equals(subject_id, "1000")) {
            mTvType.setText(city_name + "-" + subject_name);
        } else if (!TextUtils.isEmpty(subject_name)) {
            mTvType.setText(subject_name);
        } else {
            mTvType.setText("未选择考试科目");
        }
        // Reloads every section with the refreshed ids.
        getStudyData();
    }

    /**
     * Opens the detail screen for the tapped section. Only the study-plan entry depends on loaded
     * data.
     */
    @OnClick({R.id.ll_beixuan, R.id.llOPenClass, R.id.llQualityClass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_beixuan:
                //备考方案
                if (mBeikaoList == null || mBeikaoList.size() <= 0) {
                    showNormalToast("暂无内容");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    bundle.putString("activity_title", "备考方案");
                    // The list is passed as a bundle extra, so its runtime type must be
                    // Serializable for the cast to succeed.
                    bundle.putSerializable("datas", (Serializable) mBeikaoList);
                    startActivity(BeiKaoActivity.class, bundle);
                }
                break;
            case R.id.llOPenClass:
                //公开课
                Bundle bundleCoach = new Bundle();
                bundleCoach.putString("examId",subject_id);
                bundleCoach.putString("cityId",city_id);
                startActivity(CoachActivity.class,bundleCoach);
                break;
            case R.id.llQualityClass:
                //精品课
                Bundle bundle = new Bundle();
                bundle.putString("examId",subject_id);
                bundle.putString("cityId",city_id);
                startActivity(QualityCourseActivity.class,bundle);
                break;
        }
    }


    /**
     * Shows the open-class grid only when the flag is "1" and the course list is non-empty.
     * Otherwise the section is hidden.
     */
    @Override
    public void setZhiBoClassData(CoachBean coachBean) {
        List<CoachCourseListBean> courseList;
        if (TextUtils.equals("1", coachBean.getFlag())) {
            courseList = coachBean.getData().getCourse_list();
            if (courseList == null || courseList.size() == 0) {
                llOPenClass.setVisibility(View.GONE);
            } else {
                // More than 4 courses makes the section visible and builds the adapter with true;
                // 4 or fewer also make it visible and pass false.
                if (courseList.size() > 4) {
                    llOPenClass.setVisibility(View.VISIBLE);
                    mZhiboClassAdapter = new CoachAdapter(mActivity, courseList, true);
                    mRvOpenClass.setAdapter(mZhiboClassAdapter);
                    // Both branches build a new adapter and a two-column grid on every response,
                    // replacing any earlier adapter.
                    mRvOpenClass.setLayoutManager(new GridLayoutManager(mActivity, 2));
                } else {
                    llOPenClass.setVisibility(View.VISIBLE);
                    mZhiboClassAdapter = new CoachAdapter(mActivity, courseList, false);
                    mRvOpenClass.setAdapter(mZhiboClassAdapter);
                    mRvOpenClass.setLayoutManager(new GridLayoutManager(mActivity, 2));
                }
            }
        } else {
            llOPenClass.setVisibility(View.GONE);
        }
    }


    /**
     * Hides both the open-class and the recommended sections at once.
     */
    @Override
    public void requestError() {
        llOPenClass.setVisibility(View.GONE);
        llQualityClass.setVisibility(View.GONE);
    }

    /**
     * Network-level failures change no view, so the sections keep their last state.
     */
    @Override
    public void requestErrorNet() {

    }

    /**
     * Shows the recommended grid when the flag is "1" and the data list is non-empty, and hides it
     * otherwise.
     */
    @Override
    public void setRecommnedData(RecommendBean recommendBean) {
        LogUtil.e("recommendBean","==="+recommendBean.toString());
        if (TextUtils.equals("1",recommendBean.getFlag())) {
            List<RecommendDataBean> courseList = recommendBean.getData();
            if (courseList == null || courseList.size() == 0) {
                llQualityClass.setVisibility(View.GONE);
            } else {
                llQualityClass.setVisibility(View.VISIBLE);
                // The adapter and two-column grid are created only on the first non-empty
                // response. Later responses go through updateData on the same adapter.
                if (mCoachaAdapter == null) {
                    mCoachaAdapter = new RecommendAdapter(mActivity, courseList);
                    mRvVideo.setAdapter(mCoachaAdapter);
                    mRvVideo.setLayoutManager(new GridLayoutManager(mActivity, 2));
                } else {
                    mCoachaAdapter.updateData(courseList);
                }
            }
        }else{
            llQualityClass.setVisibility(View.GONE);
        }
    }
    /**
     * Undoes the EventBus registration made in loadData, so no further StudyEvent reaches this
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
