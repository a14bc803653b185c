/*
 * Receives the result of one row's icon load and sets the bitmap only when called on the main
 * thread and while the view's tag still holds the loaded URL. A recycled view therefore keeps the
 * icon of its current campaign.
 */
package app.wall.adapter;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import app.sdk.net.image.ImageLoadListener;

public final class ImageCallback implements ImageLoadListener {

    public final ImageView imageView;

    public ImageCallback(AppWallAdapter adapter, ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * @see ImageLoadListener#onBitmapLoaded(Bitmap, String)
     */
    @Override
    public final void onBitmapLoaded(Bitmap bitmap, String url) {
        try {
            // A null or non-String tag throws inside the try and is only printed, leaving the icon
            // empty; a failed load likewise leaves the icon cleared by the adapter.
            if (Looper.myLooper() == Looper.getMainLooper() && ((String) this.imageView.getTag()).equals(url)) {
                this.imageView.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @see ImageLoadListener#onLoadFailed(String, String)
     */
    @Override
    public final void onLoadFailed(String url, String message) {

    }

}
