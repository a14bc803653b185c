/*
 * Presenter for a web page shown inside the offer wall activities, replying to the page through
 * JsBridge on the web view given to initialize. onStarted first calls the hosting activity, then,
 * only for the offer wall activity (type 1), loads cached campaigns for that activity's unit id,
 * sends them as Base64-encoded JSON and saves their ids again on a background thread. Every other
 * path, and every message from the page, gets an empty string in reply. getActivityType and
 * getUnitId decide the branch from the context's class.
 */
package offerwall.loader;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import app.authority.listener.AuthorityCallback;
import lib.ads.app.jscommon.webview.BasePresenter;
import app.ads.sdk.authority.presenter.JsBridge;
import com.lib.ads.base.model.Campaign;
import lib.ads.sdk.base.utils.DebugFlags;
import offerwall.cache.CampaignCache;

import com.mintegral.msdk.offerwall.view.MTGOfferWallActivity;
import com.mintegral.msdk.offerwall.view.MTGOfferWallRewardVideoActivity;
import com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfferWallLoader extends BasePresenter implements AuthorityCallback {
    
    public static final String TAG = "c.l.a.r.e.b";
    
    public static Object sharedContext;
    
    /**
     * Target of every reply; null until initialize runs.
     */
    public Object view;

    /**
     * Keeps the page's web view, which every reply goes to.
     */
    @Override
    public void initialize(Context context, WindVaneWebView webView) {
        super.initialize(context, webView);
        this.view = webView;
    }

    @Override
    public void onStarted() {
        try {
            String unitId;
            if (this.context != null) {
                // The host activity is called first, for either activity type, and a failure there
                // is caught so that a reply still goes out afterwards.
                int activityType = getActivityType(this.context);
                if (activityType == 1) {
                    try {
                        MTGOfferWallActivity activity = (MTGOfferWallActivity) this.context;
                        if (activity != null) {
                            activity.e();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (activityType == 2) {
                    try {
                        MTGOfferWallRewardVideoActivity activity2 = (MTGOfferWallRewardVideoActivity) this.context;
                        if (activity2 != null) {
                            activity2.h();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (this.context == null) {
                if (DebugFlags.LOG) {
                }
                pushEmptyResult();
            } else if (getActivityType(this.context) != 1) {
                if (DebugFlags.DEBUG) {
                }
                pushEmptyResult();
            } else {
                unitId = getUnitId();
                if (TextUtils.isEmpty(unitId)) {
                    if (DebugFlags.DEBUG) {
                    }
                    pushEmptyResult();
                    return;
                }
                String encoded;
                List campaigns = null;
                try {
                    // The unit id was already checked above, so only the null cache case matters;
                    // getInstance is called twice, which returns the same instance.
                    if (!(TextUtils.isEmpty(unitId) || CampaignCache.getInstance() == null)) {
                        campaigns = CampaignCache.getInstance().loadCampaigns(unitId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (DebugFlags.DEBUG) {
                }
                // A null list means no storage, no entry or a failed load; a non-null but empty
                // list encodes to an empty string and is caught by the check below.
                if (campaigns != null) {
                    if (DebugFlags.DEBUG) {
                    }
                    encoded = encodeCampaignList(campaigns);
                    if (TextUtils.isEmpty(encoded)) {
                        if (DebugFlags.LOG) {
                        }
                        pushEmptyResult();
                        return;
                    }
                    try {
                        // The save runs on a new thread so the reply to the page does not wait on
                        // storage; the thread is started before the message is sent, so the two
                        // run concurrently.
                        new Thread(new CacheSaveTask(this, campaigns, unitId)).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    JsBridge.sendMessage(this.view, encoded);
                    return;
                }
                if (DebugFlags.LOG) {
                }
                pushEmptyResult();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 1 for the offer wall activity, 2 for the reward video activity, -1 otherwise.
    public static int getActivityType(Context context) {
        int type = -1;
        if (context != null && (context instanceof MTGOfferWallActivity)) {
            type = 1;
        }
        // This test runs last, so a context that matched both types would report 2.
        return (context != null && (context instanceof MTGOfferWallRewardVideoActivity)) ? 2 : type;
    }

    /**
     * Reads the unit id field of whichever activity hosts the page; returns null with no context,
     * for any other context type, or if reading fails.
     */
    public final String getUnitId() {
        if (this.context == null) {
            return null;
        }
        int activityType = getActivityType(this.context);
        if (activityType == 1) {
            try {
                if (this.context != null && (this.context instanceof MTGOfferWallActivity)) {
                    MTGOfferWallActivity activity = (MTGOfferWallActivity) this.context;
                    if (activity != null) {
                        return activity.s;
                    }
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else if (activityType != 2 || this.context == null || !(this.context instanceof MTGOfferWallRewardVideoActivity)) {
            return null;
        } else {
            MTGOfferWallRewardVideoActivity activity2 = (MTGOfferWallRewardVideoActivity) this.context;
            if (activity2 != null) {
                return activity2.g;
            }
            return null;
        }
    }

    @Override
    public void onMessage(String jsonMsg) {
        try {
            // The message content is ignored; the page always gets the empty result.
            pushEmptyResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty string tells the page there are no campaigns, on the same channel as a real result.
     */
    public final void pushEmptyResult() {
        try {
            if (DebugFlags.LOG) {
            }
            JsBridge.sendMessage(this.view, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two campaigns become {"campaignList":[{…},{…}]}, whose bytes (platform default charset) are
     * Base64-encoded on one line because of NO_WRAP. A null list, an empty list or a JSON error
     * returns "".
     */
    public static String encodeCampaignList(List<Campaign> list) {
        String encoded = "";
        if (list != null) {
            try {
                if (list.size() > 0) {
                    JSONArray jsonArray = Campaign.toJsonArray(list);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("campaignList", jsonArray);
                    String jsonString = jsonObject.toString();
                    if (DebugFlags.LOG) {
                    }
                    if (!TextUtils.isEmpty(jsonString)) {
                        encoded = Base64.encodeToString(jsonString.getBytes(), Base64.NO_WRAP);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return encoded;
    }
}
