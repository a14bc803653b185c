/*
 * Stand-in for `app.ads.sdk.appwall.request.callback.AdRequestCallback`, the app wall's load callback of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.ads.sdk.appwall.request.callback;

import com.lib.ads.base.model.CampaignSet;

/**
 * Hears the answer to the load of one tab of the app wall ({@link #tabType}).
 */
public abstract class AdRequestCallback {
    public int tabType;

    public abstract void onSuccess(CampaignSet campaignSet);

    public abstract void onFailed(int errorCode, String message);
}
