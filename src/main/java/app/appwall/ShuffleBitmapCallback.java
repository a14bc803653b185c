/*
 * Image listener for a ShuffleFragment: a loaded bitmap goes to the fragment through static a,
 * then the bitmap read back through c is set on b's result when that is non-null. Failures are
 * ignored.
 */
package app.appwall;

import android.graphics.Bitmap;

import app.ads.sdk.base.common.image.ImageLoadListener;

import com.mintegral.msdk.appwall.ShuffleFragment;

public final class ShuffleBitmapCallback implements ImageLoadListener {
    public final ShuffleFragment fragment;

    public ShuffleBitmapCallback(ShuffleFragment shuffleFragment) {
        fragment = shuffleFragment;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url) {
        ShuffleFragment.a(fragment, bitmap);
        // b is read twice, so a null check on the first read is what guards the second.
        if (ShuffleFragment.b(fragment) != null) {
            ShuffleFragment.b(fragment).setImageBitmap(ShuffleFragment.c(fragment));
        }
    }

    @Override
    public final void onImageFailed(String url, String message) {
    }
}
