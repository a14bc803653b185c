/*
 * Lets a web page shown in an MTGCommonActivity close it: a close request finishes the activity,
 * and so does a market or Google Play link once openGooglePlay succeeds.
 */
package app.activity;

import app.ads.sdk.base.web.WebLinkHandler;
import app.util.CommonUtils;

import com.mintegral.msdk.activity.MTGCommonActivity;

public final class ActivityCloseListener implements WebLinkHandler.Listener {
    public final MTGCommonActivity activity;

    public ActivityCloseListener(MTGCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClose() {
        activity.finish();
    }

    @Override
    public final void onPageLoaded(String link) {
        // no additional handling
    }

    @Override
    public final boolean shouldOverrideUrl(String link) {
        if (CommonUtils.isMarketOrGooglePlay(link)
                && CommonUtils.openGooglePlay(activity, link, null)) {
            activity.finish();
        }
        // Returns false on every path, including after the store link was opened and the activity
        // finished.
        return false;
    }
}
