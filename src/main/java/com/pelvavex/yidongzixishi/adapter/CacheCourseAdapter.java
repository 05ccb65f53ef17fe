/*
 * Feeds a ListView of cached course rows of three kinds (chapter, unit and lesson), chosen from
 * each CourseSample's current type. Rows come from getCategoryData. That method also reads the
 * login flag and takes the download DAO only when the user is logged in. getView inflates a fresh
 * row on each call, points the shared view fields at it and fills them straight away. Lesson rows
 * switch on their click status to show download state, post download or pause events on the
 * EventBus, and in delete mode remove themselves from the list when tapped.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.downloadvideo.bean.DownEntityGen;
import com.pelvavex.downloadvideo.db.GreenDaoManager;
import com.pelvavex.downloadvideo.event.DownDeleteCourseEvent;
import com.pelvavex.downloadvideo.event.DownEvent;
import com.pelvavex.downloadvideo.event.DownPauseEvent;
import com.pelvavex.downloadvideo.gen.DownEntityGenDao;
import com.pelvavex.toolslibrary.utils.LogUtil;
import com.pelvavex.toolslibrary.view.MyProgressBar;
import com.pelvavex.yidongzixishi.MyApplication;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.util.NumberFormatUtil;
import com.pelvavex.yidongzixishi.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CacheCourseAdapter extends BaseAdapter {
    private MyApplication app;
    private boolean isLogin;
    /**
     * Holds the type string of the row last asked about in getItemViewType; getView shadows it
     * with a local int of the same name.
     */
    private String type = "";
    /**
     * Null until getCategoryData runs while logged in; the pause branch checks for null before
     * querying.
     */
    private DownEntityGenDao downEntityGenDao;
    //当前要显示的数据
    private List<CourseSample> sendlist;
    /**
     * ListView needs view types in the range 0 to getViewTypeCount()-1, so the three values are 0,
     * 1 and 2 to match the count of 3.
     */
    private final int TYPE_1 = 0;
    private final int TYPE_2 = 1;
    private final int TYPE_3 = 2;
    private Context context;
    //一级分组
    private TextView type1Name;
    private ImageView type1Image;
    //二级分类
    private TextView type2Name;
    private ImageView type2Image;
    //课时
    private TextView type3Name;
    private TextView type3TimeOrType;
    private TextView type3videoSize;
    private ImageView type3leftIcon;
    private MyProgressBar type3videoImg;
    private ImageView type3Image;

    public CacheCourseAdapter(Context context) {
        this.context = context;
        app = (MyApplication) context.getApplicationContext();
        //外部没有对sendlist赋值的话，就新建一个
        if (sendlist == null) {
            sendlist = new ArrayList<>();
        } else {  //获取数据，目录
            getCategoryData(sendlist);
        }
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the row's type string to a view type: "chapter" gives 0, "unit" gives 1 and
        // "lesson" gives 2. Any other string falls back to BaseAdapter's value of 0, so such a row
        // is drawn as a chapter.
        type = sendlist.get(position).getCurrentType();
        return "chapter".equals(type) ? TYPE_1 : "unit".equals(type) ? TYPE_2 : "lesson".equals(type) ? TYPE_3 : super
                .getItemViewType(position);
    }

    @Override
    public int getCount() {
        return sendlist.size();
    }

    @Override
    public Object getItem(int position) {
        return sendlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused: each call inflates a new layout for the row's type and points
        // the shared fields at it, and the second switch then fills them.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_1:
                convertView = View.inflate(context, R.layout.activity_protocol_exclusive_adapter_item1, null);
                type1Name = (TextView) convertView.findViewById(R.id.name);
                type1Image = (ImageView) convertView.findViewById(R.id.image);
                break;
            case TYPE_2:
                convertView = View.inflate(context, R.layout.activity_protocol_exclusive_adapter_item2, null);
                type2Name = (TextView) convertView.findViewById(R.id.name);
                type2Image = (ImageView) convertView.findViewById(R.id.image);
                break;
            case TYPE_3:
                convertView = View.inflate(context, R.layout.activity_down_course_item3, null);
                type3videoSize = (TextView) convertView.findViewById(R.id.videoSize);
                type3Name = (TextView) convertView.findViewById(R.id.name);
                type3TimeOrType = (TextView) convertView.findViewById(R.id.timeOrType);
                type3leftIcon = (ImageView) convertView.findViewById(R.id.leftIcon);
                type3videoImg = (MyProgressBar) convertView.findViewById(R.id.videoImg);
                type3Image = (ImageView) convertView.findViewById(R.id.typeImage);
                break;
        }
        String mediaLength = sendlist.get(position).getMediaLength();
        // getNumber is turned into a string and parsed, so a non-numeric value throws
        // NumberFormatException for every row type.
        int number = Integer.parseInt("" + sendlist.get(position).getNumber());
        NumberFormatUtil.formatInteger(number);//把数字变成汉字

        switch (type) {
            case TYPE_1:
                type1Name.setText(sendlist.get(position).getName());
                break;
            case TYPE_2:
                type2Name.setText(sendlist.get(position).getName());
                break;
            case TYPE_3:
                // The size is stored as a byte-count string, and integer division gives whole
                // megabytes: "5242880" shows 5M and "1000000" shows 0M. An empty size leaves the
                // text as laid out.
                if (!TextUtils.isEmpty(sendlist.get(position).getVideoSize())) {
                    long videoSize = Long.parseLong(sendlist.get(position).getVideoSize());
                    type3videoSize.setText(videoSize / 1024 / 1024 + "M");
                }
                type3TimeOrType.setText(mediaLength + "分钟");
                type3Image.setImageResource(R.drawable.icon_lesson_video);
                type3Name.setText(sendlist.get(position).getName());
                //下到这一步，给实体上加一个状态，每次更新都添加一个新状态，点完一次都变状态
                if (sendlist.get(position).getClickStatus().equals("default")) {//默认状态，就代表不用显示取消，或者展示进度/
                    type3leftIcon.setVisibility(View.VISIBLE);
                    type3videoImg.setVisibility(View.GONE);

                } else if (sendlist.get(position).getClickStatus().equals("complete")) {//结束
                    type3leftIcon.setVisibility(View.GONE);
                    type3videoImg.setVisibility(View.GONE);
                    type3videoSize.setText("本地");

                } else if (sendlist.get(position).getClickStatus().equals("downing")) {//downing
                    type3videoImg.setVisibility(View.VISIBLE);
                    type3leftIcon.setImageResource(R.drawable.icon_cache_downloading);
                    type3videoImg.setImageResource(R.drawable.icon_cache_downloading);
                    type3videoImg.setProgress(sendlist.get(position).getProgress());
                    // Posts a DownEvent with the row and the app's course bean each time a downing
                    // row is bound, so every list refresh repeats the event.
                    EventBus.getDefault().post(new DownEvent(sendlist.get(position), app.myCourseBean));
                } else if (sendlist.get(position).getClickStatus().equals("pause")) {//停止
                    type3leftIcon.setImageResource(R.drawable.xz_moren);
                    type3videoImg.setVisibility(View.VISIBLE);
                    type3videoImg.setImageResource(R.drawable.icon_cache_stop);
                    // downEntityGenDao is only set when the user is logged in, so a paused row
                    // bound while logged out skips the lookup.
                    DownEntityGen dbUtilsFirst = downEntityGenDao == null ? null : downEntityGenDao.queryBuilder().where(DownEntityGenDao.Properties.Id.eq(sendlist.get(position).getId())).orderAsc
                            (DownEntityGenDao.Properties.Id).build().unique();
                    if (dbUtilsFirst != null) {
                        // The sticky post lets a subscriber that registers later still receive the
                        // last paused entity.
                        EventBus.getDefault().postSticky(new DownPauseEvent(dbUtilsFirst));
                    }
                } else if (sendlist.get(position).getClickStatus().equals("delete")) {//删除
                    type3leftIcon.setVisibility(View.GONE);
                    type3videoImg.setVisibility(View.VISIBLE);
                    type3videoImg.setImageResource(R.drawable.xz_delet);
                    type3videoSize.setVisibility(View.GONE);
                    // Resets the status, posts a delete event with the row's id, then removes the
                    // row from sendlist (the caller's own list) and refreshes. The rebind gives
                    // the later rows listeners with their new positions.
                    type3videoImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendlist.get(position).setClickStatus("default");
                            EventBus.getDefault().post(new DownDeleteCourseEvent(sendlist.get(position).getId(), true));
                            sendlist.remove(position);
                            notifyDataSetChanged();
                        }
                    });
                }
                break;
        }
        return convertView;
    }


    //设置要显示的数据
    public void getCategoryData(List<CourseSample> sendlist) {
        // Keeps the caller's list itself, so the delete click changes that list. Nothing is
        // refreshed here, so the caller must call notifyDataSetChanged after handing in new data.
        this.sendlist = sendlist;
        LogUtil.e("测试测试如下", "=55=" + sendlist);
        // The login flag defaults to false when absent. In that case the DAO keeps whatever value
        // it had, and while it is null paused rows skip the lookup.
        isLogin = (boolean) SpUtil.get(context, "isLogin", false);
        if (isLogin) {
            downEntityGenDao = GreenDaoManager.getInstance().getDownEntityGenDao();
        }
    }
}
