/*
 * Stand-in for `app.sdk.net.image.ImageLoader`, the image loader of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.sdk.net.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import app.network.http.HttpRequest2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches an image's bytes with a GET on a background thread, decodes them and tells the listener on the main
 * thread: the bitmap, or why there is none (a status other than 200, a failed connection, bytes that are no image).
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance(Context context) {
        return INSTANCE;
    }

    public void load(String url, ImageLoadListener listener) {
        HttpRequest2.EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            String error = "not an image";
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() == 200) {
                    try (InputStream in = connection.getInputStream()) {
                        byte[] bytes = in.readAllBytes();
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    }
                } else {
                    error = "http code " + connection.getResponseCode();
                }
                connection.disconnect();
            } catch (Exception e) {
                error = String.valueOf(e);
            }
            deliver(listener, url, bitmap, error);
        });
    }

    static void deliver(ImageLoadListener listener, String url, Bitmap bitmap, String error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bitmap != null) {
                listener.onBitmapLoaded(bitmap, url);
            } else {
                listener.onLoadFailed(url, error);
            }
        });
    }
}
