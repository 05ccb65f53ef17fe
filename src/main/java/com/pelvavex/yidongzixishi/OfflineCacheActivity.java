/*
 * Shows the offline cache screen. It lists the courses that have at least one completed download,
 * with a header row that counts downloads still in progress and a bar showing storage use.
 * initView builds the list, the header, the swipe delete menu and the EventBus registration.
 * initData and onResume load rows from the GreenDao course and download tables, and
 * changeDowingView and setCourseInfo prune and total them. Deleting, by swipe or by ticking rows
 * in edit mode, posts a DownDeleteCourseEvent and drops the course from course_item_beans, a list
 * the adapter shares. Download success and progress events keep downloadinglists, downNum and the
 * header count in step.
 */
package com.pelvavex.yidongzixishi;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.downloadvideo.bean.CourseItemBeanGen;
import com.pelvavex.downloadvideo.bean.DownEntityGen;
import com.pelvavex.downloadvideo.db.GreenDaoManager;
import com.pelvavex.downloadvideo.event.DownDeleteCourseEvent;
import com.pelvavex.downloadvideo.event.DownProgressEvent;
import com.pelvavex.downloadvideo.event.DownSuccessEvent;
import com.pelvavex.downloadvideo.gen.CourseItemBeanGenDao;
import com.pelvavex.downloadvideo.gen.DownEntityGenDao;
import com.pelvavex.toolslibrary.utils.LogUtil;
import com.pelvavex.toolslibrary.utils.MemoryUtil;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.mview.OfflineCacheAdapter;
import com.pelvavex.yidongzixishi.mview.SwipeMenu;
import com.pelvavex.yidongzixishi.mview.SwipeMenuCreator;
import com.pelvavex.yidongzixishi.mview.SwipeMenuItem;
import com.pelvavex.yidongzixishi.mview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The list's position 0 is the header view, so onItemClick turns a list position into a course
 * index by subtracting one.
 */
