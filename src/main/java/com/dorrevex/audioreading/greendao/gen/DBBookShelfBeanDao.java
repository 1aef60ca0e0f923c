/*
 * Maps DBBookShelfBean entities to rows of DBBOOK_SHELF_BEAN for greenDAO, in the same way as the
 * book DAO. Each of the four properties has an ordinal that sets its bind index (ordinal + 1) and
 * its cursor column (offset + ordinal). All three text fields are optional and are stored as NULL
 * when unset, and SQLite assigns the id on insert. createTable also builds a unique index on
 * NOVEL_BOOKSHELF_UID, so at most one row can hold a given non-null shelf UID.
 */
package com.dorrevex.audioreading.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorrevex.audioreading.db.DBBookShelfBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBBookShelfBeanDao extends AbstractDao<DBBookShelfBean, Long> {
    
    public static final String TABLENAME = "DBBOOK_SHELF_BEAN";

    /**
     * Properties of entity DBBookShelfBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, and it is stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NovelBookshelfUId = new Property(1, String.class, "novelBookshelfUId", false, "NOVEL_BOOKSHELF_UID");
        /**
         * This is a single TEXT column, so the list reaches the database as one string.
         */
        public final static Property NovelBookshelfCatalogueList = new Property(2, String.class, "novelBookshelfCatalogueList", false, "NOVEL_BOOKSHELF_CATALOGUE_LIST");
        public final static Property NovelBookshelfTitle = new Property(3, String.class, "novelBookshelfTitle", false, "NOVEL_BOOKSHELF_TITLE");
    }


    public DBBookShelfBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DBBookShelfBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix goes on both the table and its index, so a repeated call
        // with ifNotExists true leaves both in place.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // After the table, a UNIQUE index on NOVEL_BOOKSHELF_UID is created. A second row with the
        // same UID fails with a constraint error, while rows with a NULL UID are not limited,
        // because SQLite treats NULLs as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"DBBOOK_SHELF_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NOVEL_BOOKSHELF_UID\" TEXT," + // 1: novelBookshelfUId
                "\"NOVEL_BOOKSHELF_CATALOGUE_LIST\" TEXT," + // 2: novelBookshelfCatalogueList
                "\"NOVEL_BOOKSHELF_TITLE\" TEXT);"); // 3: novelBookshelfTitle
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DBBOOK_SHELF_BEAN_NOVEL_BOOKSHELF_UID" +
                " ON \"DBBOOK_SHELF_BEAN\"" +
                " (\"NOVEL_BOOKSHELF_UID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBBOOK_SHELF_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBBookShelfBean entity) {
        // Clearing first leaves the slot of any null field as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so AUTOINCREMENT assigns one on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String novelBookshelfUId = entity.getNovelBookshelfUId();
        if (novelBookshelfUId != null) {
            // A null UID is stored as NULL, which the unique index does not count as a duplicate.
            stmt.bindString(2, novelBookshelfUId);
        }
 
        String novelBookshelfCatalogueList = entity.getNovelBookshelfCatalogueList();
        if (novelBookshelfCatalogueList != null) {
            stmt.bindString(3, novelBookshelfCatalogueList);
        }
 
        String novelBookshelfTitle = entity.getNovelBookshelfTitle();
        if (novelBookshelfTitle != null) {
            stmt.bindString(4, novelBookshelfTitle);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement, and both must bind the
     * same slots.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBBookShelfBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String novelBookshelfUId = entity.getNovelBookshelfUId();
        if (novelBookshelfUId != null) {
            stmt.bindString(2, novelBookshelfUId);
        }
 
        String novelBookshelfCatalogueList = entity.getNovelBookshelfCatalogueList();
        if (novelBookshelfCatalogueList != null) {
            stmt.bindString(3, novelBookshelfCatalogueList);
        }
 
        String novelBookshelfTitle = entity.getNovelBookshelfTitle();
        if (novelBookshelfTitle != null) {
            stmt.bindString(4, novelBookshelfTitle);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block, which starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }


    @Override
    public DBBookShelfBean readEntity(Cursor cursor, int offset) {
        // A NULL in any of the four columns becomes null in the new entity.
        DBBookShelfBean entity = new DBBookShelfBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // novelBookshelfUId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // novelBookshelfCatalogueList
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // novelBookshelfTitle
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DBBookShelfBean entity, int offset) {
        // Overwrites all four fields of an existing entity from the row, in the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNovelBookshelfUId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNovelBookshelfCatalogueList(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNovelBookshelfTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DBBookShelfBean entity, long rowId) {
        // Stores the generated row id in the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DBBookShelfBean entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBBookShelfBean entity) {
        // Returns true once the entity carries an id, meaning it has been stored or loaded.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update rows of this table in place.
        return true;
    }
    
}
