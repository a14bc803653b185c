/*
 * Stand-in for the Mintegral SDK's app-wall tab fragment (com.mintegral.msdk.appwall.TabListFragment); only the
 * members the project calls.
 */
package com.mintegral.msdk.appwall;

import android.content.Context;
import android.widget.BaseAdapter;

import com.lib.ads.api.CampaignRecord;
import com.lib.ads.base.model.Campaign;
import com.mintegral.msdk.base.fragment.BaseFragment;

import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * One tab of the app wall: the campaigns it lists, the message it shows instead, and what the wall's callbacks hand
 * back to it (the campaign offered, the campaign opened with its kind and row, the next tab and the next page asked
 * for). A load result changes the list only while {@link #tab} is the tab that was loaded ({@link #loadedTab}).
 */
public class TabListFragment extends BaseFragment {
    /** Set once the tab is closed: results that come later are dropped. */
    public boolean C;
    public String unitId;
    public int tab;
    public int loadedTab;
    public Settings settings = new Settings();
    public List<Campaign> campaigns;
    /** Whether the list is still to be made, and whether it is shown. */
    public boolean firstPage = true;
    public boolean listShown;
    public BaseAdapter adapter;
    public Loading loading;
    public String message;
    public CampaignRecord offered;
    public Campaign opened;
    public String openedKind;
    public int openedPosition = -1;
    public int nextTab = -1;
    public int pageRequests;

    public static void a(TabListFragment fragment) {
    }

    public static Loading b(TabListFragment fragment) {
        return fragment.loading;
    }

    public static Context e(TabListFragment fragment) {
        return fragment.getActivity();
    }

    public static String f(TabListFragment fragment) {
        return fragment.unitId;
    }

    public static int g(TabListFragment fragment) {
        return fragment.tab;
    }

    public static int h(TabListFragment fragment) {
        return fragment.loadedTab;
    }

    public static Settings i(TabListFragment fragment) {
        return fragment.settings;
    }

    public static List<Campaign> j(TabListFragment fragment) {
        return fragment.campaigns;
    }

    public static boolean k(TabListFragment fragment) {
        return fragment.firstPage;
    }

    public static boolean o(TabListFragment fragment) {
        return fragment.listShown;
    }

    public static void a(TabListFragment fragment, List<Campaign> campaigns) {
        fragment.campaigns = campaigns;
    }

    /** Shows the list made from the campaigns. */
    public static void m(TabListFragment fragment) {
        fragment.listShown = true;
    }

    public static BaseAdapter n(TabListFragment fragment) {
        return fragment.adapter;
    }

    /** Shows a message instead of the list. */
    public static void a(TabListFragment fragment, String message) {
        fragment.message = message;
    }

    public static void a(TabListFragment fragment, CampaignRecord offered) {
        fragment.offered = offered;
    }

    /** Opens a campaign of the tab: the kind of place it was tapped in ("A" to "D") and its row. */
    public static void a(TabListFragment fragment, String unitId, String kind, int position, String setId, Campaign campaign) {
        fragment.openedKind = kind;
        fragment.openedPosition = position;
        fragment.opened = campaign;
    }

    /** Asks for the next page of the list. */
    public static void t(TabListFragment fragment) {
        fragment.pageRequests++;
    }

    /** Loads the given tab next; the queue holds the tabs after it. */
    public void a(Queue queue, int tab, int tabType, Map map) {
        nextTab = tab;
    }

    // Steps of the SDK's own screen (clean-up, list and footer updates, refresh) that the stand-in does not make.

    public static void b(TabListFragment fragment, List<Campaign> campaigns) {
    }

    public static void c(TabListFragment fragment) {
    }

    public static void d(TabListFragment fragment) {
    }

    public static void l(TabListFragment fragment) {
    }

    public static void p(TabListFragment fragment) {
    }

    public static void q(TabListFragment fragment) {
    }

    public static void r(TabListFragment fragment) {
    }

    public static void s(TabListFragment fragment) {
    }

    /** The tab's settings: its set id {@code a}, whether it has more pages {@code f}, the most campaigns it lists
     * {@code g}, and its unit {@code e}. */
    public static class Settings {
        public String a;
        public int f;
        public int g;
        public Unit e = new Unit();
    }

    /** A unit of the wall: its id {@code a}. */
    public static class Unit {
        public String a;
    }

    /** The tab's loading indicator; {@code a()} hides it. */
    public static class Loading {
        public boolean shown = true;

        public void a() {
            shown = false;
        }
    }
}
