package app.appwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.activity.ActivityCloseListener;
import app.network.http.LocalServer;
import app.requester.AdRequester;
import app.sdk.controller.AdManager;
import app.util.CommonUtils;
import app.wall.adapter.AppWallAdapter;
import app.wall.widget.StarView;
import app.wall.widget.ZoomTextView;

import com.lib.ads.api.CampaignRecord;
import com.lib.ads.base.model.Campaign;
import com.lib.ads.base.model.CampaignSet;
import com.mintegral.msdk.activity.MTGCommonActivity;
import com.mintegral.msdk.appwall.ShuffleFragment;
import com.mintegral.msdk.appwall.TabListFragment;
import com.mintegral.msdk.appwall.WallFragment;
import com.mintegral.msdk.shell.MTGActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cun.ttn.rplx.uno.sys.R;

@RunWith(RobolectricTestRunner.class)
public class AppWallTest {
    static final String STAR = "src/main/res/drawable/mintegral_wall_star_sel.png";
    static final String PLAY = "https://play.google.com/store/apps/details?id=com.example.game";
    final LocalServer server = new LocalServer();
    Application app;

    public AppWallTest() throws Exception {
    }

    @Before
    public void startSdk() {
        app = RuntimeEnvironment.getApplication();
        AdManager.getInstance().context = app;
        AdManager.records.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static MTGActivity host(Fragment fragment) {
        MTGActivity activity = Robolectric.buildActivity(MTGActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "wall").commitNow();
        return activity;
    }

    static PagerAdapter pages(int count) {
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
    }

    /** The Play Store, the one app that opens market links. */
    void installStore() {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.package.name")), store);
    }

    void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    Campaign campaign(String id, int type, String pkg) {
        Campaign campaign = new Campaign();
        campaign.id = id;
        campaign.adType = type;
        campaign.packageName = pkg;
        campaign.impressionUrl = server.url("/imp?c=" + id);
        campaign.url = "http://127.0.0.1/click/" + id;
        return campaign;
    }

    static CampaignSet set(Campaign... campaigns) {
        CampaignSet set = new CampaignSet();
        set.campaigns = new ArrayList<>(Arrays.asList(campaigns));
        return set;
    }

    @Test
    public void wallHostClosesStopsItsRequestHearsDownloadsAndMovesThePager() {
        WallFragment wall = (WallFragment) CommonUtils.createFragment(Map.of("unit_id", "u1"));
        MTGActivity activity = host(wall);
        wall.pager = new ViewPager(activity);
        wall.pager.setAdapter(pages(3));
        wall.clicks.j = new AdRequester(activity, true);

        wall.tab = 2;
        new WallPageSelectTask(wall).run();
        assertEquals(2, wall.pager.getCurrentItem());
        wall.tab = 1;
        new WallScrollTask(wall).run();
        assertEquals(1, wall.pager.getCurrentItem());
        new WallDismissListener(wall).onDismiss(null);
        assertFalse(wall.clicks.j.active);
        WallDownloadListener downloads = new WallDownloadListener(wall);
        downloads.onFail(new CampaignRecord(), "disk full");
        downloads.onFinish(new CampaignRecord(), "done");
        assertEquals(1, wall.failedDownloads);
        assertEquals(1, wall.endedDownloads);
        assertFalse(downloads.canCancel());
        new WallCloseClickListener(wall).onClick(null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTabOutsideThePagerLeavesIt() {
        WallFragment wall = (WallFragment) CommonUtils.createFragment(Map.of("unit_id", "u1"));
        host(wall);
        wall.pager = new ViewPager(wall.getActivity());
        wall.pager.setAdapter(pages(3));
        wall.pager.setCurrentItem(1);

        for (int tab : new int[] {3, 0}) {
            wall.tab = tab;
            new WallPageSelectTask(wall).run();
            new WallScrollTask(wall).run();
            assertEquals(1, wall.pager.getCurrentItem());
        }
    }

    @Test
    public void webPagesOpenStoreLinksInThePlayStoreAndClose() {
        installStore();
        WallFragment page = (WallFragment) CommonUtils.createFragment(Map.of("type", "webview", "msg", "http://127.0.0.1/page"));
        MTGActivity wallActivity = host(page);
        new WallCallback(page).onPageLoaded(PLAY);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.example.game", opened.getDataString());
        assertEquals("com.android.vending", opened.getPackage());
        assertTrue(wallActivity.isFinishing());

        MTGCommonActivity common = Robolectric.buildActivity(MTGCommonActivity.class).setup().get();
        assertFalse(new ActivityCloseListener(common).shouldOverrideUrl("market://details?id=com.example.chat"));
        assertEquals("market://details?id=com.example.chat", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(common.isFinishing());

        WallFragment closing = (WallFragment) CommonUtils.createFragment(Map.of("type", "webview", "msg", "http://127.0.0.1/page"));
        MTGActivity closed = host(closing);
        new WallCallback(closing).onClose();
        MTGCommonActivity commonClosed = Robolectric.buildActivity(MTGCommonActivity.class).setup().get();
        new ActivityCloseListener(commonClosed).onClose();
        assertTrue(closed.isFinishing());
        assertTrue(commonClosed.isFinishing());
    }

    @Test
    public void otherLinksOrNoStoreKeepThePageOpen() {
        WallFragment page = (WallFragment) CommonUtils.createFragment(Map.of("type", "webview", "msg", "http://127.0.0.1/page"));
        MTGActivity activity = host(page);
        MTGCommonActivity common = Robolectric.buildActivity(MTGCommonActivity.class).setup().get();

        new WallCallback(page).onPageLoaded(PLAY);
        new ActivityCloseListener(common).shouldOverrideUrl(PLAY);
        installStore();
        new WallCallback(page).onPageLoaded("http://127.0.0.1/offer");
        new ActivityCloseListener(common).shouldOverrideUrl("http://127.0.0.1/offer");

        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertFalse(common.isFinishing());
    }

    @Test
    public void aLoadedTabListsTheKeptCampaignsRecordsInstalledAppsAndReportsTheImpression() throws Exception {
        server.answer("/imp", 200, "ok");
        install("com.example.have");
        TabListFragment tab = new TabListFragment();
        tab.unitId = "u1";
        tab.settings.a = "set9";
        tab.settings.g = 2;
        MTGActivity activity = host(tab);
        Campaign first = campaign("c1", 0, "com.example.one");
        Campaign fourth = campaign("c4", 0, "com.example.four");

        new TabLoadCallback(tab).onSuccess(set(first, campaign("c2", 99, "com.example.two"),
                campaign("c3", 0, "com.example.have"), fourth, campaign("c5", 0, "com.example.five")));
        LocalServer.Received impression = server.take();

        assertEquals(List.of(first, fourth), tab.campaigns);
        assertTrue(tab.listShown);
        assertEquals("set9", fourth.setId);
        assertEquals(1, AdManager.records.size());
        assertEquals("c3", AdManager.records.get(0).id);
        JSONArray saved = new JSONArray(app.getSharedPreferences("sdk_records", Context.MODE_PRIVATE).getString("records", null));
        assertEquals("com.example.have", saved.getJSONObject(0).getString("package"));
        assertEquals("/imp", impression.path);
        assertEquals("c=c1", impression.query);

        TabListFragment next = new TabListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(next, "next").commitNow();
        new TabLoadCallback(next).onSuccess(set(campaign("c6", 0, "com.example.six")));
        assertEquals("c=c6&imp=1", server.take().query);
    }

    @Test
    public void aTabWithoutCampaignsShowsWhyAndAnotherTabsAnswerChangesNothing() throws Exception {
        TabListFragment tab = new TabListFragment();
        host(tab);

        new TabLoadCallback(tab).onSuccess(new CampaignSet());
        assertEquals("Couldn't load Market.Please try again later.", tab.message);
        new TabLoadCallback(tab).onFailed(-2, "timeout");
        assertEquals("Network unavailable,please check your network and try again.", tab.message);
        new TabLoadCallback(tab).onFailed(-1, "no fill");
        assertEquals("Couldn't load Market.Please try again later.", tab.message);

        install("com.example.have");
        tab.loadedTab = 1;
        tab.message = null;
        new TabLoadCallback(tab).onSuccess(set(campaign("c3", 0, "com.example.have")));
        new TabLoadCallback(tab).onFailed(-2, "timeout");
        assertNull(tab.campaigns);
        assertNull(tab.message);
        assertTrue(AdManager.records.isEmpty());
    }

    @Test
    public void tabListTaskOffersTheFirstListableCampaignWithALinkOrAsksForTheNextTab() {
        install("com.example.have");
        TabListFragment tab = new TabListFragment();
        host(tab);
        Campaign listable = campaign("c3", 0, "com.example.three");
        LinkedList<Integer> queue = new LinkedList<>(List.of(4, 5));
        TabListTask task = new TabListTask(tab, queue, null);

        task.onSuccess(set(null, campaign("c1", 99, "com.example.one"), campaign("c2", 0, "com.example.have"), listable));
        assertSame(listable, tab.offered);
        task.onFailed(-1, "no fill");
        assertEquals(4, tab.nextTab);
        assertEquals(List.of(5), queue);

        TabListFragment noLink = new TabListFragment();
        host(noLink);
        Campaign linkless = campaign("c7", 0, "com.example.seven");
        linkless.url = "";
        new TabListTask(noLink, new LinkedList<>(), null).onSuccess(set(linkless, listable));
        new TabListTask(noLink, new LinkedList<>(), null).onFailed(-1, "no fill");
        assertNull(noLink.offered);
        assertEquals(-1, noLink.nextTab);
    }

    List<Campaign> rows(int count) {
        List<Campaign> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Campaign row = campaign("r" + i, 0, "com.example.r" + i);
            row.title = "Game " + i;
            row.rating = 3.2;
            row.iconUrl = server.url("/icon" + i + ".png");
            rows.add(row);
        }
        return rows;
    }

    @Test
    public void wallRowsShowTheCampaignWithItsStarsAndIconAndTapsReachTheTab() throws Exception {
        server.answers.put("/icon1.png", new LocalServer.Answer(200, Files.readAllBytes(Paths.get(STAR)), "Content-Type", "image/png"));
        TabListFragment tab = new TabListFragment();
        Activity activity = host(tab);
        List<Campaign> campaigns = rows(2);
        campaigns.get(1).description = "Race the clock";
        campaigns.get(1).status = "Free";
        AppWallAdapter adapter = new AppWallAdapter(activity, campaigns, 0);
        adapter.listener = new TabMarketListener(tab);

        ViewGroup row = (ViewGroup) adapter.getView(1, null, null);
        assertEquals("/icon1.png", server.take().path);
        ImageView icon = (ImageView) row.getChildAt(0);
        assertTrue(LocalServer.await(() -> ((BitmapDrawable) icon.getDrawable()).getBitmap() != null));
        row.performClick();

        assertEquals(24, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
        assertEquals("INSTALL", ((TextView) row.getChildAt(1)).getText().toString());
        LinearLayout text = (LinearLayout) row.getChildAt(2);
        assertEquals("Game 1", ((TextView) text.getChildAt(0)).getText().toString());
        assertEquals("Race the clock", ((TextView) text.getChildAt(2)).getText().toString());
        assertEquals("Free", ((TextView) text.getChildAt(3)).getText().toString());
        LinearLayout stars = (LinearLayout) text.getChildAt(1);
        assertEquals(5, stars.getChildCount());
        for (int i = 0; i < 5; i++) {
            int star = i < 4 ? R.drawable.mintegral_wall_star_sel : R.drawable.mintegral_wall_star_nor;
            assertEquals(star, shadowOf(((StarView) stars.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        assertEquals("D", tab.openedKind);
        assertEquals(1, tab.openedPosition);
        assertSame(campaigns.get(1), tab.opened);
    }

    /**
     * A wall list of the given rows with its footer, laid out tall enough to show them all, on which the user stops
     * scrolling.
     */
    BottomLoadListView stopOn(TabListFragment tab, int rows, int footer) {
        BottomLoadListView list = new BottomLoadListView(tab.getActivity());
        list.setBottomView(new TextView(tab.getActivity()));
        list.getBottomView().setVisibility(footer);
        list.setOnScroolBottomListener(new WallAdapterHolder(tab));
        list.setAdapter(new AppWallAdapter(tab.getActivity(), rows(rows), 0));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        new ScrollLoadListener(list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        return list;
    }

    @Test
    public void aLongListStoppedOnItsLastRowShowsTheFooterAndAsksForTheNextPage() {
        TabListFragment tab = new TabListFragment();
        host(tab);
        tab.settings.f = 1;

        BottomLoadListView list = stopOn(tab, 7, View.GONE);

        assertEquals(View.VISIBLE, list.getBottomView().getVisibility());
        assertEquals(1, tab.pageRequests);
    }

    @Test
    public void aShortListAShownFooterOrALastPageAskNothing() {
        TabListFragment tab = new TabListFragment();
        host(tab);
        tab.settings.f = 1;

        assertEquals(View.GONE, stopOn(tab, 5, View.GONE).getBottomView().getVisibility());
        stopOn(tab, 7, View.VISIBLE);
        tab.settings.f = 0;
        assertEquals(View.VISIBLE, stopOn(tab, 7, View.GONE).getBottomView().getVisibility());
        assertEquals(0, tab.pageRequests);
    }

    @Test
    public void shuffleClicksReachThePageAndLoadedImagesAreShown() {
        ShuffleFragment shuffle = (ShuffleFragment) CommonUtils.createFragment(Map.of("type", "shuffle", "unit_id", "u1"));
        Activity activity = host(shuffle);
        shuffle.iconView = new ImageView(activity);
        shuffle.imageView = new ImageView(activity);
        shuffle.refreshView = new Button(activity);
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Bitmap image = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);

        new ShuffleClickListener(shuffle).onClick(shuffle.iconView);
        new ShuffleRefreshListener(shuffle).onClick(shuffle.refreshView);
        assertEquals(2, shuffle.requests);
        assertFalse(shuffle.refreshView.isClickable());
        new ShuffleBitmapCallback(shuffle).onImageLoaded(icon, "http://127.0.0.1/icon.png");
        new ShuffleImageCallback(shuffle).onImageLoaded(image, "http://127.0.0.1/image.png");

        assertSame(icon, ((BitmapDrawable) shuffle.iconView.getDrawable()).getBitmap());
        assertSame(image, ((BitmapDrawable) shuffle.imageView.getDrawable()).getBitmap());
        assertTrue(shuffle.refreshView.isClickable());
    }

    static float size(ZoomTextView view) {
        RelativeSizeSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.length(), RelativeSizeSpan.class);
        return spans[0].getSizeChange();
    }

    @Test
    public void zoomTextPulsesEveryHalfSecondUntilStopped() {
        ZoomTextView text = new ZoomTextView(app);
        text.setText("Boost");

        text.setZoom(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1.0f, size(text), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1.2f, size(text), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1.0f, size(text), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        text.setZoom(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));

        assertEquals(1.2f, size(text), 0f);
    }
}
