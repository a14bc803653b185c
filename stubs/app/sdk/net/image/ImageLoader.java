/*
 * Stand-in for `app.sdk.net.image.ImageLoader`, the image loader of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.sdk.net.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

import app.network.http.AsyncHttpRequest;
import app.network.http.HttpResponseCallback;

/**
 * Fetches an image with a GET through {@link AsyncHttpRequest}, decodes it and tells the listener on the main
 * thread: the bitmap, or why there is none (a failed request, bytes that are no image).
 */
public class ImageLoader {
    public final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader getInstance(Context context) {
        return new ImageLoader(context);
    }

    public void load(String url, ImageLoadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new AsyncHttpRequest(context).get(url, null, new HttpResponseCallback() {
            @Override
            public Object parse(HttpEntity entity) {
                try {
                    return BitmapFactory.decodeStream(entity.getContent());
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public void onSuccess(Header[] headers, Object content) {
                main.post(() -> listener.onBitmapLoaded((Bitmap) content, url));
            }

            @Override
            public void onError(String message) {
                main.post(() -> listener.onLoadFailed(url, message));
            }
        });
    }
}
