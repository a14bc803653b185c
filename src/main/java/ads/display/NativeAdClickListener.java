/*
 * Handles clicks on the full InMobi layout's container by asking the SDK to report the click and
 * open the landing page.
 */
package ads.display;

import android.view.View;

public class NativeAdClickListener implements View.OnClickListener {
    public final InMobiNativeAd nativeAd;

    public NativeAdClickListener(InMobiNativeAd inMobiNativeAd) {
        this.nativeAd = inMobiNativeAd;
    }

    @Override
    public void onClick(View view) {
        this.nativeAd.inMobiNative.reportAdClickAndOpenLandingPage();
    }
}
