/*
 * Maps the user's chosen exam and city, with a phone string and a checked flag stored as text, to
 * rows of userinfo_table for greenDAO's AbstractDao. Binding and reading run in the same column
 * order: bindValues fills 1-based parameters from the getters, and readEntity fills the setters
 * from 0-based cursor offsets. The package-private bindString helper here is also statically
 * imported by TableOfMyAnswerBeanDao and TableOfRefreshBeanDao, so changing it changes how all
 * three write null strings.
 */
package com.pelvavex.yidongzixishi.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.yidongzixishi.bean.TableOfUserinfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "userinfo_table" (用户选择的考试); the key is the autoincrement id stored in column "_id".
 */
public class TableOfUserinfoBeanDao extends AbstractDao<TableOfUserinfoBean, Long> {

    public static final String TABLENAME = "userinfo_table";

    /**
     * Properties of entity TableOfUserinfoBean; ordinals follow the column order of createTable.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 follow createTable's column order. isChecked is kept as TEXT, not as a
         * boolean column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property ExamId = new Property(2, String.class, "examId", false, "EXAM_ID");
        public final static Property ExamName = new Property(3, String.class, "examName", false, "EXAM_NAME");
        public final static Property CityId = new Property(4, String.class, "cityId", false, "CITY_ID");
        public final static Property CityName = new Property(5, String.class, "cityName", false, "CITY_NAME");
        public final static Property IsChecked = new Property(6, String.class, "isChecked", false, "IS_CHECKED");
    }

    public TableOfUserinfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if userinfo_table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"userinfo_table\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PHONE\" TEXT," + // 1: phone
                "\"EXAM_ID\" TEXT," + // 2: examId
                "\"EXAM_NAME\" TEXT," + // 3: examName
                "\"CITY_ID\" TEXT," + // 4: cityId
                "\"CITY_NAME\" TEXT," + // 5: cityName
                "\"IS_CHECKED\" TEXT);"); // 6: isChecked
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"userinfo_table\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfUserinfoBean entity) {
        // Clearing matters because bindString leaves nulls unbound. Otherwise a prior bean's exam
        // name, for example, would be stored for a bean whose exam name is null.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each index is the property ordinal plus one, from phone at 2 up to isChecked at 7.
        bindString(stmt, 2, entity.getPhone());
        bindString(stmt, 3, entity.getExamId());
        bindString(stmt, 4, entity.getExamName());
        bindString(stmt, 5, entity.getCityId());
        bindString(stmt, 6, entity.getCityName());
        bindString(stmt, 7, entity.getIsChecked());
    }

    /** A null value stays unbound, so it is stored as SQL NULL. */
    static void bindString(DatabaseStatement stmt, int index, String value) {
        // This only yields NULL when the caller has cleared the statement's bindings first, as
        // each bindValues in these DAOs does; otherwise a stale earlier binding would survive.
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableOfUserinfoBean entity) {
        // Adapts the Android statement to greenDAO's interface so the binding logic exists only
        // once.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TableOfUserinfoBean readEntity(Cursor cursor, int offset) {
        TableOfUserinfoBean entity = new TableOfUserinfoBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TableOfUserinfoBean entity, int offset) {
        // offset is the first column of this entity in the cursor, and NULL columns become null
        // fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExamId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExamName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCityId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCityName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsChecked(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(TableOfUserinfoBean entity, long rowId) {
        // Stores the row id SQLite assigned, so the bean can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TableOfUserinfoBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TableOfUserinfoBean entity) {
        // hasKey needs a non-null entity, whereas getKey above returns null for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
