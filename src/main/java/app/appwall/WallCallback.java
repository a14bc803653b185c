/*
 * Web link listener for a WallFragment. A close request finishes the host activity. Each loaded
 * page that is a market or store link is opened in the store, and the activity is finished only if
 * that succeeds. URL overrides are always declined.
 */
package app.appwall;

import android.content.Context;

import app.ads.sdk.base.web.WebLinkHandler;
import app.ads.sdk.record.RecordListener;
import app.util.CommonUtils;

import com.mintegral.msdk.appwall.WallFragment;

public final class WallCallback implements WebLinkHandler.Listener {
    public final WallFragment fragment;

    public WallCallback(WallFragment wallFragment) {
        fragment = wallFragment;
    }

    @Override
    public final void onClose() {
        fragment.getActivity().finish();
    }

    @Override
    public final void onPageLoaded(String url) {
        if (fragment.getActivity() != null) {
            Context applicationContext = fragment.getActivity().getApplicationContext();
            // A null application context ends page handling with no further action.
            if (applicationContext == null) {
                return;
            } else if (CommonUtils.isMarketOrGooglePlay(url)
                    && CommonUtils.openGooglePlay(applicationContext, url, (RecordListener) null))
                fragment.getActivity().finish();
        }
    }

    @Override
    public final boolean shouldOverrideUrl(String url) {
        return false;
    }
}
