/*
 * Shows a course's package contents as a list. loadData hands the numeric course id to
 * GetPackageListControl, whose results come back through the GetPackageListIF callbacks.
 * setPackageList then builds an adapter over the returned items, and tapping one opens the course
 * details screen for that item's id. initView and loadData override BaseFragment hooks, and
 * mActivity comes from BaseFragment.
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

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pelvavex.yidongzixishi.CourseDetailsActivity;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.base.BaseFragment;
import com.pelvavex.yidongzixishi.bean.PackageListBean;
import com.pelvavex.yidongzixishi.bean.PackageListItemBean;
import com.pelvavex.yidongzixishi.control.GetPackageListControl;
import com.pelvavex.yidongzixishi.interfaces.GetPackageListIF;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;
import com.zhy.base.adapter.recyclerview.OnItemClickListener;

public class CourseDetailTaocanneirongFragment extends BaseFragment implements GetPackageListIF {
    @BindView(R.id.couserdetial_taocanneirong)
    RecyclerView mRecyclerView;
    /**
     * This must be a decimal integer string because loadData parses it with Integer.parseInt; a
     * null or non-numeric value makes that call throw NumberFormatException.
     */
    public String courseid;

    /**
     * The course id is set on the instance, not put into the arguments bundle, so it is kept in
     * the saved instance state and restored if the system recreates the fragment.
     */
    public static CourseDetailTaocanneirongFragment newInstance(Bundle args, String courseid) {
        CourseDetailTaocanneirongFragment courseDetailTaocanneirongFragment = new CourseDetailTaocanneirongFragment();
        courseDetailTaocanneirongFragment.setArguments(args);
        courseDetailTaocanneirongFragment.setCourseid(courseid);
        return courseDetailTaocanneirongFragment;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved value is restored only when nothing has set the id yet, so an id given through
        // setCourseid before onCreate wins over the saved one.
        if (savedInstanceState != null && courseid == null) {
            courseid = savedInstanceState.getString("courseid");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("courseid", courseid);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_taocanneirong, container, false);
        return view;
    }

    @Override
    public void loadData() {
        // The control object is not kept anywhere; its outcome arrives only through setPackageList
        // or requestError on this fragment.
        new GetPackageListControl(getActivity(), this, Integer.parseInt(courseid));
    }


    @Override
    public void requestError() {

    }

    @Override
    public void setPackageList(final PackageListBean mCourseMuluBean) {
        // Every callback installs a fresh layout manager and adapter, so a later result replaces
        // the earlier list rather than adding to it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        CommonAdapter<PackageListItemBean> mAdapter = new CommonAdapter<PackageListItemBean>(getActivity(), R.layout.item_coursedatial_xiangguan, mCourseMuluBean.getData()) {
            @Override
            public void convert(ViewHolder viewHolder, PackageListItemBean mItemdata) {
                viewHolder.setText(R.id.ziliaolist_item_name, mItemdata.getTitle());
                // For example, lessonnum 12 and sale_num 300 produce "12课时  已有300人报名".
                viewHolder.setText(R.id.related_keshi_renshu, mItemdata.getLessonnum() +
                        "课时  已有" + mItemdata.getSale_num() + "人报名");
                viewHolder.setText(R.id.kechengjiage, "¥ " + mItemdata.getPrice());
                Glide.with(CourseDetailTaocanneirongFragment.this.mActivity).load(mItemdata.getImage()).placeholder(R.drawable.image_placeholder).into(((ImageView) viewHolder.getView(R.id.kechengtupian)));

            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int postion) {
                // postion indexes the same getData() list the adapter was built from, so the
                // tapped row maps to the right item id.
                CourseDetailsActivity.ActionStart(CourseDetailTaocanneirongFragment.this.mActivity, mCourseMuluBean.getData().get(postion).getId(), 1, true);

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int postion) {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);


    }
}
