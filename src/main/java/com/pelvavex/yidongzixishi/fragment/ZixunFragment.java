/*
 * Lists news items for one category, given by exam type, city, key and value, and opens a detail
 * page for the tapped item. The four strings come from the argument constructor and are carried
 * across recreation through onSaveInstanceState and onCreate. loadData hands three of them to a
 * ZixunDataControl together with this fragment as its ZixunDataIF. setZixunData fills the
 * RecyclerView and sends taps to ZiXunDetailActivity.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.ZiXunDetailActivity;
import com.pelvavex.yidongzixishi.adapter.RecycleZiXunListAdapter;
import com.pelvavex.yidongzixishi.base.BaseFragment;
import com.pelvavex.yidongzixishi.bean.ZixunBean;
import com.pelvavex.yidongzixishi.bean.ZixunNewsListBean;
import com.pelvavex.yidongzixishi.control.ZixunDataControl;
import com.pelvavex.yidongzixishi.interfaces.ZixunDataIF;

import java.util.List;

/**
 * Lint's ValidFragment check is suppressed because of the argument constructor; the system
 * rebuilds the fragment with the empty one.
 */
@SuppressLint("ValidFragment")
public class ZixunFragment extends BaseFragment implements ZixunDataIF {



    private String examTypeId;
    private String cityId;
    private String key;
    private String value;

    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    /** For the system's re-creation; onCreate takes the category back from the saved state. */
    public ZixunFragment() {
    }

    /**
     * Used when creating the fragment in code; the values live only in fields, so
     * onSaveInstanceState has to carry them across recreation.
     */
    public ZixunFragment(String examTypeId,String cityId,String key,String value) {
        this.examTypeId = examTypeId;
        this.cityId=cityId;
        this.key=key;
        this.value=value;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh instance, so the values set by the constructor are kept.
        if (savedInstanceState != null) {
            examTypeId = savedInstanceState.getString("examTypeId");
            cityId = savedInstanceState.getString("cityId");
            key = savedInstanceState.getString("key");
            value = savedInstanceState.getString("value");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match the ones onCreate reads back.
        outState.putString("examTypeId", examTypeId);
        outState.putString("cityId", cityId);
        outState.putString("key", key);
        outState.putString("value", value);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = View.inflate(mContext, R.layout.fragment_zixun, null);

        return view;
    }

    @Override
    public void loadData() {
        // The control is not kept in a field, and value is not passed to it.
        ZixunDataControl zixunDataControl=new ZixunDataControl(mActivity,this,examTypeId,cityId,key);
    }

    /**
     * A failed request leaves the list as it was.
     */
    @Override
    public void requestError() {

    }

    @Override
    public void setZixunData(ZixunBean zixunBean) {
        // Final so the click listener below reads titles and ids from the same list the adapter
        // shows.
        final List<ZixunNewsListBean> news_list = zixunBean.getNews_list();
        RecycleZiXunListAdapter recycleZiXunListAdapter=new RecycleZiXunListAdapter(mActivity,news_list);
        // A new adapter and LinearLayoutManager are set on every call, replacing whatever the list
        // showed before.
        mRecycleView.setAdapter(recycleZiXunListAdapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mActivity));

        recycleZiXunListAdapter.setOnItemClickListener(new RecycleZiXunListAdapter.OnItemClickLisener() {
            @Override
            public void onItemClick(int position,String news_id,String modelid) {
                Bundle bundle= new Bundle();
                // Values come from news_list at the tapped position rather than from the
                // callback's news_id and modelid arguments; type is always "1".
                bundle.putString("activity_title",news_list.get(position).getNews_title());
                bundle.putString("id",news_list.get(position).getNews_id());
                bundle.putString("modelid",news_list.get(position).getNews_modelid());
                bundle.putString("type","1");
                startActivity(ZiXunDetailActivity.class,bundle);
            }
        });
    }
}
