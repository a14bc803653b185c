package cun.ttn.rplx.uno.sys.toolbar;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The cleaner's toolbar service, registered with the framework as "TOOLSRV". Nothing in the program starts or
 * binds it.
 */
public class CleanerNotifiactionService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
