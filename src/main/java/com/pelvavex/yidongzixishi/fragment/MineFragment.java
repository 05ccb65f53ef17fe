/*
 * Shows the user's profile screen: nickname, avatar and a list whose rows open other screens, plus
 * counts of courses, live sessions and finished downloads. Each onResume calls getCourseNum, which
 * starts a MineCourseNumControl with this fragment as its MineCourseNumIF listener, fills the
 * shared download Properties on first use and reloads the completed-download list from the
 * database. The setCourseNumData and requestError callbacks then build a MineCourseNumDataBean
 * from the server counts (or zeros) and the local download count and hand it to the adapter.
 * loadData creates that adapter, so a callback that arrives before loadData has run finds no
 * adapter.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvavex.downloadvideo.bean.DownEntityGen;
import com.pelvavex.downloadvideo.db.GreenDaoContext;
import com.pelvavex.downloadvideo.db.GreenDaoManager;
import com.pelvavex.downloadvideo.gen.DownEntityGenDao;
import com.pelvavex.toolslibrary.utils.LogUtil;
import com.pelvavex.yidongzixishi.MyApplication;
import com.pelvavex.yidongzixishi.MyCollectedClassActivity;
import com.pelvavex.yidongzixishi.MyCollectionSubjectActivity;
import com.pelvavex.yidongzixishi.MyMicroClassActivity;
import com.pelvavex.yidongzixishi.MyOrderActivity;
import com.pelvavex.yidongzixishi.MyRecordActivity;
import com.pelvavex.yidongzixishi.MyWrongSubjectActivity;
import com.pelvavex.yidongzixishi.OfflineCacheActivity;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.SettingActivity;
import com.pelvavex.yidongzixishi.SubjectActivity;
import com.pelvavex.yidongzixishi.TicketActivity;
import com.pelvavex.yidongzixishi.adapter.RecycleMineAdapter;
import com.pelvavex.yidongzixishi.base.BaseFragment;
import com.pelvavex.yidongzixishi.bean.MineCourseNumBean;
import com.pelvavex.yidongzixishi.bean.MineCourseNumDataBean;
import com.pelvavex.yidongzixishi.control.MineCourseNumControl;
import com.pelvavex.yidongzixishi.interfaces.MineCourseNumIF;
import com.pelvavex.yidongzixishi.server.ZhiBoOpenHelper;
import com.pelvavex.yidongzixishi.util.SpUtil;
import com.pelvavex.yidongzixishi.util.UrlUtil;
import com.pelvavex.yidongzixishi.util.UserDataUtil;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment implements MineCourseNumIF {
    @BindView(R.id.iv_user)
    ImageView mIvUser;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    /**
     * Created in loadData; requestError checks it for null before use.
     */
    private RecycleMineAdapter mAdapter;
    /**
     * Holds the rows whose Download_status is "complete"; only its size is read, as the download
     * count.
     */
    private List<DownEntityGen> downloadinglists = new ArrayList<>();

    /**
     * Stores the given bundle as the fragment's arguments.
     */
    public static MineFragment newInstance(Bundle bundle) {
        MineFragment mineFragment = new MineFragment();
        mineFragment.setArguments(bundle);
        return mineFragment;
    }

    @Override
    public void onResume() {
        // Reloads the counts on every resume, so they are fresh after returning from a screen
        // opened from this list.
        super.onResume();
        getCourseNum();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the returned view is handed back to the caller, which
        // attaches it.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        return view;
    }

    @Override
    public void loadData() {
        // Views bound with @BindView are read here, so this must run after the view exists.
        userName.setText(UserDataUtil.getNickName(mActivity));
        mRecycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new RecycleMineAdapter(mActivity);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecycleMineAdapter.OnItemClickLisener() {
            @Override
            public void onItemClick(int position) {
                // Row index selects the target screen; any position outside 0 to 10 does nothing.
                switch (position) {
                    case 0://录播
                        // Rows 0 and 1 open the same activity and differ only by the "startTpye"
                        // extra, "1" or "2".
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("startTpye", "1");
                        startActivity(MyMicroClassActivity.class, bundle1);
                        break;
                    case 1://直播
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("startTpye", "2");
                        startActivity(MyMicroClassActivity.class, bundle2);
                        break;
                    case 2://收藏课程
                        Bundle bundle3 = new Bundle();
                        // Row 2 passes "3" under the same key but opens a different activity.
                        bundle3.putString("startTpye","3" );
                        startActivity(MyCollectedClassActivity.class, bundle3);
                        break;
                    case 3://缓存课程
                        startActivity(OfflineCacheActivity.class);
                        break;
                    case 4://学习记录
                        startActivity(MyRecordActivity.class);
                        break;
                    case 5://我的错题
                        startActivity(MyWrongSubjectActivity.class);
                        break;
                    case 6://我的收藏
                        startActivity(MyCollectionSubjectActivity.class);
                        break;
                    case 7://我的订单
                        startActivity(MyOrderActivity.class);
                        break;
                    case 8://优惠券
                        startActivity(TicketActivity.class);
                        break;
                    case 9:
                        startActivity(SubjectActivity.class);
                        break;
                    case 10://系统设置
                        startActivity(SettingActivity.class);
                        break;
                }
            }
        });
        String userImg = UserDataUtil.getUserImg(mActivity);
        // With no stored image URL the avatar keeps whatever the layout sets.
        if (!TextUtils.isEmpty(userImg)) {
            Glide.with(this).load(userImg).into(mIvUser);
        }
    }
    private void getCourseNum() {
        // The instance is not kept; this fragment is passed as the listener that receives
        // setCourseNumData or requestError.
        new MineCourseNumControl(getActivity(), this);
        // Runs only while the shared userName is empty; once it is set to a non-empty value, later
        // resumes skip this block.
        if (TextUtils.isEmpty(com.pelvavex.downloadvideo.Properties.userName)) {
            com.pelvavex.downloadvideo.Properties.project_type = "9";
            com.pelvavex.downloadvideo.Properties.m3u8Url = UrlUtil.getM3uUrl();
            com.pelvavex.downloadvideo.Properties.appPath = MyApplication.appPath;
            com.pelvavex.downloadvideo.Properties.userName = (String) SpUtil.get(MyApplication.getContext(), "phone", "nouser");
            LogUtil.e("123458", "===222=" + com.pelvavex.downloadvideo.Properties.userName);
            // context is set before sid because sid is read from Properties.context.
            com.pelvavex.downloadvideo.Properties.context = MyApplication.getContext();
            com.pelvavex.downloadvideo.Properties.sid = UserDataUtil.getSid(com.pelvavex.downloadvideo.Properties.context);
            LogUtil.e("123458", "===333=");
            LogUtil.e("123458", "====" + com.pelvavex.downloadvideo.Properties.userName);
            // Assigned after userName because the helper is built with that user name.
            com.pelvavex.downloadvideo.Properties.openHelper = ZhiBoOpenHelper.getInstance(new GreenDaoContext(), com.pelvavex.downloadvideo.Properties.userName, null);
            com.pelvavex.downloadvideo.Properties.errorPath = "/mnt/sdcard/offcnitc/Yidongzixishicrash_log.txt";
        }
        DownEntityGenDao downEntityGenDao = GreenDaoManager.getInstance().getDownEntityGenDao();
        // Replaces the list on each call, so the download count follows the database as of the
        // latest resume.
        downloadinglists = downEntityGenDao.queryBuilder().where(DownEntityGenDao.Properties.Download_status.eq("complete")).build().list();
    }
    @OnClick(R.id.rl_settings)
    public void onViewClicked() {
    }
    @Override
    public void requestError() {
        // Fallback when the count request fails: course and live counts are zero and the download
        // count is the local list size, e.g. 3 completed rows give 3, 0, 0.
        MineCourseNumDataBean mineCourseNumDataBean = new MineCourseNumDataBean();
        if (downloadinglists!=null){
            // Both branches store the list size; an empty list gives 0.
            if (downloadinglists.size()==0){
                mineCourseNumDataBean.setDownload_number(0);
            }else { mineCourseNumDataBean.setDownload_number(downloadinglists.size()); }
        mineCourseNumDataBean.setCourse_number(0);
        mineCourseNumDataBean.setLive_number(0);}
        if (mAdapter != null) {
            mAdapter.setCourseNumData(mineCourseNumDataBean);
        }
    }

    @Override
    public void setCourseNumData(MineCourseNumBean mineCourseNumBean) {
        MineCourseNumDataBean mineCourseNumDataBean = new MineCourseNumDataBean();
        // Server counts are used only when the flag equals "1"; any other flag, including null,
        // sets both to zero.
        if (TextUtils.equals("1",mineCourseNumBean.getFlag())){
            mineCourseNumDataBean.setCourse_number( mineCourseNumBean.getData().getCourse_number());
            mineCourseNumDataBean.setLive_number( mineCourseNumBean.getData().getLive_number());
        }else {
            mineCourseNumDataBean.setCourse_number(0);
            mineCourseNumDataBean.setLive_number(0);
        }
        // The download count always comes from the local list, never from the response; e.g. flag
        // "1" with 5 courses, 2 live and 4 completed rows gives 5, 2, 4.
        if (downloadinglists!=null){
            if (downloadinglists.size()==0){
                mineCourseNumDataBean.setDownload_number(0);
            }else {
                mineCourseNumDataBean.setDownload_number(downloadinglists.size());
            }
        }
        mAdapter.setCourseNumData(mineCourseNumDataBean);
    }
}
