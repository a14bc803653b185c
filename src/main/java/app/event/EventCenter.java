package app.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus under its own name: sends go to the default EventBus, where the notification
 * service and screens subscribe.
 */
public class EventCenter {

    public static EventCenter getInstance() {
        return Holder.INSTANCE;
    }

    /** Posts the event to every subscriber of its type on the default EventBus. */
    public void send(Object event) {
        EventBus.getDefault().post(event);
    }

    public static class Holder {
        public static final EventCenter INSTANCE = new EventCenter();
    }
}
