/*
 * Provides one shared access point to three greenDAO tables in "book.db": chapter playback
 * records, bookshelf records and listening-list entries. getInstance builds the object lazily. The
 * constructor opens a writable database through UpgradeDevOpenHelper, wraps it in a DaoMaster,
 * opens one session and caches the three DAOs from that session. The query and write methods go
 * straight through those cached DAOs. closeConnection releases the helper and the session and
 * clears the shared instance, so a later getInstance builds a new one.
 */
package com.dorrevex.audioreading.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.garribex.common.model.UserModel;
import com.dorrevex.audioreading.greendao.gen.DBBookBeanDao;
import com.dorrevex.audioreading.greendao.gen.DBBookShelfBeanDao;
import com.dorrevex.audioreading.greendao.gen.DBListeningListBeanDao;
import com.dorrevex.audioreading.greendao.gen.DaoMaster;
import com.dorrevex.audioreading.greendao.gen.DaoSession;

import java.util.List;

public class DbController {
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private SQLiteDatabase db;
    private DBBookBeanDao bookBeanDao;
    private DBBookShelfBeanDao bookShelfBeanDao;
    private DBListeningListBeanDao listBeanDao;
    private Context context;
    private UpgradeDevOpenHelper mHelper;
    /**
     * Volatile is needed for the double-checked locking in getInstance, so that other threads see
     * a fully built instance rather than a partly initialised one.
     */
    private static volatile DbController mDbController;

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both saw null from each building an instance. The context passed on later calls
     * is ignored.
     */
    public static DbController getInstance(Context context) {
        if (mDbController == null) {
            synchronized (DbController.class) {
                if (mDbController == null) {
                    mDbController = new DbController(context);
                }
            }
        }
        return mDbController;
    }

    public DbController(Context context) {
        this.context = context;
        mHelper = new UpgradeDevOpenHelper(context,"book.db",null);
        // The DaoMaster must exist before newSession can be called, and each DAO below comes from
        // that one session, so the order of these steps matters.
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        bookBeanDao = mDaoSession.getDBBookBeanDao();
        bookShelfBeanDao = mDaoSession.getDBBookShelfBeanDao();
        listBeanDao = mDaoSession.getDBListeningListBeanDao();
    }


    /**
     * If closeHelper has cleared mHelper, a new helper for the same file is created before the
     * database is opened.
     */
    private SQLiteDatabase getReadableDatabase() {
        if(mHelper == null) {
            mHelper = new UpgradeDevOpenHelper(context,"book.db",null);
        }
        return mHelper.getReadableDatabase();
    }

    private SQLiteDatabase getWritableDatabase() {
        if(mHelper == null) {
            mHelper = new UpgradeDevOpenHelper(context,"book.db",null);
        }
        return mHelper.getWritableDatabase();

    }



    /**
     * 暴露接口对外调用
     */
    /*  插入  */
    public void insertOrReplace(DBBookBean dbBookBean) {
        // insertOrReplace returns the row id, which is only logged here.
        long s = bookBeanDao.insertOrReplace(dbBookBean);
        Log.i("insertOrReplace-",""+s);
    }

    /*     关闭所有数据     */
    public void closeConnection() {
        // The DAO fields are not reset here. The singleton is cleared so the next getInstance reopens the database.
        closeHelper();
        closeDaoSession();
        // The shared instance is cleared only when it is this object, so closing an older
        // controller cannot discard a newer one.
        synchronized (DbController.class) {
            if (mDbController == this) {
                mDbController = null;
            }
        }
    }

    public void closeHelper() {
        if (mHelper != null) {
            mHelper.close();
            // Setting the helper to null lets getReadableDatabase and getWritableDatabase build a
            // fresh helper later.
            mHelper = null;
        }
    }

    public void closeDaoSession() {
        if (mDaoSession != null) {
            mDaoSession.clear();
            mDaoSession = null;
        }
    }

    public long insert(DBBookBean dbBookBean) {
        return bookBeanDao.insert(dbBookBean);
    }

    public void update(DBBookBean bookBean) {
        DBBookBean  user = bookBeanDao.queryBuilder().where(DBBookBeanDao.Properties.Id.eq(bookBean.getId()))
                .build().unique();
    }


