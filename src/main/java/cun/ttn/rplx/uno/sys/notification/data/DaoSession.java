/*
 * Holds one MessJunkAppDao for a database, built from a per-session copy of the master's DAO
 * config.
 */
package cun.ttn.rplx.uno.sys.notification.data;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

	public final DaoConfig messJunkAppDaoConfig;

	public final MessJunkAppDao messJunkAppDao;

	public DaoSession(Database db, IdentityScopeType type,
			Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);

		// The clone gives this session its own identity scope, so the caches of different sessions
		// stay separate.
		messJunkAppDaoConfig = daoConfigMap.get(MessJunkAppDao.class).clone();
		messJunkAppDaoConfig.initIdentityScope(type);

		messJunkAppDao = new MessJunkAppDao(messJunkAppDaoConfig, this);

		// Registering by entity class lets generic session calls such as insertOrReplace and
		// loadAll find this DAO.
		registerDao(MessJunkApp.class, messJunkAppDao);
	}

	public void clear() {
		// Empties only the identity cache; no rows are deleted.
		messJunkAppDaoConfig.clearIdentityScope();
	}

	public MessJunkAppDao getMessJunkAppDao() {
		return messJunkAppDao;
	}

}
