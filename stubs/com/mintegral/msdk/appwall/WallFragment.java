/*
 * Stand-in for the Mintegral SDK's app-wall fragment (com.mintegral.msdk.appwall.WallFragment); only the members
 * the project calls.
 */
package com.mintegral.msdk.appwall;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import app.requester.AdRequester;

import com.mintegral.msdk.base.fragment.BaseFragment;

/**
 * App wall of an ad unit, or a page of the given type and address: the pager of its tabs, the tab asked for, the
 * campaign request its clicks run and the two download hooks, which count what reached them.
 */
public class WallFragment extends BaseFragment {
    public String unitId;
    public String type;
    public String url;
    /** The tab the pager is to show. */
    public int tab;
    public ViewPager pager;
    public Clicks clicks = new Clicks();
    public int failedDownloads;
    public int endedDownloads;

    public WallFragment(String unitId) {
        this.unitId = unitId;
    }

    public WallFragment(String type, String url) {
        this.type = type;
        this.url = url;
    }

    /** A download started from the wall failed. */
    public void b() {
        failedDownloads++;
    }

    /** A download started from the wall finished or was cancelled. */
    public void c() {
        endedDownloads++;
    }

    public static int a(WallFragment fragment) {
        return fragment.tab;
    }

    /** The pages of the pager, or null while there is no pager. */
    public static PagerAdapter b(WallFragment fragment) {
        return fragment.pager == null ? null : fragment.pager.getAdapter();
    }

    public static ViewPager c(WallFragment fragment) {
        return fragment.pager;
    }

    /** Called after the pager moved to the tab; the stand-in has no tab strip to update. */
    public static void d(WallFragment fragment) {
    }

    public static Clicks e(WallFragment fragment) {
        return fragment.clicks;
    }

    /** The wall's click handling: {@code j} is the campaign request it runs. */
    public static class Clicks {
        public AdRequester j;
    }
}
