/*
 * Stand-in for `app.sdk.controller.SDKController`, the SDK's controller of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.sdk.controller;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import c.l.a.i.VideoCache;

/**
 * Keeps one video cache per app id.
 */
public class SDKController {
    private static final SDKController INSTANCE = new SDKController();

    public final Map<String, VideoCache> videoCaches = new HashMap<>();

    public static SDKController getInstance() {
        return INSTANCE;
    }

    public synchronized VideoCache getVideoCacheForId(Context context, String appId) {
        VideoCache cache = videoCaches.get(appId);
        if (cache == null) {
            cache = new VideoCache();
            videoCaches.put(appId, cache);
        }
        return cache;
    }
}
