/*
 * Lists exam subjects and lets the user pick cities for one subject, saving each choice to a local
 * GreenDao table keyed by the current phone number. The constructor starts a one-shot AMap
 * location request and loads the city list and a query of the user's saved exams. The location
 * callback stores the province text and redraws the row at mPosition. setCityGridVisible records
 * whether the city panel is open and at which position; show rebuilds that panel, ticks the cities
 * found in the saved query and counts them. Grid taps toggle a city, write or delete its row, and
 * redraw the panel.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pelvavex.yidongzixishi.MainActivity;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.DataSubjectBean;
import com.pelvavex.yidongzixishi.bean.JsonBean;
import com.pelvavex.yidongzixishi.bean.TableOfUserinfoBean;
import com.pelvavex.yidongzixishi.mview.NoScrollGridView;
import com.pelvavex.yidongzixishi.util.ActivityUtils;
import com.pelvavex.yidongzixishi.util.GreenDaoUtil;
import com.pelvavex.yidongzixishi.util.LocationDataUtil;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.UserDataUtil;

import java.util.List;

import org.greenrobot.greendao.query.Query;

public class RecycleSubjectAdapter extends RecyclerView.Adapter {
    private String cityId = "";
    private final LayoutInflater mInflater;
    private List<DataSubjectBean> datas;
    private Activity mContext;
    /**
     * Whether the city panel is shown; a single flag serves the whole adapter and changes only
     * through setCityGridVisible.
     */
    private boolean cityStatus;
    private String cityName = "";
    private AMapLocationClient mLocationClient = null;
    private OnItemClickLisener mOnItemClickLisener;
    /**
     * City entries whose checked flags are shared state: show and grid taps both change them, and
     * each CityGridAdapter reads this same list.
     */
    private final List<JsonBean> mDatas;
    /**
     * Query of the user's saved exam rows; each list() call runs it again, so show and the tap
     * handler see rows that were just inserted or deleted.
     */
    private final Query<TableOfUserinfoBean> addExams;
    CityGridAdapter cityGridAdapter = null;
    /**
     * Reset to zero on each bind of the panel row before the checked cities are counted.
     */
    private int selectNum = 0;
    private String locationProvince;
    /**
     * Either outcome sets locationProvince and redraws the row at mPosition so the panel shows the
     * new text. The client is then stopped and destroyed, so another attempt needs a new client
     * from startLocation.
     */
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    locationProvince = aMapLocation.getProvince();//定位的省
                } else {
                    locationProvince = "定位失败";
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }


                notifyItemChanged(mPosition);
                mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
                mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。

            }
        }
    };
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Position of the row that holds the city panel. It starts at 1 and setCityGridVisible
     * replaces it; the redraws after location and after grid taps target it.
     */
    private int mPosition=1;
    /**
     * Sets the in-progress text first, so a panel drawn before the callback shows it. Each call
     * creates a new client, which lets the retry tap call this again after the old client was
     * destroyed.
     */
    public void startLocation() {
        locationProvince = "定位中";
        //初始化定位
        mLocationClient = new AMapLocationClient(mContext.getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次。
        mLocationOption.setOnceLocation(true);
        //单次定位时取最新的定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置是否强制刷新WIFI，默认为true，强制刷新。
        mLocationOption.setWifiActiveScan(false);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位请求超时时间，单位是毫秒，默认30000毫秒，建议超时时间不要低于8000毫秒。
        mLocationOption.setHttpTimeOut(20000);

        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }


    public RecycleSubjectAdapter(Activity context, List<DataSubjectBean> data) {
        this.datas = data;
        this.mContext = context;
        // mContext is assigned just above, which startLocation needs for its application context.
        startLocation();//启动定位
        mInflater = LayoutInflater.from(context);
        mDatas = LocationDataUtil.getlocationData(context);
        addExams = GreenDaoUtil.getAddExams(UserDataUtil.getPhone(context));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_subject, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.show(position);
    }

    /***
     * 收起或者展开选择地区
     */
    public void setCityGridVisible(boolean visibleStatus,int position) {
        // The same flag serves every position, so opening the panel at one position and closing it
        // at another both update this one state.
        cityStatus = visibleStatus;
        mPosition=position ;
        notifyItemChanged(position);
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_subject_name)
        TextView mTvSubjectName;
        @BindView(R.id.iv_intent_city)
        ImageView mIvIntentCity;
        @BindView(R.id.llCityGrid)
        LinearLayout llCityGrid;
        @BindView(R.id.locationCity)
        TextView locationCity;
        @BindView(R.id.gridView)
        NoScrollGridView gridView;
        @BindView(R.id.cityNum)
        TextView cityNum;

        @BindView(R.id.selectImg)
        ImageView selectImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(final int position) {
            mTvSubjectName.setText(datas.get(position).getTitle());
            final DataSubjectBean bean = datas.get(position);
            // Only the subject with id "1000" carries the city panel, the city count and the
            // intent-city icon; its select tick stays hidden.
            if (TextUtils.equals(bean.getId(), "1000")) {
                selectImg.setVisibility(View.GONE);
                selectNum = 0;
                // For each city, the saved rows with exam id "1000" are scanned: a matching city
                // id marks the city checked and stops the scan, and a non-matching one marks it
                // unchecked. E.g. with saved cities {A} and list [A, B], A becomes checked and B
                // unchecked, so selectNum ends at 1. When the query returns no rows with that exam
                // id, the flags keep whatever taps set.
                for (int i = 0; i < mDatas.size(); i++) {
                    if (addExams != null && addExams.list().size() != 0) {
                        for (int i1 = 0; i1 < addExams.list().size(); i1++) {
                            if (TextUtils.equals("1000", addExams.list().get(i1).getExamId())) {
                                if (TextUtils.equals(mDatas.get(i).getRegion_code(), addExams.list().get(i1).getCityId())) {
                                    mDatas.get(i).setCheked(true);
                                    break;
                                } else {
                                    mDatas.get(i).setCheked(false);
                                }
                            }
                        }
                    }
                    if (mDatas.get(i).isCheked()) {
                        selectNum++;
                    }
                }
                if (selectNum != 0) {
                    // Appending "" turns the count into text; setText with a bare int would be
                    // read as a resource id.
                    cityNum.setText(selectNum + "");
                    cityNum.setVisibility(View.VISIBLE);
                } else {
                    cityNum.setVisibility(View.GONE);
                }

                if (cityStatus) {
                    llCityGrid.setVisibility(View.VISIBLE);
                    gridView.setFocusable(false);
                    // A new grid adapter is built on every bind while the panel is open, and it
                    // reads the same mDatas and query.
                    cityGridAdapter = new CityGridAdapter(mContext, mDatas, addExams);
                    gridView.setAdapter(cityGridAdapter);
                    // Tapping the location text retries location only when the failure text is
                    // showing.
                    if (TextUtils.equals(locationProvince,"定位失败")){
                        locationCity.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startLocation();
                            }
                        });
                    }
                    locationCity.setText(locationProvince);
                } else {
                    llCityGrid.setVisibility(View.GONE);
                }
                mIvIntentCity.setVisibility(View.VISIBLE);
            } else {
                // For other subjects the tick shows if any saved row has this subject's id. The
                // loop breaks on the first match, so a later mismatch cannot hide the tick again.
                if (addExams != null && addExams.list().size() != 0) {
                    LogUtil.e("addExams", "====" + addExams.list().toString());
                    for (int i = 0; i < addExams.list().size(); i++) {
                        if (TextUtils.equals(bean.getId(), addExams.list().get(i).getExamId())) {
                            selectImg.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            selectImg.setVisibility(View.GONE);
                        }
                    }
                } else {
                    selectImg.setVisibility(View.GONE);
                }
                cityNum.setVisibility(View.GONE);
                llCityGrid.setVisibility(View.GONE);
                mIvIntentCity.setVisibility(View.GONE);
            }


            // Listeners are set on every bind, including rows whose grid is hidden, and they read
            // mDatas and addExams at tap time.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                    final String cityCode = mDatas.get(index).getRegion_code();
                    String cityName = mDatas.get(index).getRegion_name();
                    // The old checked value decides the action: a checked city has its row
                    // deleted, and an unchecked one gets a row inserted.
                    boolean cheked = mDatas.get(index).isCheked();
                    mDatas.get(index).setCheked(!cheked);
                    // The flag is flipped first so the redraw shows the change. The redraw is only
                    // queued, so the table write below runs before show syncs the flags from the
                    // query again.
                    notifyItemChanged(mPosition);
                    TableOfUserinfoBean tableOfUserinfoBean = new TableOfUserinfoBean();
                    tableOfUserinfoBean.setPhone(UserDataUtil.getPhone(mContext));
                    tableOfUserinfoBean.setCityId(cityCode);
                    tableOfUserinfoBean.setCityName(cityName);
                    tableOfUserinfoBean.setExamId("1000");
                    tableOfUserinfoBean.setExamName("公务员");
                    if (cheked) {
                        GreenDaoUtil.deleteUserData(UserDataUtil.getPhone(mContext), "1000", cityCode);
                    } else {
                        // When saved rows already exist, the new row is stored with isChecked "0".
                        // For the first saved row it is "1", MainActivity is started if no
                        // instance exists, and this activity finishes.
                        if (addExams != null && addExams.list().size() !=0) {
                            tableOfUserinfoBean.setIsChecked("0");
                            GreenDaoUtil.insertUserData(tableOfUserinfoBean);
                        } else {
                            tableOfUserinfoBean.setIsChecked("1");
                            GreenDaoUtil.insertUserData(tableOfUserinfoBean);
                            if (!ActivityUtils.isActivityExists(MainActivity.class)) {
                                Intent intent =new Intent();
                                intent.setClass(mContext, MainActivity.class);
                                mContext.startActivity(intent);
                            }
                            mContext.finish();
                        }
                    }
                }
            });

            // The click passes the position captured at bind time, along with the bean's id and
            // name.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLisener != null) {
                        mOnItemClickLisener.onItemClick(position, bean.getId(), bean.getName());
                    }
                }
            });
        }

    }

    /**
     * Only one listener is kept: a new call replaces the previous one, and null turns row clicks
     * off.
     */
    public void setOnItemClickListener(OnItemClickLisener listener) {
        this.mOnItemClickLisener = listener;
    }

    public interface OnItemClickLisener {
        void onItemClick(int position, String examId, String name);
    }


}
