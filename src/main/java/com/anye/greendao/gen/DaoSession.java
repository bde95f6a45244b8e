/*
 * Builds one BigDataRootBeanDao per session from the master's config registry. It registers that
 * DAO under its entity class so the session's generic entity methods can find it. Each session
 * gets its own config copy and identity scope, so sessions do not share cached entities.
 */
package com.anye.greendao.gen;

import com.evdavo.app.module.bigData.BigDataRootBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final BigDataRootBeanDao bigDataRootBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Clones the config so that this session's identity scope is not stored in the shared map
        // entry that other sessions also clone.
        DaoConfig bigDataRootBeanDaoConfig = daoConfigMap.get(BigDataRootBeanDao.class).clone();
        bigDataRootBeanDaoConfig.initIdentityScope(type);

        bigDataRootBeanDao = new BigDataRootBeanDao(bigDataRootBeanDaoConfig, this);

        registerDao(BigDataRootBean.class, bigDataRootBeanDao);
    }

    public BigDataRootBeanDao getBigDataRootBeanDao() {
        return bigDataRootBeanDao;
    }
}
