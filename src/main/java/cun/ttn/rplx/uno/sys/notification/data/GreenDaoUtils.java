/*
 * Static wrappers that save, change, delete and read MessJunkApp rows through the shared session
 * from GreenDaoManager. The write methods catch any exception, print it and return false. queryAll
 * returns null on failure, while the id and raw queries let exceptions through to the caller.
 */
package cun.ttn.rplx.uno.sys.notification.data;

import java.util.List;

public class GreenDaoUtils {

	public static void insertApp(MessJunkApp messJunkApp){
		// insertOrReplace overwrites a row with the same key instead of failing.
		GreenDaoManager.getInstance().getDaoSession().insertOrReplace(messJunkApp);
	}

	public static boolean insertMultApp(final List<MessJunkApp> appList){
		boolean flag;
		try {
			// All rows are written in one transaction, so a failure part way through rolls back
			// the whole list and the method returns false.
			GreenDaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
				@Override
				public void run() {
					for (MessJunkApp app : appList){
						GreenDaoManager.getInstance().getDaoSession().insertOrReplace(app);
					}
				}
			});
			flag = true;
		} catch (Exception e){
			flag = false;
			e.printStackTrace();
		}
		return flag;
	}

	public static boolean update(MessJunkApp messJunkApp){
		boolean flag;
		try {
			GreenDaoManager.getInstance().getDaoSession().update(messJunkApp);
			flag = true;
		} catch (Exception e){
			flag = false;
			e.printStackTrace();
		}
		return flag;
	}

	public static boolean delete(MessJunkApp messJunkApp){
		boolean flag;
		try {
			GreenDaoManager.getInstance().getDaoSession().delete(messJunkApp);
			flag = true;
		} catch (Exception e){
			flag = false;
			e.printStackTrace();
		}
		return flag;
	}

	public static boolean deleteAll(){
		boolean flag;
		try {
			GreenDaoManager.getInstance().getDaoSession().deleteAll(MessJunkApp.class);
			flag = true;
		} catch (Exception e){
			flag = false;
			e.printStackTrace();
		}
		return flag;
	}

	public static List<MessJunkApp> queryAll(){
		// Stays null if loading fails, so callers must handle null as well as an empty list.
		List<MessJunkApp> apps = null;
		try {
			apps = GreenDaoManager.getInstance().getDaoSession().loadAll(MessJunkApp.class);
		} catch(Exception e){

		}
		return apps;
	}

	public static MessJunkApp queryById(long id){
		// Returns null when no row has this id, and it may return the session's cached instance.
		return GreenDaoManager.getInstance().getDaoSession().load(MessJunkApp.class,id);
	}

	public static List<MessJunkApp> queryByNativeSql(String sql, String[] conditions){
		// The sql text is appended after the table's SELECT clause, for example a WHERE clause
		// whose ? marks are filled from conditions.
		return GreenDaoManager.getInstance().getDaoSession().queryRaw(MessJunkApp.class,sql,conditions);
	}
}
