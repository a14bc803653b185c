/*
 * Stand-in for `lib.ads.sdk.video.VideoProgressCache`, the video progress store of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package lib.ads.sdk.video;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each video's last progress: {countdown, total, closeDelay, endCardDelay}, by video id.
 */
public class VideoProgressCache {
    public final Map<String, int[]> progress = new HashMap<>();

    public synchronized void onProgress(String videoId, int countdown, int total, int closeDelay, int endCardDelay) {
        progress.put(videoId, new int[] {countdown, total, closeDelay, endCardDelay});
    }

    public synchronized void removeVideo(String videoId) {
        progress.remove(videoId);
    }
}
