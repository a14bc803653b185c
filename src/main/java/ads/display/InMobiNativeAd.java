/*
 * Shows an InMobi native ad inside the container's slot. requestAd creates the SDK object from the
 * unit's numeric id and starts an asynchronous load. On success, the listener stores the object in
 * AdCache and reports it loaded, while loadFromCache takes a stored object back out and rebinds
 * the listener to this presenter. When the container accepts the impression it calls render, which
 * inflates the layout once, fills in title, body, call to action, icon and media, and places it in
 * adContainer. Compact mode uses a simpler fill with no media view.
 */
package ads.display;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdIds;
import app.system.BuildFlags;
import app.system.DeviceUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.AdIconView;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;

import org.json.JSONObject;

import satine.milk.retina.OApplication;

public class InMobiNativeAd extends AbstractNativeAd {

    public InMobiNative inMobiNative;
    public ViewGroup rootView;

    @Override
    public boolean requestAd() {
        // adIdSource.adId must hold a Long, otherwise the cast throws. The result arrives later
        // through InMobiEventListener.
        this.inMobiNative = new InMobiNative(this.context, ((Long) this.adIdSource.adId).longValue(), new InMobiEventListener());
        this.inMobiNative.load();
        return false;
    }

    public final void populateViews() {
        if (this.config.compact) {
            populateCompactViews();
            return;
        }

        TextView nativeAdTitle = (TextView) this.rootView.findViewById(AdIds.nativeAdTitle);
        TextView nativeAdBody = (TextView) this.rootView.findViewById(AdIds.nativeAdBody);
        View nativeAdCallToAction = this.rootView.findViewById(AdIds.nativeAdCallToAction);
        View nativeAdMedia = this.rootView.findViewById(AdIds.nativeAdMedia);
        // Media is attached only when the layout has a media view that is a ViewGroup. Otherwise
        // this whole block is skipped.
        if (!(nativeAdMedia == null || !(nativeAdMedia instanceof ViewGroup))) {

            try {
                if (!this.config.listener.isSticky()) {
                    // Size the media view from the screenshot aspect ratio, capped at a third of the screen and 200dp.
                    JSONObject jsonObject = this.inMobiNative.getCustomAdContent().getJSONObject("screenshots");
                    int sheight = jsonObject.getInt("height");
                    int swidth = jsonObject.getInt("width");
                    int offset = this.config.listener.getWidthOffset();
                    Display display = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    DisplayMetrics metrics = new DisplayMetrics();
                    display.getMetrics(metrics);
                    // Example: a 1080x1920 screen with offset 0 and a 1200x627 screenshot gives
                    // 1080/1200*627 = 564. The third-of-height limit is 640, so 564 stands. At
                    // density 3 it becomes 564 - 6 = 558, which is under the 600-pixel cap.
                    int height = Math.min(Math.min((int) ((((double) (metrics.widthPixels - offset)) / ((double) swidth)) * ((double) sheight)), metrics.heightPixels / 3) - DeviceUtils.dpToPixels(2), DeviceUtils.dpToPixels(200));
                    ViewGroup.LayoutParams params = nativeAdMedia.getLayoutParams();
                    params.height = height;
                }
            } catch (Exception e) {
                // A missing screenshots object or a sizing failure is only printed, and the media
                // view keeps its layout height.
                e.printStackTrace();
            }

            final InMobiNative inMobiNative = this.inMobiNative;
            final Context context = this.context;
            final ViewGroup root = this.rootView;
            final Display display = ((WindowManager) OApplication.application.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            final DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // The primary view is requested at the shorter screen side, so its width is the same
            // in either orientation.
            final View view = inMobiNative.getPrimaryViewOfWidth(context, nativeAdMedia, root, Math.min(metrics.widthPixels, metrics.heightPixels));
            ((ViewGroup) nativeAdMedia).addView(view);
        }
        if (BuildFlags.isDebug) {
            String contentMessage = "inMobiNative.getCustomAdContent():" + this.inMobiNative.getCustomAdContent().toString();
            String metaMessage = "inMobiNative.getAdMetaInfo():" + this.inMobiNative.getAdMetaInfo().toString();
        }
        View nativeAdIcon = this.rootView.findViewById(AdIds.nativeAdIcon);

        // Title, body and call-to-action views are used without null checks, so the inflated
        // layout must contain all three.
        nativeAdCallToAction.setVisibility(View.VISIBLE);
        nativeAdTitle.setText(this.inMobiNative.getAdTitle());
        nativeAdBody.setText(this.inMobiNative.getAdDescription());
        // Any call-to-action view that is not a TextView gets no text, only visibility.
        if (nativeAdCallToAction instanceof Button) {
            ((Button) nativeAdCallToAction).setText(this.inMobiNative.getAdCtaText());
        } else if (nativeAdCallToAction instanceof TextView) {
            ((TextView) nativeAdCallToAction).setText(this.inMobiNative.getAdCtaText());
        }
        ImageView iconView = new ImageView(this.context);
        // The layout's icon placeholder is swapped for a plain ImageView at index 0, with the same
        // layout params. A failed icon load is printed and leaves the ImageView empty.
        if (nativeAdIcon != null) {
            ViewGroup.LayoutParams lp = nativeAdIcon.getLayoutParams();
            ViewGroup parent = (ViewGroup) nativeAdIcon.getParent();
            parent.removeView(nativeAdIcon);
            parent.addView(iconView, 0, lp);
            try {
                Glide.with(this.context).fromUri().load(Uri.parse(this.inMobiNative.getAdIconUrl())).diskCacheStrategy(DiskCacheStrategy.ALL).into(iconView);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Clears whatever an earlier presenter placed in the shared slot before this ad is added.
        this.adContainer.removeAllViews();
        if (config.compact) {
            this.adContainer.addView(this.rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPixels(64)));
        } else {
            this.adContainer.addView(this.rootView);
        }

        this.adContainer.setVisibility(View.VISIBLE);
        this.adContainer.setOnClickListener(new NativeAdClickListener(this));
    }

    /**
     * The icon placeholder here is cast to AdIconView, so a compact layout with a different icon
     * view type throws. The new ImageView is appended at the end of the parent, not at index 0.
     */
    public final void populateCompactViews() {
        TextView nativeAdTitle = (TextView) this.rootView.findViewById(AdIds.nativeAdTitle);
        TextView nativeAdBody = (TextView) this.rootView.findViewById(AdIds.nativeAdBody);
        View nativeAdCallToAction = this.rootView.findViewById(AdIds.nativeAdCallToAction);
        AdIconView nativeAdIcon = (AdIconView) this.rootView.findViewById(AdIds.nativeAdIcon);

        ImageView iconView = new ImageView(this.context);
        if (nativeAdIcon != null) {
            ViewGroup.LayoutParams lp = nativeAdIcon.getLayoutParams();
            ViewGroup parent = (ViewGroup) nativeAdIcon.getParent();
            parent.removeView(nativeAdIcon);
            parent.addView(iconView, lp);
            try {
                Glide.with(context).fromUri().load(Uri.parse(this.inMobiNative.getAdIconUrl())).diskCacheStrategy(DiskCacheStrategy.ALL).into(iconView);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        nativeAdCallToAction.setVisibility(View.VISIBLE);
        nativeAdTitle.setText(this.inMobiNative.getAdTitle());
        nativeAdBody.setText(this.inMobiNative.getAdDescription());
        if (nativeAdCallToAction instanceof Button) {
            ((Button) nativeAdCallToAction).setText(this.inMobiNative.getAdCtaText());
        } else if (nativeAdCallToAction instanceof TextView) {
            ((TextView) nativeAdCallToAction).setText(this.inMobiNative.getAdCtaText());
        }

        this.adContainer.removeAllViews();

        if (this.config.compact) {
            int defaultHeight = this.config.listener.getDefaultHeight();
            // getDefaultHeight is used directly as a pixel height. A return of -1 becomes wrap
            // content, and width always matches the parent.
            this.adContainer.addView(this.rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, defaultHeight == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.WRAP_CONTENT : defaultHeight));
        } else {
            this.adContainer.addView(this.rootView);
        }
        this.adContainer.setVisibility(View.VISIBLE);
        this.adContainer.setOnClickListener(new NativeAdBasicClickListener(this));

    }

    /**
     * Taking the entry out with remove means no other presenter can reuse this ad. A fresh
     * listener routes SDK callbacks to this presenter instead of the one that loaded it, and
     * onLoaded then runs at once, on the calling thread.
     */
    @Override
    public boolean loadFromCache() {
        this.inMobiNative = (InMobiNative) AdCache.instance.remove(this.network, this.adIdSource.asString()).ad;
        this.inMobiNative.setListener(new InMobiEventListener());
        onLoaded();
        return true;
    }

    @Override
    public void hide() {
        // Only hides the inflated view, which stays attached to the slot.
        this.rootView.setVisibility(View.GONE);
    }

    @Override
    public void render() {
        // The null check makes render run once. A second call neither rebuilds the views nor
        // reports another impression.
        if (this.rootView == null) {
            int defaultLayout = getDefaultLayoutRes();
            this.rootView = (ViewGroup) getInflater().inflate(defaultLayout, null);
            populateViews();
            reportImpression();
        }
    }

    /**
     * As an inner class, it reports through the enclosing presenter's onLoaded, onLoadFailed,
     * reportClick and reportImpression.
     */
    class InMobiEventListener extends NativeAdEventListener {
        public InMobiEventListener() {
        }

        @Override
        public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
            if (BuildFlags.isDebug) {
                StringBuilder message = new StringBuilder();
                message.append(inMobiAdRequestStatus.getMessage()).append(" ").append(inMobiAdRequestStatus.getStatusCode());
            }
            onLoadFailed();
        }

        @Override
        public void onAdLoadSucceeded(InMobiNative inMobiNative) {
            // The entry is stored under this presenter's network and adIdSource.asString(), which
            // is the same key loadSource checks with isFresh. The loaded ad therefore stays in the
            // cache for the freshness window unless a presenter removes it.
            CacheEntry entry = new CacheEntry();
            entry.network = InMobiNativeAd.this.network;
            entry.placementId = InMobiNativeAd.this.adIdSource.asString();
            entry.ad = inMobiNative;
            AdCache.instance.put(entry);
            onLoaded();
        }

        @Override
        public void onAdClicked(InMobiNative inMobiNative) {
            reportClick();
        }

        @Override
        public void onAdFullScreenDismissed(InMobiNative inMobiNative) {
        }

        @Override
        public void onAdImpressed(InMobiNative inMobiNative) {
            reportImpression();
        }
    }
}
