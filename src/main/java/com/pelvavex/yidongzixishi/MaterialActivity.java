/*
 * Shows one downloadable course material and lets the user preview, download or open it. Its info
 * comes back to setLessonInfoData or requestError, and a local GreenDao record tells whether the
 * file was already downloaded. The download button posts a DownEvent, and DownProgressEvents
 * filtered by this material's id move the progress bar and keep downEntityGen current. Once the
 * download is complete, the open button extracts rar and zip files on a worker thread and passes
 * the folder to WenjianmuluActivity through the main-thread handler. Other file types go to an
 * intent built from the path. Online preview loads the material's URI into a WebView.
 */
package com.pelvavex.yidongzixishi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liulishuo.filedownloader.FileDownloader;
import com.pelvavex.downloadvideo.bean.CourseItemBeanGen;
import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.downloadvideo.bean.DownEntityGen;
import com.pelvavex.downloadvideo.db.GreenDaoManager;
import com.pelvavex.downloadvideo.event.DownDeleteEvent;
import com.pelvavex.downloadvideo.event.DownEvent;
import com.pelvavex.downloadvideo.event.DownProgressEvent;
import com.pelvavex.downloadvideo.gen.DownEntityGenDao;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.MaterialLessonInfoBean;
import com.pelvavex.yidongzixishi.control.LessonGetInfoControl;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.interfaces.LessonGetInfoIF;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.MaterialUtil;
import com.pelvavex.yidongzixishi.util.OpenMaterialTools;
import com.pelvavex.yidongzixishi.util.XZipper;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialActivity extends BaseActivity implements LessonGetInfoIF {
    @BindView(R.id.headBack)
    ImageView iv_back;
    @BindView(R.id.headTitle)
    TextView mHeadTitle;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.zaixianyulan)
    TextView zaixianyulan;
    @BindView(R.id.btn_download)
    Button btn_download;
    @BindView(R.id.cannotopen_online)
    LinearLayout cannotopen_online;
    @BindView(R.id.material_type_img)
    ImageView material_type_img;//资料的图片
    @BindView(R.id.material_title)
    TextView material_title;//资料的标题
    @BindView(R.id.material_size)
    TextView material_size;//资料的大小
    @BindView(R.id.jindutiaolinearlayout)
    LinearLayout jindutiaolinearlayout;//用于隐藏或者显示下载进度条的容器
    @BindView(R.id.jindutiao)
    ProgressBar jindutiao;//下载进度条
    @BindView(R.id.jinduxianshi_tv)
    TextView jinduxianshi_tv;//进度显示的TextView
    @BindView(R.id.btn_cancle)
    ImageButton btn_cancle;//取消下载
    @BindView(R.id.btn_openwithotherapp)
    Button btn_openwithotherapp;//用其他APP打开按钮



    private String course_id;
    private CourseSample courseSample;
    private MyProgressDialog mDialog;

    private String title;
    private String price;
    private String image;

    /**
     * Carries the course's id, title, price and image from the intent into each DownEvent that the
     * download button posts.
     */
    private CourseItemBeanGen courseItemBeanGen = new CourseItemBeanGen();//封装的下载的详细属性对象

    /**
     * Starts this screen with the extras that initView reads. courseSample must be non-null and
     * course_id must parse as an int, because initView calls courseSample.getId() and
     * Integer.parseInt(course_id).
     */
    public static void ActionStart(Context context,
                                   CourseSample courseSample,
                                   String course_id,
                                   String title,
                                   String price,
                                   String image) {
        Intent intent = new Intent();
        intent.setClass(context, MaterialActivity.class);
        intent.putExtra("courseSample", courseSample);
        intent.putExtra("course_id", course_id);
        intent.putExtra("title", title);
        intent.putExtra("price", price);
        intent.putExtra("image", image);
        context.startActivity(intent);
    }

    private static final int RAR = 0;
    private static final int ZIP = 1;
    /**
     * Created along with the activity, so its messages are handled on the main thread, where the
     * extraction dialog can be closed after a worker finishes. msg.obj is the archive path, and
     * the text before its last dot names the extracted folder, so a/notes.zip opens a/notes. The
     * RAR and ZIP cases do the same thing.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            String rarPath = (String) msg.obj;
            switch (msg.what){
                case RAR:
                    dialog.dismissDialog();
                    WenjianmuluActivity.ActionStart(MaterialActivity.this,rarPath.substring(0,rarPath.lastIndexOf(".")));
                    break;
                case ZIP:
                    dialog.dismissDialog();
                    WenjianmuluActivity.ActionStart(MaterialActivity.this,rarPath.substring(0,rarPath.lastIndexOf(".")));
                    break;
            }
        }
    };
    /**
     * Separate from mDialog: this dialog shows only while an archive is being extracted.
     */
    private MyProgressDialog dialog;


    @Override
    public int getContentId() {
        return R.layout.activity_material;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Sets up the FileDownloader library with this context before any download work.
        FileDownloader.setup(this);
        courseSample = getIntent().getParcelableExtra("courseSample");
        course_id = getIntent().getStringExtra("course_id");
        title = getIntent().getStringExtra("title");
        price = getIntent().getStringExtra("price");
        image = getIntent().getStringExtra("image");
        courseItemBeanGen.setId(course_id);
        courseItemBeanGen.setTitle(title);
        courseItemBeanGen.setPrice(price);
        courseItemBeanGen.setImage(image);

        //初始化一个专门用于解压的进度条
        dialog = new MyProgressDialog(this,"正在解压...");

        // mDialog covers the info request and is dismissed by either setLessonInfoData or
        // requestError.
        mDialog = new MyProgressDialog(this);
        mDialog.showDialog();
        // Results are expected back through this activity's LessonGetInfoIF methods and are cast
        // to MaterialLessonInfoBean there.
        new LessonGetInfoControl<MaterialLessonInfoBean>(this, this, courseSample.getId(), Integer.parseInt(course_id), "0", "android", MaterialLessonInfoBean.class);
        mHeadTitle.setText("资料缓存");
        if (Build.VERSION.SDK_INT >= 21) {
            int opinion = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            mDecorView.setSystemUiVisibility(opinion);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        //这里是从数据库下载数据库查找数据是否已经下载过
        downEntityGen = GreenDaoManager.getInstance().getDownEntityGenDao().queryBuilder().where(DownEntityGenDao.Properties.Id.eq(courseSample.getId())).unique();
        // The record is keyed by the material id, and unique() yields at most one. A completed
        // record hides download, progress and online preview and shows the open button. Any other
        // status leaves the default layout.
        if(downEntityGen!=null){
            if("complete".equals(downEntityGen.getDownload_status())){
                btn_download.setVisibility(View.GONE);
                jindutiaolinearlayout.setVisibility(View.GONE);
                //取消在线预览
                zaixianyulan.setVisibility(View.GONE);
                btn_openwithotherapp.setVisibility(View.VISIBLE);
            }
        }

    }

    // 获取文件大小，转成需要的格式
    private String getSize(String size) {

        // Formats a byte count as whole megabytes above 1048576 bytes and as whole kilobytes
        // otherwise, truncating. For example, 5242880 gives 5M, exactly 1048576 gives 1024K, 1500
        // gives 1K, and an empty value gives 0M.
        if (!TextUtils.isEmpty(size)) {
            if (Integer.parseInt(size) > 1024 * 1024) {
                return (Integer.parseInt(size) / 1024 / 1024) + "M";
            } else {
                return Integer.parseInt(size) / 1024 + "K";
            }
        } else {
            return "0M";
        }
    }

    @OnClick({R.id.headBack, R.id.zaixianyulan, R.id.btn_download,R.id.btn_openwithotherapp,R.id.btn_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.zaixianyulan:
                // Preview waits until setLessonInfoData has stored the info, because the material
                // URI comes from it.
                if (lessonsInfoBean == null) {
                    break;
                }
                Intent intent = new Intent();
                //点击在线预览把控件WebView显示出来
                webview.setVisibility(View.VISIBLE);
                // The material URI is appended to a hosted document viewer's address and loaded
                // into the WebView that was just made visible.
                webview.loadUrl("https://docs.google.com/viewer?url=" + lessonsInfoBean.getData().getUri());
                break;
            case R.id.btn_download:
                btn_download.setVisibility(View.GONE);
                jindutiaolinearlayout.setVisibility(View.VISIBLE);
                cannotopen_online.setVisibility(View.GONE);
                //要发布的eventbus：事件
                courseItemBeanGen.setFirst(true);
                EventBus.getDefault().post(new DownEvent(courseSample,courseItemBeanGen));
                break;
            case R.id.btn_openwithotherapp://用其他应用打开
                // downEntityGen supplies the local file path. It is set by initView's database
                // lookup or by the latest matching progress event.
                String rarPath = downEntityGen.getM3u8Path();
                final File rarFile = new File(rarPath);
                // rar and zip files are extracted next to the archive on a worker thread while the
                // extraction dialog shows. Other types go straight to an intent built from the
                // path.
                if(courseSample.getMaterial_type().equals("rar")){
                    dialog.showDialog();
                    new Thread(){
                        @Override
                        public void run() {
                            MaterialUtil.jieyaRarWenjian(rarFile,rarPath.substring(0,rarPath.lastIndexOf(".")));
                            Message message = Message.obtain();
                            message.what = RAR;
                            message.obj = rarPath;
                            handler.sendMessage(message);
                        }
                    }.start();
                }else if(courseSample.getMaterial_type().equals("zip")){
                    dialog.showDialog();
                    new Thread(){
                        @Override
                        public void run() {
                            try {
                                XZipper.unzipFile(rarFile.getAbsolutePath(),rarPath.substring(0,rarPath.lastIndexOf(".")));
                                Message message = Message.obtain();
                                message.what = ZIP;
                                message.obj = rarPath;
                                handler.sendMessage(message);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                }else{
                    Intent intents = OpenMaterialTools.openFile(rarPath);
                    startActivity(intents);
                }
                break;
            case R.id.btn_cancle:
                //取消下载
                EventBus.getDefault().post(new DownDeleteEvent(downEntityGen));
                // After the delete request is posted, the bar is reset and the plain download
                // button returns, so the material can be fetched again.
                jindutiao.setProgress(0);
                jindutiaolinearlayout.setVisibility(View.GONE);
                btn_download.setVisibility(View.VISIBLE);
                btn_download.setText("下载");
                break;
        }
    }



    //网络请求失败
    @Override
    public void requestError() {
        // A failed info request leaves the download button unclickable.
        mDialog.dismissDialog();
        btn_download.setClickable(false);
    }

    private MaterialLessonInfoBean lessonsInfoBean;

    //网络请求成功，获取数据
    @Override
    public void setLessonInfoData(Object o) {
        // The info is stored for online preview. A flag of "1" enables download and fills in the
        // type icon, the name with its extension and the formatted size. Any other flag disables
        // download.
        lessonsInfoBean = (MaterialLessonInfoBean) o;
        mDialog.dismissDialog();
        if (TextUtils.equals("1", lessonsInfoBean.getFlag())) {
            btn_download.setClickable(true);
            material_type_img.setImageResource(MaterialUtil.getMaterialTypeBigIcon(courseSample.getMaterial_type()));
            material_title.setText(lessonsInfoBean.getData().getName()+"." +courseSample.getMaterial_type());
            material_size.setText(getSize(lessonsInfoBean.getData().getSize()));
        } else {
            btn_download.setClickable(false);
        }
    }

    /**
     * Latest download record for this material. It is replaced by each matching progress event and
     * used by the cancel and open actions.
     */
    DownEntityGen downEntityGen;
    //下载时候UI变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownProgressEvent event) {
        LogUtil.e("onEvent", "onEvent");
        // MAIN mode delivers on the main thread, so the views below can be updated directly.
        final DownEntityGen downEntityN = event.getDownEntityN();
        if(courseSample.getId().equals(downEntityN.getId())){//这个过滤一下只是收当前资料的事件处理
            downEntityGen = downEntityN;
            // complete swaps the progress area for the open button. downing, wait and connect move
            // the bar and update its text. pause hides the bar and shows the download button with
            // the percentage reached. Any other status changes nothing.
            if("complete".equals(downEntityN.getDownload_status())){
                jindutiaolinearlayout.setVisibility(View.GONE);
                //改成用其他应用打开
                btn_openwithotherapp.setVisibility(View.VISIBLE);
            }else if("downing".equals(downEntityN.getDownload_status())){ //正在下载
                //设置进度条的进度
                jindutiao.setProgress(downEntityGen.getProgress_Size());
                // The percent text is the progress value divided by 10 with integer division, so
                // 457 shows 45%.
                jinduxianshi_tv.setText("下载中......"+(downEntityGen.getProgress_Size()/10)+"%");
            }else if("wait".equals(downEntityN.getDownload_status())){//等待缓存
                //设置进度条的进度
                jindutiao.setProgress(downEntityGen.getProgress_Size());
                jinduxianshi_tv.setText("等待缓存......"+(downEntityGen.getProgress_Size()/10)+"%");
            }else if ("connect".equals(downEntityN.getDownload_status())) { //等待缓存
                //设置进度条的进度
                jindutiao.setProgress(downEntityGen.getProgress_Size());
                jinduxianshi_tv.setText("等待缓存......"+(downEntityGen.getProgress_Size()/10)+"%");
            } else if ("pause".equals(downEntityN.getDownload_status())){
                //隐藏进度条布局
                jindutiaolinearlayout.setVisibility(View.GONE);
                //显示下载按钮
                btn_download.setVisibility(View.VISIBLE);
                btn_download.setText("继续下载（" + (downEntityGen.getProgress_Size()/10) + "%）");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no progress event reaches this screen while it is
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
