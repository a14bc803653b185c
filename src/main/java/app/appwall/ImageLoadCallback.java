package app.appwall;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.ads.sdk.base.common.image.ImageLoadListener;

import com.mintegral.msdk.appwall.TabListFragment;

/**
 * Image load callback that shows a loaded bitmap in an ImageView.
 */
public final class ImageLoadCallback implements ImageLoadListener {

    /** ImageView that receives the bitmap. */
    public final ImageView imageView;

    /**
     * The fragment argument is not kept; only the target view is.
     */
    public ImageLoadCallback(TabListFragment fragment, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String hash) {
        // A null bitmap leaves the current image in place, and failures are ignored.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onImageFailed(String url, String message) {
    }
}
