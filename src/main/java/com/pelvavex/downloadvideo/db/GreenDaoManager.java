/*
 * Gives the app one shared DaoSession on the download database and hands out its three DAOs. The
 * first getInstance call opens the database through Properties.openHelper, and every later call
 * returns the same instance, so all callers share one session and its identity scope.
 */
package com.pelvavex.downloadvideo.db;

import com.pelvavex.downloadvideo.Properties;
import com.pelvavex.downloadvideo.gen.CourseItemBeanGenDao;
import com.pelvavex.downloadvideo.gen.DaoMaster;
import com.pelvavex.downloadvideo.gen.DaoSession;
import com.pelvavex.downloadvideo.gen.DownEntityGenDao;
import com.pelvavex.downloadvideo.gen.DownTaskEntityGenDao;

/**
 * 下载数据库的单例。第一次取实例时打开 Properties.openHelper 所指的数据库，
 * 所以 Properties（context、userName、openHelper）必须先填好。
 */
public class GreenDaoManager {
    private static GreenDaoManager instance;
    private final DaoSession daoSession;

    private GreenDaoManager() {
        daoSession = new DaoMaster(Properties.openHelper.getWritableDb()).newSession();
    }

    /**
     * synchronized so that two threads making the first call at the same time cannot open two
     * sessions.
     */
    public static synchronized GreenDaoManager getInstance() {
        if (instance == null) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    public CourseItemBeanGenDao getCourseItemBeanGenDao() {
        return daoSession.getCourseItemBeanGenDao();
    }

    public DownEntityGenDao getDownEntityGenDao() {
        return daoSession.getDownEntityGenDao();
    }

    public DownTaskEntityGenDao getDownTaskEntityGenDao() {
        return daoSession.getDownTaskEntityGenDao();
    }
}
