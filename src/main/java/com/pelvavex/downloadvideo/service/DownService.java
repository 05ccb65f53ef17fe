/*
 * Keeps a queue of lesson downloads running for the app. On creation it reloads every unfinished
 * row, marks it paused and wraps it in a DownTask; after that, EventBus events and network
 * broadcasts add, start, pause, park, delete and finish tasks. New lessons first go through
 * DownM3u8Task resolvers, which run one at a time from the head of downM3u8TaskList; each resolved
 * M3U8Event becomes a saved DownEntityGen plus a DownTask. Each entity's status string (pause,
 * wait, connect, downing, complete) decides what runs next, and startPoolDown moves every other
 * active task to wait before it starts the chosen one.
 */
package com.pelvavex.downloadvideo.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import android.widget.Toast;

import com.pelvavex.downloadvideo.Properties;
import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.downloadvideo.bean.DownEntityGen;
import com.pelvavex.downloadvideo.db.GreenDaoManager;
import com.pelvavex.downloadvideo.event.DownAllEvent;
import com.pelvavex.downloadvideo.event.DownAllPausEvent;
import com.pelvavex.downloadvideo.event.DownAllStartEvent;
import com.pelvavex.downloadvideo.event.DownDeleteAllEvent;
import com.pelvavex.downloadvideo.event.DownDeleteCourseEvent;
import com.pelvavex.downloadvideo.event.DownDeleteEvent;
import com.pelvavex.downloadvideo.event.DownDeleteSeveralEvent;
import com.pelvavex.downloadvideo.event.DownDeleteSuccessEvent;
import com.pelvavex.downloadvideo.event.DownEvent;
import com.pelvavex.downloadvideo.event.DownFailEvent;
import com.pelvavex.downloadvideo.event.DownPausSeveralEvent;
import com.pelvavex.downloadvideo.event.DownPauseEvent;
import com.pelvavex.downloadvideo.event.DownProgressEvent;
import com.pelvavex.downloadvideo.event.DownStartEvent;
import com.pelvavex.downloadvideo.event.DownSuccessEvent;
import com.pelvavex.downloadvideo.event.DownWaitEvent;
import com.pelvavex.downloadvideo.event.M3U8Event;
import com.pelvavex.downloadvideo.gen.CourseItemBeanGenDao;
import com.pelvavex.downloadvideo.gen.DownEntityGenDao;
import com.pelvavex.downloadvideo.gen.DownTaskEntityGenDao;
import com.pelvavex.downloadvideo.util.LogUtil;
import com.pelvavex.downloadvideo.util.MemoryUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Android service that owns the download queue. It persists each task's status through greenDAO
 * and reacts to EventBus events, all delivered on the main thread. The queue
 * is kept in two parallel lists, keyed by Cid_id: entities and DownTask wrappers.
 */
public class DownService extends Service {

    /**
     * Returned from onBind, so bound clients reach this instance through getService.
     */
    private final IBinder binder = new DownBinder();
    private DownEntityGenDao downEntityGenDao;
    private CourseItemBeanGenDao courseItemBeanGenDao;
    private DownTaskEntityGenDao downTaskEntityGenDao;
    /**
     * Starts as the unfinished rows ordered by Timestamp; M3U8Event appends to it and deleList
     * removes from it.
     */
    private List<DownEntityGen> downEntityNList = new ArrayList<>();
    private List<DownTask> downTaskList = new ArrayList<>();
    private String sdPath;
    /**
     * True only while DownAllStartEvent is being handled, so that startPoolDown moves every other
     * task to wait whatever its status.
     */
    private boolean isAllStart = false;
    /**
     * FIFO of m3u8 resolvers: only index 0 is started, and it is removed when its last M3U8Event
     * arrives.
     */
    private List<DownM3u8Task> downM3u8TaskList = new ArrayList<>();
    /**
     * Both are refreshed by the receiver on each connectivity broadcast.
     */
    private ConnectivityManager connectivityManager;
    private NetworkInfo info;

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化数据库
        downEntityGenDao = GreenDaoManager.getInstance().getDownEntityGenDao();
        courseItemBeanGenDao = GreenDaoManager.getInstance().getCourseItemBeanGenDao();
        downTaskEntityGenDao = GreenDaoManager.getInstance().getDownTaskEntityGenDao();


