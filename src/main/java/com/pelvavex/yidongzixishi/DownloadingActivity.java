/*
 * Shows the downloads that are not yet complete, read from the greenDAO table ordered by
 * timestamp, and lets the user pause or start one download or all of them, and delete rows by
 * swiping or by multi-select in edit mode. The downloading itself happens elsewhere: this screen
 * posts EventBus requests (start, pause, delete) and updates rows from progress events on the main
 * thread. downEntity_lists is the same list object the inner adapter renders, so each handler
 * changes that list in place and then calls notifyDataSetChanged. The state of the
 * start-all/pause-all toggle is read through SpUtil on create and written back on destroy.
 */
package com.pelvavex.yidongzixishi;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.pelvavex.downloadvideo.bean.DownEntityGen;
import com.pelvavex.downloadvideo.db.GreenDaoManager;
import com.pelvavex.downloadvideo.event.DownAllPausEvent;
import com.pelvavex.downloadvideo.event.DownAllStartEvent;
import com.pelvavex.downloadvideo.event.DownDeleteAllEvent;
import com.pelvavex.downloadvideo.event.DownDeleteEvent;
import com.pelvavex.downloadvideo.event.DownDeleteSeveralEvent;
import com.pelvavex.downloadvideo.event.DownPauseEvent;
import com.pelvavex.downloadvideo.event.DownProgressEvent;
import com.pelvavex.downloadvideo.event.DownStartEvent;
import com.pelvavex.downloadvideo.gen.DownEntityGenDao;
import com.pelvavex.toolslibrary.utils.DensityUtil;
import com.pelvavex.toolslibrary.utils.HTTP_Tool;
import com.pelvavex.toolslibrary.utils.LogUtil;
import com.pelvavex.toolslibrary.utils.MemoryUtil;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.event.DownMaterialCompleteEvent;
import com.pelvavex.yidongzixishi.event.MaterialProgressEvent;
import com.pelvavex.yidongzixishi.mview.SwipeMenu;
import com.pelvavex.yidongzixishi.mview.SwipeMenuCreator;
import com.pelvavex.yidongzixishi.mview.SwipeMenuItem;
import com.pelvavex.yidongzixishi.mview.SwipeMenuListView;
import com.pelvavex.yidongzixishi.receiver.NetBroadcastReceiver;
import com.pelvavex.yidongzixishi.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 正在缓存界面
 */
public class DownloadingActivity extends BaseActivity implements NetBroadcastReceiver.netEventHandler{
    private static final String TAG = "DownloadingActivity";

