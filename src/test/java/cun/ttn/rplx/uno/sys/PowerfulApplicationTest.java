/*
 * Checks what the application's onCreate publishes. Robolectric creates and starts the manifest's
 * application before the test, so the first assertions see the main-process result: the app stored
 * in several static fields, three classes registered under string keys, and the process controller
 * started. Then the ActivityManager shadow is made to report this pid as the ":daemon" process,
 * and onCreate runs again.
 */
package cun.ttn.rplx.uno.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import com.android.optimize.framework.HSApplication;
import cun.ttn.rplx.uno.sys.mainui.MyMainActivity;
import cun.ttn.rplx.uno.sys.mainui.MySplashActivity;
import cun.ttn.rplx.uno.sys.toolbar.CleanerNotifiactionService;
import java.util.Collections;
import lib.system.service.runtime.core.process.control.impl.base.ProcessController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import satine.milk.retina.OApplication;

@RunWith(RobolectricTestRunner.class)
public class PowerfulApplicationTest {
    @Test
    public void mainProcessPublishesTheAppOtherProcessesOnlyTheContext() {
        PowerfulApplication app = (PowerfulApplication) RuntimeEnvironment.getApplication();
        assertSame(app, HSApplication.context);
        assertSame(app, OApplication.application);
        assertSame(app, OApplication.context);
        assertSame(app, PowerfulApplication.appInstance);
        assertTrue(app.initialized.get());
        assertEquals(MyMainActivity.class, HSApplication.registeredClasses.get("MAINUI"));
        assertEquals(MySplashActivity.class, HSApplication.registeredClasses.get("SPLASH"));
        assertEquals(CleanerNotifiactionService.class, HSApplication.registeredClasses.get("TOOLSRV"));
        assertTrue(ProcessController.Holder.INSTANCE.started);

        // the same start in the ":daemon" process leaves the main-process objects alone
        ActivityManager.RunningAppProcessInfo daemon = new ActivityManager.RunningAppProcessInfo();
        // Same package with the ":daemon" suffix and this process's own pid, so a lookup of the
        // current process name by pid finds the daemon name.
        daemon.processName = app.getPackageName() + ":daemon";
        daemon.pid = Process.myPid();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(daemon));
        // Cleared so the assertion below can tell whether the second onCreate wrote it again;
        // HSApplication.context is expected to be set in either process.
        OApplication.application = null;
        app.onCreate();
        assertNull(OApplication.application);
        assertSame(app, HSApplication.context);
    }
}