public class OfflineCacheActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.lv)
    SwipeMenuListView lv;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.register)
    TextView headcommit;
    @BindView(R.id.select_bottom_ly)
    LinearLayout selectBottom;
    @BindView(R.id.bottom_div)
    View bottom_div;
    @BindView(R.id.allselect)
    TextView allselect;
    @BindView(R.id.delete)
    RelativeLayout delete;
    @BindView(R.id.delete_num)
    TextView delete_num;
    @BindView(R.id.nocache)
    View nocache;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_totalSize)
    TextView tv_totalSize;

    /**
     * True while the checkboxes and bottom delete bar are shown; edit toggles it, and
     * changeDowingView clears it once no courses remain.
     */
    private boolean isEdit = false;
    private boolean isSelectALl = false;
    /**
     * Count of ticked courses shown in delete_num; setDeleteSize greys the count out at zero or
     * below.
     */
    private int deleteSize = 0;
    private OfflineCacheAdapter offlineCacheAdapter;
    /**
     * The same list instance is handed to the adapter and is only changed in place (addAll, clear,
     * remove), so each change followed by notifyDataSetChanged redraws the rows.
     */
    private List<CourseItemBeanGen> course_item_beans = new ArrayList<>();
    private CourseItemBeanGenDao courseItemBeanGenDao;
    private String sid;
    private DownEntityGenDao downEntityGenDao;
    /**
     * Download rows whose Download_status is not "complete"; downNum starts at its size and drops
     * as success events remove entries.
     */
    private List<DownEntityGen> downloadinglists = new ArrayList<>();
    private long totalSpeed = 0;
    private int progress = 0;
    /**
     * Header row counting unfinished downloads; it is hidden by negative top padding rather than
     * removed, so it stays at list position 0.
     */
    private View cacheingView;
    private TextView downingNum;
    private int downNum = 0;
    private List<Integer> pos_list = new ArrayList<>();

    @Override
    public int getContentId() {
        return R.layout.activity_offline_cache;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // setStatusBarColor needs API 21, so older devices keep the default status bar.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Paired with unregister in onDestroy, so both @Subscribe methods receive events only
        // while the activity exists.
        EventBus.getDefault().register(this);
        offlineCacheAdapter = new OfflineCacheAdapter(this, course_item_beans);
        title.setText("离线缓存");
        headcommit.setText("编辑");

        LogUtil.e("点击事件", "====" + back);
        // The header is inflated without a parent, so it has no layout params; measureView falls
        // back to MATCH_PARENT by WRAP_CONTENT for it.
        cacheingView = LayoutInflater.from(this).inflate(R.layout.item_offline_cache_cacheing, null);
        downingNum = (TextView) cacheingView.findViewById(R.id.downing_num);
        allselect = (TextView) findViewById(R.id.allselect);

        // The header is added before setAdapter, which ListView required before API 19, and it
        // takes position 0.
        lv.addHeaderView(cacheingView);
        lv.setAdapter(offlineCacheAdapter);

        long totalSize = MemoryUtil.getSD_TotalSize(this);
        long availableSize = MemoryUtil.getSD_AvailableSize(this);
        long usedSize = MemoryUtil.getSD_UsedSize(this);
        // Byte counts are converted to MiB so that max and progress fit in an int; 64 GiB is
        // 68,719,476,736 bytes, which is beyond int range, but 65,536 MiB fits.
        progressBar.setMax(new Long(totalSize / 1024 / 1024).intValue());
        progressBar.setProgress(new Long(usedSize / 1024 / 1024).intValue());

        tv_totalSize.setText("总空间: " + Formatter.formatFileSize(this, totalSize) + "/可用空间: " + Formatter.formatFileSize(this, availableSize));

        //复写菜单
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0x4E,
                        0x00)));
                // set item width
                openItem.setWidth(dp2px(90));
                // set a icon
                openItem.setIcon(R.drawable.ic_delete);
                // set item title fontsize
                openItem.setTitleSize((int) getResources().getDimension(R.dimen.s_10sp));
                // set item title font color
                openItem.setTitleColor(getResources().getColor(R.color.color_fff));
                // add to menu
                menu.addMenuItem(openItem);
            }
        };
        // set creator
        lv.setMenuCreator(creator);

        lv.setOnItemClickListener(this);
        lv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only menu item the creator adds.
                switch (index) {
                    case 0:
                        // The event carries the course id so downloads for that course can be
                        // dropped elsewhere. The course is then removed locally, and
                        // changeDowingView re-filters against the database and redraws the header
                        // and empty state.
                        EventBus.getDefault().post(new DownDeleteCourseEvent(course_item_beans.get(position).getId(), true));
                        course_item_beans.remove(course_item_beans.get(position));
                        deleteSize = 0;
                        setDeleteSize();
                        changeDowingView();
                        offlineCacheAdapter.notifyDataSetChanged();
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // onResume, courseFilter and setCourseInfo all read these DAOs.
        courseItemBeanGenDao = GreenDaoManager.getInstance().getCourseItemBeanGenDao();
        downEntityGenDao = GreenDaoManager.getInstance().getDownEntityGenDao();
        // Loads every download row whose status is anything other than "complete", whether paused
        // or still running.
        downloadinglists = downEntityGenDao.queryBuilder().where(com.pelvavex.downloadvideo.gen.DownEntityGenDao.Properties.Download_status.notEq("complete")).build().list();
        List<CourseItemBeanGen> courseItemBeanGens = courseItemBeanGenDao.loadAll();

        // Guards addAll against a null result from loadAll.
        if (courseItemBeanGens != null) {
            course_item_beans.addAll(courseItemBeanGens);
        }
        downloadinglists = downEntityGenDao.queryBuilder().where(com.pelvavex.downloadvideo.gen.DownEntityGenDao.Properties.Download_status.notEq("complete")).build().list();
        if (downloadinglists == null) {
            downloadinglists = new ArrayList<>();
        }
        // Drives the header: zero collapses it, any other value shows the count.
        downNum = downloadinglists.size();
        offlineCacheAdapter.notifyDataSetChanged();

        LogUtil.e("course_item_beans", course_item_beans.toString());
        // Hides the edit button when there is nothing to select.
        if (course_item_beans.size() <= 0) {
            headcommit.setVisibility(View.GONE);
        } else {
            headcommit.setVisibility(View.VISIBLE);
        }
        // Adds the progress of paused downloads onto progress.
        downStatus();
    }

    /**
     * 累加已暂停任务的下载进度
     */
    private void downStatus() {
        // progress is not reset here, so each call adds onto the last total; with paused rows at
        // 30 and 50, every call raises progress by 80.
        if (downloadinglists != null && downloadinglists.size() > 0) {
            for (DownEntityGen downEntity : downloadinglists) {
                if ("pause".equals(downEntity.getDownload_status())) {
                    progress = progress + downEntity.getProgress_Size();
                }
            }
        }
    }

    /**
     * Scales by the display density and truncates; 90 dp at density 2.75 is 247.5, which becomes
     * 247 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Handles both the edit toggle and the back button, telling them apart by view id.
     */
    @OnClick({R.id.register, R.id.back})
    public void edit(View view) {
        LogUtil.e("点击事件", "====" + view.getId());
        switch (view.getId()) {
            case R.id.register:
                // Entering edit mode shows the bottom bar and checkboxes, and leaving hides them.
                // In both cases the loop and reset after the branch untick every course and set
                // deleteSize to 0, replacing whatever the first loop counted.
                isEdit = !isEdit;
                if (isEdit) {
                    selectBottom.setVisibility(View.VISIBLE);
                    bottom_div.setVisibility(View.VISIBLE);
                    offlineCacheAdapter.setShowCheckBox(true);
                    offlineCacheAdapter.notifyDataSetChanged();
                    headcommit.setText("取消");
                    for (CourseItemBeanGen courseItemBean : course_item_beans) {
                        courseItemBean.setChecked(false);
                        if (courseItemBean.isChecked()) {
                            ++deleteSize;
                        } else {
                            --deleteSize;
                        }
                    }
                    setDeleteSize();
                } else {
                    selectBottom.setVisibility(View.GONE);
                    bottom_div.setVisibility(View.GONE);
                    offlineCacheAdapter.setShowCheckBox(false);
                    offlineCacheAdapter.notifyDataSetChanged();
                    headcommit.setText("编辑");
                }
                // Edit mode always starts, and ends, with nothing selected.
                for (CourseItemBeanGen courseItemBean : course_item_beans) {
                    courseItemBean.setChecked(false);
                }
                deleteSize = 0;
                setDeleteSize();
                break;
            case R.id.back:
                OfflineCacheActivity.this.finish();
                break;
        }
    }

    @OnClick(R.id.allselect)
    public void allselect(View view) {
        // Alternates between ticking every course and clearing every tick, and the button label
        // flips to match.
        isSelectALl = !isSelectALl;
        if (isSelectALl) {
            allselect.setText("全不选");
            offlineCacheAdapter.notifyDataSetChanged();
            // Resetting before the loop makes deleteSize equal the course count afterwards, so 5
            // courses show "(5)".
            deleteSize = 0;
            for (CourseItemBeanGen courseItemBean : course_item_beans) {
                courseItemBean.setChecked(true);
                if (courseItemBean.isChecked()) {
                    ++deleteSize;
                } else {
                    --deleteSize;
                }
            }
            setDeleteSize();
        } else {
            allselect.setText("全选");
            offlineCacheAdapter.notifyDataSetChanged();
            for (CourseItemBeanGen courseItemBean : course_item_beans) {
                courseItemBean.setChecked(false);
            }
            deleteSize = 0;
            setDeleteSize();
        }
    }

    @OnClick(R.id.delete)
    public void delete(View view) {
        // Iterates backwards so a removal does not shift the indices still to visit. For [a, b, c]
        // with b and c ticked, c goes at index 2, then b at index 1.
        for (int i = course_item_beans.size() - 1; i >= 0; i--) {
            CourseItemBeanGen courseItemBeanGen = course_item_beans.get(i);
            if (courseItemBeanGen.isChecked()) {
                //通知删除该课程的下载内容
                EventBus.getDefault().post(new DownDeleteCourseEvent(courseItemBeanGen.getId(), true));
                course_item_beans.remove(courseItemBeanGen);
            }
        }
        //重置
        deleteSize = 0;
        // After deleting, the count is reset and changeDowingView decides between the header, the
        // course list and the empty view.
        setDeleteSize();
        changeDowingView();
        offlineCacheAdapter.notifyDataSetChanged();
    }

    /**
     * Renders deleteSize as "(n)", coloured grey at zero or below and orange above zero.
     */
    private void setDeleteSize() {
        if (deleteSize <= 0) {
            delete_num.setTextColor(getResources().getColor(R.color.color_9));
        } else {
            delete_num.setTextColor(getResources().getColor(R.color.color_ff7900));
        }
        delete_num.setText("(" + deleteSize + ")");
    }

    /**
     * courseFilter runs first, so the visibility choices below see only courses with completed
     * downloads.
     */
    private void changeDowingView() {
        //重置课程
        courseFilter();
        LogUtil.e("num", course_item_beans.size() + "");
        //重置头部
        if (downNum <= 0) {
            // With no active downloads the header collapses, and the empty view appears only if no
            // courses remain either.
            resetHeaderHeight();
            if (course_item_beans.size() <= 0) {
                nocache.setVisibility(View.VISIBLE);
                headcommit.setVisibility(View.GONE);
                selectBottom.setVisibility(View.GONE);
                isEdit = false;
            } else {
                nocache.setVisibility(View.GONE);
                headcommit.setVisibility(View.VISIBLE);
            }
        } else {
            // Padding 0 undoes the negative padding set by resetHeaderHeight, which shows the
            // header again.
            measureView(cacheingView);
            cacheingView.setPadding(0, 0, 0, 0);
            // setMessageCount caps the displayed count at "99+".
            downingNum.setText(setMessageCount(downNum));
            nocache.setVisibility(View.GONE);
            if (course_item_beans.size() == 0) {
                headcommit.setVisibility(View.GONE);
                selectBottom.setVisibility(View.GONE);
                isEdit = false;
            } else {
                headcommit.setVisibility(View.VISIBLE);
            }
        }
        offlineCacheAdapter.notifyDataSetChanged();
    }

    /**
     * Runs one count query per course, matching ClassId to the course id with status "complete",
     * and removes courses with no match. It walks backwards for the same reason as delete.
     */
    private void courseFilter() {
        for (int i = course_item_beans.size() - 1; i >= 0; i--) {
            CourseItemBeanGen courseItemBeanGen = course_item_beans.get(i);
            if (downEntityGenDao.queryBuilder().where(
                    com.pelvavex.downloadvideo.gen.DownEntityGenDao.Properties.ClassId.eq(courseItemBeanGen.getId()),
                    com.pelvavex.downloadvideo.gen.DownEntityGenDao.Properties.Download_status.eq("complete")).count() <= 0) {
                course_item_beans.remove(courseItemBeanGen);
            }
        }
    }

    /**
     * A negative top padding equal to the measured height slides the header out of view while it
     * stays in the list; a height of 120 px gives padding -120. A zero height is skipped because
     * there is nothing to hide.
     */
    private void resetHeaderHeight() {
        measureView(cacheingView);
        if (cacheingView.getMeasuredHeight() != 0)
            cacheingView.setPadding(0, cacheingView.getMeasuredHeight() * -1, 0, 0);
    }

    /**
     * A parent spec of 0 is UNSPECIFIED with size 0, so the width is left unconstrained. The
     * height is EXACTLY when the params give a positive pixel height, and otherwise UNSPECIFIED,
     * so the view reports its natural wrap height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0,
                0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownSuccessEvent downSuccessEvent) {
        DownEntityGen downEntityN = downSuccessEvent.getDownEntityN();
        //获取最新名目
        List<CourseItemBeanGen> courseItemBeansTemp = courseItemBeanGenDao.loadAll();
        if (courseItemBeansTemp != null) {
            course_item_beans.clear();
            course_item_beans.addAll(courseItemBeansTemp);
        }
        setCourseInfo();
        downStatus();
        //重置头部
        for (int i = 0; i < downloadinglists.size(); i++) {
            DownEntityGen downEntity = downloadinglists.get(i);
            if (downEntity.getId().equals(downEntityN.getId())) {
                downloadinglists.remove(i);
                --downNum;
            }
        }
        // Once no downloads remain, the header collapses and the list is replaced by an empty one.
        if (downNum <= 0) {
            resetHeaderHeight();
            downloadinglists = new ArrayList<>();
        } else {
            downingNum.setText(setMessageCount(downNum));
        }
        offlineCacheAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        downloadinglists = downEntityGenDao.queryBuilder().where(com.pelvavex.downloadvideo.gen.DownEntityGenDao.Properties.Download_status.notEq("complete")).build().list();
        if (downloadinglists == null) {
            downloadinglists = new ArrayList<>();
        }
        downNum = downloadinglists.size();
        // course_item_beans is set at declaration and never reassigned, so this branch always
        // runs.
        if (course_item_beans != null) {
            changeDowingView();
            LogUtil.e("onResume", course_item_beans.toString());
            setCourseInfo();
            LogUtil.e("onResume", course_item_beans.toString());
            downStatus();
            LogUtil.e("onResume", course_item_beans.toString());
            offlineCacheAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For each course it sums getDownSize and counts its completed rows, then runs a count query
     * and removes courses with none. Two complete rows of 10 MB and 25 MB give down_size 35 MB and
     * down_num 2.
     */
    private void setCourseInfo() {
        for (int i = course_item_beans.size() - 1; i >= 0; i--) {
            CourseItemBeanGen courseItemBeanN = course_item_beans.get(i);
            List<DownEntityGen> downEntityGenList = downEntityGenDao.queryBuilder().where(
                    com.pelvavex.downloadvideo.gen.DownEntityGenDao.Properties.ClassId.eq(courseItemBeanN.getId()),
                    com.pelvavex.downloadvideo.gen.DownEntityGenDao.Properties.Download_status.eq("complete")).build().list();
            long size = 0;
            int num = 0;
            for (DownEntityGen downEntityGen : downEntityGenList) {
                size = size + downEntityGen.getDownSize();
                num = num + 1;
            }
            if (downEntityGenDao.queryBuilder().where(
                    com.pelvavex.downloadvideo.gen.DownEntityGenDao.Properties.ClassId.eq(courseItemBeanN.getId()),
                    com.pelvavex.downloadvideo.gen.DownEntityGenDao.Properties.Download_status.eq("complete")).count() <= 0) {
                course_item_beans.remove(courseItemBeanN);
            } else {
                courseItemBeanN.setDown_size(size);
                courseItemBeanN.setDown_num(num);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownProgressEvent downProgressEvent) {
        DownEntityGen downEntityN = downProgressEvent.getDownEntityN();
        totalSpeed = 0;
        progress = 0;
        for (int i = 0; i < downloadinglists.size(); i++) {
            DownEntityGen downEntity = downloadinglists.get(i);
            if (downEntity.getId().equals(downEntityN.getId())) {
                downEntity.setDownSize(downEntityN.getDownSize());
                downEntity.setProgress_Size(downEntityN.getProgress_Size());
                downEntity.setSpeed(downEntityN.getSpeed());
                totalSpeed = totalSpeed + downEntity.getSpeed();
                progress = progress + downEntity.getProgress_Size();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.e("Offline", "===123123");
        if (position == 0) {
            LogUtil.e("Offline", "===234234");
            Intent intent = new Intent();
            intent.setClass(OfflineCacheActivity.this, DownloadingActivity.class);
            startActivity(intent);
        } else {
            if (isEdit) {
                // Toggles both the row's CheckBox and the course's checked flag so deleteSize
                // stays in step; with 2 ticked, tapping an unticked row gives 3.
                CheckBox select = (CheckBox) view.findViewById(R.id.select_offline_cache);
                select.setChecked(!select.isChecked());
                CourseItemBeanGen courseItemBean = course_item_beans.get(position - 1);
                courseItemBean.setChecked(courseItemBean.isChecked() ? false : true);
                if (courseItemBean.isChecked())
                    ++deleteSize;
                else
                    --deleteSize;
                setDeleteSize();
            } else {
                // Outside edit mode, opens DownCourseActivity with courseId and isBuy "1" in the
                // extras.
                CourseItemBeanGen itemBean = course_item_beans.get(position - 1);
                Intent intent = new Intent();
                intent.setClass(OfflineCacheActivity.this, DownCourseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("courseId", itemBean.getId());
                bundle.putString("isBuy", "1");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 0 gives "0", 1 to 99 give their digits, and 100 or more gives "99+"; a negative value falls
     * into the second branch, so -1 gives "-1".
     */
    public String setMessageCount(int num) {
        if (num == 0) {
            return "0";
        }
        if (num < 100) {
            return num + "";
        } else {
            return "99+";
        }
    }

}
