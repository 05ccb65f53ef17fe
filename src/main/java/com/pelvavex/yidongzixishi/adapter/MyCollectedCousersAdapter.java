/*
 * Shows the user's collected courses in a RecyclerView and lets the user open a course, enter its
 * live room, or remove it from the collection. Each row's holder fills its views from the bean at
 * its position in the shared courseList. addMoreData appends to that list and a successful removal
 * shrinks it, each followed by notifyDataSetChanged. Removal goes through a confirmation layout, a
 * backdrop and a progress dialog handed in by the host Activity. The delete button shows that
 * layout, and its confirm button posts the course id to an endpoint chosen by startType; the
 * response decides whether the entry leaves the list.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.pelvavex.yidongzixishi.CourseDetailsActivity;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.DeleteMyMicroClassBean;
import com.pelvavex.yidongzixishi.bean.MyCollectedCousersBean;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.livingroom.LivingRoomUpdateActivity;
import com.pelvavex.yidongzixishi.util.DateUtils;
import com.pelvavex.yidongzixishi.util.OkHttputil;
import com.pelvavex.yidongzixishi.util.ToastUtil;

import java.util.List;

import okhttp3.FormBody;

/**
 * 收藏课程列表，startType 决定取消收藏时请求的接口
 */

public class MyCollectedCousersAdapter extends RecyclerView.Adapter {

    private AlertDialog dialog;
    private Activity mActivity;
    private List<MyCollectedCousersBean.DataBean.CourseListBean> courseList;
    private String startType;
    private View view1;  //取消收藏确认提示布局
    /**
     * Backdrop whose color is darkened while the confirmation layout is visible and reset to
     * color_f when it closes.
     */
    private RelativeLayout rll_rl;
    private MyProgressDialog mDialog; //请求提示

