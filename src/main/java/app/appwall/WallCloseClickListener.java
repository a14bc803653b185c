/*
 * Click listener that finishes the activity hosting its WallFragment on any click, with no other
 * step.
 */
package app.appwall;

import android.view.View;

import com.mintegral.msdk.appwall.WallFragment;

public final class WallCloseClickListener implements View.OnClickListener {
    public final WallFragment fragment;

    public WallCloseClickListener(WallFragment wallFragment) {
        fragment = wallFragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.getActivity().finish();
    }
}
