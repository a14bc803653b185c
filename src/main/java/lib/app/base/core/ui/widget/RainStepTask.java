package lib.app.base.core.ui.widget;

import cun.ttn.rplx.uno.sys.custom.RainView;

/**
 * Moves the rocket one step; RainView.stepIcon posts the next step itself.
 */
public final class RainStepTask implements Runnable {
    public final RainView view;

    public RainStepTask(RainView view) {
        this.view = view;
    }

    @Override
    public void run() {
        RainView.stepIcon(view);
    }
}
