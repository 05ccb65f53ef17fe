/*
 * Sets up app-wide state when the process starts. It stores the application context in a static
 * field for getContext, initialises the GreenDao manager and FileDownloader, and starts
 * ZhiBoDownService only when a login is recorded. Stetho is then initialised.
 */
package com.pelvavex.yidongzixishi;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.facebook.stetho.Stetho;
import com.liulishuo.filedownloader.FileDownloader;
import com.pelvavex.downloadvideo.bean.CourseItemBeanGen;
import com.pelvavex.yidongzixishi.control.GreenDaoManager;
import com.pelvavex.yidongzixishi.server.ZhiBoDownService;
import com.pelvavex.yidongzixishi.util.UserDataUtil;

public class MyApplication extends Application {


    /**
     * Stays null until onCreate runs, so getContext returns null before then.
     */
    private static Context mContext;//上下文
    public static  int mNetWorkState;
    public static String appPath ="/offcnitc/yidongzixishi/";
    public CourseItemBeanGen myCourseBean;


    @Override
    public void onCreate() {
        super.onCreate();
        //得到上下文
        mContext = getApplicationContext();
        //创建数据库
        GreenDaoManager.getInstance();

        FileDownloader.setupOnApplicationOnCreate(this);

        //开启下载的服务
        //如果是已经登录的，启动Service
        if (UserDataUtil.getIsLogin(this)) {
            // Not started for a logged-out user; this check runs only once per process.
            Intent downIntent = new Intent(this, ZhiBoDownService.class);
            startService(downIntent);
        }

        //调试工具stetho
        Stetho.initializeWithDefaults(this);


    }

    public static Context getContext() {
        return mContext;
    }
}
