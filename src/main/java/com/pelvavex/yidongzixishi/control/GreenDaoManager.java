/*
 * Lazily builds one greenDAO DaoSession over a writable database file and hands that same session
 * to every caller.
 */
package com.pelvavex.yidongzixishi.control;

import com.pelvavex.yidongzixishi.MyApplication;
import com.pelvavex.yidongzixishi.greendao.DaoMaster;
import com.pelvavex.yidongzixishi.greendao.DaoSession;

/**
 * 应用数据库（用户考试、试卷、答案）的单例，MyApplication 启动时创建。
 */
public class GreenDaoManager {
    private static final String DB_NAME = "yidongzixishi.db";
    private static GreenDaoManager instance;
    private final DaoSession session;

    private GreenDaoManager() {
        // greenDAO's DevOpenHelper drops and recreates all tables on a schema upgrade, so raising
        // the schema version loses the stored exams, papers and answers.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MyApplication.getContext(), DB_NAME);
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Synchronized, so two threads that call it first at the same moment still get a single
     * instance and open the database only once.
     */
    public static synchronized GreenDaoManager getInstance() {
        if (instance == null) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }
}
