/*
 * Lists the downloads saved in the local greenDAO database whose status is "complete" for the
 * course id passed in the arguments, and lets the user open them or select and delete them.
 * loadData runs the query and builds a RecyclerView adapter over downEntity_lists. A tap either
 * toggles that row's id in datalistdownloadtag when edit mode is on, or opens the item. Video
 * lessons go to the offline player; rar and zip archives are extracted on a worker thread, and the
 * handler then opens the extracted folder; other files are handed to an external app. setEditState
 * switches edit mode, and the two bottom buttons act on the selected ids, so loadData must run
 * before setEditState or any button press.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.downloadvideo.bean.DownEntityGen;
import com.pelvavex.downloadvideo.db.GreenDaoManager;
import com.pelvavex.downloadvideo.event.DownPausSeveralEvent;
import com.pelvavex.downloadvideo.gen.DownEntityGenDao;
import com.pelvavex.yidongzixishi.OffinePlayActivity;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.WenjianmuluActivity;
import com.pelvavex.yidongzixishi.base.BaseFragment;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.interfaces.CacheCourseView;
import com.pelvavex.yidongzixishi.util.MaterialUtil;
import com.pelvavex.yidongzixishi.util.OpenMaterialTools;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;
import com.zhy.base.adapter.recyclerview.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CacheCourseFragment extends BaseFragment implements CacheCourseView, AdapterView.OnItemClickListener {
    @BindView(R.id.xiazailiebiao)
    RecyclerView xiazailiebiao;
    @BindView(R.id.bottemlayout)
    LinearLayout bottemlayout;
    @BindView(R.id.all_select_button)
    Button all_select_button;
    @BindView(R.id.deletebutton)
    Button deletebutton;
    private String couserid;
    /**
     * Shown while an archive is being extracted, and dismissed by the handler when the worker
     * thread reports back.
     */
    private MyProgressDialog dialog; //解压进度框

    /**
     * RAR and ZIP are only message codes from the extraction threads; the handler treats both the
     * same way.
     */
    private static final int RAR = 0x0000;
    private static final int ZIP = 0x0001;
    /**
     * Created with no Looper argument, so it runs on the thread that built the fragment. This lets
     * the worker threads hand the dialog and activity start back to that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            String rarPath = (String) msg.obj;
            switch (msg.what) {
                case RAR://解压rar
                case ZIP://解压zip
                    dialog.dismissDialog();
                    //跳转文件目录列表，并把解压完成的文件夹作为参数
                    WenjianmuluActivity.ActionStart(mActivity, rarPath.substring(0, rarPath.lastIndexOf(".")));
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Built over the same list instance as downEntity_lists, so removals from that list show once
     * the adapter is notified.
     */
    CommonAdapter<DownEntityGen> mdownAdapter;
    List<DownEntityGen> downEntity_lists = new ArrayList<>();
    /**
     * Ids of the selected rows. Membership is checked with equals, so each id should appear at
     * most once.
     */
    ArrayList<String> datalistdownloadtag = new ArrayList<>();
    /**
     * When true, rows show a selection icon and taps toggle selection instead of opening the item.
     */
    private boolean editflag = false;
    private DownEntityGenDao downEntityGenDao;


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_downcourse, container, false);
        dialog = new MyProgressDialog(getActivity(), "正在解压...");
        return view;
    }

    @Override
    public void loadData() {
        downEntityGenDao = GreenDaoManager.getInstance().getDownEntityGenDao();
        // Needs a "courseId" string in the fragment arguments; it is used as the ClassId filter in
        // the query below.
        couserid = getArguments().getString("courseId");
         // This replaces the initial empty list with the query result, ordered from the oldest
         // Timestamp to the newest.
         downEntity_lists = downEntityGenDao.queryBuilder()
                .where(DownEntityGenDao.Properties.Download_status.eq("complete"), DownEntityGenDao.Properties.ClassId.eq(couserid)).orderAsc(DownEntityGenDao.Properties.Timestamp).build().list();
        xiazailiebiao.setLayoutManager(new LinearLayoutManager(getContext()));
        mdownAdapter = new CommonAdapter<DownEntityGen>(mActivity, R.layout.item_coursedatial_xiazaimulu, downEntity_lists) {
            @Override
            public void convert(ViewHolder holder, DownEntityGen muluData) {
                // A linear scan of the selected ids decides which icon to show; the check costs
                // time in proportion to the number of selected items.
                if (editflag) {
                    holder.getView(R.id.select_img).setVisibility(View.VISIBLE);
                    boolean hasselected = false;
                    for (String strdata : datalistdownloadtag) {
                        if (strdata.equals(muluData.getId())) {
                            hasselected = true;
                            break;
                        }
                    }
                    if (hasselected) {
                        holder.setImageResource(R.id.select_img, R.drawable.btn_errors_sel);
                    } else {
                        holder.setImageResource(R.id.select_img, R.drawable.btn_errors_def);
                    }

                } else {
                    holder.getView(R.id.select_img).setVisibility(View.GONE);
                }
                String typename;
                if ("1".equals(muluData.getLesson_type())) {
                    typename = "视频";
                    holder.setImageResource(R.id.lessontype_img, R.drawable.icon_lesson_video);
                } else {
                    typename = "资料";
                    holder.setImageResource(R.id.lessontype_img, R.drawable.icon_lesson_file);
                }
                // The size string must be a decimal count of bytes, because parseInt throws
                // otherwise. Values above 1048576 show whole megabytes and anything else shows
                // whole kilobytes, both rounded down: "5242880" shows "5M", "1048576" shows
                // "1024K" and "500" shows "0K".
                if (Integer.parseInt(muluData.getSize()) > (1024 * 1024)) {
                    holder.setText(R.id.kechengshijian, Integer.parseInt(muluData.getSize()) / 1024 / 1024 + "M");
                } else {
                    holder.setText(R.id.kechengshijian, Integer.parseInt(muluData.getSize()) / 1024 + "K");
                }
                boolean isselected = false;
                // The highlight depends only on whether the id is selected, not on editflag.
                if (datalistdownloadtag.size() != 0) {
                    for (String datas : datalistdownloadtag) {
                        if (datas.equals(muluData.getId())) {
                            isselected = true;
                            break;
                        }
                    }
                }
                if (isselected) {
                    holder.setBackgroundColor(R.id.all_layout, 0xffeff9ff);
                } else {
                    holder.setBackgroundColor(R.id.all_layout, 0xffffffff);
                }
                holder.setText(R.id.ziliaolist_item_name, "[" + typename + "] " + muluData.getTitle());
            }
        };
        mdownAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                if (editflag) {

                    // A tap on a selected row removes its id. The method then returns at once, so
                    // the for-each loop never steps past the removal, which would throw
                    // ConcurrentModificationException.
                    for (String datas : datalistdownloadtag) {
                        if (datas.equals(downEntity_lists.get(position).getId())) {
                            datalistdownloadtag.remove(datas);
                            mdownAdapter.notifyDataSetChanged();
                            // The button says "select all" while some rows are unselected, and
                            // "cancel all" once every row is selected.
                            if (datalistdownloadtag.size() < downEntity_lists.size()) {
                                all_select_button.setText("全选");
                            } else {
                                all_select_button.setText("全部取消");
                            }
                            return;
                        }
                    }
                    // This is reached only when the id was not already selected, so no duplicate
                    // is added; only this one row is redrawn.
                    datalistdownloadtag.add(downEntity_lists.get(position).getId());
                    mdownAdapter.notifyItemChanged(position);
                    if (datalistdownloadtag.size() < downEntity_lists.size()) {
                        all_select_button.setText("全选");
                    } else {
                        all_select_button.setText("全部取消");
                    }
                    return;
                } else {
                    // Lesson type "1" opens the offline player with the whole entity as an extra.
                    // Type "9" treats m3u8Path as a local file path, and any other type does
                    // nothing on a tap.
                    if ("1".equals(downEntity_lists.get(position).getLesson_type())) {
                        Intent intenttooffline = new Intent(mActivity, OffinePlayActivity.class);
                        intenttooffline.putExtra("DownEntityN", downEntity_lists.get(position));
                        intenttooffline.putExtra("title",downEntity_lists.get(position).getTitle());
                        startActivity(intenttooffline);
                    } else if ("9".equals(downEntity_lists.get(position).getLesson_type())) {
                        final String rarPath = downEntity_lists.get(position).getM3u8Path();
                        final File rarFile = new File(rarPath);
                        // The extension checks are case-sensitive, so a name such as "A.RAR" falls
                        // through to the generic open branch below.
                        if (rarPath.endsWith(".rar")) {
                            // The dialog is shown before the thread starts. The handler dismisses
                            // it only after extraction has returned, however the extraction ended.
                            dialog.showDialog();
                            new Thread() {
                                @Override
                                public void run() {
                                    //解压rar文件
                                    MaterialUtil.jieyaRarWenjian(rarFile, rarPath.substring(0, rarPath.lastIndexOf(".")));
                                    Message message = Message.obtain();
                                    message.what = RAR;
                                    message.obj = rarPath;
                                    handler.sendMessage(message);
                                }
                            }.start();
                        } else if (rarPath.endsWith(".zip")) {
                            dialog.showDialog();
                            new Thread() {
                                @Override
                                public void run() {
                                    //解压zip文件
                                    MaterialUtil.jieyaZipWenjian(rarFile, rarPath.substring(0, rarPath.lastIndexOf(".")));
                                    Message message = Message.obtain();
                                    message.what = ZIP;
                                    message.obj = rarPath;
                                    handler.sendMessage(message);
                                }
                            }.start();
                        } else {
                            //先判断本地保存地址是否存在，存在再跳转
                            File file = new File(downEntity_lists.get(position).getM3u8Path());
                            // A missing file is silently ignored; nothing opens and no message
                            // appears.
                            if (file.exists()) {
                                //file 即 文件存放路径 ， 已成功下载文件
                                Intent intents = OpenMaterialTools.openFile(file.getAbsolutePath());
                                try {
                                    startActivity(intents);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }

                            }
                        }


                    }
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        xiazailiebiao.setAdapter(mdownAdapter);
    }





    @OnClick({R.id.all_select_button, R.id.deletebutton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_select_button://全选按钮
                // Selecting all clears the list first, so ids already present are not added twice;
                // with every row selected, the same button clears them all. With zero rows the
                // sizes are equal, so it only clears and sets the label.
                if (datalistdownloadtag.size() < downEntity_lists.size()) {
                    datalistdownloadtag.clear();
                    for (DownEntityGen datas : downEntity_lists) {
                        datalistdownloadtag.add(datas.getId());
                    }
                    all_select_button.setText("全部取消");
                } else {
                    datalistdownloadtag.clear();
                    all_select_button.setText("全选");
                }

                mdownAdapter.notifyDataSetChanged();
                break;
            case R.id.deletebutton://删除按钮
                // First pass: for each selected id, delete the matching database row and the file
                // at its sdPath, then break at the first match.
                for (String str : datalistdownloadtag) {//数据库中删除选中的标识对应的item
                    for (DownEntityGen tabledata : downEntity_lists) {
                        if (str.equals(tabledata.getId())) {
                            downEntityGenDao.delete(tabledata);
                            MaterialUtil.DeleteFile(tabledata.getSdPath());
                            break;
                        }
                    }
                }
                // Second pass: drop the same entries from the list the adapter shows. The break
                // after remove stops the iteration right away, so the list is not walked further
                // after it changes.
                for (String str : datalistdownloadtag) {//数据源对应的item删除
                    for (DownEntityGen tabledata : downEntity_lists) {
                        if (str.equals(tabledata.getId())) {
                            downEntity_lists.remove(tabledata);
                            break;
                        }
                    }
                }
                // After deletion nothing is selected, so the label goes back to "select all" and
                // every row is redrawn.
                datalistdownloadtag.clear();
                all_select_button.setText("全选");
                mdownAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void currentData(List<CourseSample> first, List<CourseSample> allData, List<CourseSample> ohterData) {

    }

    @Override
    public void returnSqlData(List<DownEntityGen> currentSqlData) {
        // Wraps the given rows in a sticky DownPausSeveralEvent; EventBus keeps the latest sticky
        // event for subscribers that register later.
        EventBus.getDefault().postSticky(new DownPausSeveralEvent(currentSqlData));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Must be called after loadData has built the adapter. It redraws every row so the selection
     * icons appear or hide, and it shows the bottom buttons only in edit mode. The selection list
     * is left as it is.
     */
    public void setEditState(boolean editflags){
        this.editflag =editflags;
        mdownAdapter.notifyDataSetChanged();
        if(editflags){
            bottemlayout.setVisibility(View.VISIBLE);
        }else{
            bottemlayout.setVisibility(View.GONE);
        }
    }









}
