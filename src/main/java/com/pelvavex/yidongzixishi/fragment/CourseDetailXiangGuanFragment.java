/*
 * Lists courses related to one course. loadData sends the numeric id to CouserRelatedControl,
 * whose results come back through the CourseRelatedIF callbacks. Success fills the RecyclerView
 * with an adapter whose items open the course details screen for their id. The two error callbacks
 * switch between three sibling panels: the llData scroll container, llNoData and llNoNet. The id
 * is set through newInstance or setCourse_id and is restored from saved state in onCreate.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pelvavex.yidongzixishi.CourseDetailsActivity;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.base.BaseFragment;
import com.pelvavex.yidongzixishi.bean.CourseRelatedBean;
import com.pelvavex.yidongzixishi.bean.CourseRelatedDataBean;
import com.pelvavex.yidongzixishi.control.CouserRelatedControl;
import com.pelvavex.yidongzixishi.interfaces.CourseRelatedIF;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;
import com.zhy.base.adapter.recyclerview.OnItemClickListener;

public class CourseDetailXiangGuanFragment extends BaseFragment implements CourseRelatedIF {
    @BindView(R.id.couserdetial_xiangguanliebiao)
    RecyclerView mRecyclerView;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;
    @BindView(R.id.llData)
    ScrollView llData;
    /**
     * The id starts empty, so parseInt in loadData throws NumberFormatException unless an id is
     * set through newInstance or setCourse_id, or restored from saved state.
     */
    private String course_id = "";

    /**
     * The id lives on the instance and is kept in the saved instance state, so a fragment
     * recreated by the system gets it back in onCreate.
     */
    public static CourseDetailXiangGuanFragment newInstance(Bundle args, String course_id) {
        CourseDetailXiangGuanFragment CourseDetailXiangGuanFragment = new CourseDetailXiangGuanFragment();
        CourseDetailXiangGuanFragment.setArguments(args);
        CourseDetailXiangGuanFragment.setCourse_id(course_id);
        return CourseDetailXiangGuanFragment;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current value is passed as the default, so a bundle without a course_id entry
            // keeps the existing id instead of replacing it with null.
            course_id = savedInstanceState.getString("course_id", course_id);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("course_id", course_id);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_xiangguan, container, false);

        return view;
    }

    @Override
    public void loadData() {
        // The id must parse as a decimal integer.
        new CouserRelatedControl(getActivity(), this,
                Integer.parseInt(course_id), 10);

    }

    @Override
    public void requestError() {
        // Each error callback leaves exactly one of the three panels visible; this one shows
        // llNoNet.
        llData.setVisibility(View.GONE);
        llNoData.setVisibility(View.GONE);
        llNoNet.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestErrorNet() {
        // This callback leaves only llNoData visible.
        llData.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        llNoNet.setVisibility(View.GONE);
    }

    @Override
    public void setCourseRelatedData(final CourseRelatedBean couserDetailBean) {
        // Panel visibility is not changed here; it keeps whatever the layout or an earlier error
        // callback set.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        CommonAdapter<CourseRelatedDataBean> mAdapter = new CommonAdapter<CourseRelatedDataBean>(mActivity, R.layout.item_coursedatial_xiangguan, couserDetailBean.getData()) {
            @Override
            public void convert(ViewHolder viewHolder, CourseRelatedDataBean mItemdata) {
                viewHolder.setText(R.id.ziliaolist_item_name, mItemdata.getTitle());
                viewHolder.setText(R.id.related_keshi_renshu, mItemdata.getLessonnum() +
                        "课时  已有" + mItemdata.getSale_num() + "人报名");
                // The price shown is getPreferential, prefixed with "¥ "; for example, a value of
                // 99 shows as "¥ 99".
                viewHolder.setText(R.id.kechengjiage, "¥ " + mItemdata.getPreferential());
                Glide.with(CourseDetailXiangGuanFragment.this.mActivity).load(mItemdata.getImage()).placeholder(R.drawable.image_placeholder).into(((ImageView) viewHolder.getView(R.id.kechengtupian)));

            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int postion) {
                // postion indexes the same getData() list that backs the adapter, so it picks the
                // tapped item's id.
                CourseDetailsActivity.ActionStart(CourseDetailXiangGuanFragment.this.mActivity, couserDetailBean.getData().get(postion).getId(), 1, true);

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int postion) {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);

    }
}
