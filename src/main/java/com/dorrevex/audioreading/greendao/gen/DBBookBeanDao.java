/*
 * Maps DBBookBean entities to rows of the DBBOOK_BEAN table, and greenDAO calls these methods when
 * it inserts, updates and loads. Properties, the CREATE TABLE columns, the bind indexes and the
 * cursor offsets all follow one order of 13 fields, so bind index n+1 and cursor column offset+n
 * both refer to property ordinal n. Adding or moving a field means changing all four places alike.
 * Nullable fields are left unbound when null, while the two int fields are always bound, and
 * SQLite assigns the id on insert.
 */
package com.dorrevex.audioreading.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorrevex.audioreading.db.DBBookBean;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBBookBeanDao extends AbstractDao<DBBookBean, Long> {
    
    /**
     * Holds the same name as the literal written into createTable and dropTable.
     */
    public static final String TABLENAME = "DBBOOK_BEAN";

    /**
     * Properties of entity DBBookBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which fixes the bind index (ordinal + 1) and the
         * cursor column (offset + ordinal). true marks the primary key, and "_id" is its column
         * name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NovelBookshelfCatalogueUId = new Property(1, String.class, "novelBookshelfCatalogueUId", false, "NOVEL_BOOKSHELF_CATALOGUE_UID");
        public final static Property TimestampContentArray = new Property(2, String.class, "timestampContentArray", false, "TIMESTAMP_CONTENT_ARRAY");
        public final static Property NovelBookshelfCatalogueIndex = new Property(3, int.class, "novelBookshelfCatalogueIndex", false, "NOVEL_BOOKSHELF_CATALOGUE_INDEX");
        public final static Property NovelBookshelfCatalogueName = new Property(4, String.class, "novelBookshelfCatalogueName", false, "NOVEL_BOOKSHELF_CATALOGUE_NAME");
        public final static Property NovelBookshelfUId = new Property(5, String.class, "novelBookshelfUId", false, "NOVEL_BOOKSHELF_UID");
        public final static Property NovelBookshelfCatalogueAudioAddress = new Property(6, String.class, "novelBookshelfCatalogueAudioAddress", false, "NOVEL_BOOKSHELF_CATALOGUE_AUDIO_ADDRESS");
        /**
         * This Date is kept in an INTEGER column as milliseconds since the epoch.
         */
        public final static Property PlaybackDate = new Property(7, java.util.Date.class, "playbackDate", false, "PLAYBACK_DATE");
        public final static Property PlaybackProgress = new Property(8, int.class, "playbackProgress", false, "PLAYBACK_PROGRESS");
        public final static Property Anchor = new Property(9, String.class, "anchor", false, "ANCHOR");
        public final static Property TotalProgress = new Property(10, String.class, "totalProgress", false, "TOTAL_PROGRESS");
        public final static Property NovelFunctionUId = new Property(11, String.class, "novelFunctionUId", false, "NOVEL_FUNCTION_UID");
        /**
         * The Java property name keeps its capital, so the entity accessors are getTest and
         * setTest.
         */
        public final static Property Test = new Property(12, String.class, "Test", false, "TEST");
    }


    public DBBookBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the first constructor, but it also links the DAO to a DaoSession.
     */
    public DBBookBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table, so it can run on
        // every open; with false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the index and progress columns are NOT NULL, and they match the two int fields that
        // bindValues always binds. "_id" AUTOINCREMENT hands out new keys whenever the id is left
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"DBBOOK_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NOVEL_BOOKSHELF_CATALOGUE_UID\" TEXT," + // 1: novelBookshelfCatalogueUId
                "\"TIMESTAMP_CONTENT_ARRAY\" TEXT," + // 2: timestampContentArray
                "\"NOVEL_BOOKSHELF_CATALOGUE_INDEX\" INTEGER NOT NULL ," + // 3: novelBookshelfCatalogueIndex
                "\"NOVEL_BOOKSHELF_CATALOGUE_NAME\" TEXT," + // 4: novelBookshelfCatalogueName
                "\"NOVEL_BOOKSHELF_UID\" TEXT," + // 5: novelBookshelfUId
                "\"NOVEL_BOOKSHELF_CATALOGUE_AUDIO_ADDRESS\" TEXT," + // 6: novelBookshelfCatalogueAudioAddress
                "\"PLAYBACK_DATE\" INTEGER," + // 7: playbackDate
                "\"PLAYBACK_PROGRESS\" INTEGER NOT NULL ," + // 8: playbackProgress
                "\"ANCHOR\" TEXT," + // 9: anchor
                "\"TOTAL_PROGRESS\" TEXT," + // 10: totalProgress
                "\"NOVEL_FUNCTION_UID\" TEXT," + // 11: novelFunctionUId
                "\"TEST\" TEXT);"); // 12: Test
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table deletes every stored row. With ifExists false and no table present,
        // execSQL fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBBOOK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBBookBean entity) {
        // Clearing first means any slot skipped below for a null field holds SQL NULL rather than
        // an earlier value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound so SQLite picks the key on insert. For example, a new entity
        // saved as rowId 7 gets id 7 through updateKeyAfterInsert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String novelBookshelfCatalogueUId = entity.getNovelBookshelfCatalogueUId();
        if (novelBookshelfCatalogueUId != null) {
            stmt.bindString(2, novelBookshelfCatalogueUId);
        }
 
        String timestampContentArray = entity.getTimestampContentArray();
        if (timestampContentArray != null) {
            stmt.bindString(3, timestampContentArray);
        }
        // This is a primitive int, so it is always bound; an unset value is stored as 0, never as
        // NULL.
        stmt.bindLong(4, entity.getNovelBookshelfCatalogueIndex());
 
        String novelBookshelfCatalogueName = entity.getNovelBookshelfCatalogueName();
        if (novelBookshelfCatalogueName != null) {
            stmt.bindString(5, novelBookshelfCatalogueName);
        }
 
        String novelBookshelfUId = entity.getNovelBookshelfUId();
        if (novelBookshelfUId != null) {
            stmt.bindString(6, novelBookshelfUId);
        }
 
        String novelBookshelfCatalogueAudioAddress = entity.getNovelBookshelfCatalogueAudioAddress();
        if (novelBookshelfCatalogueAudioAddress != null) {
            stmt.bindString(7, novelBookshelfCatalogueAudioAddress);
        }
 
        java.util.Date playbackDate = entity.getPlaybackDate();
        if (playbackDate != null) {
            // The Date is stored as epoch milliseconds, and readEntity rebuilds it from the same
            // long.
            stmt.bindLong(8, playbackDate.getTime());
        }
        // Always bound, like the index in slot 4, because the column is NOT NULL.
        stmt.bindLong(9, entity.getPlaybackProgress());
 
        String anchor = entity.getAnchor();
        if (anchor != null) {
            stmt.bindString(10, anchor);
        }
 
        String totalProgress = entity.getTotalProgress();
        if (totalProgress != null) {
            stmt.bindString(11, totalProgress);
        }
 
        String novelFunctionUId = entity.getNovelFunctionUId();
        if (novelFunctionUId != null) {
            stmt.bindString(12, novelFunctionUId);
        }
 
        String Test = entity.getTest();
        if (Test != null) {
            stmt.bindString(13, Test);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, but on a raw Android
     * SQLiteStatement. The two must use the same slot numbers and the same null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBBookBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String novelBookshelfCatalogueUId = entity.getNovelBookshelfCatalogueUId();
        if (novelBookshelfCatalogueUId != null) {
            stmt.bindString(2, novelBookshelfCatalogueUId);
        }
 
        String timestampContentArray = entity.getTimestampContentArray();
        if (timestampContentArray != null) {
            stmt.bindString(3, timestampContentArray);
        }
        stmt.bindLong(4, entity.getNovelBookshelfCatalogueIndex());
 
        String novelBookshelfCatalogueName = entity.getNovelBookshelfCatalogueName();
        if (novelBookshelfCatalogueName != null) {
            stmt.bindString(5, novelBookshelfCatalogueName);
        }
 
        String novelBookshelfUId = entity.getNovelBookshelfUId();
        if (novelBookshelfUId != null) {
            stmt.bindString(6, novelBookshelfUId);
        }
 
        String novelBookshelfCatalogueAudioAddress = entity.getNovelBookshelfCatalogueAudioAddress();
        if (novelBookshelfCatalogueAudioAddress != null) {
            stmt.bindString(7, novelBookshelfCatalogueAudioAddress);
        }
 
        java.util.Date playbackDate = entity.getPlaybackDate();
        if (playbackDate != null) {
            stmt.bindLong(8, playbackDate.getTime());
        }
        stmt.bindLong(9, entity.getPlaybackProgress());
 
        String anchor = entity.getAnchor();
        if (anchor != null) {
            stmt.bindString(10, anchor);
        }
 
        String totalProgress = entity.getTotalProgress();
        if (totalProgress != null) {
            stmt.bindString(11, totalProgress);
        }
 
        String novelFunctionUId = entity.getNovelFunctionUId();
        if (novelFunctionUId != null) {
            stmt.bindString(12, novelFunctionUId);
        }
 
        String Test = entity.getTest();
        if (Test != null) {
            stmt.bindString(13, Test);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's block begins, and the key is the first
        // column of that block.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }


    @Override
    public DBBookBean readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-fields constructor, whose argument order must follow
        // the property ordinals. A NULL column becomes null, except the two int columns, which are
        // read with getInt directly.
        DBBookBean entity = new DBBookBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // novelBookshelfCatalogueUId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // timestampContentArray
            cursor.getInt(offset + 3), // novelBookshelfCatalogueIndex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // novelBookshelfCatalogueName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // novelBookshelfUId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // novelBookshelfCatalogueAudioAddress
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // playbackDate
            cursor.getInt(offset + 8), // playbackProgress
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // anchor
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // totalProgress
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // novelFunctionUId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // Test
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DBBookBean entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same column order
        // as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNovelBookshelfCatalogueUId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimestampContentArray(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNovelBookshelfCatalogueIndex(cursor.getInt(offset + 3));
        entity.setNovelBookshelfCatalogueName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNovelBookshelfUId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNovelBookshelfCatalogueAudioAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlaybackDate(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setPlaybackProgress(cursor.getInt(offset + 8));
        entity.setAnchor(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTotalProgress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNovelFunctionUId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTest(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DBBookBean entity, long rowId) {
        // Copies the SQLite row id into the entity after insert, so that later updates and deletes
        // can find its row; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DBBookBean entity) {
        // A null entity gives a null key instead of a call on null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBBookBean entity) {
        // An entity whose id is null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks this table's entities as updatable, so greenDAO allows update calls on them.
        return true;
    }
    
}
