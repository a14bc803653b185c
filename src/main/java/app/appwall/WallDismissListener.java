/*
 * On dialog dismissal, clears the active flag of the AdRequester held in field j of
 * WallFragment.e's result; a null requester is skipped.
 */
package app.appwall;

import android.content.DialogInterface;

import app.requester.AdRequester;

import com.mintegral.msdk.appwall.WallFragment;

public final class WallDismissListener implements DialogInterface.OnDismissListener {
    public final WallFragment fragment;

    public WallDismissListener(WallFragment wallFragment) {
        fragment = wallFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        AdRequester adRequester = WallFragment.e(fragment).j;
        if (adRequester != null && adRequester.active) {
            adRequester.active = false;
        }
    }
}
