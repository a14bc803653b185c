/*
 * Stand-in for `app.sdk.controller.SDKController`, the SDK's controller of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.sdk.controller;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import c.l.a.i.VideoCache;
import lib.ads.sdk.video.VideoProgressCache;

/**
 * Keeps one video cache per app id, and the video feed's progress store.
 */
public class SDKController {
    private static final SDKController INSTANCE = new SDKController();

    public final Map<String, VideoCache> videoCaches = new HashMap<>();
    public final VideoProgressCache progressCache = new VideoProgressCache();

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

    public VideoProgressCache initVideoCache(Context context) {
        return progressCache;
    }
}
