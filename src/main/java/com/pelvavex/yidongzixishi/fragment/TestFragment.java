/*
 * Shows the question-bank home screen: the user's rank, accuracy and answer total, a horizontal
 * tab strip, and a ViewPager with one TikuSelectFragment per category. loadData reads the stored
 * exam and city, then getDataFromNet posts the city. When the response flag is "1",
 * recyclerViewData fills the header and rebuilds tabs and pages, and setListener keeps the strip
 * and the pager in step. onResume requests again when the stored exam or city has changed, and a
 * RefreshTikuFirstEvent requests again while keeping the tab the user last clicked. The shared
 * flags isfirst and iscutexam decide whether onResume reloads and which tab a response opens.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.TikuSubjectActivity;
import com.pelvavex.yidongzixishi.adapter.RecycleTabAdapter;
import com.pelvavex.yidongzixishi.base.BaseFragment;
import com.pelvavex.yidongzixishi.bean.TableOfUserinfoBean;
import com.pelvavex.yidongzixishi.bean.TiKuFirstDataBean;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.customview.TestProgressView;
import com.pelvavex.yidongzixishi.event.RefreshTikuFirstEvent;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.GreenDaoUtil;
import com.pelvavex.yidongzixishi.util.OkHttputil;
import com.pelvavex.yidongzixishi.util.UserDataUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestFragment extends BaseFragment {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.progress_view)
    TestProgressView mProgressView;
    @BindView(R.id.rv_title)
    RecyclerView mRvTitle;
    @BindView(R.id.tiku_first_pager)
    ViewPager tiku_first_pager;
    @BindView(R.id.ti_ku_rank)
    TextView ti_ku_rank;
    @BindView(R.id.ti_ku_total)
    TextView ti_ku_total;
    @BindView(R.id.llData)
    LinearLayout llData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;
    private RecycleTabAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private TiKuFirstAdapter mTiKuFirstAdapter;
    private MyProgressDialog mDialog;
    /**
     * Starts as "" but may become null when copied from stored user data; getDataFromNet turns
     * both cases into an empty areaid.
     */
    private String cityId="";
    /**
     * Becomes true once getDataFromNet has run; until then onResume skips its reload check, so the
     * first load comes from loadData alone.
     */
    private boolean isfirst=false;
    private String examId;
    private String examName;
    /**
     * Pages served by TiKuFirstAdapter; recyclerViewData clears and refills this list on every
     * successful response.
     */
    private ArrayList<Fragment> mArrayListfragment;
    /**
     * Index of the tab last clicked in the strip; a response reopens it only when a refresh event
     * is pending.
     */
    private int currnum;
    /**
     * Set by the refresh event so the next successful response restores currnum instead of tab 0;
     * cleared once used, and after an onResume reload.
     */
    private boolean iscutexam=false;
    public static TestFragment newInstance(Bundle bundle) {
        TestFragment fragment = new TestFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onRefreshTikuFirstEvent is delivered
        // only between these two calls, on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    //刷新考试试卷
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTikuFirstEvent(RefreshTikuFirstEvent refreshTikuFirstEvent){
        iscutexam=true;
        //网络数据
        getDataFromNet();
    }
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_test, container, false);
        return view;
    }

    @Override
    public void loadData() {
        // Created before the first request so that recyclerViewData can clear and refill it when a
        // response arrives.
        mArrayListfragment = new ArrayList<>();
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserDataUtil.getPhone(mActivity));
        if (userData!=null){
       examName = userData.getExamName();
       examId = userData.getExamId();
       cityId = userData.getCityId();
         }
        //如果说没有登录或者切换的考试试卷信息
        //默认为国家公务员
        if (TextUtils.isEmpty(examName)||TextUtils.isEmpty(examId)){
            // Only storage is updated here; examName and examId keep their empty values, so the
            // label may stay blank until onResume sees stored "1" differ from the null examId and
            // sets it.
            TableOfUserinfoBean tableOfUserinfoBean = new TableOfUserinfoBean();
            tableOfUserinfoBean.setExamId("1");
            tableOfUserinfoBean.setExamName("国家公务员");
            GreenDaoUtil.updataUserData(UserDataUtil.getPhone(mActivity),tableOfUserinfoBean);
        }
        // The label shows the question bank's subject; tapping it opens the subject picker.
        tvType.setText(examName);
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, TikuSubjectActivity.class));
            }
        });
        //网络数据
        getDataFromNet();
    }

    @Override
    public void onResume() {
        super.onResume();
        //用于重新进入后请求数据，防止第一次请求多次
        if (isfirst) {
            // Compares the stored exam and city with the cached ones: a changed exam updates
            // examId, cityId and the label, a changed city alone updates only cityId, and either
            // one reloads.
            TableOfUserinfoBean   userData = GreenDaoUtil.getUserData(UserDataUtil.getPhone(mActivity));

            if (userData!=null){
            String examId1 = userData.getExamId();
            String cityId1 = userData.getCityId();
            // examId1 must not be null, because equals is called on it directly.
            if (examId1.equals(examId)) {
                // TextUtils.equals treats two nulls as equal, so a city missing both in storage
                // and in the field does not trigger a reload.
                if (!TextUtils.equals(cityId1, cityId)) {
                    cityId = cityId1;
                    //网络数据
                    getDataFromNet();
                    // Cleared after issuing the request, so a response handled later opens tab 0
                    // rather than currnum.
                    iscutexam=false;
                }
            } else {
                examId = examId1;
                cityId = cityId1;
                tvType.setText(userData.getExamName());
                //网络数据
                getDataFromNet();
                iscutexam=false;
            }
            }
        }
    }

    /**
     * Shows a progress dialog and posts areaid; each callback dismisses the dialog, makes exactly
     * one of llData, llNoData and llNoNet visible, and sets isfirst.
     */
    private void getDataFromNet() {
        // A new dialog is created for every request after the previous one is dismissed, and each
        // callback below dismisses only the latest one.
        if (mDialog != null) {
            mDialog.dismissDialog();
        }
        mDialog = new MyProgressDialog(mActivity);
        mDialog.showDialog();
        FormBody.Builder builder = new FormBody.Builder();
        // TextUtils.isEmpty also catches a null cityId, so the form is never given null as a
        // value.
        if (TextUtils.isEmpty(cityId)){
            builder.add("areaid", "");
        }else {
            builder.add("areaid", cityId);
        }
        OkHttputil.postDataHttp(builder, "http://api.example/move_studyApp/Move_Index", mActivity, new ResponseIF() {
            @Override
            public void getHttpData(String s) {
                mDialog.dismissDialog();
                Gson gson = new Gson();
                TiKuFirstDataBean tiKuFirstDataBean = gson.fromJson(s, TiKuFirstDataBean.class);
                // Only flag "1" fills the screen; any other flag shows llNoData.
                if (tiKuFirstDataBean.getFlag().equals("1")){
                    llData.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    llNoNet.setVisibility(View.GONE);
                    recyclerViewData(tiKuFirstDataBean);
                    setListener();
                     // With no refresh pending, the pager and strip go to tab 0; with one, they
                     // return to currnum and the flag is cleared, so later responses start at tab
                     // 0 again.
                     if (!iscutexam){
                    tiku_first_pager.setCurrentItem(0);
                    mRvTitle.smoothScrollToPosition(0);
                     }else {
                    tiku_first_pager.setCurrentItem(currnum);
                    mRvTitle.smoothScrollToPosition(currnum);
                    iscutexam=false;
                     }
                 }else {
                    llData.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    llNoNet.setVisibility(View.GONE);
                         }
                isfirst=true;
            }
            @Override
            public void requestError() {
                mDialog.dismissDialog();
                llData.setVisibility(View.GONE);
                llNoData.setVisibility(View.GONE);
                llNoNet.setVisibility(View.VISIBLE);
                isfirst=true;
            }
            @Override
            public void requestErrorNet() {
                mDialog.dismissDialog();
                llData.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                llNoNet.setVisibility(View.GONE);
                isfirst=true;
            }
        });
        // Also set synchronously, so onResume's reload check is active as soon as the first
        // request has been issued, even before a callback has run.
        isfirst=true;
    }

    /**
     * Links pager and tab strip: selecting a page highlights and centres its tab, and clicking a
     * tab records currnum and switches the page. It must run after recyclerViewData has created
     * the adapter and layout manager it uses.
     */
    private void setListener() {
        tiku_first_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //平分到两边的宽度
                WindowManager manager = mActivity.getWindowManager();
                DisplayMetrics outMetrics = new DisplayMetrics();
                manager.getDefaultDisplay().getMetrics(outMetrics);
                int width = outMetrics.widthPixels;
                int widthtwo = width / 2;
                int itemWidth = adapter.getItemWidth();
                //如果所有子条目的宽度大于屏幕宽度时，才滑动到中间位置
                if (itemWidth>width) {
                    // Places the tab's start 200 px left of screen centre; on a 1080 px wide
                    // screen the offset is 540 - 200 = 340 px.
                    linearLayoutManager.scrollToPositionWithOffset(position, widthtwo - 200);
                    linearLayoutManager.setStackFromEnd(true);
                } else {
                    adapter.setItemWidth(0);
                }
                // clickPos tells the adapter which tab to highlight; notifyDataSetChanged redraws
                // every tab so the previous highlight is cleared.
                adapter.clickPos=position;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //RecyclerView的item点击事件
        adapter.setOnItemClickListener(new RecycleTabAdapter.ItemOnClickListener() {
            private int clickPos;

            @Override
            public void onItemClick(int pos, TextView mTvName, ImageView mIvChoose, View mViewLine,int itemAllLength) {
                // Stored so that a later RefreshTikuFirstEvent reloads and returns to this tab.
                currnum=pos; //公共值
                //将点击的条目变色
                mTvName.setTextColor(mActivity.getResources().getColor(R.color.color_4db8ff));
                //下标显示
                mIvChoose.setVisibility(View.VISIBLE);
                //将横线显示
                mViewLine.setVisibility(View.VISIBLE);
                WindowManager manager = mActivity.getWindowManager();
                DisplayMetrics outMetrics = new DisplayMetrics();
                manager.getDefaultDisplay().getMetrics(outMetrics);
                int width = outMetrics.widthPixels;
                int widthtwo = width / 2;
                //滚动到中间位置
                if (itemAllLength>width) {
                    linearLayoutManager.scrollToPositionWithOffset(pos, widthtwo - 200);
                    linearLayoutManager.setStackFromEnd(true);
                } else {
                    adapter.setItemWidth(0);
                }
                // When pos differs from the current page, this also fires onPageSelected above,
                // which sets clickPos and redraws the strip.
                tiku_first_pager.setCurrentItem(pos);
            }
            @Override
            public int getClickPos(){
                return  clickPos;
            }
        });
    }

    //解析数据+重新数据
    private void recyclerViewData(TiKuFirstDataBean tiKuFirstDataBean) {
        // Fills the header from userinfo, then builds a new layout manager and tab adapter, and
        // rebuilds the page fragments from the same data list, so tab i and page i describe the
        // same entry.
        TiKuFirstDataBean.DataBeanX.UserinfoBean userinfo = tiKuFirstDataBean.getData().getUserinfo();
        String rank = userinfo.getRank();
        // Each empty userinfo field falls back to 0 in its text or in the progress animation.
        if (rank.isEmpty()){
            ti_ku_rank.setText("总排名:0");
        }else {
            ti_ku_rank.setText("总排名:" + rank);
        }
        String accuracy=userinfo.getAccuracy();
        if (accuracy.isEmpty()){
            mProgressView.startAnim(0);
        }else {
            // Parsed as a float and rounded: "87.6" gives 88 and "87.4" gives 87; a non-numeric
            // string throws NumberFormatException.
            int i = Math.round(Float.parseFloat(accuracy));
            mProgressView.startAnim(i);
        }
        String total = userinfo.getTotal();
        if (total.isEmpty()){
            ti_ku_total.setText("累计答题0道");
        }else {
            ti_ku_total.setText("累计答题" + total + "道");
        }
        List<TiKuFirstDataBean.DataBeanX.DataBean> data = tiKuFirstDataBean.getData().getData();
        //区分横竖向展示
        linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        mRvTitle.setLayoutManager(linearLayoutManager);
        //初始数据
        if (iscutexam){
            // With a refresh pending, the adapter is built with currnum preselected and the list
            // jumps to it; otherwise the default constructor is used.
            adapter = new RecycleTabAdapter(mContext,data,currnum);
            mRvTitle.setAdapter(adapter);
            mRvTitle.scrollToPosition(currnum);
        }else {
            adapter = new RecycleTabAdapter(mContext,data);
            mRvTitle.setAdapter(adapter);
        }
        // The old page views are removed and the list is emptied before refilling, so the list
        // holds only this response's pages.
        tiku_first_pager.removeAllViews();
        tiku_first_pager.removeAllViewsInLayout();
        mArrayListfragment.clear();
        // With empty data the list of pages stays cleared, and the pager adapter is notified.
        if (!data.isEmpty()&& data.size()>0) {
            for (int i = 0; i < data.size(); i++) {
                List<TiKuFirstDataBean.DataBeanX.DataBean.ColumnBean> column = data.get(i).getColumn();
                String pid_id = data.get(i).getPid_id();
                String id = data.get(i).getId();
                String name = data.get(i).getName();
                // Each page gets its category's column list plus pid_id, id and name, which it
                // passes on to the activities it opens.
                mArrayListfragment.add(new TikuSelectFragment(column, mActivity, pid_id, id, name));
            }
            // The pager adapter is created once; later responses reuse it, and
            // notifyDataSetChanged, together with getItemPosition returning POSITION_NONE, makes
            // the pager rebuild every page from the refilled list.
            if (mTiKuFirstAdapter == null){
                mTiKuFirstAdapter = new TiKuFirstAdapter(getChildFragmentManager());
                tiku_first_pager.setAdapter(mTiKuFirstAdapter);
            }else {
                mTiKuFirstAdapter.notifyDataSetChanged();
                if (iscutexam){
                tiku_first_pager.setCurrentItem(currnum);
                }
            }
        } else if (mTiKuFirstAdapter != null) {
            mTiKuFirstAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Serves pages straight from mArrayListfragment, so its count and contents change whenever
     * recyclerViewData refills that list.
     */
    class TiKuFirstAdapter extends FragmentStatePagerAdapter{

        public TiKuFirstAdapter( FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mArrayListfragment.get(position);
        }

        @Override
        public int getCount() {
            return mArrayListfragment.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every object tells the pager that no existing page keeps
            // its place, so notifyDataSetChanged destroys and recreates all pages.
            return POSITION_NONE;
        }
    }

    /**
     * Retry for the no-network layout; it reruns getDataFromNet with the current cityId.
     */
    @OnClick(R.id.llNoNet)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llNoNet:
                getDataFromNet();
                break;
        }
    }
}
