/*
 * Picks one campaign from a loaded set and hands it to a TabListFragment, or on failure starts the
 * next queued load. On success, unless the fragment's C is true, the list is prepared and scanned
 * in order, and the first usable ad goes to the fragment's static a, but only when the fragment
 * has an activity and the ad has a non-empty URL. On failure, the head of the queue is polled and
 * passed back to the fragment's a together with the same queue and map.
 */
package app.appwall;

import android.text.TextUtils;

import app.ads.sdk.appwall.request.callback.AdRequestCallback;
import com.lib.ads.base.model.Campaign;
import com.lib.ads.base.model.CampaignSet;
import com.lib.ads.base.util.AdUtils;
import com.lib.ads.api.CampaignRecord;

import com.mintegral.msdk.appwall.TabListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Callback that executes after the list load completed.
 */
public final class TabListTask extends AdRequestCallback {

    /** Fragment executing the task. */
    public final TabListFragment fragment;

    /** Queue for the task. */
    public final Queue queue;

    /** Map for the task. */
    public final Map map;

    public TabListTask(TabListFragment fragment, Queue queue, Map map) {
        this.fragment = fragment;
        this.queue = queue;
        this.map = map;
    }

    @Override
    public final void onSuccess(CampaignSet campaignSet) {
        if(fragment.C){
            return;
        }
        List<Campaign> campaigns = campaignSet.campaigns;
        CampaignRecord reserved = null;
        AdUtils.prepareList(campaigns);
        if (campaigns != null && campaigns.size() > 0) {
            for (int i = 0; i < campaigns.size(); i++) {
                Campaign ad = campaigns.get(i);
                if (ad != null) {
                    boolean installed = AdUtils.isInstalled(TabListFragment.e(fragment), ad.packageName);
                    // An ad is skipped if adType is 99, or if it is installed, its showMode is not
                    // 1 and it passes neither isTypeAllowed nor isEligible; an installed ad with
                    // showMode 1 is kept.
                    if (ad.adType == 99 || (ad.showMode != 1 && installed && !AdUtils.isTypeAllowed(ad) && !AdUtils.isEligible(ad))) {
                        continue;
                    }
                    reserved = ad;
                    break;
                }
            }
            if (null != reserved) {
                List<CampaignRecord> campaignList = new ArrayList<CampaignRecord>();
                campaignList.add(reserved);
                try {
                    if (fragment.getActivity() != null && !TextUtils.isEmpty(reserved.url)) {
                        TabListFragment.a(fragment, reserved);
                    }
                } catch (Exception exception) {
                    // NO Action here
                }
            }
        }
    }

    @Override
    public final void onFailed(int errorCode, String alertMsg) {
        // Loading failed. Decide if to start next task
        if (queue != null && queue.size() > 0) {
            // An empty or null queue ends the chain here.
            fragment.a(queue, (int) queue.poll(), tabType, map);
        }
    }
}
