/*
 * Lists recommended courses from RecommendDataBean items, each row showing a Glide-loaded image,
 * title, lesson count and price, and a tap opens CourseDetailsActivity. The adapter holds the list
 * by reference. addMoreData appends to it and updateData swaps in another list, and each ends with
 * a full notifyDataSetChanged refresh. onBindViewHolder forwards the position to the holder's show
 * method, which reads that row's bean from the list current at that moment.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelvavex.yidongzixishi.CourseDetailsActivity;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.RecommendDataBean;
import com.pelvavex.yidongzixishi.util.LogUtil;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter {

    private List<RecommendDataBean> courseList;
    private Activity mActivity;

    public RecommendAdapter(Activity activity, List<RecommendDataBean> list) {
        this.mActivity = activity;
        this.courseList = list;
    }

    @Override
    public int getItemCount() {
        // Unlike a null-checked count, this requires a non-null list; a null one throws here.
        return courseList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the root layout's layout_ attributes are not
        // applied against the RecyclerView.
        View view = View.inflate(mActivity, R.layout.coach_course_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.show(position);
    }

    /**
     * 追加数据并刷新
     */
    public void addMoreData(List<RecommendDataBean> list) {
        // Appends into the held list object, which is the constructor's list unless updateData
        // replaced it.
        this.courseList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 更新数据
     */
    public void updateData(List<RecommendDataBean> list) {
        // The old list is emptied before the new one is adopted, so any other code still holding
        // the old list sees it become empty.
        this.courseList.clear();
        this.courseList = list;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.courseImg)
        ImageView courseImg;
        @BindView(R.id.courseTitle)
        TextView courseTitle;
        @BindView(R.id.courseClassHour)
        TextView courseClassHour;
        @BindView(R.id.coursePrice)
        TextView coursePrice;
        @BindView(R.id.ll_root)
        LinearLayout mLlRoot;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(final int position) {
            final RecommendDataBean coachCourseListBean = courseList.get(position);
            Glide.with (mActivity) .load(coachCourseListBean.getImage())
                    .placeholder(R.drawable.image_placeholder).into(courseImg);
            courseTitle.setText(coachCourseListBean.getTitle());
            courseClassHour.setText(coachCourseListBean.getLessonnum() + "课时");
            String price = coachCourseListBean.getPrice();
            // Only the exact string "0.00" shows the free label in color_64b722. Any other value,
            // including "0" or null, shows the preferential price with a ￥ prefix in color_ff6849.
            if (TextUtils.equals("0.00", price)) {
                coursePrice.setTextColor(mActivity.getResources().getColor(R.color.color_64b722));
                coursePrice.setText("免费");
            } else {
                coursePrice.setTextColor(mActivity.getResources().getColor(R.color.color_ff6849));
                coursePrice.setText("￥" + coachCourseListBean.getPreferential());
            }
            mLlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // courseList is read again at click time, so after updateData the tap uses
                    // whichever bean now sits at the captured position.
                    LogUtil.e("courseid", courseList.get(position).getId());
                    CourseDetailsActivity.ActionStart(mActivity, courseList.get(position).getId(), 0, true);
                }
            });
        }
    }
}
