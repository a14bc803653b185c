/*
 * Relays each frame of RippleButton's ripple animator to the button: the animated value from 0 to
 * 1 goes through setRippleFraction, which stores it and redraws.
 */
package satine.milk.retina.view;

import android.animation.ValueAnimator;

/**
 * Moves a RippleButton's ring to the animator's current fraction.
 */
public final class RippleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RippleButton button;

    public RippleUpdateListener(RippleButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        RippleButton.setRippleFraction(button, (Float) animation.getAnimatedValue());
    }
}