    /**
     * The caller supplies the views and the dialog, so every row shares one confirmation layout
     * and one dialog. courseList is held by reference, so additions and removals here also change
     * the caller's list.
     */
    public MyCollectedCousersAdapter(Activity activity, List<MyCollectedCousersBean.DataBean.CourseListBean> courseList, String startType, View view, RelativeLayout rll_rl, MyProgressDialog mDialog) {
        this.mActivity = activity;
        this.courseList = courseList;
        this.startType = startType;
        this.view1 = view;
        this.rll_rl = rll_rl;
        this.mDialog = mDialog;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the RecyclerView does not supply layout params when the
        // row is created.
        View view = View.inflate(mActivity, R.layout.mymicroclass_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only MyViewHolder instances.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.show(position);
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    /**
     * Appends the next page to the held list and redraws every row; an empty page still triggers
     * the full refresh.
     */
    public void addMoreData(List<MyCollectedCousersBean.DataBean.CourseListBean> courseList) {
        this.courseList.addAll(courseList);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.swipeMenLayout)
        SwipeMenuLayout swipeMenLayout;
        @BindView(R.id.courseImg)
        ImageView courseImg;
        @BindView(R.id.rlOutTime)
        RelativeLayout rlOutTime;
        @BindView(R.id.courseTitle)
        TextView courseTitle;
        @BindView(R.id.courseDeadTime)
        TextView courseDeadTime;
        @BindView(R.id.coursePrice)
        TextView coursePrice;
        @BindView(R.id.courseClassHour)
        TextView courseClassHour;
        @BindView(R.id.llCourse)
        LinearLayout llCourse;
        @BindView(R.id.courseState)
        TextView courseState;
        @BindView(R.id.courseName)
        TextView courseName;
        @BindView(R.id.llCourseState)
        LinearLayout llCourseState;
        @BindView(R.id.lineView)
        View lineView;
        @BindView(R.id.delete)
        Button delete;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated MyViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Resets the text, colors and visibility of every view, because a recycled holder keeps
         * whatever the previous position set. Each listener installed here captures this position
         * and its bean at bind time.
         */
        public void show(final int position) {
            delete.setText(mActivity.getResources().getString(R.string.cancel_collection));
            final MyCollectedCousersBean.DataBean.CourseListBean microCourseBean = courseList.get(position);
            courseTitle.setText(microCourseBean.getTitle());
            Glide.with(mActivity).load(microCourseBean.getImages()).placeholder(R.drawable.image_placeholder).into(courseImg);
            // courseValidity empty or "0" means a day-count course, with remainingTime days left;
            // otherwise it is a Unix time in seconds.
            final String courseValidity = microCourseBean.getCourse_validity();
            String courseMonthly = microCourseBean.getCourse_monthly();
            courseClassHour.setText(microCourseBean.getLessonnum() + "课时");
            final String remainingTime = microCourseBean.getRemaining_time();
            // Float.parseFloat throws on null or non-numeric input; any zero value, e.g. "0.00",
            // counts as free.
            if (Float.parseFloat(microCourseBean.getPreferential()) == 0) {
                coursePrice.setText("免费");
                coursePrice.setTextColor(mActivity.getResources().getColor(R.color.color_64b722));
            } else {
                coursePrice.setText("付费");
                coursePrice.setTextColor(mActivity.getResources().getColor(R.color.color_ff6849));
            }
            //课程有效期
            if (TextUtils.isEmpty(courseValidity) || TextUtils.equals("0", courseValidity)) {
                courseDeadTime.setText("有效期" + courseMonthly + "天," + "剩余" + remainingTime + "天");
            } else {
                courseDeadTime.setText("有效期截止至" + DateUtils.getDateToString1(Long.parseLong(microCourseBean.getCourse_validity()) * 1000));
            }
            // The expired overlay is hidden on every bind, whatever the row showed before it was
            // recycled.
            rlOutTime.setVisibility(View.GONE);
            courseTitle.setTextColor(mActivity.getResources().getColor(R.color.color_3));
            courseDeadTime.setTextColor(mActivity.getResources().getColor(R.color.color_9));
            if (Float.parseFloat(microCourseBean.getPreferential()) == 0) {
                coursePrice.setTextColor(mActivity.getResources().getColor(R.color.color_64b722));
            } else {
                coursePrice.setTextColor(mActivity.getResources().getColor(R.color.color_ff6849));
            }
            courseClassHour.setTextColor(mActivity.getResources().getColor(R.color.color_9));
            final MyCollectedCousersBean.DataBean.CourseListBean.LatestLiveBean latestLive = microCourseBean.getLatest_live();
            //课程状态
            if (TextUtils.equals("1", latestLive.getStatus())) {
                llCourseState.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                courseState.setText("最近直播: ");
                courseName.setText(DateUtils.getDateToString2(Long.parseLong(latestLive.getLive_start_time()) * 1000) + " " + latestLive.getTitle());
            } else if (TextUtils.equals("2", latestLive.getStatus())) {
                llCourseState.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                courseState.setText("即将直播: ");
                courseName.setText(DateUtils.getDateToString2(Long.parseLong(latestLive.getLive_start_time()) * 1000) + " " + latestLive.getTitle());
            } else if (TextUtils.equals("3", latestLive.getStatus())) {
                llCourseState.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                courseState.setText("下一讲: ");
                courseName.setText(DateUtils.getDateToString2(Long.parseLong(latestLive.getLive_start_time()) * 1000) + " " + latestLive.getTitle());
            } else {
                llCourseState.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            }
            //进“课程说明页”
            llCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseDetailsActivity.ActionStart(mActivity, microCourseBean.getId(), 1, true);
                }
            });
            //点击进入直播间
            llCourseState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentTime = DateUtils.getCurrentTime();//当前时间
                    if (TextUtils.equals("0", courseValidity) || TextUtils.isEmpty(courseValidity)) {
                        if (!TextUtils.equals("0", remainingTime)) {    //剩余0天，即到期

                            Intent intent = new Intent();
                            // The room is identified by the latest live's id, and startTime is
                            // always passed as "0".
                            intent.putExtra("roomId", latestLive.getId());
                            intent.putExtra("startTime", "0");
                            intent.setClass(mActivity, LivingRoomUpdateActivity.class);
                            mActivity.startActivity(intent);
                        }
                    } else {
                        if (currentTime < Long.parseLong(courseValidity)) {    //课程在有效期内
                            Intent intent = new Intent();
                            intent.putExtra("roomId", latestLive.getId());
                            intent.putExtra("startTime", "0");
                            intent.setClass(mActivity, LivingRoomUpdateActivity.class);
                            mActivity.startActivity(intent);

                        }
                    }
                }
            });

            //取消收藏该条目
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the swiped-open menu first, so the row is back in its normal state
                    // when the dialog appears.
                    swipeMenLayout.quickClose();//收起条目
                    ((TextView) view1.findViewById(R.id.title)).setText("您确定要取消收藏吗?");
                    ((TextView) view1.findViewById(R.id.tip)).setVisibility(View.GONE);
                    TextView textThink = (TextView) view1.findViewById(R.id.textThink);
                    TextView textSure = (TextView) view1.findViewById(R.id.textSure);
                    textSure.setText("确定");
                    rll_rl.setBackgroundColor(mActivity.getResources().getColor(R.color.color_700));
                    view1.setVisibility(View.VISIBLE);
                    // Cancel only restores the backdrop and hides the layout; no request is made.
                    textThink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rll_rl.setBackgroundColor(mActivity.getResources().getColor(R.color.color_f));
                            view1.setVisibility(View.GONE);
                        }
                    });
                    textSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The progress dialog appears and the confirmation closes before the
                            // request starts; each callback below dismisses the dialog.
                            mDialog.showDialog();
                            rll_rl.setBackgroundColor(mActivity.getResources().getColor(R.color.color_f));
                            view1.setVisibility(View.GONE);

                            FormBody.Builder builder = new FormBody.Builder();
                            builder.add("course_id", microCourseBean.getId());

                            //按 startType 选择接口
                            String url = "";
                            if (TextUtils.equals("1", startType)) {
                                url = "https://courses.example/app_course_v1/course_del_user/";
                            }else if (TextUtils.equals("2", startType)) {
                                url = "https://live.example/app_course_v1/course_del_user/";
                            }else if (TextUtils.equals("3", startType)) {
                                url = "https://courses.example/app_course_v1/course_favorite/";
                            }

                            OkHttputil.postDataHttp1(builder, url, mActivity, new ResponseIF() {
                                @Override
                                public void getHttpData(String httpData) {
                                    mDialog.dismissDialog();
                                    Gson gson = new Gson();
                                    // A flag of "1" means the server removed the course; any other
                                    // flag shows the server's infos message.
                                    DeleteMyMicroClassBean deleteMyMicroClassBean = gson.fromJson(httpData, DeleteMyMicroClassBean.class);
                                    String flag = deleteMyMicroClassBean.getFlag();
                                    if (TextUtils.equals("1", flag)) {
                                        new ToastUtil(mActivity, "取消收藏成功");
                                        // Removes by the position captured at bind time.
                                        // List.remove(Object) deletes the first element equal to
                                        // the bean found at that index.
                                        courseList.remove(courseList.get(position)); //手动删除列表数据
                                        notifyDataSetChanged();
                                    } else {
                                        new ToastUtil(mActivity, deleteMyMicroClassBean.getInfos());
                                    }
                                }

                                @Override
                                public void requestError() {
                                    mDialog.dismissDialog();
                                    new ToastUtil(mActivity, "取消收藏失败,请检查您的网络!");
                                }

                                @Override
                                public void requestErrorNet() {
                                    mDialog.dismissDialog();
                                    new ToastUtil(mActivity, "取消收藏失败,请检查您的网络!");
                                }
                            });
                        }
                    });

                }
            });


        }
    }
}
