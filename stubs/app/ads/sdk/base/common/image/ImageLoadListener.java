/*
 * Stand-in for `app.ads.sdk.base.common.image.ImageLoadListener`, an image callback of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.ads.sdk.base.common.image;

import android.graphics.Bitmap;

/**
 * Hears an image load (the same role as app.sdk.net.image.ImageLoadListener, whose methods have other names; no
 * loader here feeds this one).
 */
public interface ImageLoadListener {
    void onImageLoaded(Bitmap bitmap, String url);

    void onImageFailed(String url, String message);
}
