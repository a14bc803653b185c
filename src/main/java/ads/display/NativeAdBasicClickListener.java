/*
 * Sends a click on a compact InMobi ad's container to the SDK, which records the click and opens
 * the ad's landing page.
 */
package ads.display;

import android.view.View;

public class NativeAdBasicClickListener implements View.OnClickListener {
    public final InMobiNativeAd nativeAd;

    public NativeAdBasicClickListener(InMobiNativeAd inMobiNativeAd) {
        this.nativeAd = inMobiNativeAd;
    }

    @Override
    public void onClick(View view) {
        this.nativeAd.inMobiNative.reportAdClickAndOpenLandingPage();
    }
}
