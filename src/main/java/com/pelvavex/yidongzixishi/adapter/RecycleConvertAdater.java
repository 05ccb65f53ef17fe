/*
 * Lists ConvertCourseDataBean courses as item_order_detail rows. Tapping a row opens
 * CourseDetailsActivity for that course and then finishes the hosting screen. Each bind rebuilds
 * the course name's layout params in code, moving the name further right when the package icon is
 * shown, and then fills in the image, title and lesson count. The list, context and inflater are
 * final and set once in the constructor. The context is also cast to the Activity that gets
 * finished, so it has to be an Activity.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.app.Activity;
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
import com.pelvavex.yidongzixishi.bean.ConvertCourseDataBean;

import java.util.List;

public class RecycleConvertAdater extends RecyclerView.Adapter {

    private final List<ConvertCourseDataBean> datas;
    private final Context mContext;
    private final LayoutInflater mInflater;

    public RecycleConvertAdater(Context context, List<ConvertCourseDataBean> list) {
        this.mContext = context;
        this.datas = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
        @BindView(R.id.tv_study)
        TextView mTvStudy;
        @BindView(R.id.rl_root)
        RelativeLayout mRlRoot;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(int position) {
            final ConvertCourseDataBean bean = datas.get(position);
            // New params are built on every bind, so rules and margins from a recycled row never
            // carry over. The name lines up with the top of the course image, 3dp lower, and sits
            // to its right.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // applyDimension turns dp into pixels using the screen density. For example, 3dp at
            // density 2.0 gives 6.0, and the int cast truncates any fraction.
            params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, mContext.getResources().getDisplayMetrics());
            params.addRule(RelativeLayout.ALIGN_TOP, mIvCourse.getId());
            params.addRule(RelativeLayout.RIGHT_OF, mIvCourse.getId());
            params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());

            final String is_package = bean.getIs_package();
            // Only the exact string "1" counts as a package; null or any other value takes the
            // else branch. With the icon visible the name starts 48dp right of the image to leave
            // room for the icon, otherwise 12dp.
            if (TextUtils.equals("1", is_package)) {
                mTvIcon.setVisibility(View.VISIBLE);
                params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, mContext.getResources().getDisplayMetrics());
            } else {
                mTvIcon.setVisibility(View.GONE);
                params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
            }
            // The params must be set after leftMargin is chosen, because this call applies all
            // rules and margins together.
            mTvCourseName.setLayoutParams(params);

            String image = bean.getImage();
            // When the image field is null or empty, no load starts, so a recycled view keeps the
            // drawable it showed before.
            if (!TextUtils.isEmpty(image)) {
                Glide.with(mContext) .load(bean.getImage_s()) .placeholder
                        (R.drawable.image_placeholder) .into(mIvCourse);
            }
            mTvCourseName.setText(bean.getTitle());
            mTvCourseTime.setText(bean.getLesson_num() + "课时");
            mTvStudy.setVisibility(View.VISIBLE);
            mRlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Packages pass 2 as the third argument and other courses pass 1. Both
                    // branches use is_package as captured when the row was bound.
                    if (TextUtils.equals("1", is_package)) {
                        CourseDetailsActivity.ActionStart(mContext, bean.getId(), 2, true);
                    } else {
                        CourseDetailsActivity.ActionStart(mContext, bean.getId(), 1, true);
                    }

                    // The cast throws ClassCastException if the adapter was built with a context
                    // that is not an Activity. Finishing closes this screen right after the
                    // details screen is started.
                    Activity activity = (Activity) mContext;
                    activity.finish();
                }
            });

        }
    }
}
