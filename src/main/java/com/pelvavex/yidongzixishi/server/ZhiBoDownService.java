/*
 * Fills the download module's shared static settings from the app's stored user data, then lets
 * the parent service start with them. The settings must be set before the parent's onCreate runs.
 */
package com.pelvavex.yidongzixishi.server;

import android.text.TextUtils;

import com.pelvavex.downloadvideo.Properties;
import com.pelvavex.downloadvideo.db.GreenDaoContext;
import com.pelvavex.downloadvideo.service.DownService;
import com.pelvavex.yidongzixishi.util.SpUtil;
import com.pelvavex.yidongzixishi.util.UrlUtil;
import com.pelvavex.yidongzixishi.util.UserDataUtil;

/**
 * 应用的下载服务：先填好下载模块的 Properties（与 MineFragment.getCourseNum 相同，只填一次），
 * 再由 DownService 打开该用户的下载数据库并接收下载事件。
 */
public class ZhiBoDownService extends DownService {

    @Override
    public void onCreate() {
        // An empty user name is taken to mean the settings were never filled, so values set
        // earlier are kept as they are.
        if (TextUtils.isEmpty(Properties.userName)) {
            Properties.project_type = "9";
            Properties.m3u8Url = UrlUtil.getM3uUrl();
            Properties.appPath = com.pelvavex.yidongzixishi.MyApplication.appPath;
            // Falls back to "nouser" when no phone is saved; the same name is passed to the open
            // helper as its database name.
            Properties.userName = (String) SpUtil.get(getApplicationContext(), "phone", "nouser");
            Properties.context = getApplicationContext();
            Properties.sid = UserDataUtil.getSid(Properties.context);
            Properties.openHelper = ZhiBoOpenHelper.getInstance(new GreenDaoContext(), Properties.userName, null);
            Properties.errorPath = "/mnt/sdcard/offcnitc/Yidongzixishicrash_log.txt";
        }
        super.onCreate();
    }
}
