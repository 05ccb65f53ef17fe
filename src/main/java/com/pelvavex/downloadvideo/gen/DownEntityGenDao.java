/*
 * Maps DownEntityGen, a downloaded lesson or material, to the 19 columns of DOWNENTITY. bindValues
 * and readEntity follow the same column order as createTable and the Properties ordinals: property
 * n travels in statement slot n+1 and in cursor column offset+n. Strings go through bindString,
 * which leaves nulls unbound so they are stored as NULL. The four numeric fields are INTEGER NOT
 * NULL columns that are bound and read directly. The key is the cid_id string, and the other two
 * DAOs import bindString from here.
 */
package com.pelvavex.downloadvideo.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.downloadvideo.bean.DownEntityGen;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWNENTITY": one row per downloaded lesson or material, keyed by cid_id
 * ("classId_id"). checked is only a list selection and is not stored.
 */
public class DownEntityGenDao extends AbstractDao<DownEntityGen, String> {

    public static final String TABLENAME = "DOWNENTITY";

    /**
     * Properties of entity DownEntityGen; ordinals follow the column order of createTable.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the TEXT primary key. The lesson's own id is a separate, non-key column at
         * ordinal 2, so two rows can share an id when their cid_id values differ.
         */
        public final static Property Cid_id = new Property(0, String.class, "cid_id", true, "CID_ID");
        public final static Property Length_time = new Property(1, String.class, "length_time", false, "LENGTH_TIME");
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        /**
         * Declared int, while DOWN_SIZE, SPEED and CURRENT are long; all four are stored as
         * INTEGER NOT NULL.
         */
        public final static Property Progress_Size = new Property(5, int.class, "progress_Size", false, "PROGRESS_SIZE");
        /**
         * Status and size are kept as text, so any comparison or arithmetic on them has to parse
         * the string first.
         */
        public final static Property Download_status = new Property(6, String.class, "download_status", false, "DOWNLOAD_STATUS");
        public final static Property DownSize = new Property(7, long.class, "downSize", false, "DOWN_SIZE");
        public final static Property Pwd = new Property(8, String.class, "pwd", false, "PWD");
        public final static Property Size = new Property(9, String.class, "size", false, "SIZE");
        public final static Property Timestamp = new Property(10, String.class, "timestamp", false, "TIMESTAMP");
        public final static Property ClassId = new Property(11, String.class, "classId", false, "CLASS_ID");
        public final static Property Speed = new Property(12, long.class, "speed", false, "SPEED");
        public final static Property Keys = new Property(13, String.class, "keys", false, "KEYS");
        public final static Property SdPath = new Property(14, String.class, "sdPath", false, "SD_PATH");
        public final static Property M3u8Path = new Property(15, String.class, "m3u8Path", false, "M3U8_PATH");
        public final static Property Current = new Property(16, long.class, "current", false, "CURRENT");
        public final static Property Lesson_type = new Property(17, String.class, "lesson_type", false, "LESSON_TYPE");
        public final static Property Handout_id = new Property(18, String.class, "handout_id", false, "HANDOUT_ID");
    }

    public DownEntityGenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With an empty constraint, creating an existing table makes execSQL fail; DaoMaster's
        // OpenHelper.onCreate passes false because it runs on a new database file.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNENTITY\" (" + //
                "\"CID_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: cid_id
                "\"LENGTH_TIME\" TEXT," + // 1: length_time
                "\"ID\" TEXT," + // 2: id
                "\"TITLE\" TEXT," + // 3: title
                "\"URL\" TEXT," + // 4: url
                "\"PROGRESS_SIZE\" INTEGER NOT NULL ," + // 5: progress_Size
                "\"DOWNLOAD_STATUS\" TEXT," + // 6: download_status
                "\"DOWN_SIZE\" INTEGER NOT NULL ," + // 7: downSize
                "\"PWD\" TEXT," + // 8: pwd
                "\"SIZE\" TEXT," + // 9: size
                "\"TIMESTAMP\" TEXT," + // 10: timestamp
                "\"CLASS_ID\" TEXT," + // 11: classId
                "\"SPEED\" INTEGER NOT NULL ," + // 12: speed
                "\"KEYS\" TEXT," + // 13: keys
                "\"SD_PATH\" TEXT," + // 14: sdPath
                "\"M3U8_PATH\" TEXT," + // 15: m3u8Path
                "\"CURRENT\" INTEGER NOT NULL ," + // 16: current
                "\"LESSON_TYPE\" TEXT," + // 17: lesson_type
                "\"HANDOUT_ID\" TEXT);"); // 18: handout_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownEntityGen entity) {
        // Needed because bindString skips nulls: without clearing, a null field would keep the
        // value bound for the previous entity on the reused statement.
        stmt.clearBindings();
        bindString(stmt, 1, entity.getCid_id());
        bindString(stmt, 2, entity.getLength_time());
        bindString(stmt, 3, entity.getId());
        bindString(stmt, 4, entity.getTitle());
        bindString(stmt, 5, entity.getUrl());
        // The numeric columns are NOT NULL and their getters return primitives, so they are always
        // bound, 0 included.
        stmt.bindLong(6, entity.getProgress_Size());
        bindString(stmt, 7, entity.getDownload_status());
        stmt.bindLong(8, entity.getDownSize());
        bindString(stmt, 9, entity.getPwd());
        bindString(stmt, 10, entity.getSize());
        bindString(stmt, 11, entity.getTimestamp());
        bindString(stmt, 12, entity.getClassId());
        stmt.bindLong(13, entity.getSpeed());
        bindString(stmt, 14, entity.getKeys());
        bindString(stmt, 15, entity.getSdPath());
        bindString(stmt, 16, entity.getM3u8Path());
        stmt.bindLong(17, entity.getCurrent());
        bindString(stmt, 18, entity.getLesson_type());
        // Slot 19 is the last of the 19 columns and matches ordinal 18.
        bindString(stmt, 19, entity.getHandout_id());
    }

    /** A null value stays unbound, so it is stored as SQL NULL. */
    static void bindString(DatabaseStatement stmt, int index, String value) {
        // Example: a null title leaves slot 4 unbound after clearBindings, so the row stores NULL,
        // and readEntity later sets title back to null.
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    /** Same bindings as the DatabaseStatement version. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownEntityGen entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads cid_id from the first of this entity's columns in the cursor. A NULL there gives
        // null, though the schema declares the column NOT NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DownEntityGen readEntity(Cursor cursor, int offset) {
        DownEntityGen entity = new DownEntityGen();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownEntityGen entity, int offset) {
        // Each column is read at offset+ordinal, so the entity's columns may start at any position
        // in the row, not only at 0.
        entity.setCid_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLength_time(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The numeric columns skip the NULL check because the schema declares them NOT NULL.
        entity.setProgress_Size(cursor.getInt(offset + 5));
        entity.setDownload_status(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDownSize(cursor.getLong(offset + 7));
        entity.setPwd(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSize(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTimestamp(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setClassId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSpeed(cursor.getLong(offset + 12));
        entity.setKeys(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSdPath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setM3u8Path(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCurrent(cursor.getLong(offset + 16));
        entity.setLesson_type(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setHandout_id(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    @Override
    protected final String updateKeyAfterInsert(DownEntityGen entity, long rowId) {
        // The key is the entity's own cid_id, so nothing is copied back.
        return entity.getCid_id();
    }

    @Override
    public String getKey(DownEntityGen entity) {
        // A null entity gives null instead of an exception.
        return entity != null ? entity.getCid_id() : null;
    }

    @Override
    public boolean hasKey(DownEntityGen entity) {
        // An entity with a null cid_id counts as having no key.
        return entity.getCid_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
