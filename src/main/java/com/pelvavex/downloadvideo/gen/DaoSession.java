/*
 * Builds and owns one DAO per entity type on a single database connection, each with its own
 * identity scope. The constructor clones every shared DaoConfig from the map, sets up its cache
 * for the given scope type, builds the DAO from it and registers that DAO under its entity class.
 * clear() empties those caches without closing anything, and the getters hand out the same DAO
 * objects for the life of the session.
 */
package com.pelvavex.downloadvideo.gen;

import com.pelvavex.downloadvideo.bean.CourseItemBeanGen;
import com.pelvavex.downloadvideo.bean.DownEntityGen;
import com.pelvavex.downloadvideo.bean.DownTaskEntityGen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final CourseItemBeanGenDao courseItemBeanGenDao;

    private final DownEntityGenDao downEntityGenDao;

    private final DownTaskEntityGenDao downTaskEntityGenDao;

    private final DaoConfig courseItemBeanGenDaoConfig;
    private final DaoConfig downEntityGenDaoConfig;
    private final DaoConfig downTaskEntityGenDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The config is cloned so this session's identity cache is not shared with other sessions
        // built from the same map; a missing map entry makes this line throw NullPointerException.
        courseItemBeanGenDaoConfig = daoConfigMap.get(CourseItemBeanGenDao.class).clone();
        courseItemBeanGenDaoConfig.initIdentityScope(type);

        downEntityGenDaoConfig = daoConfigMap.get(DownEntityGenDao.class).clone();
        downEntityGenDaoConfig.initIdentityScope(type);

        downTaskEntityGenDaoConfig = daoConfigMap.get(DownTaskEntityGenDao.class).clone();
        downTaskEntityGenDaoConfig.initIdentityScope(type);

        // The DAOs are built only after each config has its identity scope set, since each DAO
        // uses that config.
        courseItemBeanGenDao = new CourseItemBeanGenDao(courseItemBeanGenDaoConfig, this);
        downEntityGenDao = new DownEntityGenDao(downEntityGenDaoConfig, this);
        downTaskEntityGenDao = new DownTaskEntityGenDao(downTaskEntityGenDaoConfig, this);

        // Registering by entity class lets the base session's generic insert, load and delete
        // calls find the right DAO.
        registerDao(CourseItemBeanGen.class, courseItemBeanGenDao);
        registerDao(DownEntityGen.class, downEntityGenDao);
        registerDao(DownTaskEntityGen.class, downTaskEntityGenDao);
    }
    
    /**
     * Drops cached entities so later loads read fresh rows from the database; the DAOs stay
     * usable.
     */
    public void clear() {
        courseItemBeanGenDaoConfig.clearIdentityScope();
        downEntityGenDaoConfig.clearIdentityScope();
        downTaskEntityGenDaoConfig.clearIdentityScope();
    }

    public CourseItemBeanGenDao getCourseItemBeanGenDao() {
        return courseItemBeanGenDao;
    }

    public DownEntityGenDao getDownEntityGenDao() {
        return downEntityGenDao;
    }

    public DownTaskEntityGenDao getDownTaskEntityGenDao() {
        return downTaskEntityGenDao;
    }

}
