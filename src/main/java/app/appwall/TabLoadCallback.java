/*
 * Handles the result of a campaign request for a TabListFragment, driving it through static
 * single-letter accessors. Both outcomes return early when the fragment's C is true, and otherwise
 * first call a() on b's result when it is non-null, then c and d. A non-empty result reports an
 * impression for the first campaign. When g equals h, it also tags and filters the campaigns and
 * records installed apps, then either installs the list as initial data or appends it to the
 * existing one. Empty results and failures show an error text or call p, depending on o and the
 * error code.
 */
package app.appwall;

import android.widget.Toast;

import app.ads.sdk.appwall.request.callback.AdRequestCallback;
import app.sdk.controller.AdManager;
import com.lib.ads.core.model.AdRecord;
import com.lib.ads.base.model.Campaign;
import com.lib.ads.base.model.CampaignSet;
import com.lib.ads.base.util.AdUtils;
import app.ads.sdk.request.AdReporter;
import common.text.StringConcat;

import com.mintegral.msdk.appwall.TabListFragment;
import com.mintegral.msdk.shell.MTGActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad loading result callback.
 */
public final class TabLoadCallback extends AdRequestCallback {

    /** Fragment executing the task. */
    public final TabListFragment fragment;

    public TabLoadCallback(TabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(CampaignSet campaignSet) {
        // a runs before the C check, so it happens even when the rest is skipped.
        TabListFragment.a(fragment);
        if (fragment.C) return;
        if (TabListFragment.b(fragment) != null) {
            TabListFragment.b(fragment).a();
        }
        TabListFragment.c(fragment);
        TabListFragment.d(fragment);

        if (null != campaignSet && campaignSet.campaigns != null
                && campaignSet.campaigns.size() > 0) {

            List<Campaign> campaigns = campaignSet.campaigns;
            // The final campaigns list for adapting.
            List<Campaign> campaignList = new ArrayList<Campaign>();

            // Prepare campaigns list
            AdUtils.prepareList(campaigns);

            if(fragment.getActivity() != null) {
                if(fragment.getActivity() instanceof MTGActivity) {
                    MTGActivity activity = (MTGActivity)fragment.getActivity();
                    // The activity's d is set on the first report, so only the first success sends
                    // the plain impression URL; later ones send it with "&imp=1" appended.
                    if( !activity.d) {
                        activity.d = true;
                        Campaign reserved = campaigns.get(0);
                        AdReporter.open(TabListFragment.e(fragment), reserved,
                                TabListFragment.f(fragment), reserved.impressionUrl, false, true);
                    } else {
                        Campaign reserved = campaigns.get(0);
                        String finalURL = StringConcat.append(new StringBuilder(), reserved.impressionUrl, "&imp=1");
                        AdReporter.open(TabListFragment.e(fragment), reserved,
                                TabListFragment.f(fragment), finalURL, false, true);
                    }

                }
            }

            // Tagging, filtering and list updates happen only when g and h are equal.
            if(TabListFragment.g(fragment) == TabListFragment.h(fragment) ){
                AdReporter adReporter = new AdReporter(AdManager.getInstance()
                        .context, TabListFragment.f(fragment));
                boolean needSave = false;
                // Every campaign gets setId from i's field a, even those filtered out below.
                for (Campaign ad : campaigns) {
                    // setId
                    ad.setId = TabListFragment.i(fragment).a;

                    boolean installed = AdUtils.isInstalled(AdManager.getInstance()
                            .context, ad.packageName);
                    // needSave lets saveRecords run once after the loop rather than per record;
                    // nothing is recorded while AdManager.records is null.
                    if (installed && AdManager.records != null) {
                        AdRecord record = new AdRecord(
                                ad.id,
                                ad.packageName
                        );
                        AdManager.records.add(record);
                        needSave = true;
                    }

                    // keep up to the fragment's limit, skipping ads of type 99
                    int limitNum = TabListFragment.i(fragment).g;
                    // An ad is kept while the list is below limit g, adType is not 99, and it has
                    // showMode 1, is not installed, or passes isTypeAllowed or isEligible; with g
                    // = 2 a third qualifying ad is dropped.
                    if (campaignList.size() < limitNum && ad.adType != 99
                            && (ad.showMode == 1 || !installed
                            || AdUtils.isTypeAllowed(ad) || AdUtils.isEligible(ad))) {
                        campaignList.add(ad);
                    }
                }
                if (needSave) {
                    AdManager.getInstance().saveRecords();
                }

                // With no list from j and k true, the filtered list becomes the initial data and
                // the method returns after l and m.
                if (TabListFragment.j(fragment) == null && TabListFragment.k(fragment)) {
                    TabListFragment.a(fragment, campaignList);
                    TabListFragment.l(fragment);
                    TabListFragment.m(fragment);
                    return;
                }
                if (TabListFragment.j(fragment) != null) {
                    TabListFragment.j(fragment).addAll(campaignList);
                    TabListFragment.b(fragment, campaignList);
                    TabListFragment.n(fragment).notifyDataSetChanged();
                }
            }
        } else {
            if(!TabListFragment.o(fragment)){
                TabListFragment.a(fragment, "Couldn't load Market.Please try again later.");
            } else {
                TabListFragment.p(fragment);
            }
        }
    }

    @Override
    public final void onFailed(int errorCode, String alertMsg) {
        if(fragment.C){
            return;
        }
        if (TabListFragment.b(fragment) != null) {
            TabListFragment.b(fragment).a();
        }
        TabListFragment.c(fragment);
        TabListFragment.d(fragment);
        // Messages appear only when g equals h: when o is false, errorCode -1 shows the market
        // text and other codes the network text; when o is true, -1 calls p and others show a
        // "Load failed" toast if e is non-null.
        if(TabListFragment.g(fragment) == TabListFragment.h(fragment) ){
            // First load
            if(!TabListFragment.o(fragment)){
                if(errorCode == -1){
                    TabListFragment.a(fragment, "Couldn't load Market.Please try again later.");
                } else {
                    TabListFragment.a(fragment, "Network unavailable,please check your network and try again.");
                }
            } else {
                if(errorCode == -1){
                    TabListFragment.p(fragment);
                } else if (null != TabListFragment.e(fragment)) {
                    Toast.makeText( TabListFragment.e(fragment).getApplicationContext(),
                            "Load failed", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