        //缓存路径
        sdPath = MemoryUtil.getSDPath(this) + Properties.appPath + Properties.userName + "/DownLoad";
        //注册事件订阅
        EventBus.getDefault().register(this);
        //查询下载队列数据库
        downEntityNList = downEntityGenDao.queryBuilder()
                .where(DownEntityGenDao.Properties.Download_status.notEq("complete"))
                .orderAsc(DownEntityGenDao.Properties.Timestamp)
                .build().list();
        if (downEntityNList == null) {
            downEntityNList = new ArrayList<>();
        }

        // Each fresh DownTask has not started yet, so each stored status is reset to pause and
        // saved to match; the user or a later event has to start them again.
        for (DownEntityGen downEntityGen : downEntityNList) {
            downEntityGen.setDownload_status("pause");
            downEntityGenDao.insertOrReplace(downEntityGen);
            DownTask downTask = new DownTask(downEntityGen, this);
            downTaskList.add(downTask);
        }

        // Watches connectivity changes so that a switch to mobile data pauses everything;
        // onDestroy unregisters it.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, mFilter);

    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /*-------------------下载事件订阅入口-----------------------*/
    //添加下载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownEvent event) {
        // 处理所有的下载任务 DownLoad
        LogUtil.e("DownEvent", "1111111111111");
        // Wraps the single sample in a list and calls the DownAllEvent handler directly rather
        // than posting, so one lesson takes the same queue path as a batch.
        List<CourseSample> courseSampleList = new ArrayList<>();
        courseSampleList.add(event.getCourseSample());
        onEvent(new DownAllEvent(event.getCourseItemBeanGen(), courseSampleList));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownAllEvent event) {
        LogUtil.e("DownEvent", "2222222222222");
        // A batch with an empty list returns before it is queued, so nothing is added for it.
        DownM3u8Task downM3u8Task = new DownM3u8Task(event.getDownList(), event.getMyCourseBean(), this);
        if (event.getDownList().size() == 0) {
            return;
        }
        downM3u8TaskList.add(downM3u8Task);
        // Starts the head only if it is not already resolving; otherwise the new resolver waits
        // until M3U8Event removes the head and starts the next one.
        if (!downM3u8TaskList.get(0).isDowning()) {
            LogUtil.e("filterDown", "DownAllEvent:" + downM3u8TaskList.size());
            downM3u8TaskList.get(0).startDown();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(M3U8Event event) {
        LogUtil.e("M3U8Event", event.toString());
        // The resolved m3u8 always belongs to the head of downM3u8TaskList, because only index 0
        // is ever started. If this event arrives while that list is empty, get(0) throws. A lesson
        // whose m3u8 could not be had comes without m3u8Bean and gets no row.
        if (event.getM3u8Bean() != null) {
            DownEntityGen downEntityGen = downM3u8TaskList.get(0).getDownEntity(sdPath, event.getM3u8Bean(), event.getMyCourseBean(), event.getSample());
            LogUtil.e("M3U8Event", downEntityGen.toString());
            // The count matches any row with this Cid_id, including completed ones, so asking
            // again for a lesson that is already queued or downloaded adds nothing.
            long count = downEntityGenDao.queryBuilder().where(DownEntityGenDao.Properties.Cid_id.eq(downEntityGen.getCid_id())).count();
            LogUtil.e("M3U8Event", "count:" + count);
            if (count == 0) {
                LogUtil.e("M3U8Event", "==========" + downEntityGen.toString());
                downEntityGenDao.insertOrReplace(downEntityGen);
                // The course bean is saved next to the lesson so that the class can later be
                // looked up for ClassId deletes.
                courseItemBeanGenDao.insertOrReplace(event.getMyCourseBean());
                downEntityNList.add(downEntityGen);
                DownTask downTask = new DownTask(downEntityGen, this);
                downTaskList.add(downTask);
            } else {
                LogUtil.e("M3U8Event", "课件已存在");
            }
        }
        // Only the last event of a batch moves the resolver queue forward; earlier events just add
        // rows.
        if (!event.isLast()) {
            return;
        }

        if (downM3u8TaskList == null || downM3u8TaskList.size() == 0) {
            return;
        }
        // Drops the resolver whose batch has just finished.
        DownM3u8Task task = downM3u8TaskList.remove(0);

        // Downloads start only once no resolvers remain. If the course bean is marked first, the
        // newest task (the last one in the list) starts through the DownStartEvent handler;
        // otherwise filterDown decides whether the head may start.
        if (downM3u8TaskList.size() == 0) {
            //自己本身的下载任务
            LogUtil.e("filterDown", "00000");
            LogUtil.e("filterDown", "11111" + downTaskList.size());
            if (downTaskList.size() != 0) {
                LogUtil.e("filterDown", "22222");
                if (event.getMyCourseBean().isFirst()) {
                    DownStartEvent downStartEvent = new DownStartEvent(downTaskList.get(downTaskList.size() - 1).getDownEntityGen());
                    onEvent(downStartEvent);
                } else {
                    filterDown(downTaskList.get(0));
                }
            }
            LogUtil.e("filterDown", "33333");
        } else {
            // More resolvers are waiting, so the next one starts now and the download start is put
            // off until it finishes.
            downM3u8TaskList.get(0).startDown();
        }
    }

    //过滤下载队列，查看是否有下载正在进行，有就只添加入队列，队列中的任务依次下载；无就直接开始下载
    private void filterDown(DownTask downTask) {
        // With a single task in the queue there is nothing to compete with, so it starts at once.
        if (downTaskList.size() == 1) {
            LogUtil.e("filterDown", "开始下载1");
            startPoolDown(downTask);
        } else {
            // The flag starts true, any status other than pause clears it, and a downing status or
            // a running task sets it back and stops the scan. Example: statuses [pause, wait] give
            // false, so downTask starts; [pause, pause] leave it true, so nothing starts.
            boolean isHaveDown = true;
            for (DownTask downTaskTemp : downTaskList) {
                if (!"pause".equals(downTaskTemp.getDownEntityGen().getDownload_status())) {
                    isHaveDown = false;
                    LogUtil.e("filterDown", "11111");
                }
                if ("downing".equals(downTaskTemp.getDownEntityGen().getDownload_status())) {
                    isHaveDown = true;
                    LogUtil.e("filterDown", "22222");
                    break;
                } else if (downTaskTemp.isDowning()) {
                    LogUtil.e("filterDown", "33333");
                    isHaveDown = true;
                    break;
                }
            }
            if (!isHaveDown) {  //如果队列中无正在运行下载任务，开始下载
                LogUtil.e("filterDown", "开始下载2");
                startPoolDown(downTask);
            }
        }
    }

    //开始下载指定课件
    private void startDown(DownTask downTask) {
        // Marks the entity wait and posts progress before DownTask.startDown, so the UI shows wait
        // before any updates from the task itself.
        DownEntityGen downEntityN = downTask.getDownEntityGen();
        downEntityN.setDownload_status("wait");
        EventBus.getDefault().post(new DownProgressEvent(downEntityN));
        downTask.startDown();
    }

    /**
     * Gives bound clients direct calls such as startPoolDown without going through EventBus.
     */
    public class DownBinder extends Binder {
        public DownService getService() {
            return DownService.this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every task is paused and saved as pause, so the next onCreate finds the same state it
        // would set anyway.
        for (DownTask downTask : downTaskList) {
            downTask.pause();
            downTask.getDownEntityGen().setDownload_status("pause");
            downEntityGenDao.insertOrReplace(downTask.getDownEntityGen());
        }
        downEntityNList.clear();
        // Undoes both registrations made in onCreate.
        unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
        stopSelf();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    //全部暂停
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownAllPausEvent downPausEvent) {
        // Status is set before pause() and each row is saved and posted, so every row in the UI
        // refreshes. The receiver also calls this handler when the device moves to mobile data.
        for (DownTask downTask : downTaskList) {
            downTask.getDownEntityGen().setDownload_status("pause");
            downTask.pause();
            downEntityGenDao.insertOrReplace(downTask.getDownEntityGen());
            EventBus.getDefault().post(new DownProgressEvent(downTask.getDownEntityGen()));
        }

    }

    //部分暂停
    @Subscribe(sticky=true,threadMode = ThreadMode.MAIN)
    public void onEvent(DownPausSeveralEvent event) {
        // Sticky, so the last posted event is also delivered when this service registers. Tasks
        // are matched by database Id here, not by Cid_id, and no progress event is posted.
        for (DownTask downTask : downTaskList) {
            for (DownEntityGen downEntity : event.getCourse_item_beans()) {
                if (downTask.getDownEntityGen().getId().equals(downEntity.getId())){
                    downTask.getDownEntityGen().setDownload_status("pause");
                    downTask.pause();
                    downEntityGenDao.insertOrReplace(downTask.getDownEntityGen());

                }

            }

        }

    }

    //全部开始
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownAllStartEvent downStartEvent) {
        // With the flag set, startPoolDown turns every other task into wait, including paused
        // ones. Example: three paused tasks make task 0 start while tasks 1 and 2 become wait, to
        // be picked up later by DownSuccessEvent.
        isAllStart = true;
        if (downTaskList != null && downTaskList.size() > 0) {
            startPoolDown(downTaskList.get(0));
        }
        isAllStart = false;
    }

    //暂停事件 暂停指定任务并保存状态，若没有其他任务在下载，开始第一个等待中的任务
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownPauseEvent downPauseEvent) {
        DownEntityGen eventdownEntityN = downPauseEvent.getDownEntityGen();
        for (int i = 0; i < downTaskList.size(); i++) {
            DownTask downTask = downTaskList.get(i);
            DownEntityGen downEntityN = downTask.getDownEntityGen();
            // Every task with the same Cid_id is paused, saved and posted; a Cid_id with no match
            // does nothing.
            if (eventdownEntityN.getCid_id().equals(downEntityN.getCid_id())) {
                downTask.pause();
                downEntityN.setDownload_status("pause");
                downEntityGenDao.insertOrReplace(downEntityN);
                EventBus.getDefault().post(new DownProgressEvent(downEntityN));
                // Looks at the other tasks in list order and stops at the first one that is
                // running, downing or wait; only a wait hit is started. Example: [A just paused, B
                // wait, C downing] stops at B, and startPoolDown then moves C to wait.
                int startNextPos = -1;
                for (int j = 0; j < downTaskList.size(); j++) {
                    if (j == i)
                        continue;
                    DownTask downTaskT = downTaskList.get(j);
                    DownEntityGen downEntityNT = downTaskT.getDownEntityGen();
                    if (downTaskT.isDowning()) {
                        startNextPos = -1;
                        break;
                    } else if ("downing".equals(downEntityNT.getDownload_status())) {
                        startNextPos = -1;
                        break;
                    } else if ("wait".equals(downEntityNT.getDownload_status())) {
                        startNextPos = j;
                        break;
                    }
                }
                if (startNextPos != -1) {
                    startPoolDown(downTaskList.get(startNextPos));
                }
            }
        }
    }


    // 开始下载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownStartEvent downStartEvent) {
        DownEntityGen eventdownEntityN = downStartEvent.getDownEntityN();
        // Every task whose Cid_id matches goes through startPoolDown; with no match nothing
        // starts.
        for (int i = 0; i < downTaskList.size(); i++) {
            DownTask downTask = downTaskList.get(i);
            if (eventdownEntityN.getCid_id().equals(downTask.getDownEntityGen().getCid_id())) {
                startPoolDown(downTask);
            }
        }
    }

    /**
     * 删除一个任务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownDeleteEvent downDeleteEvent) {
        DownEntityGen eventdownEntityN = downDeleteEvent.getDownEntityGen();
        // Order matters: the lists are cleared first, which pauses the task, then rows and files
        // are deleted, then a waiting task may take over.
        deleList(eventdownEntityN);
        deleteLocal(eventdownEntityN);
        downDeleteFilter();
    }

    /**
     * 删除多个课件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownDeleteSeveralEvent event) {

        // Each entity is taken out of both lists before one combined local delete and a single
        // next-task check.
        for (DownEntityGen downEntity : event.getDownEntityNList()) {
            deleList(downEntity);
        }
        deleteLocal(event.getDownEntityNList());
        downDeleteFilter();

    }

    private void downDeleteFilter() {
        if (downTaskList == null || downTaskList.size() == 0) {
            return;
        }
        int index = -1;
        // Scans from the end. Any downing status cancels the start; otherwise later hits overwrite
        // the index, so it ends at the lowest wait. Example: [wait, pause, wait] gives index 2,
        // then 0, so task 0 starts. Only stored status is checked, not isDowning.
        for (int i = downTaskList.size() - 1; i > -1; i--) {
            DownTask downTask = downTaskList.get(i);
            DownEntityGen downEntityN = downTask.getDownEntityGen();
            if ("downing".equals(downEntityN.getDownload_status())) {
                index = -1;
                break;
            } else if ("wait".equals(downEntityN.getDownload_status())) {
                index = i;
            }
        }
        if (index != -1) {
            startPoolDown(downTaskList.get(index));
        }
    }


    /**
     * 根据班级id删除  全部
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownDeleteCourseEvent event) {
        //删除m3u8任务
        if (downM3u8TaskList.size() > 0) {
            // Only the head resolver is cancelled and removed; any resolvers queued behind it
            // stay.
            downM3u8TaskList.get(0).cancel();
            downM3u8TaskList.remove(0);
        }
        //删除缓存
        List<DownEntityGen> downEntityNList;
        // isComplete chooses between the finished lessons of this class and the unfinished ones;
        // no waiting task is started after this delete.
        if (event.isComplete()) {
            downEntityNList = downEntityGenDao.queryBuilder()
                    .where(DownEntityGenDao.Properties.Download_status.eq("complete"),
                            DownEntityGenDao.Properties.ClassId.eq(event.getCourseItemBeanNId()))
                    .build()
                    .list();
        } else {
            downEntityNList = downEntityGenDao.queryBuilder()
                    .where(DownEntityGenDao.Properties.Download_status.notEq("complete"),
                            DownEntityGenDao.Properties.ClassId.eq(event.getCourseItemBeanNId()))
                    .build()
                    .list();
        }
        // Clears the lists first, so any running task for these lessons is paused before its files
        // go.
        if (downEntityNList != null) {
            for (DownEntityGen downEntity : downEntityNList) {
                deleList(downEntity);
            }
            deleteLocal(downEntityNList);
        }

    }

    /**
     * 删除所有任务
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownDeleteAllEvent event) {
        LogUtil.e("onEvent", "DownDeleteAllEvent");
        if (downM3u8TaskList.size() > 0) {
            // Every queued resolver is cancelled before the list is cleared, so none can post
            // further M3U8Events into the queue.
            for (int i = 0; i < downM3u8TaskList.size(); i++) {
                downM3u8TaskList.get(i).cancel();
            }
            downM3u8TaskList.clear();
        }
        List<DownEntityGen> downEntityNList;
        // Only unfinished rows are deleted; completed downloads and their folders are kept.
        downEntityNList = downEntityGenDao.queryBuilder()
                .where(DownEntityGenDao.Properties.Download_status.notEq("complete"))
                .build()
                .list();
        LogUtil.e("DownDeleteAllEvent", downEntityNList.toString());
        for (DownEntityGen downEntity : downEntityNList) {
            deleList(downEntity);
        }
        deleteLocal(downEntityNList);
    }


    // 删除本地文件 操作数据库  删除文件夹
    private void deleteLocal(final DownEntityGen eventdownEntityN) {
        // Wraps one entity so single and bulk deletes share the same path.
        List<DownEntityGen> downEntityGenList = new ArrayList<>();
        downEntityGenList.add(eventdownEntityN);
        deleteLocal(downEntityGenList);
    }

    private void deleteLocal(final List<DownEntityGen> downEntityList) {
        // Entity rows are deleted on the calling thread, so the queue's database view is updated
        // at once; segment rows and folders are handled on a background thread.
        for (DownEntityGen downEntity : downEntityList) {
            downEntityGenDao.delete(downEntity);
        }

        // One DownDeleteSuccessEvent is posted per entity, so deleting three lessons posts three;
        // main-thread subscribers still receive them on the main thread.
        new Thread() {
            @Override
            public void run() {
                for (DownEntityGen downEntity : downEntityList) {
                    // Segment rows carry the entity's Cid_id as cId (see DownTask.getM3u8).
                    downTaskEntityGenDao.getSession().getDatabase()
                            .execSQL("delete from DOWNTASKENTITY where cId = ?", new Object[]{downEntity.getCid_id()});
                    String sdPath = downEntity.getSdPath();
                    MemoryUtil.delFolder(sdPath);
                    EventBus.getDefault().post(new DownDeleteSuccessEvent());
                }
            }
        }.start();

    }

    private void deleList(final DownEntityGen eventdownEntityN) {
        int i;
        // Walks backwards so that removing an element does not skip the next one; every entry with
        // the same Cid_id is removed, not just the first.
        for (i = downEntityNList.size() - 1; i >= 0; i--) {
            DownEntityGen downEntityN = downEntityNList.get(i);
            if (eventdownEntityN.getCid_id().equals(downEntityN.getCid_id())) {
                downEntityNList.remove(i);
            }
        }
        for (i = downTaskList.size() - 1; i >= 0; i--) {
            DownTask downTask = downTaskList.get(i);
            DownEntityGen downEntityN = downTask.getDownEntityGen();
            if (eventdownEntityN.getCid_id().equals(downEntityN.getCid_id())) {
                // The task is paused before it leaves the list, so no transfer keeps running
                // without a reference held here. The database is not touched here.
                downTask.pause();
                downTaskList.remove(downTask);
            }
        }
    }

    // 执行任务 将其他进行中的任务置为等待  开始执行当前选择项
    public void startPoolDown(DownTask dt) {
        LogUtil.e("startPoolDown", "11111111111111111");
        // Any other task that is running or in connect, downing or wait (or every other task while
        // isAllStart is set) goes through the wait handler directly. Example: starting B while A
        // is downing pauses A, stores wait for A, then marks B wait and starts it.
        for (DownTask downTask : downTaskList) {
            DownEntityGen downEntityN = downTask.getDownEntityGen();
            if (!dt.getDownEntityGen().getCid_id().equals(downEntityN.getCid_id())) {
                if (downTask.isDowning()
                        || "connect".equals(downEntityN.getDownload_status())
                        || "downing".equals(downEntityN.getDownload_status())
                        || "wait".equals(downEntityN.getDownload_status())
                        || isAllStart) {
                    DownWaitEvent downWaitEvent = new DownWaitEvent(downEntityN);
                    onEvent(downWaitEvent);
                }
            }
        }
        startDown(dt);
    }

    //等待状态   暂停指定任务并置为等待
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownWaitEvent downWaitEvent) {
        DownEntityGen eventdownEntityN = downWaitEvent.getDownEntityN();
        for (int i = 0; i < downTaskList.size(); i++) {
            DownTask downTask = downTaskList.get(i);
            DownEntityGen downEntityN = downTask.getDownEntityGen();
            if (eventdownEntityN.getCid_id().equals(downEntityN.getCid_id())) {
                // The task is paused first; then if it is running or in any of the listed states
                // it is stored as wait and posted. Any other status, such as complete, is left as
                // it was after the pause.
                downTask.pause();
                if (downTask.isDowning()) {
                    downEntityN.setDownload_status("wait");
                    downEntityGenDao.insertOrReplace(downEntityN);
                    EventBus.getDefault().post(new DownProgressEvent(downEntityN));
                } else if ("downing".equals(downEntityN.getDownload_status())) {
                    downEntityN.setDownload_status("wait");
                    downEntityGenDao.insertOrReplace(downEntityN);
                    EventBus.getDefault().post(new DownProgressEvent(downEntityN));
                } else if ("wait".equals(downEntityN.getDownload_status())) {
                    downEntityN.setDownload_status("wait");
                    downEntityGenDao.insertOrReplace(downEntityN);
                    EventBus.getDefault().post(new DownProgressEvent(downEntityN));
                } else if ("connect".equals(downEntityN.getDownload_status())) {
                    downEntityN.setDownload_status("wait");
                    downEntityGenDao.insertOrReplace(downEntityN);
                    EventBus.getDefault().post(new DownProgressEvent(downEntityN));
                } else if ("pause".equals(downEntityN.getDownload_status())) {
                    downEntityN.setDownload_status("wait");
                    downEntityGenDao.insertOrReplace(downEntityN);
                    EventBus.getDefault().post(new DownProgressEvent(downEntityN));
                }
            }
        }
    }

    //下载完成事件 删除完成任务 开始下一个任务
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownSuccessEvent downSuccessEvent) {
        int i;
        // Removes every task with the finished Cid_id; i-- makes up for the shift so that no
        // element is skipped. downEntityNList is left as it was.
        for (i = 0; i < downTaskList.size(); i++) {
            DownTask downTask = downTaskList.get(i);
            DownEntityGen downEntityN = downTask.getDownEntityGen();
            if (downSuccessEvent.getDownEntityN().getCid_id().equals(downEntityN.getCid_id())) {
                downTaskList.remove(downTask);
                i--;
            }
        }
        // Starts the first task whose status is not downing, pause or connect, in practice a wait
        // task. Example: [pause, wait] starts task 1. DownTask.startDown is called directly, so
        // other tasks are not moved to wait.
        for (i = 0; i < downTaskList.size(); i++) {
            if (!"downing".equals(downTaskList.get(i).getDownEntityGen().getDownload_status())
                    && !downTaskList.get(i).getDownEntityGen().getDownload_status().equals("pause")
                    && !downTaskList.get(i).getDownEntityGen().getDownload_status().equals("connect")) {
                downTaskList.get(i).startDown();
                break;
            }
        }
    }

    //下载失败事件 删除文件、下载进度归零并保存
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownFailEvent downFailEvent) {
        // Deletes the partly downloaded folder and resets current to 0 before saving, so a restart
        // begins from zero; the status and the task's place in the list stay as they were.
        MemoryUtil.delFolder(downFailEvent.getDownEntityN().getSdPath());
        downFailEvent.getDownEntityN().setCurrent(0L);
        downEntityGenDao.insertOrReplace(downFailEvent.getDownEntityN());
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 如果相等的话就说明网络状态发生了变化
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                LogUtil.d("mark", "网络状态已经改变");
                // The active network is looked up again on each broadcast rather than kept from an
                // earlier one.
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                info = connectivityManager.getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    String name = info.getTypeName();
                    LogUtil.d("mark", "当前网络名称：" + name);
                    //移动网络下自动暂停全部下载
                    if (info.getType() != ConnectivityManager.TYPE_WIFI
                            && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        onEvent(new DownAllPausEvent());
                        Toast.makeText(context, "当前2G/3G/4G环境下,自动为您暂停", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // With no network available it only logs; the tasks keep their current state.
                    LogUtil.d("mark", "没有可用网络");
                }
            }
        }


    };
}
