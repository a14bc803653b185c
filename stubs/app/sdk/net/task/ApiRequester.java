/*
 * Stand-in for `app.sdk.net.task.ApiRequester`, the task queue of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.sdk.net.task;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.network.task.BaseRequest;

/**
 * Runs the SDK's tasks on its executor and tells each task's listener its states.
 */
public class ApiRequester {
    public final Context context;
    public Executor executor = Executors.newSingleThreadExecutor();

    public ApiRequester(Context context) {
        this.context = context;
    }

    public void enqueue(BaseRequest request, BaseRequest.Callback callback) {
        request.callback = callback;
    }

    public void cancel(BaseRequest request) {
        request.cancel();
    }
}
