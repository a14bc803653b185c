package app.ads.loader;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import app.network.http.AsyncHttpRequest;
import app.network.http.RequestParams;
import app.sdk.storage.StorageManager;
import app.util.CommonUtils;

import java.util.List;

import lib.ads.sdk.base.data.ActivityHolder;
import offerwall.cache.CampaignCache;

/**
 * The offer wall's campaign loader of one unit ({@link #key}), started by {@link #start()}. When its
 * {@link #handler} hears that the ids it sends were fetched (message 1) or that their fetch timed out
 * (message 2), {@link #load()} asks the
 * campaign server at {@link #campaignUrl} for the unit's campaigns; {@link LoadResultTask} caches them and
 * {@link #listener} hears the result on the main looper.
 */
public class OfferWallCampaignLoader {
    /** The offer wall's campaign server; unset until a run or test points it at one. */
    public static String campaignUrl;
    /** The offer wall's page; unset until a run or test sets it. */
    public static String offerWallUrl;

    /** Hears how a load ended. */
    public interface LoadListener {
        void onLoaded();

        void onFailed(String message);
    }

    public final Context context;
    public final String key;
    public final LoadHandler handler;
    public LoadListener listener;
    /** The TTC ids and the ids of campaigns to leave out, comma-separated, as fetched for the request. */
    public String ttcIds;
    public String excludes;

    public OfferWallCampaignLoader(Context context, String key) {
        this.context = context;
        this.key = key;
        this.handler = new LoadHandler(this, Looper.getMainLooper());
    }

    /**
     * Starts the load: fetches the unit's stored TTC ids and the ids of the campaigns the wall already sent
     * to its page off the main thread, then sends message 1; message 2 loads without them after 90 s.
     */
    public void start() {
        handler.sendEmptyMessageDelayed(2, 90000);
        CommonUtils.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                StorageManager storage = StorageManager.getInstance(ActivityHolder.getInstance(context));
                storage.init();
                ttcIds = storage.load(key);
                List<String> keys = CampaignCache.getInstance().getCampaignKeys(key);
                excludes = keys == null || keys.isEmpty() ? null : TextUtils.join(",", keys);
                handler.removeMessages(2);
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * Asks the campaign server for the unit's campaigns, sending the fetched ids that are set.
     */
    public void load() {
        RequestParams params = new RequestParams();
        params.put("unit_id", key);
        if (ttcIds != null) {
            params.put("ttc_ids", ttcIds);
        }
        if (excludes != null) {
            params.put("exclude_ids", excludes);
        }
        new AsyncHttpRequest(context).get(campaignUrl, params, new LoadCallback(this));
    }

    /**
     * Tells the listener, on the handler's looper, that the load failed.
     */
    public void fail(String message) {
        handler.obtainMessage(4, message).sendToTarget();
    }

    public String getOfferWallUrl() {
        return offerWallUrl;
    }
}
