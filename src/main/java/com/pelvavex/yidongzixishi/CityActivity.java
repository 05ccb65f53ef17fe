/*
 * Lets the user choose a province for the current exam subject, either from an indexed list or by
 * searching names, and saves the choice to the user's stored record. On start it reads the subject
 * id and type from the intent extras. It loads the stored record to learn the earlier exam and
 * city, and runs one location request whose province is shown as a hint. A pick writes the record
 * keyed by phone. It then opens the main page when no exam was stored, or posts a StudyEvent when
 * the city is new or changed, and finishes. The list and the search overlay both read mDatas, and
 * search clicks index into mSearchDatas.
 */
package com.pelvavex.yidongzixishi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pelvavex.yidongzixishi.adapter.ProvinceAdapter;
import com.pelvavex.yidongzixishi.adapter.RecycleSearchCityAdapter;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.JsonBean;
import com.pelvavex.yidongzixishi.bean.TableOfUserinfoBean;
import com.pelvavex.yidongzixishi.customview.QuickIndex;
import com.pelvavex.yidongzixishi.customview.TagItemDecortation;
import com.pelvavex.yidongzixishi.event.StudyEvent;
import com.pelvavex.yidongzixishi.util.GreenDaoUtil;
import com.pelvavex.yidongzixishi.util.LocationDataUtil;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.SpUtil;
import com.pelvavex.yidongzixishi.util.UserDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityActivity extends BaseActivity {

    //省份集合
    private List<JsonBean> mDatas;
    //搜索后的省份集合
    private List<JsonBean> mSearchDatas;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    @BindView(R.id.quick_index)
    QuickIndex mQuickIndex;
    @BindView(R.id.tv_main_word)
    TextView mTvMainWord;
    private ProvinceAdapter provinceAdapter;
    private LinearLayoutManager linearLayoutManager;
    private TagItemDecortation tagItemDecortation;
    @BindView(R.id.tv_current_city)
    TextView mTvCurrentCity;

    @BindView(R.id.et_city_search)
    EditText mEtCitySearch;
    @BindView(R.id.et_city_search2)
    EditText mEtCitySearch2;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.rv_search_city)
    RecyclerView mRvSearchCity;
    @BindView(R.id.tv_no_city)
    TextView mTvNoCity;
    @BindView(R.id.iv_no_city)
    ImageView mIvNoCity;
    @BindView(R.id.filter_edit2)
    TextView mFilterEdit2;
    @BindView(R.id.iv_search_clear)
    ImageView mIvSearchClear;
    @BindView(R.id.ll_search_list)
    RelativeLayout mLlSearchList;
    private RecycleSearchCityAdapter mSearchCityAdapter;
    @BindView(R.id.filter_edit)
    TextView mFilterEdit;
    private boolean mIsFirstStart;
    private String mSubject_id;
    private String mSubject_type;
    /**
     * examName, examId and the two current-city fields below are read once from the stored record
     * in initView. Every pick handler compares against them to choose between opening the main
     * page and posting an event; a pick never updates them, because the page finishes right after.
     */
    private String examName;
    private String examId;
    private String mCurrentCityName;
    private String mCurrentCityId;
    @BindView(R.id.tv_location_city)
    TextView mTvLocationCity;
    /**
     * Set only when a fix succeeds, and shown as the location label text.
     */
    private String locationProvince;

    /**
     * Replaced on every startLocation call, because the listener destroys the client after each
     * result.
     */
    private AMapLocationClient mLocationClient = null;
    /**
     * Handles the single fix that startLocation asks for. Error code 0 shows the province; any
     * other code shows a retry prompt and makes the label clickable, and each click starts a fresh
     * client. Either way the client is stopped and destroyed afterwards. A null location skips all
     * of this and leaves the client running.
     */
    private AMapLocationListener mLocationListener = new AMapLocationListener(){
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    locationProvince = aMapLocation.getProvince();
                    mTvLocationCity.setText(locationProvince);
                }else{
                    mTvLocationCity.setText("定位失败,请点击重试");
                    mTvLocationCity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startLocation();
                        }
                    });
                    Log.e("AmapError","location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
                //停止定位
                mLocationClient.stopLocation();
                //销毁定位客户端,同时销毁本地定位服务
                mLocationClient.onDestroy();
            }
        }
    };

    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;


    @Override
    public int getContentId() {
        return R.layout.activity_city;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Defaults to true when the preference has never been written.
        mIsFirstStart = (boolean) SpUtil.get(this, "is_first_start", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            mDecorView.setSystemUiVisibility(option);
            // setStatusBarColor exists from Lollipop on, which is why the version check is needed.
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        startLocation();

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Both extras fall back to an empty string when absent; they become the exam id and name
        // written with any pick.
        mSubject_id = bundle.getString("exam_subject_type_id", "");
        mSubject_type = bundle.getString("exam_subject_type", "");
        // A null record, or one with a blank city name or id, leaves the current-city label empty.
        // The back handlers and the current-city click read that empty label as no choice made
        // yet.
        TableOfUserinfoBean bean = GreenDaoUtil.getUserData(UserDataUtil.getPhone(this));
        if (bean != null) {
            examName = bean.getExamName();
            examId = bean.getExamId();
            mCurrentCityName = bean.getCityName();
            mCurrentCityId = bean.getCityId();
            if (TextUtils.isEmpty(mCurrentCityName) || TextUtils.isEmpty(mCurrentCityId)) {
                mTvCurrentCity.setText("");
            } else {
                mTvCurrentCity.setText(mCurrentCityName);
            }
        } else {
            mTvCurrentCity.setText("");
        }

    }

    @Override
    protected void initData() {
        super.initData();
        mSearchDatas = new ArrayList<>();

        // The same list backs the adapter, the sticky headers and the quick-index lookup, so a
        // position means the same province in all three.
        mDatas = LocationDataUtil.getlocationData(this);
        provinceAdapter = new ProvinceAdapter(this, mDatas);
        mRvCity.setAdapter(provinceAdapter);
        linearLayoutManager = new LinearLayoutManager(this);
        mRvCity.setLayoutManager(linearLayoutManager);
        tagItemDecortation = new TagItemDecortation(this, mDatas);
        mRvCity.addItemDecoration(tagItemDecortation);//添加悬停栏

        //点击省份后，进入对应页面
        provinceAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickLisener() {
            @Override
            public void onItemClick(int position) {
                // position indexes mDatas directly, since this adapter was built on that list.
                String region_name = mDatas.get(position).getRegion_name();
                String region_code = mDatas.get(position).getRegion_code();
                TableOfUserinfoBean bean = new TableOfUserinfoBean();
                bean.setPhone(UserDataUtil.getPhone(CityActivity.this));
                bean.setExamName(mSubject_type);
                bean.setExamId(mSubject_id);
                bean.setCityName(region_name);
                bean.setCityId(region_code);
                GreenDaoUtil.updataUserData(UserDataUtil.getPhone(CityActivity.this), bean);

                // With no stored exam this counts as first-time setup: the main page opens and no
                // event is posted. Otherwise an event is posted only when the earlier city was
                // blank or its id differs from the pick. For example, stored id 11 and pick 11
                // post nothing, while pick 12 posts.
                if (TextUtils.isEmpty(examName) || TextUtils.isEmpty(examId)) {
                    startActivity(MainActivity.class);
                }else {
                    if (TextUtils.isEmpty(mCurrentCityName) || TextUtils.isEmpty(mCurrentCityId)) {
                        EventBus.getDefault().post(new StudyEvent(2, mSubject_id, mSubject_type, region_code, region_name));
                    }else {
                        if (!TextUtils.equals(mCurrentCityId, region_code)) {
                            EventBus.getDefault().post(new StudyEvent(2, mSubject_id, mSubject_type, region_code, region_name));
                        }
                    }
                }
                // Called on every pick, after the record is written and any event posted; only this
                // page closes, the Study page that opened it stays.
                finish();
            }
        });


        mQuickIndex.setOnIndexChangedListener(new QuickIndex.OnIndexChangedListener() {
            @Override
            public void OnIndexChanged(String word) {
                // Shows the touched letter in the centre label, then scrolls the first province
                // whose pinyin equals it to the top. The whole string is compared, so getPinyin
                // must return exactly the index letter. With no match the list does not move.
                mTvMainWord.setVisibility(View.VISIBLE);
                mTvMainWord.setText(word);

                //查找对应字母的城市集合
                for (int i = 0; i < mDatas.size(); i++) {
                    String firstWord = mDatas.get(i).getPinyin();
                    if (firstWord.equals(word)) {
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        //跳出循环
                        break;
                    }
                }
            }

            @Override
            public void onUp() {
                // Hides the centre letter as soon as the finger leaves the index.
                mTvMainWord.setVisibility(View.GONE);
            }
        });

        initEtListener();
    }

    /**
     * 实现首页搜索框的点击变化
     */
    private void initEtListener() {
        //RecycleView适配器初始化

        mSearchCityAdapter = new RecycleSearchCityAdapter(this);


        //第二个搜索框按发送/完成/回车时收起软键盘
        mEtCitySearch2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only send, done, or an Enter key-down by returning true.
                // toggleSoftInput flips the keyboard's state, so it hides the keyboard here only
                // because typing left it open.
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    //隐藏软件盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    flag = true;
                }
                return flag;
            }
        });

        //搜索框的点击事件
        mEtCitySearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //隐藏控件
                if (event.getAction() == event.ACTION_DOWN) {
                    mRlSearch.setVisibility(View.GONE);
                    mLlSearch.setVisibility(View.VISIBLE);
                    mLlSearchList.setVisibility(View.VISIBLE);
                    mRvSearchCity.setVisibility(View.VISIBLE);
                    //显示软件盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    mEtCitySearch2.requestFocus();
                    //给第二个搜索框添加焦点
                    mEtCitySearch2.setFocusable(true);
                    mEtCitySearch2.setFocusableInTouchMode(true);
                    return true;
                }
                return false;
            }
        });

        //Et搜索框输入模糊查询
        mEtCitySearch2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A non-empty query keeps every province whose name contains the text as a plain,
                // case-sensitive substring at any position. Matching uses the name only, never the
                // pinyin.
                if (!TextUtils.isEmpty(s)) {
                    mIvSearchClear.setVisibility(View.VISIBLE);
                    mLlSearchList.setBackgroundColor(getResources().getColor(R.color.color_e));
                    mFilterEdit2.setVisibility(View.GONE);
                    mIvNoCity.setVisibility(View.GONE);
                    mTvNoCity.setVisibility(View.GONE);
                    // Cleared before the scan so earlier results never mix in. The click handler
                    // relies on this list matching what the adapter shows.
                    mSearchDatas.clear();
                    for (int i = 0; i < mDatas.size(); i++) {

                        if (mDatas.get(i).getRegion_name().contains(s)){
                            mSearchDatas.add(mDatas.get(i));

                        }
                    }
                    // No matches hides the result list and shows the empty-state image and text.
                    if (mSearchDatas.size() == 0) {
                        mIvNoCity.setVisibility(View.VISIBLE);
                        mTvNoCity.setVisibility(View.VISIBLE);
                        mRvSearchCity.setVisibility(View.GONE);
                    }else {
                        mRvSearchCity.setVisibility(View.VISIBLE);
                        //隐藏无城市控件
                        mIvNoCity.setVisibility(View.GONE);
                        mTvNoCity.setVisibility(View.GONE);
                        /**设置RecycleView的部分*/
                        mRvSearchCity.setLayoutManager(new LinearLayoutManager(CityActivity.this));
                        mSearchCityAdapter.setDatas(mSearchDatas);
                        mRvSearchCity.setAdapter(mSearchCityAdapter);
                    }
                }else {
                    // Empty text, from deleting or from the clear and cancel buttons, empties the
                    // adapter and restores the translucent background. The overlay stays open
                    // until cancel or back.
                    mSearchCityAdapter.clear();
                    mRvSearchCity.setVisibility(View.GONE);
                    mIvNoCity.setVisibility(View.GONE);
                    mTvNoCity.setVisibility(View.GONE);
                    mLlSearchList.setBackgroundColor(getResources().getColor(R.color.color_alpha40));
                }
            }
        });

        //点击RecycleView的item跳转页面
        mSearchCityAdapter.setOnItemClickListener(new RecycleSearchCityAdapter.OnItemClickLisener() {
            @Override
            public void onItemClick(int position) {
                LogUtil.e("mSearchDatas","==="+mSearchDatas.toString());
                // position indexes mSearchDatas, which the text watcher keeps in step with the
                // adapter's data.
                JsonBean bean = mSearchDatas.get(position);
                TableOfUserinfoBean userinfoBean = new TableOfUserinfoBean();
                userinfoBean.setPhone(UserDataUtil.getPhone(CityActivity.this));
                userinfoBean.setExamId(mSubject_id);
                userinfoBean.setExamName(mSubject_type);
                userinfoBean.setCityId(bean.getRegion_code());
                userinfoBean.setCityName(bean.getRegion_name());
                GreenDaoUtil.updataUserData(UserDataUtil.getPhone(CityActivity.this), userinfoBean);
                if (TextUtils.isEmpty(examName) || TextUtils.isEmpty(examId)) {
                    startActivity(MainActivity.class);
                }else {
                    if (TextUtils.isEmpty(mCurrentCityName) || TextUtils.isEmpty(mCurrentCityId)) {
                        EventBus.getDefault().post(new StudyEvent(2, mSubject_id, mSubject_type, bean.getRegion_code(), bean.getRegion_name()));
                    }else {
                        // Unlike the province list, an event is posted here only when both the
                        // name and the id differ from the stored city. A pick matching either one
                        // posts nothing.
                        if (!TextUtils.equals(bean.getRegion_name(), mCurrentCityName) && !TextUtils.equals(bean.getRegion_code(), mCurrentCityId)) {
                            EventBus.getDefault().post(new StudyEvent(2, mSubject_id, mSubject_type, bean.getRegion_code(), bean.getRegion_name()));
                        }
                    }
                }
                finish();

            }
        });
    }

    @OnClick({R.id.headBack, R.id.tv_current_city,R.id.iv_search_clear,R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                //用户地区信息完整且当前地区不为空时才允许关闭
                if (isUserCityTypeEmpty()) {
                    if (TextUtils.isEmpty(mTvCurrentCity.getText().toString())) {
                        showNormalToast("请选择省份");
                    } else {
                        finish();
                    }
                } else {
                    showNormalToast("请选择省份");
                }
                break;
            case R.id.tv_current_city:
                // Keeps the earlier city: only the exam id and name are set on the record before
                // the write. An event carrying the earlier city is posted unless examId equals
                // 1000. An empty label makes the click do nothing.
                if (!TextUtils.isEmpty(mTvCurrentCity.getText().toString())) {
                    //多个科目时，第一次点击当前地区进入正常
                    TableOfUserinfoBean bean = new TableOfUserinfoBean();
                    bean.setExamName(mSubject_type);
                    bean.setExamId(mSubject_id);
                    GreenDaoUtil.updataUserData(UserDataUtil.getPhone(CityActivity.this), bean);
                    if (!TextUtils.equals(examId,"1000")) {
                        EventBus.getDefault().post(new StudyEvent(2, mSubject_id, mSubject_type, mCurrentCityId, mCurrentCityName));
                    }
                    finish();
                }
                break;
            case R.id.iv_search_clear:
                // Emptying the text fires afterTextChanged, which clears the results and hides the
                // list.
                mIvSearchClear.setVisibility(View.GONE);
                mEtCitySearch2.setText("");
                break;
            case R.id.tv_cancle:
                    // Emptying the text fires the watcher's empty branch, and the lines below swap
                    // the overlay back for the static bar.
                    mEtCitySearch2.setText("");
                    mSearchCityAdapter.clear();
                    mRlSearch.setVisibility(View.VISIBLE);
                    mLlSearch.setVisibility(View.GONE);
                    mLlSearchList.setVisibility(View.GONE);
                //隐藏软件盘
                InputMethodManager im = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(this.getCurrentFocus().getApplicationWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                //取消焦点
                mEtCitySearch.clearFocus();

                break;
        }
    }


    @Override
    public void onBackPressed() {
        // mRlSearch being GONE means the search overlay is open, so back first closes it. Only
        // with the overlay closed does the headBack exit rule apply. super.onBackPressed is never
        // called; finish is the only way out.
        if (mRlSearch.getVisibility() == View.GONE) {
            mRlSearch.setVisibility(View.VISIBLE);
            mLlSearch.setVisibility(View.GONE);
            mLlSearchList.setVisibility(View.GONE);
            mEtCitySearch2.setText("");
            mSearchCityAdapter.clear();
        }else {
            if (isUserCityTypeEmpty()) {
                if (TextUtils.isEmpty(mTvCurrentCity.getText().toString())) {
                    showNormalToast("请选择省份");
                } else {
                    finish();
                }
            } else {
                showNormalToast("请选择省份");
            }
        }
    }
    /**
     * 开始定位
     */
    public void startLocation() {
        // Builds a new client on every call because the listener destroys the old one after each
        // result. The options ask for one fix, so each call gives exactly one listener callback.
        mTvLocationCity.setText("正在定位中...");
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置定位一次
        mLocationOption.setOnceLocation(true);

        //设置是否返回最新的定位信息
        mLocationOption.setOnceLocationLatest(true);
        //不强制刷新WIFI
        mLocationOption.setWifiActiveScan(false);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位请求超时时间为20秒
        mLocationOption.setHttpTimeOut(20000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }
    /**
     * 判断用户的地区名称和地区id是否都已填写
     *
     * @return 都不为空时返回true
     */
    public boolean isUserCityTypeEmpty() {
        // Gives false for a null record and for a blank name or id. Because of that, a user with
        // no stored city cannot leave through back or headBack, only by picking a province.
        boolean isEmpty = false;
        TableOfUserinfoBean bean = GreenDaoUtil.getUserData(UserDataUtil.getPhone(this));
        if (bean == null) {
            isEmpty = false;
        } else {
            if (TextUtils.isEmpty(bean.getCityName()) || TextUtils.isEmpty(bean.getCityId())) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }
        }
        return isEmpty;
    }
}
