/*
 * Shows the user's micro courses in a RecyclerView and handles taps on each row.
 * onCreateViewHolder inflates a row, and onBindViewHolder passes the position to
 * MyViewHolder.show, which fills the views from the MyMicroCourseBean at that position and
 * attaches click handlers. Tapping the course area opens the course details, and tapping the live
 * strip opens the live room. The swipe menu's delete button shows a confirm overlay (view1 over
 * rll_rl) that the activity supplies; confirming posts a delete request, but only for free
 * courses. courseList is shared with the caller, and both the delete callback and addMoreData
 * change it and then refresh every row.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.pelvavex.yidongzixishi.CourseDetailsActivity;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.DeleteMyMicroClassBean;
import com.pelvavex.yidongzixishi.bean.MyMicroCourseBean;
import com.pelvavex.yidongzixishi.bean.MyMicroLastBean;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.livingroom.LivingRoomUpdateActivity;
import com.pelvavex.yidongzixishi.util.DateUtils;
import com.pelvavex.yidongzixishi.util.OkHttputil;
import com.pelvavex.yidongzixishi.util.ToastUtil;

import java.util.List;

import okhttp3.FormBody;

/**
 * Raw RecyclerView.Adapter. onBindViewHolder casts to MyViewHolder, which holds because
 * onCreateViewHolder only ever creates that type.
 */
public class MyMicroClassAdapter extends RecyclerView.Adapter {
    private Activity mActivity;
    private List<MyMicroCourseBean> courseList;
    /**
     * Picks the delete URL's host: "1" selects the api host, and any other value, null included,
     * selects the lessons host.
     */
    private String startType;
    /**
     * Overlay that must contain textThink and textSure; its visibility shows or hides the delete
     * confirmation.
     */
    private View view1;
    /**
     * Root whose background is darkened while the overlay shows and reset to color_f when the
     * overlay closes.
     */
    private RelativeLayout rll_rl;
    private AlertDialog dialog;
    /**
     * Progress dialog shown while a delete runs; each outcome of the confirm path dismisses it.
     */
    private MyProgressDialog mDialog;

