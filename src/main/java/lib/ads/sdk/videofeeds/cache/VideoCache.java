/*
 * Holds two process-wide static maps created when the class loads: video URL to a load time in
 * milliseconds, and String keys to VideoPlaybackListener instances.
 */
package lib.ads.sdk.videofeeds.cache;

import c.l.a.z.playback.VideoPlaybackListener;

import java.util.HashMap;
import java.util.Map;

public final class VideoCache
{

    public static Map<String, Long> loadTimes;
    public static Map<String, VideoPlaybackListener> videoPlayers;

    static
    {
        loadTimes = new HashMap<>();
        videoPlayers = new HashMap<>();
    }
}
