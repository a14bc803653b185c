package lib.app.base.core.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import cun.ttn.rplx.uno.sys.custom.DoneView;

/**
 * When the circle is drawn, swaps the path for the check mark and starts drawing it.
 */
public final class DoneViewCompleteListener extends AnimatorListenerAdapter {
    public final DoneView view;

    public DoneViewCompleteListener(DoneView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        DoneView.prepareFinishAnimator(view);
        DoneView.switchToCheckPath(view);
        DoneView.setDrawingCheck(view, true);
        DoneView.getFinishAnimator(view).start();
    }
}
