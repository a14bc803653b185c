/*
 * Stand-in for `com.lib.ads.base.db.CreativeDao`, the creatives table of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.base.db;

import com.lib.ads.base.model.CreativeRecord;

import java.util.HashMap;
import java.util.Map;

import lib.ads.sdk.base.data.ActivityHolder;

/**
 * Keeps the creative rows of this run in memory, by campaign id.
 */
public class CreativeDao {
    private static final CreativeDao INSTANCE = new CreativeDao();

    public final Map<String, CreativeRecord> rows = new HashMap<>();

    public static CreativeDao getInstance(ActivityHolder holder) {
        return INSTANCE;
    }

    /**
     * Drops old rows; the rows here last only this run, so none is old.
     */
    public void cleanUp() {
    }

    public synchronized boolean exists(String campaignId) {
        return rows.containsKey(campaignId);
    }

    public synchronized void insert(CreativeRecord record) {
        rows.put(record.campaignId, record);
    }
}
