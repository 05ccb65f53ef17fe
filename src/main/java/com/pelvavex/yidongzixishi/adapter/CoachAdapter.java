/*
 * Binds a list of coach courses to RecyclerView cards. The holder fills the image, title, lesson
 * count and price from the bean at its position, and opens the course details screen on tap. The
 * held list can grow through addMoreData or be replaced through updateData, and both refresh the
 * whole list.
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
import com.pelvavex.yidongzixishi.bean.CoachCourseListBean;
import com.pelvavex.yidongzixishi.util.LogUtil;

import java.util.List;

/**
 * Course cards for the coach screen; in "three" mode the count is capped at four, or the list size
 * if smaller.
 */
public class CoachAdapter extends RecyclerView.Adapter {
    private Activity mActivity;
    private List<CoachCourseListBean> courseList;
    private boolean isThree = false;

    public CoachAdapter(Activity activity, List<CoachCourseListBean> courseList ,boolean isThree) {
        mActivity = activity;
        this.courseList = courseList;
        this.isThree = isThree;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mActivity, R.layout.coach_course_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.show(position);
    }

    @Override
    public int getItemCount() {
        // isThree reports at most four items, never more than the list holds.
        return isThree ? Math.min(4, courseList.size()) :courseList.size();
    }

    public void addMoreData(List<CoachCourseListBean> courseList) {
        // Appends to the held list, which is the same list object the caller passed in, so that
        // list grows as well.
        this.courseList.addAll(courseList);
        notifyDataSetChanged();
    }
    public void updateData(List<CoachCourseListBean> courseList ,boolean isThree) {
        this.isThree =isThree;
        // Empties the previously held list before switching to the new one, so the list object
        // handed in earlier ends up cleared. isThree is set first so the new item count already
        // uses it.
        this.courseList.clear();
        this.courseList = courseList;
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
            final CoachCourseListBean coachCourseListBean = courseList.get(position);
            // Glide shows the placeholder drawable until the course image loads.
            Glide.with(mActivity).load(coachCourseListBean.getImage()).placeholder(R.drawable.image_placeholder).into(courseImg);
            courseTitle.setText(coachCourseListBean.getTitle());
            courseClassHour.setText(coachCourseListBean.getLesson_num() + "课时");
            String price = coachCourseListBean.getPrice();
            // Only the exact string "0.00" counts as free and gets the first color; "0" or "0.0"
            // would show as "￥0" in the second color.
            if(TextUtils.equals("0.00",price)){
                coursePrice.setTextColor(mActivity.getResources().getColor(R.color.color_64b722));
                coursePrice.setText("免费");
            }else{
                coursePrice.setTextColor(mActivity.getResources().getColor(R.color.color_ff6849));
                coursePrice.setText("￥"+price);
            }

            mLlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click reads courseList at the bound position when tapped, not the bean
                    // captured at bind time.
                    LogUtil.e("courseid",courseList.get(position).getId());
                    CourseDetailsActivity.ActionStart(mActivity, courseList.get(position).getId(), 0, true);
                }
            });
        }
    }
}