    /*      按条件查询     */
    public DBBookBean searchByWhere(String novelBookshelfCatalogueUId) {
        // Both the chapter id and the current anchor from UserModel must match, so one chapter
        // stored under two anchors gives two separate rows. unique returns null when nothing
        // matches and throws when more than one row matches.
        return bookBeanDao.queryBuilder().where(DBBookBeanDao.Properties.NovelBookshelfCatalogueUId.eq(novelBookshelfCatalogueUId), DBBookBeanDao.Properties.Anchor.eq(UserModel.getInstance().getAnchor())).build().unique();
    }




    /*      按播放时间查询     */
    public List<DBBookBean> searchBookByTime() {
        // Rows are sorted by last playback date, newest first, across all bookshelves and anchors.
        return bookBeanDao.queryBuilder().orderDesc(DBBookBeanDao.Properties.PlaybackDate).build().list();
    }

    /*      按条件查询     */
    public List<DBBookBean> searchBookListByWhere(String novelBookshelfUId) {
        List<DBBookBean> mlists = bookBeanDao.queryBuilder().where(DBBookBeanDao.Properties.NovelBookshelfUId.eq(novelBookshelfUId)).orderDesc(DBBookBeanDao.Properties.PlaybackDate).build().list();
        return mlists;
    }

    /*      按条件查询     */
    public List<DBBookBean> searchBookListByNovelBookshelfUId(String novelBookshelfUId) {
        // Uses the same filter as searchBookListByWhere, but the rows are not sorted.
        List<DBBookBean> mlists = bookBeanDao.queryBuilder().where(DBBookBeanDao.Properties.NovelBookshelfUId.eq(novelBookshelfUId)).list();
        return mlists;
    }

    /*      查询全部       */
    public List<DBBookBean> searchAll() {
        List<DBBookBean> mlists = bookBeanDao.queryBuilder().orderDesc(DBBookBeanDao.Properties.Id).list();
        return mlists;
    }

    /*      按条件删除     */
    public void deleteBook(String novelBookshelfCatalogueUId) {
        // The rows are deleted directly in SQL. Objects already loaded into the session stay in
        // its identity scope, so a later load can return a cached copy of a deleted row.
        bookBeanDao.queryBuilder().where(DBBookBeanDao.Properties.NovelBookshelfCatalogueUId.eq(novelBookshelfCatalogueUId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /*      按条件删除     */
    public void deleteDBBookShelf(String novelBookshelfTitle) {
        bookShelfBeanDao.queryBuilder().where(DBBookShelfBeanDao.Properties.NovelBookshelfTitle.eq(novelBookshelfTitle)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /*      删除全部       */
    public void deleteAll() {
        bookBeanDao.deleteAll();
    }

    /**
     * 暴露接口对外调用
     */
    /*  插入  */
    public void insertOrReplaceBookShelf(DBBookShelfBean dbBookShelfBean) {
        long s = bookShelfBeanDao.insertOrReplace(dbBookShelfBean);
        Log.i("insertOrReplace-",""+s);
    }



    /*      按条件查询     */
    public DBBookShelfBean searchBookShelfByWhere(String novelBookshelfUId) {
        return bookShelfBeanDao.queryBuilder().where(DBBookShelfBeanDao.Properties.NovelBookshelfUId.eq(novelBookshelfUId)).build().unique();
    }


    /*      查询全部       */
    public List<DBBookShelfBean> searchBookShelfAll() {
        // At most 20 bookshelves are returned, with the highest id first.
        List<DBBookShelfBean> mlists = bookShelfBeanDao.queryBuilder().limit(20).orderDesc(DBBookShelfBeanDao.Properties.Id).list();
        return mlists;
    }
    /**
     * 暴露接口对外调用
     */
    /*  插入  */
    public void insertOrReplaceListeningList(DBListeningListBean dbListeningListBean) {
        long s = listBeanDao.insertOrReplace(dbListeningListBean);
        Log.i("insertOrReplace-",""+s);
    }


    /*      按条件查询     */
    public DBListeningListBean searchDBListeningListBeanByWhere(String novelBookshelfCatalogueUId) {
        // Returns null when the chapter is not in the listening list, and throws if it appears
        // more than once.
        return listBeanDao.queryBuilder().where(DBListeningListBeanDao.Properties.NovelBookshelfCatalogueUId.eq(novelBookshelfCatalogueUId)).build().unique();
    }

    /*      按条件删除     */
    public void deleteListeningList(String novelBookshelfCatalogueUId) {
        listBeanDao.queryBuilder().where(DBListeningListBeanDao.Properties.NovelBookshelfCatalogueUId.eq(novelBookshelfCatalogueUId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
