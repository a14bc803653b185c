package lib.app.base.core.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import cun.ttn.rplx.uno.sys.custom.DoneView;

/**
 * The start animator draws the circle, not the check mark.
 */
public final class DoneViewStartListener extends AnimatorListenerAdapter {
    public final DoneView view;

    public DoneViewStartListener(DoneView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        DoneView.setDrawingCheck(view, false);
    }
}
