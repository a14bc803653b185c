/*
 * Click listener that makes the same ShuffleFragment.a call as ShuffleClickListener. It then makes
 * the view from ShuffleFragment.f unclickable, so later taps on it are ignored.
 */
package app.appwall;

import android.view.View;

import com.mintegral.msdk.appwall.ShuffleFragment;

public final class ShuffleRefreshListener implements View.OnClickListener {
    public final ShuffleFragment fragment;

    public ShuffleRefreshListener(ShuffleFragment shuffleFragment) {
        fragment = shuffleFragment;
    }

    @Override
    public final void onClick(View v) {
        ShuffleFragment.a(fragment);
        ShuffleFragment.f(fragment).setClickable(false);
    }
}
