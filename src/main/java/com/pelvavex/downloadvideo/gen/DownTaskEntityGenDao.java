/*
 * Maps DownTaskEntityGen, one file of a lesson download, to DOWNTASKENTITY. Unlike the other two
 * tables, the key is an INTEGER AUTOINCREMENT column named _id that SQLite fills in: bindValues
 * leaves slot 1 unbound for a new entity, and updateKeyAfterInsert copies the new row id into the
 * entity. The boolean complete is stored as 1 or 0.
 */
package com.pelvavex.downloadvideo.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.downloadvideo.bean.DownTaskEntityGen;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import static com.pelvavex.downloadvideo.gen.DownEntityGenDao.bindString;

/**
 * DAO for table "DOWNTASKENTITY": one row per file of a lesson download. The column of cId is
 * named "CID", as DownService's delete statement addresses it.
 */
public class DownTaskEntityGenDao extends AbstractDao<DownTaskEntityGen, Long> {

    public static final String TABLENAME = "DOWNTASKENTITY";

    /**
     * Properties of entity DownTaskEntityGen; ordinals follow the column order of createTable.
     */
    public static class Properties {
        /**
         * The column is named _id, not ID as in the other tables. The key type is Long so that it
         * can be null before insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CId = new Property(1, String.class, "cId", false, "CID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Complete = new Property(3, boolean.class, "complete", false, "COMPLETE");
    }

    public DownTaskEntityGenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from handing out again the row ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNTASKENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CID\" TEXT," + // 1: cId
                "\"URL\" TEXT," + // 2: url
                "\"COMPLETE\" INTEGER NOT NULL );"); // 3: complete
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNTASKENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownTaskEntityGen entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        // With a null id, slot 1 stays NULL after clearBindings and SQLite picks the next row id;
        // with an id set, that row id is used.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getCId());
        bindString(stmt, 3, entity.getUrl());
        // Example: complete true binds 1L, false binds 0L.
        stmt.bindLong(4, entity.getComplete() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownTaskEntityGen entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownTaskEntityGen readEntity(Cursor cursor, int offset) {
        DownTaskEntityGen entity = new DownTaskEntityGen();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownTaskEntityGen entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // getShort(...) != 0 turns the stored 1 or 0 back into the boolean, and any other non-zero
        // value also reads as true.
        entity.setComplete(cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DownTaskEntityGen entity, long rowId) {
        // Example: an insert that gets row id 7 leaves the entity with id 7, so a later update or
        // delete of the same object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownTaskEntityGen entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DownTaskEntityGen entity) {
        // A null id means the entity has no row id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
