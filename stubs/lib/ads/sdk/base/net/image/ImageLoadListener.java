/*
 * Stand-in for `lib.ads.sdk.base.net.image.ImageLoadListener`, the image listener of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package lib.ads.sdk.base.net.image;

import android.graphics.Bitmap;

/**
 * Hears an image load: the bitmap and its link, or the error and the link.
 */
public interface ImageLoadListener {
    void onImageLoaded(Bitmap bitmap, String url);

    void onImageError(String message, String url);
}
