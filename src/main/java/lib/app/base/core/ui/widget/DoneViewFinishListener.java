package lib.app.base.core.ui.widget;

import android.animation.ValueAnimator;

import cun.ttn.rplx.uno.sys.custom.DoneView;

/**
 * Draws the check mark as far as the finish animator has come.
 */
public final class DoneViewFinishListener implements ValueAnimator.AnimatorUpdateListener {
    public final DoneView view;

    public DoneViewFinishListener(DoneView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        DoneView.setProgress(view, (Float) animation.getAnimatedValue());
        view.invalidate();
    }
}
