/*
 * Image load callback that puts a loaded bitmap into one WallImageView. The fragment argument is
 * accepted but not stored, and failures leave the view unchanged.
 */
package app.appwall;

import android.graphics.Bitmap;

import app.ads.sdk.appwall.widget.WallImageView;
import app.ads.sdk.base.common.image.ImageLoadListener;

import com.mintegral.msdk.appwall.TabListFragment;

public final class TabImageCallback implements ImageLoadListener {
    public final WallImageView imageHolder;

    public TabImageCallback(TabListFragment fragment, WallImageView wallImageView) {
        imageHolder = wallImageView;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String hashkey) {
        // A null bitmap is skipped, so the view keeps whatever image it already had.
        if (bitmap != null) {
            imageHolder.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onImageFailed(String url, String reason) {
        // NO Action here
    }
}
