/*
 * Sends MessageCleanService.NEW_NOTIFICATION through the EventCenter singleton when run. The
 * fragment given to the constructor is not kept.
 */
package app.clean.listener;

import app.event.EventCenter;
import cun.ttn.rplx.uno.sys.notification.data.MessageCleanService;
import cun.ttn.rplx.uno.sys.notification.ui.MessCleanFragment;

public class NewNotificationRunnable implements Runnable {

    public NewNotificationRunnable(MessCleanFragment fragment) {
    }

    @Override
    public void run() {
        EventCenter.getInstance().send(MessageCleanService.NEW_NOTIFICATION);
    }
}