    /**
     * The list is kept by reference, so the adapter and the caller see the same changes; a null
     * list makes getItemCount throw.
     */
    public MyMicroClassAdapter(Activity activity,List<MyMicroCourseBean> courseList,String startType,View view,RelativeLayout rlroot,MyProgressDialog dialog) {
       this.mActivity = activity;
       this.courseList = courseList;
       this.startType = startType;
       this.view1 = view;
       this.rll_rl = rlroot;
       this.mDialog = dialog;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so layout params from the row's root element are not
        // resolved against the RecyclerView.
        View view = View.inflate(mActivity, R.layout.mymicroclass_item,null);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder)viewHolder;
        holder.show(position);
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    /**
     * Inner, not static, so show can read courseList, mActivity and the overlay fields of the
     * adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.delete)
        Button delete;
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

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through MyMicroClassAdapter$MyViewHolder_ViewBinding; the
            // returned unbinder is not kept, so the fields are never cleared.
            ButterKnife.bind(this, itemView);
        }



        /**
         * Holders are reused, so visibility and colours are set in both branches of each choice;
         * otherwise a row once bound as expired or with a live strip would keep that look.
         */
        public void show(int position) {
            MyMicroCourseBean microCourseBean = courseList.get(position);
            courseTitle.setText(microCourseBean.getTitle());
            Glide.with(mActivity).load(microCourseBean.getImage_s()).placeholder(R.drawable.image_placeholder)
                    .into(courseImg);
            final String courseValidity = microCourseBean.getCourse_validity();
            String courseMonthly = microCourseBean.getCourse_monthly();
            courseClassHour.setText(microCourseBean.getLessonnum()+"课时");
            final String remainingTime = microCourseBean.getRemaining_time();
            microCourseBean.getIs_expired();
           // preferential must parse as a number: "0" or "0.00" gives 0 and shows 免费, while "9.9"
           // shows 付费. Null throws NullPointerException and "" throws NumberFormatException, which
           // fails the bind.
           if(Float.parseFloat(microCourseBean.getPreferential())==0){
               // 免费
               coursePrice.setText("免费");
               coursePrice.setTextColor(mActivity.getResources().getColor(R.color.color_64b722));
           }else {
               // 付费
               coursePrice.setText("付费");
               coursePrice.setTextColor(mActivity.getResources().getColor(R.color.color_ff6849));
           }

            // A non-empty validity other than "0" is treated as a fixed end time. Otherwise the
            // row shows the period courseMonthly and remainingTime exactly as received.
            if(!TextUtils.isEmpty(courseValidity)&&!TextUtils.equals("0",courseValidity)){
                // The value is multiplied by 1000 before formatting, so 1700000000 becomes
                // 1700000000000; a non-numeric value throws NumberFormatException.
                courseDeadTime.setText("有效期截止至"+DateUtils.getDateToString1(Long.parseLong(microCourseBean.getCourse_validity())*1000));
            }else {
                courseDeadTime.setText("有效期"+courseMonthly+"天,剩余"+remainingTime+"天");
            }
            // is_expired "0" means active. Any other value, null included, greys the row out and
            // shows the rlOutTime badge.
            if(TextUtils.equals("0",microCourseBean.getIs_expired())){
                // 未超期
                rlOutTime.setVisibility(View.GONE);
                courseTitle.setTextColor(mActivity.getResources().getColor(R.color.color_3));
                courseDeadTime.setTextColor(mActivity.getResources().getColor(R.color.color_9));
                if(Float.parseFloat(microCourseBean.getPreferential())==0){
                    // 免费
                    coursePrice.setTextColor(mActivity.getResources().getColor(R.color.color_64b722));
                }else {
                    // 付费
                    coursePrice.setTextColor(mActivity.getResources().getColor(R.color.color_ff6849));
                }

                courseClassHour.setTextColor(mActivity.getResources().getColor(R.color.color_9));
            }else {
                // 超期
                rlOutTime.setVisibility(View.VISIBLE);
                // All four texts take color_b, so an expired row reads as disabled.
                courseTitle.setTextColor(mActivity.getResources().getColor(R.color.color_b));
                courseDeadTime.setTextColor(mActivity.getResources().getColor(R.color.color_b));
                coursePrice.setTextColor(mActivity.getResources().getColor(R.color.color_b));
                courseClassHour.setTextColor(mActivity.getResources().getColor(R.color.color_b));
            }
            // latest_live must not be null, because its status is read straight away.
            final MyMicroLastBean latestLive = microCourseBean.getLatest_live();
            // Statuses "1", "2" and "3" show the strip with a label, the start time and the live
            // title; any other value hides both the strip and its divider.
            if(TextUtils.equals("1",latestLive.getStatus())){
                // 未开始
                llCourseState.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                courseState.setText("未开始: ");
                // live_start_time must be numeric; like the validity date, it is multiplied by
                // 1000 before DateUtils formats it.
                courseName.setText(DateUtils.getDateToString2(Long.parseLong(latestLive.getLive_start_time())*1000)+" "+latestLive.getTitle());
            }else if(TextUtils.equals("2",latestLive.getStatus())){
                // 即将开始
                llCourseState.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                courseState.setText("即将开始: ");
                courseName.setText(DateUtils.getDateToString2(Long.parseLong(latestLive.getLive_start_time())*1000)+" "+latestLive.getTitle());
            }else if(TextUtils.equals("3",latestLive.getStatus())){
                // 直播中
                llCourseState.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                courseState.setText("直播中: ");
                courseName.setText(DateUtils.getDateToString2(Long.parseLong(latestLive.getLive_start_time())*1000)+" "+latestLive.getTitle());
            }else {
                // 没有直播
                llCourseState.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            }

            // The listener uses the bean captured when this holder was bound, so it acts on the
            // course shown at that time.
            llCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on an expired course does nothing and shows no message.
                    if(TextUtils.equals("0",microCourseBean.getIs_expired())){
                        // 未超期
                        long currentTime = DateUtils.getCurrentTime();
                        // 有效期剩余时间不为空
                        if(!TextUtils.equals("0",courseValidity)&&!TextUtils.isEmpty(courseValidity)){
                            // courseValidity is compared as received with
                            // DateUtils.getCurrentTime. Details open only while the current time
                            // is lower; otherwise the tap does nothing.
                            if(currentTime<Long.parseLong(courseValidity)){
                                // 正常
                                CourseDetailsActivity.ActionStart(mActivity,microCourseBean.getId(),1,true);
                            }
                        }else {
                            if(!TextUtils.equals("0",remainingTime)){
                                // 有效期剩余时间不为0
                                CourseDetailsActivity.ActionStart(mActivity,microCourseBean.getId(),1,true);
                            }
                        }
                    }
                }
            });

            // Unlike the course area, a tap here on an expired course gives a toast.
            llCourseState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(TextUtils.equals("0",microCourseBean.getIs_expired())){
                        // 未超期
                       final MyMicroLastBean latestLive = microCourseBean.getLatest_live();
                        // Status "2" or "3" opens the live room for the live's id, "1" only shows
                        // a toast, and other statuses do nothing; the strip is hidden for those
                        // anyway.
                        if(TextUtils.equals("2",latestLive.getStatus())||TextUtils.equals("3",latestLive.getStatus())){
                            // 直播中或即将开始
                            Intent intent = new Intent();
                            intent.putExtra("roomId",latestLive.getId());
                            // This screen always sends startTime as "0".
                            intent.putExtra("startTime","0");
                            intent.setClass(mActivity,LivingRoomUpdateActivity.class);
                            mActivity.startActivity(intent);
                        }else if(TextUtils.equals("1",latestLive.getStatus())){
                            // 直播未开始
                            ToastUtil.makeText(mActivity,"直播未开始",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        ToastUtil.makeText(mActivity,"课程已过期",Toast.LENGTH_SHORT).show();
                    }
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the swipe menu at once, so the row slides back before the overlay
                    // appears.
                    swipeMenLayout.quickClose();
                    // view1 is shared by all rows, so each tap on a delete button replaces both
                    // listeners. The confirm therefore acts on the row whose delete was tapped
                    // last.
                    final TextView textThink = (TextView) view1.findViewById(R.id.textThink);
                    final TextView textSure = (TextView) view1.findViewById(R.id.textSure);
                    // 添加背景层
                    rll_rl.setBackgroundColor(mActivity.getResources().getColor(R.color.color_700));
                    view1.setVisibility(View.VISIBLE);
                    textThink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 去掉背景层
                            rll_rl.setBackgroundColor(mActivity.getResources().getColor(R.color.color_f));
                            view1.setVisibility(View.GONE);
                        }
                    });

                    textSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The progress dialog shows before the price check, so the paid branch
                            // has to dismiss it right away.
                            mDialog.showDialog();
                            // 去掉背景层
                            rll_rl.setBackgroundColor(mActivity.getResources().getColor(R.color.color_f));
                            view1.setVisibility(View.GONE);
                            // Only free courses are deleted on the server; a paid course shows
                            // 付费课程无法删除 and the list stays as it is.
                            if(Float.parseFloat(microCourseBean.getPreferential())==0){
                                // 免费
                                FormBody.Builder builder = new FormBody.Builder();
                                builder.add("course_id",microCourseBean.getId());
                                String url;
                                // Both hosts share the same path and the single course_id form
                                // field.
                                if(TextUtils.equals("1",startType)){
                                   url = "http://api.studyhall.example/app_course_v1/course_del_user/";
                                }else {
                                    url = "http://lessons.studyhall.example/app_course_v1/course_del_user/";
                                }
                                OkHttputil.postDataHttp1(builder, url,mActivity,new ResponseIF() {
                                    @Override
                                    public void getHttpData(String jsonData) {
                                        Gson gson = new Gson();
                                        // The reply is parsed as DeleteMyMicroClassBean. flag "1"
                                        // means deleted, and any other flag shows infos as the
                                        // toast.
                                        DeleteMyMicroClassBean deleteBean = gson.fromJson(jsonData,DeleteMyMicroClassBean.class);
                                        String flag = deleteBean.getFlag();
                                        mDialog.dismissDialog();
                                        if(TextUtils.equals("1",flag)){
                                            new ToastUtil(mActivity,"删除成功");
                                            // position is the one captured when the row was bound.
                                            // remove takes out the first element equal to the
                                            // course at that index, and notifyDataSetChanged then
                                            // rebinds every row so later handlers capture fresh
                                            // positions.
                                            courseList.remove(courseList.get(position));
                                            notifyDataSetChanged();
                                        }else {
                                            new ToastUtil(mActivity,deleteBean.getInfos());
                                        }
                                    }

                                    @Override
                                    public void requestError() {
                                        // Both failure callbacks act the same way: they dismiss
                                        // the dialog, show a network message and leave the list
                                        // untouched.
                                        mDialog.dismissDialog();
                                        new ToastUtil(mActivity,"删除失败,请检查您的网络!");
                                    }

                                    @Override
                                    public void requestErrorNet() {
                                        mDialog.dismissDialog();
                                        new ToastUtil(mActivity,"删除失败,请检查您的网络!");
                                    }
                                });
                            }else {
                                // 付费
                                mDialog.dismissDialog();
                                new ToastUtil(mActivity,"付费课程无法删除");
                            }
                        }
                    });
                }
            });
        }
    }

    // 加载更多
    public void addMoreData(List<MyMicroCourseBean> courseList){
        // Appends a page to the shared list and rebinds every row; only the elements are copied
        // in, not the list passed in, and a null argument throws.
        this.courseList.addAll(courseList);
        notifyDataSetChanged();
    }
}
