/*
 * Image listener for a ShuffleFragment: a loaded bitmap goes to the fragment through static b,
 * then the bitmap read back through e is set on d's result when non-null. Failures are ignored.
 */
package app.appwall;

import android.graphics.Bitmap;

import app.ads.sdk.base.common.image.ImageLoadListener;

import com.mintegral.msdk.appwall.ShuffleFragment;

public final class ShuffleImageCallback implements ImageLoadListener {
    public final ShuffleFragment fragment;

    public ShuffleImageCallback(ShuffleFragment shuffleFragment) {
        fragment = shuffleFragment;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url) {
        ShuffleFragment.b(fragment, bitmap);
        if (ShuffleFragment.d(fragment) != null) {
            ShuffleFragment.d(fragment).setImageBitmap(ShuffleFragment.e(fragment));
        }
    }

    @Override
    public final void onImageFailed(String url, String message) {
    }
}
