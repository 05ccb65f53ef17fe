/*
 * Gives greenDAO a Context whose database files live on external storage in a per-user folder,
 * falling back to the app's private database path when that is not possible. Construction wraps
 * Properties.context and copies Properties.userName once, so both must be set before an instance
 * is made. openOrCreateDatabase resolves every file through getDatabasePath, so the folder choice
 * and fallback apply to each open.
 */
package com.pelvavex.downloadvideo.db;

import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.pelvavex.downloadvideo.Properties;

import java.io.File;
import java.io.IOException;

public class GreenDaoContext extends ContextWrapper {
    /**
     * Read once when the object is built; a later change to Properties.userName only takes effect
     * in a new instance.
     */
    private String userName = userName = Properties.userName;;

    public GreenDaoContext() {
        // 必须得调用父类的构造方法
        super(Properties.context);
    }

    /**
     * Falls back to the default private database path when external storage is not mounted.
     */
    @Override
    public File getDatabasePath(String name) {
        // 可在此设置getDatabasePath的路径
        boolean sdExist = android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
        File dbFile = null;
        if (!sdExist) { // 如果不存在,
            Log.e("SD卡管理：", "SD卡不存在，请加载SD卡");
            dbFile = super.getDatabasePath(name);
        } else { // 如果存在
            // 获取sd卡路径
            Log.e("SD卡管理：", "SD卡存在");
            Log.e("SD卡管理：", "name==" + name);
            String dbDir = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
            // Folder is external root + Properties.appPath + userName + "/db"; e.g. with root
            // "/sdcard", appPath "/app/" and user "u1" it is "/sdcard/app/u1/db".
            dbDir +=  Properties.appPath+userName+"/db";// 数据库所在目录
            Log.e("SD卡管理：", "dbDir =" + dbDir);
            String dbPath = dbDir + "/" + name;// 数据库路径
            // 判断目录是否存在，不存在则创建该目录
            File dirFile = new File(dbDir);
            // The mkdirs result is not checked; if the folder still is not there, createNewFile
            // below throws IOException, which is caught, so the private path is returned.
            if (!dirFile.exists()) {
                dirFile.mkdirs();
                Log.e("SD卡管理：", "exists =" + dirFile.exists());
            }
            // 数据库文件是否创建成功
            boolean isFileCreateSuccess = false;
            // 判断文件是否存在，不存在则创建该文件
            dbFile = new File(dbPath);
            Log.e("SD卡管理：", "exists222 =" + dbFile.exists());
            // An empty file is enough here, because SQLite opens a zero-length file as a new,
            // empty database.
            if (!dbFile.exists()) {
                try {
                    isFileCreateSuccess = dbFile.createNewFile();// 创建文件
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                isFileCreateSuccess = true;
            }
            Log.e("SD卡管理：", "exists111 =" + dbFile.exists());
            // 返回数据库文件对象
            if (isFileCreateSuccess) {
                return dbFile;
            } else {
                return super.getDatabasePath(name);
            }

        }


        return dbFile;
    }

    /**
     * mode and errorHandler are ignored; only the resolved File and the cursor factory reach
     * SQLite.
     */
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {

        // Goes through getDatabasePath so the external per-user location is used.
        SQLiteDatabase result = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);

        return result;
    }
}
