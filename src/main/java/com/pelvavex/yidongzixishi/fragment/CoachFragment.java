/*
 * Shows a paged, filterable list of coach courses in a two-column grid. loadData reads the exam
 * and city ids from the stored user record, requests the first page, and sets up pull-to-refresh
 * and load-more. Each request builds a new CoachControl from the current page and filter fields,
 * with this fragment passed as the CoachIF. Replies arrive in setCoachData, requestError or
 * requestErrorNet. The filter strings, cityId and examId are shared state: the click handlers and
 * setSelectExam change them, and every request reads them. isRefresh and isLoadMore record which
 * gesture started the current request, so the callbacks know which indicator to close and whether
 * to add to the list or replace it.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.adapter.CoachAdapter;
import com.pelvavex.yidongzixishi.adapter.CoachAreaAdapter;
import com.pelvavex.yidongzixishi.adapter.CoachSortAdapter;
import com.pelvavex.yidongzixishi.base.BaseFragment;
import com.pelvavex.yidongzixishi.bean.CoachBean;
import com.pelvavex.yidongzixishi.bean.CoachCourseListBean;
import com.pelvavex.yidongzixishi.bean.JsonBean;
import com.pelvavex.yidongzixishi.bean.TableOfUserinfoBean;
import com.pelvavex.yidongzixishi.control.CoachControl;
import com.pelvavex.yidongzixishi.customview.MyLoadLayout;
import com.pelvavex.yidongzixishi.customview.MyRefreshLayout;
import com.pelvavex.yidongzixishi.event.StudyEvent;
import com.pelvavex.yidongzixishi.interfaces.CoachIF;
import com.pelvavex.yidongzixishi.util.GreenDaoUtil;
import com.pelvavex.yidongzixishi.util.LocationDataUtil;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.NetMonitorUtil;
import com.pelvavex.yidongzixishi.util.ToastUtil;
import com.pelvavex.yidongzixishi.util.UserDataUtil;

import java.util.ArrayList;
import java.util.List;

public class CoachFragment extends BaseFragment implements CoachIF {
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.imgArea)
    ImageView imgArea;
    @BindView(R.id.imgSort)
    ImageView imgSort;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    //是否点击了地区
    private boolean isArea = false;
    //是否点击了排序
    private boolean isSort = false;
    //点击的是哪一个排序
    private int clickSortPosition = -1;
    @BindView(R.id.llSort)
    LinearLayout llSort;
    @BindView(R.id.ll_shaixuan)
    LinearLayout llShaiXuan;
    @BindView(R.id.tv_freeCourse)
    TextView tvFreeCourse;
    @BindView(R.id.tv_payCourse)
    TextView tvPayCourse;
    @BindView(R.id.tv_mianshou)
    TextView tvMianshou;
    @BindView(R.id.tv_zhibo)
    TextView tvZhibo;
    @BindView(R.id.tv_lubo)
    TextView tvLubo;
    @BindView(R.id.tv_price_four)
    TextView tvPriceFour;
    @BindView(R.id.tv_price_first)
    TextView tvPriceFirst;
    @BindView(R.id.tv_price_second)
    TextView tvPriceSecond;
    @BindView(R.id.tv_price_third)
    TextView tvPriceThird;
    @BindView(R.id.tv_trylisten)
    TextView tvTrylisten;
    @BindView(R.id.sortListView)
    RecyclerView sortListView;
    @BindView(R.id.tv_nofilter)
    TextView tvNofilter;
    @BindView(R.id.llData)
    RelativeLayout llData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_yes)
    Button btnYes;
    /**
     * 1-based page of the latest request. Every filter change and refresh resets it to 1, and
     * load-more raises it.
     */
    private int page = 1;
    /**
     * For each filter string, an empty value means the filter is off. getDataFromNet passes them
     * to CoachControl unchanged.
     */
    private String order = "";
    private String is_free = "";
    private String is_live = "";
    private String is_listen = "";
    private String is_video = "";
    private String price_min = "";
    private String price_max = "";
    /**
     * Holds only the most recent page returned, because setCoachData replaces it rather than
     * appending. The error callbacks use its emptiness to choose between a toast and a full-screen
     * state.
     */
    private List<CoachCourseListBean> courseList = new ArrayList<>();
    /**
     * Created when a first-page result arrives; later load-more pages are added to it.
     */
    private CoachAdapter coachaAdapter;
    /**
     * Together with isLoadMore, this records which gesture the pending reply answers.
     */
    private boolean isRefresh; //是否刷新
    private boolean isLoadMore; //是否加载更多
    private String examId = "";
    private String cityId = "";
    /**
     * limit (page size) and number (total count) come from the latest successful reply, and
     * onLoadMore uses them to decide whether another page exists. Both start at 0, so before any
     * reply 0 * page >= 0 holds and load-more reports no more data.
     */
    private int limit;
    private int number;
    /**
     * Area list used to fill the area adapter whenever the area panel opens.
     */
    private List<JsonBean> jsonBeans;

    /**
     * The bundle is stored as the fragment's arguments.
     */
    public static CoachFragment newInstance(Bundle bundle) {
        CoachFragment coachFragment = new CoachFragment();
        coachFragment.setArguments(bundle);
        return coachFragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_coach, container, false);
        return view;
    }

    @Override
    public void loadData() {
        // 获取考试类型
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserDataUtil.getPhone(mActivity));

        // With no stored user record, examId and cityId stay empty strings.
        if (userData != null) {
            examId = userData.getExamId();

            cityId = userData.getCityId();
            page=1;
            getDataFromNet(page);
        }

        // The "no price limit" option starts selected, which matches the empty price_min and
        // price_max.
        tvNofilter.setSelected(true);
        getDataFromNet(page);
        // The area list is loaded once here and reused each time the area panel opens.
        jsonBeans = LocationDataUtil.getlocationData(mActivity);


        refresh.setEnableRefresh(true);
        refresh.setEnableLoadmore(true);
        refresh.setEnableOverScroll(false); // 禁止越界
        refresh.setAutoLoadMore(true);
        refresh.setHeaderView(new MyRefreshLayout(mActivity));
        refresh.setBottomView(new MyLoadLayout(mActivity));

        // Refresh and load-more both call getDataFromNet. The flags set at the end of each handler
        // tell the reply callbacks which indicator to close.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    page = 1;
                    getDataFromNet(page);
                } else {
                    new ToastUtil(mActivity, "加载失败,请检查网络设置");
                    // With no network no request is made, so the indicator is closed here.
                    refresh.finishRefreshing();
                }
                isRefresh = true;
                isLoadMore = false;
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    // Example: limit 10, page 3, number 25 gives 30 >= 25, so no further page is
                    // requested and the indicator is closed at once.
                    if (limit * page >= number) {
                        new ToastUtil(mActivity, "没有更多数据了");
                        refresh.finishLoadmore();
                    } else {
                        // page is advanced before the request; the error callbacks step it back
                        // if the request fails.
                        page++;
                        getDataFromNet(page);
                    }
                } else {
                    new ToastUtil(mActivity, "加载失败,请检查网络设置");
                    refresh.finishLoadmore();
                }
                isRefresh = false;
                isLoadMore = true;
            }
        });
    }

    /**
     * One handler serves the tabs, the retry view and every filter option, dispatching on
     * view.getId(). The filter options only change fields and selection state; a request is sent
     * only from the area or sort item listeners, the retry view or the confirm button.
     */
    @OnClick({2131624114, 2131624102, 2131624099, 2131624474, 2131624475, 2131624477, 2131624478, 2131624479,
            2131624480, 2131624481, 2131624483, 2131624245, 2131624485, 2131624486, 2131624487, 2131624489, 2131624490})
    public void onViewClicked(View view) {
        //一级筛选item的选中与未选中背景框
        TextView commonFory;

        TextView tablayoutOne;
        TextView tablayoutTwo;
        TextView tablayoutThree;
        TextView tablayoutFour;
        switch (view.getId()) {
            // Opening the area tab closes the sort tab, so at most one panel is open at a time.
            case R.id.rlArea:
                isArea = !isArea;
                isSort = false;
                setTabState(isArea, tvArea, llShaiXuan, imgArea);
                setTabState(isSort, tvSort, llSort, imgSort);
                if (isArea) {
                    CoachAreaAdapter coachAreaAdapter = new CoachAreaAdapter(mContext, jsonBeans);
                    coachAreaAdapter.setOnItemClickListener(new CoachAreaAdapter.OnItemClickLisener() {
                        @Override
                        public void onItemClick(int position, String id, String name) {
                            // Choosing an area sets cityId from the item's id, reloads from page 1
                            // and closes the panel.
                            tvArea.setText(name);
                            cityId = id;
                            page = 1;
                            getDataFromNet(page);
                            isArea = false;
                            setTabState(isArea, tvArea, llShaiXuan, imgArea);
                        }
                    });
                }

                break;
            // A new sort adapter is built each time the panel opens, seeded with the last chosen
            // position so it can show the current sort.
            case R.id.rlSort:
                isSort = !isSort;
                isArea = false;
                setTabState(isSort, tvSort, llSort, imgSort);
                setTabState(isArea, tvArea, llShaiXuan, imgArea);
                if (isSort) {
                    CoachSortAdapter coachSortAdapter = new CoachSortAdapter(mContext);
                    coachSortAdapter.setClickPosition(clickSortPosition);
                    coachSortAdapter.notifyDataSetChanged();
                    sortListView.setAdapter(coachSortAdapter);
                    sortListView.setLayoutManager(new LinearLayoutManager(mContext));
                    coachSortAdapter.setOnItemClickListener(new CoachSortAdapter.OnItemClickLisener() {
                        @Override
                        public void onItemClick(int position, String name, String id) {
                            clickSortPosition = position;
                            tvSort.setText(name);
                            // The chosen item's id becomes the order value sent with the next
                            // request.
                            order = id;
                            page = 1;
                            getDataFromNet(page);
                            isSort = false;
                            setTabState(isSort, tvSort, llSort, imgSort);
                        }
                    });
                }
                break;
            // The no-network view works as a retry button, requesting page 1 again.
            case R.id.llNoNet:
                page = 1;
                getDataFromNet(page);
                break;
            // The tapped view goes in its own slot, free as the first argument and paid as the
            // second; the flag tells isfreefilter which one was tapped.
            case R.id.tv_freeCourse:
                commonFory = tvFreeCourse;
                isfreefilter(commonFory, tvPayCourse, 0);
                break;

            case R.id.tv_payCourse:
                commonFory = tvPayCourse;
                isfreefilter(tvFreeCourse, commonFory, 1);
                break;

            // Each price case passes the tapped view first and the other four after it. pricefiler
            // selects the first argument, clears the rest, and sets the range from the last
            // argument.
            case R.id.tv_nofilter:
                tablayoutOne = tvNofilter;
                tablayoutTwo = tvPriceFirst;
                tablayoutThree = tvPriceSecond;
                tablayoutFour = tvPriceThird;
                TextView tablayoutFive = tvPriceFour;
                pricefiler(tablayoutOne, tablayoutTwo, tablayoutThree, tablayoutFour, tablayoutFive,0);
                break;
            case R.id.tv_price_first:
                tablayoutOne = tvPriceFirst;
                tablayoutTwo = tvNofilter;
                tablayoutThree = tvPriceSecond;
                tablayoutFour = tvPriceThird;
                TextView tablayoutSix = tvPriceFour;
                pricefiler(tablayoutOne, tablayoutTwo, tablayoutThree, tablayoutFour, tablayoutSix,1);
                break;
            case R.id.tv_price_second:
                tablayoutOne = tvPriceSecond;
                tablayoutTwo = tvPriceFirst;
                tablayoutThree = tvNofilter;
                tablayoutFour = tvPriceThird;
                tablayoutSix = tvPriceFour;
                pricefiler(tablayoutOne, tablayoutTwo, tablayoutThree, tablayoutFour, tablayoutSix,2);

                break;
            case R.id.tv_price_third:
                tablayoutOne = tvPriceThird;
                tablayoutTwo = tvPriceFirst;
                tablayoutThree = tvPriceSecond;
                tablayoutFour = tvNofilter;
                tablayoutSix = tvPriceFour;
                pricefiler(tablayoutOne, tablayoutTwo, tablayoutThree, tablayoutFour, tablayoutSix,3);
                break;
            case R.id.tv_price_four:
                tablayoutOne = tvPriceFour;
                tablayoutTwo = tvPriceFirst;
                tablayoutThree = tvPriceSecond;
                tablayoutFour = tvPriceThird;
                tablayoutSix = tvNofilter;
                pricefiler(tablayoutOne, tablayoutTwo, tablayoutThree, tablayoutFour, tablayoutSix,4);
                break;
            // Try-listen is a standalone toggle: "1" while selected, empty otherwise.
            case R.id.tv_trylisten:
                if(tvTrylisten.isSelected()){
                    tvTrylisten.setSelected(false);
                    is_listen = "";

                }else{
                    is_listen = "1";
                    tvTrylisten.setSelected(true);
                }

                break;
            // Recorded and live are separate toggles: flag 0 drives is_video and flag 1 drives
            // is_live.
            case R.id.tv_lubo:
                commonFory=tvLubo;
             containfilter(commonFory,0);
                break;
            case R.id.tv_zhibo:
                commonFory=tvZhibo;
                containfilter(commonFory,1);
                break;
            // Sends the current filters starting at page 1 and closes the area panel.
            case R.id.btn_yes:
                page = 1;
                getDataFromNet(page);
                isArea = false;
                setTabState(isArea, tvArea, llShaiXuan, imgArea);
                break;
            // Resets every filter view and field to the unfiltered state with "no limit" selected.
            // No request is sent, so the list keeps its results until the next request.
            case R.id.btn_cancel:
                tvPayCourse.setSelected(false);
                tvFreeCourse.setSelected(false);
                tvMianshou.setSelected(false);
                tvZhibo.setSelected(false);
                tvLubo.setSelected(false);
                tvPriceFour.setSelected(false);
                tvPriceFirst.setSelected(false);
                tvPriceSecond.setSelected(false);
                tvPriceThird.setSelected(false);
                tvTrylisten.setSelected(false);
                tvNofilter.setSelected(true);
                is_free="";
                price_min="";
                price_max="";
                is_listen="";
                is_video="";
                is_live="";
                break;
        }
    }

    //根据页码获取数据
    private void getDataFromNet(int page) {
        // The page parameter shadows the field of the same name. The value sent is whatever the
        // caller passes, which is always the field at the call sites shown.
        LogUtil.e("coachFragment", "===" + page);
        new CoachControl(mActivity, this, page, examId, cityId, order, is_free, price_min, price_max,
                is_listen, is_video, is_live);
    }

    /**
     * On any reply, first shows the data view and closes whichever indicator started the request.
     * Only a flag equal to "1" takes the list path; any other flag clears courseList and shows the
     * no-data view.
     */
    @Override
    public void setCoachData(CoachBean coachBean) {
        if (llNoData.getVisibility() == View.VISIBLE) {
            llNoData.setVisibility(View.GONE);
        }

        if (llNoNet.getVisibility() == View.VISIBLE) {
            llNoNet.setVisibility(View.GONE);
        }

        if (llData.getVisibility() == View.GONE) {
            llData.setVisibility(View.VISIBLE);
        }
        if (isRefresh) {
            refresh.finishRefreshing();
        }
        if (isLoadMore) {
            refresh.finishLoadmore();
        }
        if(TextUtils.equals("1",coachBean.getFlag())) {
            courseList = coachBean.getData().getCourse_list();
            limit = coachBean.getData().getLimit();
            number = coachBean.getData().getNumber();
            if (courseList != null && courseList.size() != 0) {
                // A reply is appended only when it answers a load-more and page is past 1.
                // Example: a refresh sets isLoadMore to false, so its page 1 reply builds a new
                // adapter and a two-column grid. Resetting isLoadMore after an append means a
                // later filter reload replaces the list instead of appending to it.
                if (isLoadMore && page != 1) {
                    coachaAdapter.addMoreData(courseList);
                    isLoadMore = false;
                } else {
                    coachaAdapter = new CoachAdapter(mActivity, courseList, false);
                    recycleView.setAdapter(coachaAdapter);
                    recycleView.setLayoutManager(new GridLayoutManager(mActivity, 2));
                    coachaAdapter.notifyDataSetChanged();
                }
            } else {
                // A null or empty course list hides the list and shows the no-data view.
                llData.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                llNoNet.setVisibility(View.GONE);
            }
        }else{
            if(courseList!=null&&courseList.size()!=0){
                // Clearing courseList makes later error callbacks treat the screen as having no
                // data.
                courseList.clear();
            }
            llData.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            llNoNet.setVisibility(View.GONE);
        }


    }

    @Override
    public void requestError() {
        if (isRefresh) {
            refresh.finishRefreshing();
        }
        if (isLoadMore) {
            refresh.finishLoadmore();
            if (page > 1) {
                page--;
            }
        }
        if (courseList != null && courseList.size() != 0) {
            new ToastUtil(mActivity, "请检查网络连接");
        } else {
            llData.setVisibility(View.GONE);
            llNoData.setVisibility(View.GONE);
            llNoNet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestErrorNet() {
        if (isRefresh) {
            refresh.finishRefreshing();
        }
        if (isLoadMore) {
            refresh.finishLoadmore();
            if (page > 1) {
                page--;
            }
        }
        if (courseList != null && courseList.size() != 0) {
            new ToastUtil(mActivity, "请求数据失败");
        } else {
            llData.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            llNoNet.setVisibility(View.GONE);
        }
    }

    //设置免费与付费课程的筛选状态及价格筛选是否可点击
    private void isfreefilter(TextView tvfree, TextView tvpay, int flag) {
        if (flag == 0) {
            if (tvpay.isSelected()) {
                tvpay.setSelected(false);
            }
            if (tvfree.isSelected()) {
                is_free = "";
                tvfree.setSelected(false);
                tvPriceFirst.setClickable(true);
                tvPriceSecond.setClickable(true);
                tvPriceThird.setClickable(true);
                tvPriceFour.setClickable(true);
            } else {
                //选中免费课程，价格筛选重置为不限且不可点击
                is_free = "1";
                tvfree.setSelected(true);
                // is_free is already "1" here, so pricefiler skips its unlock branch and the four
                // ranges can be locked right after.
                pricefiler(tvNofilter,tvPriceFirst,tvPriceSecond,tvPriceThird,tvPriceFour,0);
                tvPriceFirst.setClickable(false);
                tvPriceSecond.setClickable(false);
                tvPriceThird.setClickable(false);
                tvPriceFour.setClickable(false);
            }
        } else if (flag == 1) {
            if (tvfree.isSelected()) {
                tvfree.setSelected(false);
            }
            if (tvpay.isSelected()) {
                is_free = "";
                tvpay.setSelected(false);
                tvPriceFirst.setClickable(false);
                tvPriceSecond.setClickable(false);
                tvPriceThird.setClickable(false);
                tvPriceFour.setClickable(false);
            } else {
                //选中付费课程，价格筛选可点击
                is_free = "0";
                tvpay.setSelected(true);
                tvPriceFirst.setClickable(true);
                tvPriceSecond.setClickable(true);
                tvPriceThird.setClickable(true);
                tvPriceFour.setClickable(true);
            }
        }
    }

    //设置价格筛选的状态
    private void pricefiler(TextView tv1,TextView tv2,TextView tv3,TextView tv4,TextView tv5,int flag) {
        // The five price options are unlocked only when neither free nor paid is chosen, so a
        // price tap while one is chosen keeps the current lock state.
        if (TextUtils.isEmpty(is_free)) {
            tv1.setClickable(true);
            tv2.setClickable(true);
            tv3.setClickable(true);
            tv4.setClickable(true);
            tv5.setClickable(true);
        }
        // Exactly one price option ends up selected: the first argument.
        tv1.setSelected(true);
        tv2.setSelected(false);
        tv3.setSelected(false);
        tv4.setSelected(false);
        tv5.setSelected(false);
        // The flag picks the price_min and price_max strings sent with the request. Example: flag
        // 2 sends "10000" and "49900". Flag 4 leaves price_max empty, giving only a lower bound;
        // flag 0 or any unknown flag clears both.
        if (flag == 0) {
            price_min = "";
            price_max = "";
        } else if (flag == 1) {
            price_min = "100";
            price_max = "9900";
        } else if (flag == 2) {
            price_min = "10000";
            price_max = "49900";
        } else if (flag == 3) {
            price_min = "50000";
            price_max = "99900";
        } else if (flag == 4) {
            price_min = "100000";
            price_max = "";
        } else {
            price_min = "";
            price_max = "";
        }

    }
    //设置直播、录播选中与非选中状态
    private void containfilter(TextView tv1,int flag){
        // The selected state and its field always flip together: selected means "1", deselected
        // means empty.
        if(flag==0){
            if(tv1.isSelected()){
                tv1.setSelected(false);
                is_video="";
            }else{
                tv1.setSelected(true);
                is_video="1";
            }
        }else if(flag==1){
            if(tv1.isSelected()){
                tv1.setSelected(false);
                is_live="";
            }else{
                tv1.setSelected(true);
                is_live="1";
            }
        }
    }
    //设置tab的状态：显示或隐藏其下方的面板，以及tab文字的颜色和箭头图标
    private void setTabState(boolean isExamType, TextView textViewId, LinearLayout llData, ImageView imgNav) {
        // An open tab shows its panel and indicator image, uses the nav_coach_sel arrow and
        // color_4db8ff text; a closed tab hides them and uses nav_coach_nor and color_6.
        if (isExamType) {
            llData.setVisibility(View.VISIBLE);
            imgNav.setVisibility(View.VISIBLE);
            Drawable examTypeNav = getResources().getDrawable(R.drawable.nav_coach_sel);
            // setCompoundDrawables draws a drawable only with bounds already set, so the bounds
            // are taken from its minimum size.
            examTypeNav.setBounds(0, 0, examTypeNav.getMinimumWidth(), examTypeNav.getMinimumHeight());
            textViewId.setCompoundDrawables(null, null, examTypeNav, null);
            textViewId.setTextColor(getResources().getColor(R.color.color_4db8ff));
        } else {
            llData.setVisibility(View.GONE);
            imgNav.setVisibility(View.GONE);
            Drawable sortNav = getResources().getDrawable(R.drawable.nav_coach_nor);
            sortNav.setBounds(0, 0, sortNav.getMinimumWidth(), sortNav.getMinimumHeight());
            textViewId.setCompoundDrawables(null, null, sortNav, null);
            textViewId.setTextColor(getResources().getColor(R.color.color_6));
        }
    }

    //根据考试类型和城市id重新获取指导名师
    public void setSelectExam(StudyEvent studyEvent) {
        // Takes the city id and the subject id (stored as examId) from the event and reloads from
        // page 1. All other filters keep their current values.
        LogUtil.e("coachFragment", "====eeee");
        cityId = studyEvent.getCityId();
        examId = studyEvent.getSubjectId();
        page=1;
        getDataFromNet(page);
    }
}
