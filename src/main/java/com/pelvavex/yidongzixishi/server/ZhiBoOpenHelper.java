/*
 * Keeps one shared open helper for the download database, built from the arguments of the first
 * call.
 */
package com.pelvavex.yidongzixishi.server;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavex.downloadvideo.gen.DaoMaster;

/**
 * 下载数据库的 OpenHelper（单例）。配合 GreenDaoContext 使用时，库文件在 SD 卡的用户目录下。
 */
public class ZhiBoOpenHelper extends DaoMaster.OpenHelper {
    private static ZhiBoOpenHelper instance;

    private ZhiBoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Synchronized so two threads can't each build a helper. Once one is built, later calls return
     * it and do not use their context, name or factory.
     */
    public static synchronized ZhiBoOpenHelper getInstance(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        if (instance == null) {
            instance = new ZhiBoOpenHelper(context, name, factory);
        }
        return instance;
    }
}
