package ads.display;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;

import app.ads.AdIds;

/**
 * Presenter for Mintegral native ads ("mobivista"). A loaded campaign is cached, then rendered once
 * into adContainer with the card layout's title, body, icon and call to action.
 */
public class MobivistaNativeAd extends AbstractNativeAd {

    public MtgNativeHandler handler;
    public Campaign campaign;
    public ViewGroup rootView;

    @Override
    public boolean loadFromCache() {
        CacheEntry entry = AdCache.instance.remove(network, adIdSource.asString());
        handler = (MtgNativeHandler) entry.extra;
        campaign = (Campaign) entry.ad;
        handler.setAdListener(new MobivistaAdListener(this));
        onLoaded();
        return true;
    }

    @Override
    public boolean requestAd() {
        handler = new MtgNativeHandler(context, adIdSource.asString());
        handler.setAdListener(new MobivistaAdListener(this));
        handler.setTrackingListener(new NoOpTrackingListener(this));
        handler.load();
        return false;
    }

    @Override
    public void render() {
        if (rootView != null) {
            return;
        }
        rootView = (ViewGroup) getInflater().inflate(getDefaultLayoutRes(), null);
        ((TextView) rootView.findViewById(AdIds.nativeAdTitle)).setText(campaign.getTitle());
        ((TextView) rootView.findViewById(AdIds.nativeAdBody)).setText(campaign.getDescription());
        ((TextView) rootView.findViewById(AdIds.nativeAdCallToAction)).setText(campaign.getCallToAction());
        ((ImageView) rootView.findViewById(AdIds.nativeAdIcon)).setImageBitmap(campaign.getIcon());
        adContainer.removeAllViews();
        adContainer.addView(rootView);
        adContainer.setVisibility(View.VISIBLE);
        // The network logs the impression and the clicks on the registered view.
        handler.registerView(rootView, campaign);
    }

    @Override
    public void hide() {
        rootView.setVisibility(View.GONE);
    }
}
