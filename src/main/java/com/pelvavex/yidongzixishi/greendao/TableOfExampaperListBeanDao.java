package com.pelvavex.yidongzixishi.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.yidongzixishi.bean.TableOfExampaperListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import static com.pelvavex.yidongzixishi.greendao.TableOfUserinfoBeanDao.bindString;

/**
 * DAO for table "exampaperlist_table" (试卷列表); the key is the autoincrement id stored in column "_id".
 */
public class TableOfExampaperListBeanDao extends AbstractDao<TableOfExampaperListBean, Long> {

    public static final String TABLENAME = "exampaperlist_table";

    /**
     * Properties of entity TableOfExampaperListBean; ordinals follow the column order of createTable.
     */
    public static class Properties {
        /**
         * Ordinals must match the column order in createTable and the cursor offsets in
         * readEntity; change all three together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property Ctype = new Property(2, String.class, "ctype", false, "CTYPE");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
    }

    public TableOfExampaperListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating a table that already exists does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"exampaperlist_table\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PHONE\" TEXT," + // 1: phone
                "\"CTYPE\" TEXT," + // 2: ctype
                "\"DATA\" TEXT);"); // 3: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"exampaperlist_table\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfExampaperListBean entity) {
        // Clear first: bindString skips null values, so on a reused statement a null field would
        // otherwise keep the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id as NULL, so SQLite assigns the next AUTOINCREMENT value and
        // updateKeyAfterInsert writes it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes are 1-based, one past the ordinal: Phone, ordinal 1, binds at 2.
        bindString(stmt, 2, entity.getPhone());
        bindString(stmt, 3, entity.getCtype());
        bindString(stmt, 4, entity.getData());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableOfExampaperListBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the row, so the same code also reads rows
        // that begin with other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TableOfExampaperListBean readEntity(Cursor cursor, int offset) {
        TableOfExampaperListBean entity = new TableOfExampaperListBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TableOfExampaperListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCtype(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(TableOfExampaperListBean entity, long rowId) {
        // The generated rowid goes back into the entity so later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TableOfExampaperListBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TableOfExampaperListBean entity) {
        // Unlike getKey, a null entity throws here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities have setId, so the DAO may write the generated key back into them.
        return true;
    }
}
