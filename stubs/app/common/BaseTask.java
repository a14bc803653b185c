/*
 * Stand-in for `app.common.BaseTask`, the task base of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.common;

import android.view.View;

/**
 * A task of the SDK, run by a thread or handler or by a tap on the view it is set on (also named
 * app.ads.sdk.task.BaseTask and lib.ads.sdk.task.BaseTask in the SDK's files). A task does its work in
 * {@link #execute()}, or in {@link #onAction()}, which the default {@code execute} calls.
 */
public abstract class BaseTask implements Runnable, View.OnClickListener {

    public void execute() {
        onAction();
    }

    public void onAction() {
    }

    @Override
    public void run() {
        execute();
    }

    @Override
    public void onClick(View view) {
        execute();
    }
}
