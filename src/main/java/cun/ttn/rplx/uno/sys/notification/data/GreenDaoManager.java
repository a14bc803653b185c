/*
 * Keeps one process-wide DaoMaster, DaoSession and open helper for clean.db in static fields, each
 * created lazily on first use. getDaoSession builds the master if needed and then the session.
 * closeConnection closes the helper and drops the session, so the next getDaoSession call reopens
 * the database.
 */
package cun.ttn.rplx.uno.sys.notification.data;

import android.database.sqlite.SQLiteOpenHelper;

import com.android.optimize.framework.HSApplication;

import org.greenrobot.greendao.query.QueryBuilder;

public class GreenDaoManager {
	public static final String TAG = "GreenDaoManager";
	public static final String DB_NAME = "clean.db";

	public static DaoMaster sDaoMaster;
	public static DaoSession sDaoSession;
	public static DaoMaster.DevOpenHelper sHelper;

	public static volatile GreenDaoManager manager = new GreenDaoManager();

	public static GreenDaoManager getInstance() {
		return manager;
	}

	/**
	 * The next getDaoSession opens the database again, with a new master and session.
	 */
	public void closeConnection() {
		closeHelper();
		closeDaoSession();
	}

	public void closeHelper(){
		if (sHelper != null){
			sHelper.close();
			sHelper = null;
			// The master's database is closed with the helper.
			sDaoMaster = null;
		}
	}

	public void closeDaoSession(){
		if (sDaoSession != null){
			// Empties the session's entity cache before the reference is dropped.
			sDaoSession.clear();
			sDaoSession = null;
		}
	}

	public DaoMaster getDaoMaster() {
		if (null == sDaoMaster) {
			// Passing null for the cursor factory uses the default cursor.
			sHelper = new DaoMaster.DevOpenHelper(HSApplication.h(), DB_NAME, null);
			sDaoMaster = new DaoMaster(sHelper.getWritableDatabase());
		}
		return sDaoMaster;
	}

	public DaoSession getDaoSession(){
		if (null == sDaoSession){
			if (null == sDaoMaster){
				sDaoMaster = getDaoMaster();
			}
			sDaoSession = sDaoMaster.newSession();
		}
		return sDaoSession;
	}

	public void setDebug(){
		// Turns on logging of SQL and bound values; the flags are static, so every query builder
		// in the process logs.
		QueryBuilder.LOG_SQL = true;
		QueryBuilder.LOG_VALUES = true;
	}
}
