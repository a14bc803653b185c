package lib.app.base.core.ui.widget;

import android.os.Handler;

import cun.ttn.rplx.uno.sys.custom.RainView;

/**
 * Moves the rain drops one step and runs again 16 ms later, until the view is released.
 */
public final class RainUpdateTask implements Runnable {
    public final RainView view;

    public RainUpdateTask(RainView view) {
        this.view = view;
    }

    @Override
    public void run() {
        RainView.updateDrops(view);
        Handler handler = RainView.getRainHandler(view);
        if (handler != null) {
            handler.postDelayed(this, 16L);
        }
    }
}
