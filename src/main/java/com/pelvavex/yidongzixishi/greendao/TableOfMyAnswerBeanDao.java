/*
 * Maps answer-record beans to rows of the myanswer_table SQLite table for greenDAO's AbstractDao,
 * which calls these hooks during inserts, updates and queries. Writing goes through bindValues,
 * which fills SQL parameters from the bean's getters. Reading goes through readEntity, which
 * copies cursor columns into the setters. The column order in createTable, the ordinals in
 * Properties, the bind indices and the cursor offsets must all agree, so a new column has to be
 * added in all four places. Null strings are stored as SQL NULL through the shared bindString
 * helper from TableOfUserinfoBeanDao.
 */
package com.pelvavex.yidongzixishi.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.yidongzixishi.bean.TableOfMyAnswerBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import static com.pelvavex.yidongzixishi.greendao.TableOfUserinfoBeanDao.bindString;

/**
 * DAO for table "myanswer_table" (我的答案); the key is the autoincrement id stored in column "_id".
 */
public class TableOfMyAnswerBeanDao extends AbstractDao<TableOfMyAnswerBean, Long> {

    public static final String TABLENAME = "myanswer_table";

    /**
     * Properties of entity TableOfMyAnswerBean; ordinals follow the column order of createTable.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set maps the id field to the _id column. Each
         * ordinal equals the cursor offset read in readEntity and is one less than the bind index
         * in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property Answer_id = new Property(2, String.class, "answer_id", false, "ANSWER_ID");
        public final static Property Exampaper_id = new Property(3, String.class, "exampaper_id", false, "EXAMPAPER_ID");
        public final static Property Parameters = new Property(4, String.class, "parameters", false, "PARAMETERS");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property Completion = new Property(6, String.class, "completion", false, "COMPLETION");
        public final static Property Paper_type = new Property(7, String.class, "paper_type", false, "PAPER_TYPE");
        public final static Property Starttime = new Property(8, String.class, "starttime", false, "STARTTIME");
        public final static Property Commit_complete = new Property(9, String.class, "commit_complete", false, "COMMIT_COMPLETE");
        public final static Property Usetime = new Property(10, String.class, "usetime", false, "USETIME");
    }

    public TableOfMyAnswerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true yields CREATE TABLE IF NOT EXISTS, so calling this on an existing table
        // does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"myanswer_table\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PHONE\" TEXT," + // 1: phone
                "\"ANSWER_ID\" TEXT," + // 2: answer_id
                "\"EXAMPAPER_ID\" TEXT," + // 3: exampaper_id
                "\"PARAMETERS\" TEXT," + // 4: parameters
                "\"STATUS\" TEXT," + // 5: status
                "\"COMPLETION\" TEXT," + // 6: completion
                "\"PAPER_TYPE\" TEXT," + // 7: paper_type
                "\"STARTTIME\" TEXT," + // 8: starttime
                "\"COMMIT_COMPLETE\" TEXT," + // 9: commit_complete
                "\"USETIME\" TEXT);"); // 10: usetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"myanswer_table\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfMyAnswerBean entity) {
        // Bindings are cleared first because null values are skipped rather than bound. Without
        // this, a reused statement would keep the previous entity's value: a prior row's phone
        // would be written for a bean whose phone is null.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, so on insert SQLite assigns the next autoincrement value for
        // _id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indices are 1-based, so each one is its property ordinal plus one: phone has
        // ordinal 1 and index 2, and usetime has ordinal 10 and index 11.
        bindString(stmt, 2, entity.getPhone());
        bindString(stmt, 3, entity.getAnswer_id());
        bindString(stmt, 4, entity.getExampaper_id());
        bindString(stmt, 5, entity.getParameters());
        bindString(stmt, 6, entity.getStatus());
        bindString(stmt, 7, entity.getCompletion());
        bindString(stmt, 8, entity.getPaper_type());
        bindString(stmt, 9, entity.getStarttime());
        bindString(stmt, 10, entity.getCommit_complete());
        bindString(stmt, 11, entity.getUsetime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableOfMyAnswerBean entity) {
        // Wraps the raw Android statement so both overloads share the single binding
        // implementation above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and the id is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TableOfMyAnswerBean readEntity(Cursor cursor, int offset) {
        TableOfMyAnswerBean entity = new TableOfMyAnswerBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TableOfMyAnswerBean entity, int offset) {
        // Each column is null-checked so SQL NULL becomes Java null rather than 0 or an empty
        // string.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnswer_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExampaper_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParameters(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompletion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPaper_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStarttime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCommit_complete(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUsetime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(TableOfMyAnswerBean entity, long rowId) {
        // Writes the generated row id back into the bean, so an entity inserted with a null id
        // carries its key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TableOfMyAnswerBean entity) {
        // getKey tolerates a null entity, while hasKey below dereferences it and so needs a
        // non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TableOfMyAnswerBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
