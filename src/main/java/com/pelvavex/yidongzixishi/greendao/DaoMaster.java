package com.pelvavex.yidongzixishi.greendao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app database (schema version 1): knows every DAO of the schema and makes
 * sessions on one open database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this value makes the open helper call onUpgrade on existing database files; with
     * DevOpenHelper that drops every table and all its rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database tables of all DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        TableOfExampaperDataDao.createTable(db, ifNotExists);
        TableOfExampaperListBeanDao.createTable(db, ifNotExists);
        TableOfMyAnswerBeanDao.createTable(db, ifNotExists);
        TableOfRefreshBeanDao.createTable(db, ifNotExists);
        TableOfUserinfoBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database tables of all DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        TableOfExampaperDataDao.dropTable(db, ifExists);
        TableOfExampaperListBeanDao.dropTable(db, ifExists);
        TableOfMyAnswerBeanDao.dropTable(db, ifExists);
        TableOfRefreshBeanDao.dropTable(db, ifExists);
        TableOfUserinfoBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each DAO must be registered here, because sessions build their DAOs only from the
        // configs in daoConfigMap.
        registerDaoClass(TableOfExampaperDataDao.class);
        registerDaoClass(TableOfExampaperListBeanDao.class);
        registerDaoClass(TableOfMyAnswerBeanDao.class);
        registerDaoClass(TableOfRefreshBeanDao.class);
        registerDaoClass(TableOfUserinfoBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope: within one session, loading the same key twice returns the same cached
        // entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates all tables when the database file is new.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists is false because onCreate runs only for a new file, where no table can
            // exist yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every row is lost before the tables are created again; IF EXISTS keeps the drop from
            // failing for a table the old file lacks.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
