/*
 * Opens two asset-backed cache databases through the shared AssetDatabaseOpener instance, and
 * skips both when that instance is null; the activity argument is unused.
 */
package app.mainui.actions;

import cun.ttn.rplx.uno.sys.mainui.MySplashActivity;

import app.database.AssetDatabaseOpener;

public class OpenCacheDatabasesRunnable implements Runnable {
    @Override
    public void run() {
        AssetDatabaseOpener opener = AssetDatabaseOpener.instance;
        if (opener != null) {
            opener.openDatabase("AppJunkCache.db");
            opener.openDatabase("ADCache.db");
        }
    }

    public OpenCacheDatabasesRunnable(MySplashActivity activity) {
    }
}
