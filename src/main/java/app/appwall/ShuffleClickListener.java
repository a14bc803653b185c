/*
 * Click listener that forwards every click to ShuffleFragment.a with its fragment and does nothing
 * else.
 */
package app.appwall;

import android.view.View;

import com.mintegral.msdk.appwall.ShuffleFragment;

public final class ShuffleClickListener implements View.OnClickListener {
    public final ShuffleFragment fragment;

    public ShuffleClickListener(ShuffleFragment shuffleFragment) {
        fragment = shuffleFragment;
    }

    @Override
    public final void onClick(View v) {
        ShuffleFragment.a(fragment);
    }
}