    @BindView(R.id.headBack)
    ImageView iv_head_back;
    @BindView(R.id.headTitle)
    TextView tv_head_title;
    @BindView(R.id.tv_head_commit)
    TextView tv_head_editor;//编辑，取消
    @BindView(R.id.bottom_div)
    View bottom_div;
    @BindView(R.id.lv_downloading)
    SwipeMenuListView lv_downloading;
    @BindView(R.id.select_bottom_ly)
    LinearLayout select_bottom_ly;
    @BindView(R.id.allselect)
    TextView allselect;
    @BindView(R.id.delete)
    RelativeLayout delete;
    @BindView(R.id.delete_num)
    TextView delete_num;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_totalSize)
    TextView tv_totalSize;
    @BindView(R.id.ll_start_stop)
    LinearLayout ll_start_stop;

    /**
     * Built once in initView around downEntity_lists; every handler below refreshes the list
     * through it.
     */
    private Downloading_Adapter downloading_adapter;
    /**
     * Toggled by the "select all" button; while true, every row is marked checked.
     */
    private boolean isSelectAll = false;
    /**
     * True while the list is in edit mode: checkboxes are visible, and row taps toggle selection
     * instead of pausing or starting.
     */
    private boolean isEditor = false;
    /**
     * Count of checked rows, kept by hand with +1 or -1 per tap rather than recounted, and shown
     * by setDeleteSize.
     */
    private int deleteSize = 0;//要删除的数目
    /**
     * Replaced by the DAO query in initDatas before the adapter exists; after that it is only
     * changed in place so that the adapter keeps seeing the same object.
     */
    List<DownEntityGen> downEntity_lists = new ArrayList<>();
    @BindView(R.id.allPlayOrPause)
    TextView allPlayOrPause;
    /**
     * State of the all-start/all-pause toggle, saved under "playStop"; row taps in select() also
     * recompute it.
     */
    private boolean flag;
    private DownEntityGenDao downEntityGenDao;
    /**
     * Read from SpUtil in onCreate and saved back in onDestroy; nothing else here reads or changes
     * it.
     */
    private boolean on_off;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers on the receiver's shared static listener list; onDestroy removes it again so
        // the list does not keep holding this activity.
        NetBroadcastReceiver.mListeners.add(this);
        // The DAO must be set before initDatas, which queries through it.
        downEntityGenDao = GreenDaoManager.getInstance().getDownEntityGenDao();
        LogUtil.e("onCreate", "=="+ downEntityGenDao);
        // Data first, then views: initView passes downEntity_lists to the adapter, so the list has
        // to be loaded already.
        initDatas();
        initView();
        // Registered only after the adapter exists, because every handler calls
        // downloading_adapter.notifyDataSetChanged.
        EventBus.getDefault().register(this);
        on_off = (boolean) SpUtil.get(this, "on_off", true);
        flag = (boolean) SpUtil.get(this, "playStop", false);
        // Sets the icon and label of the all-start/all-pause button from the saved toggle state.
        if (flag) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_cache_stop);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            allPlayOrPause.setCompoundDrawables(drawable, null, null, null);
            allPlayOrPause.setText("全部暂停");
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_cache_begin);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            allPlayOrPause.setCompoundDrawables(drawable, null, null, null);
            allPlayOrPause.setText("全部开始");
        }
    }

    @Override
    public int getContentId() {
        return R.layout.downloading_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // On API 21 and later, asks for dark status-bar icons and a transparent status bar, using
        // the base class's mDecorView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int opinion = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            mDecorView.setSystemUiVisibility(opinion);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 更新下载状态事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownProgressEvent event) {//正在下载中
        // Finds the row with the same id as the event's entity; if no row matches (for example it
        // was already removed), the event is ignored.
        DownEntityGen eventDownEntity = event.getDownEntityN();

        for (int i = 0; i < downEntity_lists.size(); i++) {
            DownEntityGen downEntity = downEntity_lists.get(i);
            if (downEntity.getId().equals(eventDownEntity.getId())) {//说明这个课程正在下载中
                // Sizes and progress are copied for every matched status, including "complete",
                // before the status branch runs.
                downEntity.setDownSize(eventDownEntity.getDownSize());
                downEntity.setSize(eventDownEntity.getSize());
                downEntity.setProgress_Size(eventDownEntity.getProgress_Size());
                // A completed download leaves this screen. Removing at index i is safe because the
                // method returns right after and the loop does not continue.
                if ("complete".equals(eventDownEntity.getDownload_status())) {//下载完成
                    downEntity_lists.remove(i);
                } else if ("downing".equals(eventDownEntity.getDownload_status())) {//下载中
                    // Only "downing" also copies the speed. Statuses not listed here, such as
                    // "nonetwork", update sizes but keep the row's old status.
                    downEntity.setSpeed(eventDownEntity.getSpeed());
                    downEntity.setDownload_status(eventDownEntity.getDownload_status());
                } else if ("wait".equals(eventDownEntity.getDownload_status())) {//等待
                    downEntity.setDownload_status(eventDownEntity.getDownload_status());
                } else if ("fail".equals(eventDownEntity.getDownload_status())) {//失败
                    downEntity.setDownload_status(eventDownEntity.getDownload_status());
                } else if ("connect".equals(eventDownEntity.getDownload_status())) {//连接
                    downEntity.setDownload_status(eventDownEntity.getDownload_status());
                } else if ("pause".equals(eventDownEntity.getDownload_status())) {
                    downEntity.setDownload_status(eventDownEntity.getDownload_status());
                }
                downloading_adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * 全部暂停事件
     * @param downAllPausEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownAllPausEvent downAllPausEvent){
        // Marks every row as paused without checking its current status. This also runs for the
        // DownAllPausEvent that this activity posts itself from onClick.
        for (int i = 0; i < downEntity_lists.size(); i++) {
            downEntity_lists.get(i).setDownload_status("pause");
        }
        downloading_adapter.notifyDataSetChanged();
    }

    /**
     * 资料的进度条的更新
     * @param downAllPausEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MaterialProgressEvent downAllPausEvent){
        // Material progress is matched by classId against the event's lesson id, not by entity id;
        // only the first match is updated.
        for (int i = 0; i < downEntity_lists.size(); i++) {
            if(downEntity_lists.get(i).getClassId().equals(downAllPausEvent.getLessonid())) {
                // The progress arrives as text and is parsed as a decimal int, for example "42"
                // becomes 42 on the row's progress bar.
                downEntity_lists.get(i).setProgress_Size(Integer.parseInt(downAllPausEvent.getProgress()));
                break;
            }
        }
        downloading_adapter.notifyDataSetChanged();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownMaterialCompleteEvent downCompleteEvent){
        // Removes the first row whose classId equals the completed lesson id; with no match the
        // list is unchanged and only refreshed.
        for (int i = 0; i < downEntity_lists.size(); i++) {
            if(downEntity_lists.get(i).getClassId().equals(downCompleteEvent.getLessonid())) {
                downEntity_lists.remove(i);
                downloading_adapter.notifyDataSetChanged();
                break;
            }
        }
        downloading_adapter.notifyDataSetChanged();
    }




    /**
     * 初始化数据
     */
    protected void initDatas() {
        // Loads every stored entity whose status is not "complete", oldest timestamp first.
        downEntity_lists = downEntityGenDao.queryBuilder().where(DownEntityGenDao.Properties.Download_status.notEq("complete")).orderAsc(DownEntityGenDao.Properties.Timestamp).build().list();
        // Guards against a null result so later code can always call size() and get() on the list.
        if (downEntity_lists == null) {
            downEntity_lists = new ArrayList<>();
        } else {
            LogUtil.e("dbUtils", "+++++" + downEntity_lists.size());
        }
    }

    private void initView() {
        tv_head_title.setText("正在缓存");
        tv_head_editor.setVisibility(View.VISIBLE);
        tv_head_editor.setText("编辑");
        // The adapter keeps this exact list reference, so it must not be reassigned after this
        // point.
        downloading_adapter = new Downloading_Adapter(this, downEntity_lists);
        lv_downloading.setAdapter(downloading_adapter);


        long sd_totalSize = MemoryUtil.getSD_TotalSize(this);
        long sd_availableSize = MemoryUtil.getSD_AvailableSize(this);
        long sd_usedSize = MemoryUtil.getSD_UsedSize(this);
        // The storage sizes are scaled from bytes to MiB so they fit in an int. For example, a 64
        // GiB total (68,719,476,736 bytes) gives a max of 65,536, and 16 GiB used gives progress
        // 16,384.
        progressBar.setMax(new Long(sd_totalSize / 1024 / 1024).intValue());
        progressBar.setProgress(new Long(sd_usedSize / 1024 / 1024).intValue());

        // Shows total and available space in readable units using Formatter.formatFileSize.
        tv_totalSize.setText("总空间: " + Formatter.formatFileSize(this, sd_totalSize) + "/可用空间: " + Formatter.formatFileSize(this, sd_availableSize));

        //创建一个菜单列表
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Each row's swipe menu has a single item, so it always has index 0.
            @Override
            public void create(SwipeMenu menu) {
                // 创建 "删除" 条目
                SwipeMenuItem deleteItem = new SwipeMenuItem(//
                        getApplicationContext());
                // 设置条目背景
                deleteItem.setBackground(new ColorDrawable(Color.rgb(255, 78, 0)));
                // 设置划出宽度（以像素为单位）
                deleteItem.setWidth(DensityUtil.dip2px(DownloadingActivity.this, 90));
                // 设置文字尺寸
                deleteItem.setTitleSize((int) getResources().getDimension(R.dimen.s_13dp));
                // 为条目设置文字颜色
                deleteItem.setTitleColor(getResources().getColor(R.color.color_fff));
                menu.addMenuItem(deleteItem);
            }
        };
        //给listView设置侧滑菜单
        lv_downloading.setMenuCreator(creator);
        // A tap on the swipe menu's delete item removes the row at that position. Returning false
        // closes the menu.
        lv_downloading.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0://删除
                        deleteItem(downEntity_lists.get(position));
                        break;
                }
                // false : 关闭菜单
                return false;
            }
        });
    }

    /**
     * Deletes one row: it asks the download side to delete through DownDeleteEvent, then drops the
     * row here.
     */
    private void deleteItem(DownEntityGen downEntityGen) {
        LogUtil.e("onEvent", "deleteItem");
        // Posted with the entity before it is removed from the list, so subscribers get the same
        // object that was shown.
        EventBus.getDefault().post(new DownDeleteEvent(downEntityGen));
        downEntity_lists.remove(downEntityGen);
        downloading_adapter.notifyDataSetChanged();
        // The checked count is reset to 0 after a swipe delete, whatever was checked before.
        deleteSize = 0;
        setDeleteSize();
    }

    /**
     * One handler serves back, the edit/cancel header button, start/pause all, delete and select
     * all, chosen by view id.
     */
    @OnClick({R.id.headBack, R.id.tv_head_commit, R.id.ll_start_stop, R.id.delete, R.id.allselect})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.tv_head_commit:
                // Entering or leaving edit mode both clear every check mark and the count, so each
                // edit session starts with nothing selected.
                isEditor = !isEditor;
                if (isEditor) {//如果为真就是点的编辑
                    select_bottom_ly.setVisibility(View.VISIBLE);
                    bottom_div.setVisibility(View.VISIBLE);
                    downloading_adapter.setShowCheckBox(true);
                    downloading_adapter.notifyDataSetChanged();
                    tv_head_editor.setText("取消");
                } else {//否则就是点的取消
                    select_bottom_ly.setVisibility(View.GONE);
                    bottom_div.setVisibility(View.GONE);
                    downloading_adapter.setShowCheckBox(false);
                    downloading_adapter.notifyDataSetChanged();
                    tv_head_editor.setText("编辑");
                }
                deleteSize = 0;
                for (DownEntityGen entity : downEntity_lists) {
                    entity.setChecked(false);
                }
                setDeleteSize();

                break;
            case R.id.ll_start_stop://全部开始和暂停
                // With no network, the toggle is left unchanged and no event is sent.
                if(!HTTP_Tool.isNetworkConnected(this)){
                    Toast.makeText(this, "网络已经断开", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Flips the toggle and posts the matching sticky event. Sticky events are also
                // kept by EventBus for subscribers that register later.
                flag = !flag;
                if (flag) {

                    Drawable drawable = getResources().getDrawable(R.drawable.icon_cache_begin);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    allPlayOrPause.setCompoundDrawables(drawable, null, null, null);
                    allPlayOrPause.setText("全部暂停");

                    //全部开始，进行全部开始的事件
                    EventBus.getDefault().postSticky(new DownAllStartEvent());
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_cache_stop);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    allPlayOrPause.setCompoundDrawables(drawable, null, null, null);
                    allPlayOrPause.setText("全部开始");

                    //全部暂停,进行全部暂停的事情
                    EventBus.getDefault().postSticky(new DownAllPausEvent());
                }

                break;
            case R.id.delete:
                // Deletes every checked row.
                deleteSeveralItem();
                break;
            case R.id.allselect:
                // Select all marks every row checked. Because setChecked(true) runs first, the
                // count ends equal to the row count, for example 3 rows give 3.
                isSelectAll = !isSelectAll;
                if (isSelectAll) {
                    allselect.setText("全不选");
                    downloading_adapter.notifyDataSetChanged();

                    deleteSize = 0;
                    for (DownEntityGen entity : downEntity_lists) {
                        entity.setChecked(true);
                        if (entity.getChecked()) {
                            deleteSize++;
                        } else {
                            deleteSize--;
                        }
                    }
                    setDeleteSize();
                } else {
                    allselect.setText("全选");
                    downloading_adapter.notifyDataSetChanged();
                    // Deselect clears every row and sets the count straight to 0.
                    for (DownEntityGen entity : downEntity_lists) {
                        entity.setChecked(false);
                    }
                    deleteSize = 0;
                    setDeleteSize();
                }
                break;
        }
    }

    /**
     * 删除多个
     */
    private void deleteSeveralItem() {

        // Gathers the checked rows from last to first, so deleteList holds them in reverse list
        // order.
        List<DownEntityGen> deleteList = new ArrayList<>();

        for (int i = downEntity_lists.size()-1; i >= 0; i--) {
            DownEntityGen downEntityGen =downEntity_lists.get(i);
            if (downEntityGen.getChecked()) {
                deleteList.add(downEntityGen);
            }
        }

        // If the checked rows are all of the rows, DownDeleteAllEvent is sent instead of a list.
        // This also happens when the list is empty (0 == 0). With rows present and none checked,
        // an empty list is sent in DownDeleteSeveralEvent.
        if(deleteList.size() == downEntity_lists.size()){
            EventBus.getDefault().post(new DownDeleteAllEvent());
        }else {
            EventBus.getDefault().post(new DownDeleteSeveralEvent(deleteList));
        }
        LogUtil.e("DownDelete", "00000");
        // Removes the same objects locally and then resets the selection count.
        downEntity_lists.removeAll(deleteList);
        downloading_adapter.notifyDataSetChanged();

        deleteSize = 0;
        setDeleteSize();
    }

    /**
     * 点击事件
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @OnItemClick(R.id.lv_downloading)
    public void select(AdapterView<?> parent, View view, int position, long id) {
        // Outside edit mode a tap pauses or starts that one download; in edit mode it toggles the
        // row's selection.
        DownEntityGen entity = downEntity_lists.get(position);
        // Taps are ignored, with a toast, when the network is down, in the same way as start/pause
        // all.
        if (!isEditor) {
            if(!HTTP_Tool.isNetworkConnected(this)){
                Toast.makeText(this, "网络已经断开", Toast.LENGTH_SHORT).show();
                return;
            }
            // "downing" and "connect" go to "pause". "pause", "fail" and "wait" post
            // DownStartEvent and become "downing". Other statuses post nothing.
            if ("downing".equals(entity.getDownload_status())) {//说明点击的是下载状态，所以进行点击事件就是暂停
                entity.setDownload_status("pause");
                EventBus.getDefault().postSticky(new DownPauseEvent(entity));
            } else if ("pause".equals(entity.getDownload_status())) {//暂停状态,点击开始
                EventBus.getDefault().postSticky(new DownStartEvent(entity));
                entity.setDownload_status("downing");
            } else if ("fail".equals(entity.getDownload_status())) {//失败,点击开始
                EventBus.getDefault().postSticky(new DownStartEvent(entity));
                entity.setDownload_status("downing");
            } else if ("wait".equals(entity.getDownload_status())) {//等待
                EventBus.getDefault().postSticky(new DownStartEvent(entity));
                entity.setDownload_status("downing");
            } else if ("connect".equals(entity.getDownload_status())) {//连接
                EventBus.getDefault().postSticky(new DownPauseEvent(entity));
                entity.setDownload_status("pause");
            }

            // Recomputes the toggle from the whole list. The first row that is downing,
            // connecting, waiting or failed shows "pause all" with flag true and stops the scan;
            // if no row qualifies, the last else leaves "start all" with flag false.
            for (int i = 0; i < downEntity_lists.size(); i++) {
                if("downing".equals(downEntity_lists.get(i).getDownload_status())
                        || "connect".equals(downEntity_lists.get(i).getDownload_status())
                        || "wait".equals(downEntity_lists.get(i).getDownload_status())
                        ||"fail".equals(downEntity_lists.get(i).getDownload_status())){
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_cache_stop);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    allPlayOrPause.setCompoundDrawables(drawable, null, null, null);
                    allPlayOrPause.setText("全部暂停");
                    flag=true;
                    break;
                }else {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_cache_begin);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    allPlayOrPause.setCompoundDrawables(drawable, null, null, null);
                    allPlayOrPause.setText("全部开始");
                    flag=false;
                }
            }
        } else {
            // The checkbox inside the tapped row view is flipped directly, and the entity's
            // checked flag is flipped to match.
            CheckBox ch = (CheckBox) view.findViewById(R.id.select);
            ch.setChecked(!ch.isChecked());
            if (entity.getChecked()) {
                entity.setChecked(false);
            } else {
                entity.setChecked(true);
            }

            // Adjusts the count by one in the direction of the new check state; for example,
            // checking a third row raises it from 2 to 3.
            if (entity.getChecked()) {
                deleteSize++;
            } else {
                deleteSize--;
            }
            setDeleteSize();
        }
        // Redraws all rows so the visible checkboxes and statuses match the entities.
        downloading_adapter.notifyDataSetChanged();
    }

    /**
     * Shows the count in orange when it is positive. Otherwise it shows "(0)" in grey, so a count
     * below zero also displays as 0.
     */
    private void setDeleteSize() {
        if (deleteSize > 0) {
            delete_num.setTextColor(getResources().getColor(R.color.color_ff7900));
            delete_num.setText("(" + deleteSize + ")");
        } else {
            delete_num.setTextColor(getResources().getColor(R.color.color_9));
            delete_num.setText("(" + 0 + ")");
        }
    }


    @Override
    public void onNetChange() {
    }

    @Override
    protected void onDestroy() {
        // Removes the listener and unsubscribes before the activity goes away, so no handler
        // touches the views afterwards.
        NetBroadcastReceiver.mListeners.remove(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Saves the toggle state read back in onCreate under "playStop", and writes on_off back
        // unchanged.
        SpUtil.put(this, "playStop", flag);
        SpUtil.put(this, "on_off", on_off);
    }

    /**
     * 正在下载中的Adapter
     */
    public class Downloading_Adapter extends BaseAdapter {
        private Context context;
        /**
         * The same list object as the activity's downEntity_lists, so changes made there show up
         * after notifyDataSetChanged.
         */
        private List<DownEntityGen> downEntitys;
        /**
         * Set through setShowCheckBox when edit mode changes; getView reads it for every row.
         */
        private boolean showCheckBox = false;

        public Downloading_Adapter(Context context, List<DownEntityGen> downEntitys) {
            this.context = context;
            this.downEntitys = downEntitys;
        }

        @Override
        public int getCount() {
            return downEntitys.size();
        }

        @Override
        public Object getItem(int position) {
            return downEntitys.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as its id; it is not stable across removals.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            DownEntityGen entity = downEntitys.get(position);
            // Reuses a recycled row view and its cached holder, or inflates a new row and stores
            // its views in a holder on the tag.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.downloading_listview_item_layout, null);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.select);
                holder.tv_cacheing_title = (TextView) convertView.findViewById(R.id.tv_cacheing_title);
                holder.tv_download_status = (TextView) convertView.findViewById(R.id.tv_download_status);
                holder.tv_file_total = (TextView) convertView.findViewById(R.id.tv_file_total);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
                convertView.setTag(holder);
            }
            // Each branch sets both the visible and the hidden state because recycled views keep
            // their last state.
            if (showCheckBox) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
            // The checkbox always shows the entity's checked flag, so check marks follow the data
            // when rows are recycled.
            if (entity.getChecked()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            holder.tv_cacheing_title.setText(entity.getTitle());
            // A "downing" row shows its speed as Formatter.formatFileSize output followed by "/S".
            // When the speed is 0 the text is left as it was.
            if ("downing".equals(entity.getDownload_status())) {//下载中
                String speedFormatS = Formatter.formatFileSize(DownloadingActivity.this,entity.getSpeed())+"/S";
                if(entity.getSpeed()!=0) {
                    holder.tv_download_status.setText(speedFormatS);
                }
                holder.tv_download_status.setTextColor(context.getResources().getColor(R.color.color_9));
            } else if ("wait".equals(entity.getDownload_status())) {//等待
                holder.tv_download_status.setText("等待缓存...");
                holder.tv_download_status.setTextColor(context.getResources().getColor(R.color.color_9));
            } else if ("pause".equals(entity.getDownload_status())) {//缓存暂停
                holder.tv_download_status.setText("缓存暂停");
                holder.tv_download_status.setTextColor(context.getResources().getColor(R.color.color_9));
            } else if ("nonetwork".equals(entity.getDownload_status())) {//已断网
                holder.tv_download_status.setText("已断网");
                holder.tv_download_status.setTextColor(context.getResources().getColor(R.color.color_9));
            } else if ("fail".equals(entity.getDownload_status())) {//失败
                holder.tv_download_status.setText("缓存失败");
                holder.tv_download_status.setTextColor(context.getResources().getColor(R.color.color_9));
            } else if ("connect".equals(entity.getDownload_status())) {//连接
            }
            /**
             * 文件大小显示：已下载/总大小
             */
            holder.tv_file_total.setText(Formatter.formatFileSize(context, entity.getDownSize()) + "/" + Formatter.formatFileSize(context, Long.parseLong(entity.getSize())));
            // The size field is stored as text and parsed as a long. The label reads
            // downloaded/total, for example 512 KB of 2 MB shows as the formatted "512 KB/2.00
            // MB".
            holder.progressBar.setProgress(entity.getProgress_Size());
            return convertView;
        }

        /**
         * Call notifyDataSetChanged afterwards for visible rows to show or hide their checkboxes.
         */
        public void setShowCheckBox(boolean showCheckBox) {
            this.showCheckBox = showCheckBox;
        }

        /**
         * Caches the row's child views so findViewById runs only once, when the row is first
         * inflated.
         */
        class ViewHolder {
            CheckBox checkBox;
            TextView tv_cacheing_title, tv_download_status, tv_file_total;
            ProgressBar progressBar;
        }
    }
}
