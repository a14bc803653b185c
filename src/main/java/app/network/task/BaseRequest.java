package app.network.task;

/**
 * A request or task that a queue runs on its executor or a handler posts. {@link #state} is 0 when new,
 * 2 while running (an HTTP request runs only in this state), 3 while paused, 4 once cancelled and 5 once
 * done; each change is told to the {@link Callback} that the queue registered.
 */
public abstract class BaseRequest implements Runnable {

    /**
     * Hears each state the request moves to.
     */
    public interface Callback {
        void onStatus(int status);
    }

    public volatile int state;
    public Callback callback;

    /**
     * Runs {@link #execute()} and {@link #onFinish()}, unless the request was cancelled first.
     */
    @Override
    public void run() {
        if (state == 4) {
            return;
        }
        setState(2);
        execute();
        onFinish();
        setState(5);
    }

    public void cancel() {
        setState(4);
    }

    public void execute() {
    }

    public void onFinish() {
    }

    public final void setState(int state) {
        this.state = state;
        if (callback != null) {
            callback.onStatus(state);
        }
    }
}
