/*
 * Stand-in for `c.l.a.d.b.StreamFactory`, the download-record store of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.d.b;

import com.lib.ads.base.model.Campaign;

import java.util.HashMap;
import java.util.Map;

import lib.ads.sdk.base.data.ActivityHolder;

/**
 * Records the size of each campaign video being downloaded, by campaign id.
 */
public class StreamFactory {
    public final ActivityHolder holder;
    public final Map<String, Long> sizes = new HashMap<>();

    public StreamFactory(ActivityHolder holder) {
        this.holder = holder;
    }

    public static StreamFactory create(ActivityHolder holder) {
        return new StreamFactory(holder);
    }

    public synchronized void init(Campaign campaign, long size) {
        sizes.put(campaign.id, size);
    }
}
