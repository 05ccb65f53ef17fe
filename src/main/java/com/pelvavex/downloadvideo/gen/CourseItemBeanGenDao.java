/*
 * Maps CourseItemBeanGen to the COURSEITEMBEAN table for greenDAO: createTable and dropTable
 * manage the schema, bindValues writes the four stored fields into statement slots 1 to 4, and
 * readEntity reads them back from cursor columns offset to offset+3. The key is the course id
 * string itself, so an insert never changes it, and an entity without an id has no key. The bean's
 * download totals and flags are neither bound nor read.
 */
package com.pelvavex.downloadvideo.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.downloadvideo.bean.CourseItemBeanGen;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import static com.pelvavex.downloadvideo.gen.DownEntityGenDao.bindString;

/**
 * DAO for table "COURSEITEMBEAN": the courses that have downloads, keyed by the course id.
 */
public class CourseItemBeanGenDao extends AbstractDao<CourseItemBeanGen, String> {

    public static final String TABLENAME = "COURSEITEMBEAN";

    /**
     * Properties of entity CourseItemBeanGen; ordinals follow the column order of createTable.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
        public final static Property Price = new Property(3, String.class, "price", false, "PRICE");
    }

    public CourseItemBeanGenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "COURSEITEMBEAN"
        // ..., so an existing table is skipped instead of making the statement fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COURSEITEMBEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"IMAGE\" TEXT," + // 2: image
                "\"PRICE\" TEXT);"); // 3: price
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSEITEMBEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseItemBeanGen entity) {
        // Cleared first because greenDAO reuses its statements and bindString leaves nulls
        // unbound; a null field then goes in as NULL instead of keeping the value of the previous
        // entity.
        stmt.clearBindings();
        // Slot numbers are 1-based, one more than the Properties ordinal: id is ordinal 0 and goes
        // in slot 1.
        bindString(stmt, 1, entity.getId());
        bindString(stmt, 2, entity.getTitle());
        bindString(stmt, 3, entity.getImage());
        bindString(stmt, 4, entity.getPrice());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseItemBeanGen entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, which start at offset in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CourseItemBeanGen readEntity(Cursor cursor, int offset) {
        CourseItemBeanGen entity = new CourseItemBeanGen();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CourseItemBeanGen entity, int offset) {
        // Every column apart from the key is nullable TEXT, so each one is checked for NULL before
        // getString.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrice(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(CourseItemBeanGen entity, long rowId) {
        // The TEXT primary key is not the SQLite row id, so rowId is ignored and the id the entity
        // already has is returned.
        return entity.getId();
    }

    @Override
    public String getKey(CourseItemBeanGen entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CourseItemBeanGen entity) {
        // Expects a non-null entity; only the id is checked.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this entity by key.
        return true;
    }
}
