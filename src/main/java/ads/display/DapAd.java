package ads.display;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duapps.ad.DuNativeAd;

import app.ads.AdIds;

/**
 * Presenter for DU native ads ("dap"). A loaded ad is cached, then rendered once into adContainer
 * with the card layout's title, body, icon and call to action.
 */
public class DapAd extends AbstractNativeAd {

    public DuNativeAd nativeAd;
    public ViewGroup rootView;

    @Override
    public boolean loadFromCache() {
        nativeAd = (DuNativeAd) AdCache.instance.remove(network, adIdSource.asString()).ad;
        nativeAd.setAdListener(new DapAdListener(this));
        onLoaded();
        return true;
    }

    @Override
    public boolean requestAd() {
        nativeAd = new DuNativeAd(context, adIdSource.asString());
        nativeAd.setAdListener(new DapAdListener(this));
        nativeAd.load();
        return false;
    }

    @Override
    public void render() {
        if (rootView != null) {
            return;
        }
        rootView = (ViewGroup) getInflater().inflate(getDefaultLayoutRes(), null);
        ((TextView) rootView.findViewById(AdIds.nativeAdTitle)).setText(nativeAd.getTitle());
        ((TextView) rootView.findViewById(AdIds.nativeAdBody)).setText(nativeAd.getShortDesc());
        ((TextView) rootView.findViewById(AdIds.nativeAdCallToAction)).setText(nativeAd.getCallToAction());
        ((ImageView) rootView.findViewById(AdIds.nativeAdIcon)).setImageBitmap(nativeAd.getIcon());
        adContainer.removeAllViews();
        adContainer.addView(rootView);
        adContainer.setVisibility(View.VISIBLE);
        // The network logs the impression and the clicks on the registered view.
        nativeAd.registerViewForInteraction(rootView);
    }

    @Override
    public void hide() {
        rootView.setVisibility(View.GONE);
    }
}
