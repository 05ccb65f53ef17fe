package com.pelvavex.downloadvideo.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the download database (schema version 1): knows every DAO of the schema and makes
 * sessions on one open database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes existing databases run onUpgrade. With DevOpenHelper that drops every
     * table and all download records.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database tables of all DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CourseItemBeanGenDao.createTable(db, ifNotExists);
        DownEntityGenDao.createTable(db, ifNotExists);
        DownTaskEntityGenDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database tables of all DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CourseItemBeanGenDao.dropTable(db, ifExists);
        DownEntityGenDao.dropTable(db, ifExists);
        DownTaskEntityGenDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each DAO gets a DaoConfig here. newSession passes these on in daoConfigMap, so an
        // unregistered DAO has no config in a session.
        registerDaoClass(CourseItemBeanGenDao.class);
        registerDaoClass(DownEntityGenDao.class);
        registerDaoClass(DownTaskEntityGenDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope: loading the same key twice in one session returns the same object, so a
        // change made through one reference shows through all of them.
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
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists is false because the file is new. An existing table would make CREATE
            // TABLE fail here.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, null);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // ifExists is true so a missing table does not stop the rebuild. All stored rows are
            // lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
