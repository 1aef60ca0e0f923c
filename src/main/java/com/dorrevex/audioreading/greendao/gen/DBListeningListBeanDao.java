/*
 * Maps DBListeningListBean entities to rows of a two-column SQLite table through greenDAO: an
 * auto-increment "_id" key and a nullable text catalogue UID. createTable and dropTable build and
 * remove the schema. The Properties ordinals 0 and 1 match the CREATE column order, the cursor
 * offsets read back and statement parameters 1 and 2. AbstractDao drives the hooks below:
 * bindValues before an insert or update, readKey and readEntity while a query cursor is walked,
 * and updateKeyAfterInsert to copy the new row id into the entity.
 */
package com.dorrevex.audioreading.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorrevex.audioreading.db.DBListeningListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "DBLISTENING_LIST_BEAN".
*/
public class DBListeningListBeanDao extends AbstractDao<DBListeningListBean, Long> {

    public static final String TABLENAME = "DBLISTENING_LIST_BEAN";

    /**
     * Properties of entity DBListeningListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is also the cursor offset that readKey and readEntity use; the true flag marks
         * it as the primary key stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NovelBookshelfCatalogueUId = new Property(1, String.class, "novelBookshelfCatalogueUId", false, "NOVEL_BOOKSHELF_CATALOGUE_UID");
    }


    public DBListeningListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DBListeningListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads "CREATE TABLE IF NOT EXISTS ...", so calling
        // it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBLISTENING_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NOVEL_BOOKSHELF_CATALOGUE_UID\" TEXT);"); // 1: novelBookshelfCatalogueUId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBLISTENING_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBListeningListBean entity) {
        // Statements are reused, so a field that is null and left unbound would otherwise keep the
        // previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which lets SQLite's AUTOINCREMENT assign the key
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String novelBookshelfCatalogueUId = entity.getNovelBookshelfCatalogueUId();
        if (novelBookshelfCatalogueUId != null) {
            stmt.bindString(2, novelBookshelfCatalogueUId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the raw Android statement path; the two
     * must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBListeningListBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String novelBookshelfCatalogueUId = entity.getNovelBookshelfCatalogueUId();
        if (novelBookshelfCatalogueUId != null) {
            stmt.bindString(2, novelBookshelfCatalogueUId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so with offset 3 the key
        // is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DBListeningListBean readEntity(Cursor cursor, int offset) {
        DBListeningListBean entity = new DBListeningListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // novelBookshelfCatalogueUId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBListeningListBean entity, int offset) {
        // Refills an existing instance in place instead of allocating one, using the same column
        // order as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNovelBookshelfCatalogueUId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DBListeningListBean entity, long rowId) {
        // rowId is SQLite's row id after an insert; because "_id" is an INTEGER PRIMARY KEY it
        // equals the key, so the entity now matches its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DBListeningListBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBListeningListBean entity) {
        // An entity with no id counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write updated rows and refresh this entity's fields in
        // place.
        return true;
    }
    
}
