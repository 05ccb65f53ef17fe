/*
 * Holds one DAO per entity table for a greenDAO database and lets the session's generic methods
 * find each DAO by entity class. The constructor copies each table's DaoConfig from the shared
 * map, gives the copy an identity scope of the requested type, builds the DAO on it and registers
 * it under its entity class. clear() empties those scopes. The getters return the same DAO
 * instances for the whole life of the session.
 */
package com.pelvavex.yidongzixishi.greendao;

import com.pelvavex.yidongzixishi.bean.TableOfExampaperData;
import com.pelvavex.yidongzixishi.bean.TableOfExampaperListBean;
import com.pelvavex.yidongzixishi.bean.TableOfMyAnswerBean;
import com.pelvavex.yidongzixishi.bean.TableOfRefreshBean;
import com.pelvavex.yidongzixishi.bean.TableOfUserinfoBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies, so identity scopes are not shared with other sessions built from the
     * same map.
     */
    private final DaoConfig tableOfExampaperDataDaoConfig;
    private final DaoConfig tableOfExampaperListBeanDaoConfig;
    private final DaoConfig tableOfMyAnswerBeanDaoConfig;
    private final DaoConfig tableOfRefreshBeanDaoConfig;
    private final DaoConfig tableOfUserinfoBeanDaoConfig;

    private final TableOfExampaperDataDao tableOfExampaperDataDao;
    private final TableOfExampaperListBeanDao tableOfExampaperListBeanDao;
    private final TableOfMyAnswerBeanDao tableOfMyAnswerBeanDao;
    private final TableOfRefreshBeanDao tableOfRefreshBeanDao;
    private final TableOfUserinfoBeanDao tableOfUserinfoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for each of the five DAO classes; a missing one returns null,
        // and clone then throws NullPointerException.
        tableOfExampaperDataDaoConfig = daoConfigMap.get(TableOfExampaperDataDao.class).clone();
        tableOfExampaperDataDaoConfig.initIdentityScope(type);

        tableOfExampaperListBeanDaoConfig = daoConfigMap.get(TableOfExampaperListBeanDao.class).clone();
        tableOfExampaperListBeanDaoConfig.initIdentityScope(type);

        tableOfMyAnswerBeanDaoConfig = daoConfigMap.get(TableOfMyAnswerBeanDao.class).clone();
        tableOfMyAnswerBeanDaoConfig.initIdentityScope(type);

        tableOfRefreshBeanDaoConfig = daoConfigMap.get(TableOfRefreshBeanDao.class).clone();
        tableOfRefreshBeanDaoConfig.initIdentityScope(type);

        tableOfUserinfoBeanDaoConfig = daoConfigMap.get(TableOfUserinfoBeanDao.class).clone();
        tableOfUserinfoBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built after all configs are ready, so each gets an initialized scope and a
        // reference back to this session.
        tableOfExampaperDataDao = new TableOfExampaperDataDao(tableOfExampaperDataDaoConfig, this);
        tableOfExampaperListBeanDao = new TableOfExampaperListBeanDao(tableOfExampaperListBeanDaoConfig, this);
        tableOfMyAnswerBeanDao = new TableOfMyAnswerBeanDao(tableOfMyAnswerBeanDaoConfig, this);
        tableOfRefreshBeanDao = new TableOfRefreshBeanDao(tableOfRefreshBeanDaoConfig, this);
        tableOfUserinfoBeanDao = new TableOfUserinfoBeanDao(tableOfUserinfoBeanDaoConfig, this);

        // Maps each entity class to its DAO, which is how inherited calls such as insert(entity)
        // pick the right table.
        registerDao(TableOfExampaperData.class, tableOfExampaperDataDao);
        registerDao(TableOfExampaperListBean.class, tableOfExampaperListBeanDao);
        registerDao(TableOfMyAnswerBean.class, tableOfMyAnswerBeanDao);
        registerDao(TableOfRefreshBean.class, tableOfRefreshBeanDao);
        registerDao(TableOfUserinfoBean.class, tableOfUserinfoBeanDao);
    }
    
    public void clear() {
        // Drops cached entity instances so that later loads read fresh rows from the database; the
        // tables themselves are untouched.
        tableOfExampaperDataDaoConfig.clearIdentityScope();
        tableOfExampaperListBeanDaoConfig.clearIdentityScope();
        tableOfMyAnswerBeanDaoConfig.clearIdentityScope();
        tableOfRefreshBeanDaoConfig.clearIdentityScope();
        tableOfUserinfoBeanDaoConfig.clearIdentityScope();
    }

    public TableOfExampaperDataDao getTableOfExampaperDataDao() {
        return tableOfExampaperDataDao;
    }

    public TableOfExampaperListBeanDao getTableOfExampaperListBeanDao() {
        return tableOfExampaperListBeanDao;
    }

    public TableOfMyAnswerBeanDao getTableOfMyAnswerBeanDao() {
        return tableOfMyAnswerBeanDao;
    }

    public TableOfRefreshBeanDao getTableOfRefreshBeanDao() {
        return tableOfRefreshBeanDao;
    }

    public TableOfUserinfoBeanDao getTableOfUserinfoBeanDao() {
        return tableOfUserinfoBeanDao;
    }

}
