package lib.app.base.core.ui.widget;

import android.animation.ValueAnimator;

import cun.ttn.rplx.uno.sys.custom.DoneView;

/**
 * Draws the circle as far as the start animator has come.
 */
public final class DoneViewProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final DoneView view;

    public DoneViewProgressListener(DoneView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        DoneView.setProgress(view, (Float) animation.getAnimatedValue());
        view.invalidate();
    }
}
