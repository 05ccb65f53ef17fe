/*
 * Shows a list of course beans as rows with an image, a name, a lesson count and an optional
 * badge, and opens the course detail screen when a row is tapped. onCreateViewHolder inflates the
 * row layout for each new holder, and onBindViewHolder hands the position to the holder's show.
 * show reads the bean from the datas list the constructor received. The list is kept by reference,
 * so its size at each getItemCount call decides how many rows exist.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelvavex.yidongzixishi.CourseDetailsActivity;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.CoursesBean;

import java.util.List;

public class RecycleOrderDetailAdapter extends RecyclerView.Adapter {
    private  Context mContext;
    private List<CoursesBean> datas;
    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private final LayoutInflater mInflater;

    public RecycleOrderDetailAdapter(Context context, List<CoursesBean> courses) {
        this.mContext = context;
        this.datas = courses;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while the
        // parent still supplies layout params.
        View view = mInflater.inflate(R.layout.item_order_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.show(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_course)
        ImageView mIvCourse;
        @BindView(R.id.tv_icon)
        TextView mTvIcon;
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.tv_course_time)
        TextView mTvCourseTime;
        @BindView(R.id.rl_root)
        RelativeLayout mRlRoot;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(int position) {
            // The bean is final so the click listener below captures the one for this bind; a
            // recycled holder gets a new listener on its next bind.
            final CoursesBean bean = datas.get(position);
            String lesson_num = bean.getLesson_num();

            // An empty lesson count shows as zero followed by the unit text, e.g. "" gives "0课时"
            // and "12" gives "12课时".
            if (lesson_num.isEmpty()){
                mTvCourseTime.setText("0课时");
            }else {
                mTvCourseTime.setText(lesson_num + "课时");
            }
            // New params are built on every bind, so margins set for a previous bean never carry
            // over to a recycled row.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // applyDimension converts dp to pixels; at a density of 2.0, 3dp becomes a 6px top
            // margin.
            int topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, mContext.getResources().getDisplayMetrics());
            params.topMargin = topMargin;
            params.addRule(RelativeLayout.ALIGN_TOP, mIvCourse.getId());
            params.addRule(RelativeLayout.RIGHT_OF, mIvCourse.getId());

            String is_package = bean.getIs_package();
            // TextUtils.equals accepts a null is_package, which then counts as not "1". With the
            // badge shown, the name sits 48dp right of the image to leave room for it; without the
            // badge it sits 12dp right.
            if (TextUtils.equals("1", is_package)) {
                mTvIcon.setVisibility(View.VISIBLE);
                int leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, mContext.getResources().getDisplayMetrics());
                params.leftMargin = leftMargin;
            } else {
                mTvIcon.setVisibility(View.GONE);
                int leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
                params.leftMargin = leftMargin;
            }
            mTvCourseName.setLayoutParams(params);

            // With no image URL the recycled row's old image is replaced by the placeholder.
            if (!TextUtils.isEmpty(bean.getImage())) {
                Glide.with(mContext).load(bean.getImage()).placeholder(R.drawable.image_placeholder).into(mIvCourse);
            } else {
                Glide.with(mContext).load((String) null).placeholder(R.drawable.image_placeholder).into(mIvCourse);
            }
            mTvCourseName.setText(bean.getCourse_title());

            mRlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the bean captured at bind time, so the tap opens the course this row
                    // showed when it was bound.
                    CourseDetailsActivity.ActionStart(mContext, bean.getCourse_id(), 0, true);
                }
            });
        }
    }
}
