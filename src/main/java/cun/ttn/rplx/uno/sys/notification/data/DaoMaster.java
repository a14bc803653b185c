/*
 * Sets up the greenDAO schema, which has a single table for MessJunkApp records at schema version
 * 1. The static helpers create or drop that table. Both constructors register its DAO class, so
 * sessions from newSession can work with it. OpenHelper creates the table when the database file
 * is first made. DevOpenHelper's upgrade drops every table and recreates it, so stored rows are
 * lost whenever the version changes.
 */
package cun.ttn.rplx.uno.sys.notification.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
	public static final int SCHEMA_VERSION = 1;

	public static void createAllTables(Database db, boolean ifNotExists) {
		MessJunkAppDao.createTable(db, ifNotExists);
	}

	public static void dropAllTables(Database db, boolean ifExists) {
		MessJunkAppDao.dropTable(db, ifExists);
	}

	/**
	 * Opens a writable database through DevOpenHelper and returns a session with the default
	 * session identity scope.
	 */
	public static DaoSession newDevSession(Context context, String name) {
		Database db = new DaoMaster.DevOpenHelper(context, name)
				.getWritableDb();
		DaoMaster daoMaster = new DaoMaster(db);
		return daoMaster.newSession();
	}

	/**
	 * Creates underlying database table using DAOs.
	 */
	public static abstract class OpenHelper extends DatabaseOpenHelper {
		public OpenHelper(Context context, String name) {
			super(context, name, SCHEMA_VERSION);
		}

		public OpenHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory, SCHEMA_VERSION);
		}

		@Override
		public void onCreate(Database db) {
			MessJunkAppDao.createTable(db, false);
		}
	}

	/** WARNING: Drops all tables on upgrade. */
	public static class DevOpenHelper extends OpenHelper {
		public DevOpenHelper(Context context, String name) {
			super(context, name);
		}

		public DevOpenHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory);
		}

		@Override
		public void onUpgrade(Database db, int oldVersion, int newVersion) {
			dropAllTables(db, true);
			onCreate(db);
		}
	}

	public DaoMaster(SQLiteDatabase db) {
		// Wraps the plain Android database in greenDAO's Database interface before passing it up.
		super(new StandardDatabase(db),SCHEMA_VERSION);
		registerDaoClass(MessJunkAppDao.class);
	}

	public DaoMaster(Database db) {
		super(db, SCHEMA_VERSION);
		registerDaoClass(MessJunkAppDao.class);
	}

	@Override
	public DaoSession newSession() {
		// With session scope, loading the same key twice within this session returns the same
		// cached entity object.
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	@Override
	public DaoSession newSession(IdentityScopeType type) {
		return new DaoSession(db, type, daoConfigMap);
	}

}
