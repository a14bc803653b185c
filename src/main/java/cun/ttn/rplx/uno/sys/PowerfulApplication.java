/*
 * Sets up the application object at startup: it creates the shared icon loader and asset database
 * opener, registers three classes under string keys, then checks whether it runs in the process
 * named after the package with this pid. Only that process marks the base class initialized,
 * publishes itself through OApplication and runs initSdks. Every process stores itself in
 * appInstance and starts the process controller. getApplicationInstance returns
 * OApplication.application, which onCreate sets only in the main process.
 */
package cun.ttn.rplx.uno.sys;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import lib.system.service.runtime.core.process.control.impl.base.ProcessController;

import com.android.optimize.framework.HSApplication;

import cun.ttn.rplx.uno.sys.mainui.MyMainActivity;
import cun.ttn.rplx.uno.sys.mainui.MySplashActivity;
import cun.ttn.rplx.uno.sys.toolbar.CleanerNotifiactionService;

import app.database.AssetDatabaseOpener;
import app.util.icon.AppIconLoader;

import java.util.List;

import satine.milk.retina.OApplication;

public class PowerfulApplication extends HSApplication {
    public static boolean mainProcess;

    /**
     * Set in every process, unlike OApplication.application, which getApplicationInstance returns.
     */
    public static Application appInstance;

    @Override
    public void onCreate() {
        super.onCreate();

        // The icon loader is replaced on every call, while the database opener is created only if
        // none exists yet.
        AppIconLoader.INSTANCE = new AppIconLoader();
        if (AssetDatabaseOpener.instance == null)
            AssetDatabaseOpener.instance = new AssetDatabaseOpener(this);

        registerActivityClass("TOOLSRV", CleanerNotifiactionService.class);
        registerActivityClass("MAINUI", MyMainActivity.class);
        registerActivityClass("SPLASH", MySplashActivity.class);

        ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfo = manager.getRunningAppProcesses();

        // without a process list this is treated as the main process
        boolean isMainProcess = true;
        if (runningAppProcessInfo != null) {
            isMainProcess = false;
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcessInfo) {
                // Both the process name and the pid must match, so any process with another name
                // or pid leaves isMainProcess false.
                if (info.processName.equals(getPackageName()) && info.pid == Process.myPid()) {
                    isMainProcess = true;
                    break;
                }
            }
        }

        if (isMainProcess) {
            initialized.set(true);
            OApplication.application = this;
            OApplication.context = this;
            try {
                initSdks();
            } catch (Throwable t) {
                // SDK init failures are ignored
            }
        }

        appInstance = this;
        // Runs after appInstance is set, in main and secondary processes alike.
        ProcessController.Holder.INSTANCE.start(null, null);

    }

    public static Application getApplicationInstance() {
        return OApplication.application;
    }
}
