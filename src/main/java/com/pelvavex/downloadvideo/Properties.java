/*
 * Holds app-wide mutable state in public static fields that any code may read or overwrite; the
 * database helper is built once, when the class loads, from whatever context and userName hold at
 * that moment.
 */
package com.pelvavex.downloadvideo;

import android.content.Context;

import com.pelvavex.downloadvideo.gen.DaoMaster;

public class Properties {
    public static String project_type = "";

    /** 获取m3u8请求网络地址 */
    public static String m3u8Url = "";


    /** 视频资源文件夹地址 */
    public  static String appPath = "";
    /** 用户名 */
    public static String userName = "";
    /** 用户sid */
    public static String sid = "";

    /** 全局Context */
    public static Context context;

    /** 数据库初始化 */
    public static DaoMaster.OpenHelper openHelper = new DaoMaster.DevOpenHelper(
            Properties.context, Properties.userName);

    public static String errorPath = "";

    public 	 Properties() {

    }

}
