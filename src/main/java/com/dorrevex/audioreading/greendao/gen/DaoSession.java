/*
 * Creates one DAO per entity table over a shared database for a single session. The constructor
 * clones each shared DaoConfig before setting its identity scope, so every session keeps its own
 * cache of loaded entities. It then wraps each config in a DAO and registers it by entity class,
 * so the generic AbstractDaoSession methods can dispatch to the right DAO.
 */
package com.dorrevex.audioreading.greendao.gen;

import com.dorrevex.audioreading.db.DBBookBean;
import com.dorrevex.audioreading.db.DBBookShelfBean;
import com.dorrevex.audioreading.db.DBListeningListBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dBBookBeanDaoConfig;
    private final DaoConfig dBBookShelfBeanDaoConfig;
    private final DaoConfig dBListeningListBeanDaoConfig;

    private final DBBookBeanDao dBBookBeanDao;
    private final DBBookShelfBeanDao dBBookShelfBeanDao;
    private final DBListeningListBeanDao dBListeningListBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the config held in daoConfigMap, which
        // other sessions share; if the map has no entry for the DAO class, get returns null and
        // the clone call throws.
        dBBookBeanDaoConfig = daoConfigMap.get(DBBookBeanDao.class).clone();
        dBBookBeanDaoConfig.initIdentityScope(type);

        dBBookShelfBeanDaoConfig = daoConfigMap.get(DBBookShelfBeanDao.class).clone();
        dBBookShelfBeanDaoConfig.initIdentityScope(type);

        dBListeningListBeanDaoConfig = daoConfigMap.get(DBListeningListBeanDao.class).clone();
        dBListeningListBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after their configs are scoped, and each gets this session so it can
        // reach the others.
        dBBookBeanDao = new DBBookBeanDao(dBBookBeanDaoConfig, this);
        dBBookShelfBeanDao = new DBBookShelfBeanDao(dBBookShelfBeanDaoConfig, this);
        dBListeningListBeanDao = new DBListeningListBeanDao(dBListeningListBeanDaoConfig, this);

        // Maps entity class to DAO, so session-level calls such as insert(entity) pick the DAO by
        // the entity's class.
        registerDao(DBBookBean.class, dBBookBeanDao);
        registerDao(DBBookShelfBean.class, dBBookShelfBeanDao);
        registerDao(DBListeningListBean.class, dBListeningListBeanDao);
    }
    
    public void clear() {
        // Empties the cached entities so later loads read fresh rows; the DAOs and configs stay
        // usable.
        dBBookBeanDaoConfig.clearIdentityScope();
        dBBookShelfBeanDaoConfig.clearIdentityScope();
        dBListeningListBeanDaoConfig.clearIdentityScope();
    }

    public DBBookBeanDao getDBBookBeanDao() {
        return dBBookBeanDao;
    }

    public DBBookShelfBeanDao getDBBookShelfBeanDao() {
        return dBBookShelfBeanDao;
    }

    public DBListeningListBeanDao getDBListeningListBeanDao() {
        return dBListeningListBeanDao;
    }

}
