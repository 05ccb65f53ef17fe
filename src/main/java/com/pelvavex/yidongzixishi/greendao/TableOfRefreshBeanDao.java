/*
 * Maps refresh-data beans, each a phone string and a data string under an autoincrement id, to
 * rows of refresh_table for greenDAO's AbstractDao. bindValues turns a bean into SQL parameters
 * for inserts and updates, and readEntity turns a cursor row back into a bean.
 * updateKeyAfterInsert stores the new row id in the bean. The ordinals in Properties, the column
 * order in createTable, the bind indices and the cursor offsets must stay aligned.
 */
package com.pelvavex.yidongzixishi.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.yidongzixishi.bean.TableOfRefreshBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import static com.pelvavex.yidongzixishi.greendao.TableOfUserinfoBeanDao.bindString;

/**
 * DAO for table "refresh_table" (试卷列表刷新数据); the key is the autoincrement id stored in column "_id".
 */
public class TableOfRefreshBeanDao extends AbstractDao<TableOfRefreshBean, Long> {

    public static final String TABLENAME = "refresh_table";

    /**
     * Properties of entity TableOfRefreshBean; ordinals follow the column order of createTable.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the createTable columns and the cursor offsets used in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property Data = new Property(2, String.class, "data", false, "DATA");
    }

    public TableOfRefreshBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"refresh_table\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PHONE\" TEXT," + // 1: phone
                "\"DATA\" TEXT);"); // 2: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"refresh_table\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfRefreshBean entity) {
        // Cleared first because a null id, phone or data is skipped, and a reused statement would
        // otherwise keep the previous bean's values.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // With no id bound, an insert lets SQLite pick the next autoincrement _id.
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getPhone());
        // Index 3 is ordinal 2 plus one, since statement parameters start at 1.
        bindString(stmt, 3, entity.getData());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableOfRefreshBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TableOfRefreshBean readEntity(Cursor cursor, int offset) {
        TableOfRefreshBean entity = new TableOfRefreshBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TableOfRefreshBean entity, int offset) {
        // Column offset+0 is the id, offset+1 the phone and offset+2 the data. A NULL column gives
        // a null field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(TableOfRefreshBean entity, long rowId) {
        // The returned key is the same rowId now held by the bean.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TableOfRefreshBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TableOfRefreshBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
