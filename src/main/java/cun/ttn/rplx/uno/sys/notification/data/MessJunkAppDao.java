/*
 * Maps MessJunkApp objects to the MESS_JUNK_APP table, whose only column, PACKAGE_NAME, is a TEXT
 * primary key, so the package name is both the entity's data and its String key. The static
 * methods create and drop the table for DaoMaster. The overrides bind values for writes, rebuild
 * entities from cursors and report keys.
 */
package cun.ttn.rplx.uno.sys.notification.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MessJunkAppDao extends AbstractDao<MessJunkApp, String> {

	public static final String TABLENAME = "MESS_JUNK_APP";

	public static class Properties {
		/**
		 * Ordinal 0, String type, primary key, column PACKAGE_NAME; query builders refer to the
		 * column through this property.
		 */
		public final static Property PackageName = new Property(0, String.class, "packageName", true, "PACKAGE_NAME");
	}

	public MessJunkAppDao(DaoConfig config) {
		super(config);
	}
	
	public MessJunkAppDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(Database db, boolean ifNotExists) {
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		db.execSQL("CREATE TABLE " + constraint + "\"MESS_JUNK_APP\" (" +
				"\"PACKAGE_NAME\" TEXT PRIMARY KEY NOT NULL );"); // 0: packageName
	}

	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESS_JUNK_APP\"";
		db.execSQL(sql);
	}

	@Override
	public final void bindValues(SQLiteStatement stmt, MessJunkApp entity) {
		// Statements are reused, so clearing first keeps an earlier entity's value from staying
		// bound when this package name is null.
		stmt.clearBindings();
 
		String packageName = entity.getPackageName();
		if (packageName != null) {
			// Index 1 is the first ? in the statement; a null name stays unbound, which binds
			// NULL, and the NOT NULL column rejects it.
			stmt.bindString(1, packageName);
		}
	}

	@Override
	public final void bindValues(DatabaseStatement stmt, MessJunkApp entity) {
		stmt.clearBindings();
 
		String packageName = entity.getPackageName();
		if (packageName != null) {
			stmt.bindString(1, packageName);
		}
	}

	@Override
	public String readKey(Cursor cursor, int offset) {
		// offset is where this entity's columns start in the cursor row, so with offset 3 the
		// package name is read from column 3.
		return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
	}    

	@Override
	public MessJunkApp readEntity(Cursor cursor, int offset) {
		MessJunkApp entity = new MessJunkApp(
			cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // packageName
		);
		return entity;
	}
	 
	@Override
	public void readEntity(Cursor cursor, MessJunkApp entity, int offset) {
		entity.setPackageName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
	 }
	
	@Override
	public final String updateKeyAfterInsert(MessJunkApp entity, long rowId) {
		// The key is the package name itself, not the SQLite row id, so rowId is ignored.
		return entity.getPackageName();
	}
	
	@Override
	public String getKey(MessJunkApp entity) {
		if(entity != null) {
			return entity.getPackageName();
		} else {
			return null;
		}
	}

	@Override
	public boolean hasKey(MessJunkApp entity) {
		// A null package name counts as having no key.
		return entity.getPackageName() != null;
	}

	@Override
	public final boolean isEntityUpdateable() {
		return true;
	}
	
}
