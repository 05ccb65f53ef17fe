/*
 * Settings screen that shows the stored nickname and avatar, the size of the app's cache directory
 * and the installed version name, and routes taps to cache clearing, password change, feedback,
 * about and logout. getFolderSize sums the cache's file lengths recursively, and getFormatSize
 * turns that byte count into a label with two decimals; clearing deletes the tree and then
 * measures it again. Logout shows a progress dialog and hands this activity to LoginOutControl as
 * its LoginOutIF, so the result comes back through setLoginOutData or requestError. isUpdate
 * fetches the server's version data into the appversion fields and then calls update_App_Version,
 * which compares it with getVersionName and may open an update dialog.
 */
package com.pelvavex.yidongzixishi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelvavex.toolslibrary.bean.CheckUpdateBean;
import com.pelvavex.toolslibrary.utils.Sign_Tool;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.LoginOutBean;
import com.pelvavex.yidongzixishi.control.LoginOutControl;
import com.pelvavex.yidongzixishi.customview.CircleImageView;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.interfaces.LoginOutIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.ActivityUtils;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.OkHttputil;
import com.pelvavex.yidongzixishi.util.UserDataUtil;
import com.pelvavex.yidongzixishi.util.Utils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * @描述 设置界面
 */
public class SettingActivity extends BaseActivity implements LoginOutIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.userPhoto)
    CircleImageView userPhoto;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.cacheSize)
    TextView cacheSize;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    /**
     * Progress dialog for logout; it is created on the logout tap and dismissed by both logout
     * callbacks, which assume it is already set.
     */
    private MyProgressDialog mDialog;
    /**
     * Signed version-check request URL, built by isUpdate.
     */
    private String url = null;
    private TextView toupdate;
    private String result = null;
    private ImageView cancel;
    /**
     * appversion, newappurl, update_message and isupdate are filled by isUpdate from the version
     * response and read by update_App_Version; they stay null until a response parses.
     */
    private String appversion = null;
    private String update_message;
    /**
     * The value "2" makes update_App_Version show a prompt with no cancel icon that the back key
     * cannot close.
     */
    private String isupdate;
    private String newappurl = null;
    /**
     * Views inside the update dialog, looked up again each time the dialog is built.
     */
    private TextView dialog_message;
    private TextView mTvDialogVersion;


    @Override
    public int getContentId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        try {
            // The light-status-bar flag exists only from Android M; both status-bar steps sit in
            // one try, so a failure only prints a trace and the screen still loads.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            Utils.setStatusBarLightMode(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        headTitle.setText("设置");

        // 昵称
        nickName.setText(UserDataUtil.getNickName(this));
        // 头像
        String imgUrl = UserDataUtil.getUserImg(this);
        // With no stored image URL Glide is skipped and the layout's default image stays.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(this).load(imgUrl).into(userPhoto);
        }
        try {
            // A zero-byte cache formats as "0.0Byte" (see getFormatSize), which is shown as 0MB
            // instead; any failure while measuring leaves the label empty.
            long folderSize2 = getFolderSize(this.getCacheDir());
            String formatSize = getFormatSize(folderSize2);

            if (formatSize.equals("0.0Byte")) {
                cacheSize.setText("0MB");
            } else {
                cacheSize.setText(formatSize);
            }
        } catch (Exception e) {
            cacheSize.setText("");
        }
        // getVersionName reads the installed package, so a version name of 2.3 is shown as V2.3.
        String versionName = getVersionName();
        mTvVersion.setText("V" + versionName);
    }

    /**
     * One handler serves all six rows; each case either closes this screen, opens another screen,
     * or starts work whose result updates this screen.
     */
    @OnClick({R.id.headBack, R.id.rlCleanCahce, R.id.rlModifyPwd,
            R.id.rl_feed_back, R.id.rl_about,R.id.loginOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.rlCleanCahce:
                try {
                    // Deleting removes the files and then the cache directory itself; if the
                    // directory is gone, listing it fails inside getFolderSize, which then returns
                    // 0, so the label ends as 0MB.
                    deleteFilesByDirectory(this.getCacheDir());
                    long folderSize2 = getFolderSize(this.getCacheDir());
                    String formatSize = getFormatSize(folderSize2);

                    if (formatSize.equals("0.0Byte")) {
                        cacheSize.setText("0MB");
                    } else {
                        cacheSize.setText(formatSize);
                    }
                } catch (Exception e) {
                    cacheSize.setText("");
                }

                break;
            case R.id.rlModifyPwd:
                startActivity(ModifyPwdActivity.class);
                break;
            case R.id.rl_feed_back:
                startActivity(FeedBackActivity.class);
                break;
            case R.id.rl_about:
                startActivity(AboutYTActivity.class);
                break;
            case R.id.loginOut:
                // The dialog must exist before LoginOutControl is built, because its callbacks
                // setLoginOutData and requestError both dismiss it.
                mDialog=new MyProgressDialog(this, "正在退出中...");
                mDialog.showDialog();
                // The activity is passed both as context and as the LoginOutIF that receives the
                // logout result.
                new LoginOutControl(this, this);
                break;
        }
    }

    // 清理 缓存
    private static void deleteFilesByDirectory(File directory) {
        // Depth-first delete: files are removed, subdirectories are emptied by recursion, and then
        // the directory itself is deleted, since File.delete only removes empty directories. A
        // null, missing or non-directory argument does nothing, and failed deletes are ignored.
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                if (item.isDirectory()) {
                    deleteFilesByDirectory(item);
                } else {
                    item.delete();
                }
            }
            directory.delete();
        }
    }


    /**
     * 取得文件夹大小
     *
     * @param file
     * @return
     * @throws Exception
     */
    public static long getFolderSize(File file) throws Exception {
        // Sums file lengths and recurses into subdirectories, so a folder with files of 100 and
        // 200 bytes plus a subfolder holding 50 bytes gives 350. If listing fails, for example on
        // a null result for a missing directory, the exception is printed and the partial sum is
        // returned, so callers get 0 rather than an error.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 转换文件大小
     *
     * @param fileS
     * @return
     */
    public static String getFormatSize(double fileS) {
        // Divides by 1024 step by step and stops at the first unit where the value drops below 1.
        // KB, MB and GB round half-up to two decimals, while bytes print as the raw double: 0
        // gives "0.0Byte", 512 gives "512.0Byte", 1536 gives "1.50KB" and 5242880 gives "5.00MB".
        double kb = fileS / 1024;
        if (kb < 1) {
            return fileS + "Byte";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            // Building from Double.toString makes the rounding work on the short decimal form, for
            // example 1.5, rather than on the double's exact binary expansion.
            BigDecimal bg = new BigDecimal(Double.toString(kb));
            BigDecimal bigDecimal = bg.setScale(2, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            BigDecimal bg = new BigDecimal(Double.toString(mb));
            BigDecimal bigDecimal = bg.setScale(2, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.toPlainString() + "MB";
        }
        double tb = gb / 1024;
        if (tb < 1) {
            BigDecimal bg = new BigDecimal(Double.toString(gb));
            BigDecimal bigDecimal = bg.setScale(2, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.toPlainString() + "GB";
        } else {
            BigDecimal bg = new BigDecimal(tb);
            BigDecimal bigDecimal = bg.setScale(2, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.toPlainString() + "TB";
        }


    }

    @Override
    public void requestError() {
        // The logout request failed: close the progress dialog and report the failure.
        mDialog.dismissDialog();
        showNormalToast("退出登录失败");
    }

    @Override
    public void setLoginOutData(LoginOutBean loginOutBean) {
        mDialog.dismissDialog();
        // Success needs both the outer flag "1" and a data status of 1; any other combination only
        // shows the failure toast and leaves the stored login state as it was.
        if (TextUtils.equals("1",loginOutBean.getFlag())) {
            // 退出成功
            if(1==loginOutBean.getData().getStatus()){
                // On success the stored login flag is set to false before LoginActivity is
                // started, and then ActivityUtils.finishActivity is called with 2.
                showNormalToast("退出登录成功");
                // 设置登录状态
                UserDataUtil.setIsLogin(this, false);

                // 跳转页面
                startActivity(LoginActivity.class);
                // 关闭页面
                ActivityUtils.finishActivity(2);
            }else{
                // 失败
                showNormalToast("退出登录失败");
            }
        }else {
            // 失败
            showNormalToast("退出登录失败");
        }
    }
    /**
     * 判断软件是否有新版本
     */

    private void isUpdate() {
        // The sign is computed over the same three values, in the same order, as the app,
        // request_type and s query parameters, so changing one parameter means changing this list
        // too.
        Sign_Tool sign = new Sign_Tool();
        ArrayList<String> vallist = new ArrayList<>();
        vallist.add("20");
        vallist.add("pelvavex_app_version");
        vallist.add("android");
        String sign_str = sign.getSign(vallist);
        url = "http://app.exam-portal.example/phone_api/return_url5.php?app=20&request_type=pelvavex_app_version&s=android&sign=" + sign_str;
        LogUtil.e("url", "====" + url);
        // The response arrives in this ResponseIF; both error callbacks are empty, so a failed
        // check shows nothing to the user.
        OkHttputil.getDataHttp(url, this, new ResponseIF() {
            @Override
            public void getHttpData(String result) {
                LogUtil.e("checkUpdateBean", "=====" + result);
                // A parse failure is only printed, and update_App_Version still runs; its null and
                // empty checks on appversion and newappurl keep the dialog closed when those
                // fields were never set.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        Gson gson = new Gson();
                        CheckUpdateBean checkUpdateBean = gson.fromJson(result, CheckUpdateBean.class);
                        LogUtil.e("checkUpdateBean", "=====" + checkUpdateBean.toString());
                        appversion = checkUpdateBean.getInfo().getVersion();
                        newappurl = checkUpdateBean.getInfo().getUrl();
                        update_message = checkUpdateBean.getInfo().getExplainapp();
                        isupdate = checkUpdateBean.getInfo().getUpdateapp();
                        LogUtil.e("update_message", update_message + "======" + appversion + "=====" + newappurl + "isupdate===" + isupdate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    update_App_Version();
                }
            }

            @Override
            public void requestError() {

            }

            @Override
            public void requestErrorNet() {

            }
        });

    }

    /**
     * 弹出更新窗口
     */
    public void update_App_Version() {
        // The prompt opens only while the activity is not finishing, a version string exists and
        // differs from the installed version name, and a download URL exists.
        if (!isFinishing() && appversion != null && !appversion.equals("") && !appversion.equals(getVersionName()) && !TextUtils.isEmpty(newappurl)) {
            LogUtil.e("newappurl", "====" + newappurl);
            View view = LayoutInflater.from(this).inflate(R.layout.up_dialog, null);
            final Dialog dialog = new AlertDialog.Builder(this, R.style.FullScreenDialog).create();
            // The content view is set after show(), once the dialog's window has been built, so
            // the inflated layout replaces the dialog's default contents.
            dialog.show();
            dialog.getWindow().setContentView(view);
            toupdate = (TextView) view.findViewById(R.id.update);
            cancel = (ImageView) view.findViewById(R.id.cancel);
            mTvDialogVersion = (TextView) view.findViewById(R.id.tv_dialog_version);
            dialog_message = (TextView) view.findViewById(R.id.dialog_message);
            // Forced update: with the cancel icon hidden and the dialog not cancelable, the only
            // way out is the update button, which opens newappurl through an ACTION_VIEW intent.
            if (isupdate.equals("2")) {
                cancel.setVisibility(View.GONE);
                dialog.setCancelable(false);
                toupdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        try {
                            Intent it = new Intent(Intent.ACTION_VIEW);
                            it.setData(Uri.parse(newappurl));
                            startActivity(it);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });

            } else {
                // Optional update: the versions are compared as floats, so a server "2.1" against
                // an installed "2.0" gives 2.0 < 2.1, the label reads V2.1, and both buttons get
                // listeners. A version string that is not a number throws NumberFormatException
                // here.
                float net_version = Float.parseFloat(appversion);
                float current_version = Float.parseFloat(getVersionName());
                if (current_version < net_version) {
                    LogUtil.e("version====", "net_version=" + net_version + ",current_version==" + current_version);
                    mTvDialogVersion.setText("V" + net_version);
                    dialog_message.setText(update_message);
                    toupdate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starting the intent fails when no app handles the URL; the exception
                            // is printed and the dialog still closes.
                            try {
                                Intent it = new Intent(Intent.ACTION_VIEW);
                                it.setData(Uri.parse(newappurl));
                                startActivity(it);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        }
    }

    /**
     * 获取当前版本名
     *
     * @return
     */
    public String getVersionName() {
        // 获取package manager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        // Flag 0 asks PackageManager for basic info about this app's own package; its versionName
        // feeds both the V label and the update comparison.
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String version = packInfo.versionName;
        LogUtil.e("version", version);
        return version;
    }

}
