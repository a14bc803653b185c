/*
 * Stand-in for `c.l.a.i.VideoCache`, the video cache of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.i;

import java.util.HashMap;
import java.util.Map;

import app.download.campaign.CampaignDownloadTask;

/**
 * The downloads bound to each video URL. The stand-in plays no video through a local proxy, so the cached
 * URL of a video is its own URL and the download writes the file itself.
 */
public class VideoCache {
    public final Map<String, Entry> entries = new HashMap<>();

    public synchronized void bind(CampaignDownloadTask task, String url) {
        entries.put(url, new Entry(task));
    }

    public String getCachedUrl(String url) {
        return url;
    }

    public synchronized Entry getEntry(String url) {
        return entries.get(url);
    }

    /**
     * A video's download and the player waiting for it, if any.
     */
    public static class Entry {
        public final CampaignDownloadTask task;
        public Callback callback;

        public Entry(CampaignDownloadTask task) {
            this.task = task;
        }

        public Callback getCallback() {
            return callback;
        }
    }

    /**
     * Hears that enough of the video is there to play.
     */
    public interface Callback {
        void onReady();
    }
}
