/*
 * Stand-in for `app.sdk.net.image.ImageLoadListener`, the image callback of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.sdk.net.image;

import android.graphics.Bitmap;

/**
 * Hears what {@link ImageLoader} made of a URL, on the main thread.
 */
public interface ImageLoadListener {
    void onBitmapLoaded(Bitmap bitmap, String url);

    void onLoadFailed(String url, String message);
}
