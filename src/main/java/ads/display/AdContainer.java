/*
 * Runs one ad slot. buildSourceList filters the configured ad units by remote switches and orders
 * them, and refill then loads them one at a time, preferring any unit with a fresh cache entry.
 * loadSource picks a presenter class by network, wires it to this container, and either takes the
 * cached ad or starts a request. Presenters come back through registerImpression, where the
 * highest-ordered ad renders and earlier ones are hidden. The Listener supplies layout hints and
 * receives callbacks. refill needs sources to be built first, since it reads the list without a
 * null check.
 */
package ads.display;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdIds;
import app.ads2.RemoteConfig;
import app.system.BuildFlags;
import app.system.DeviceUtils;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import satine.milk.retina.OApplication;

public class AdContainer {

    /**
     * Callback and layout-hint base for one container. Subclasses override the defaults, and
     * container is filled in by the view constructor before any callback can use it.
     */
    public abstract static class Listener {
        public AdContainer container;
        public boolean fromCache;

        public void onClicked(String network) {
            if (BuildFlags.isDebug) {
                String message = "[AD]::clicked->" + network;
            }
            // With autoRefill on, which both constructors set, every reported click starts another
            // refill of the slot.
            if (container.autoRefill) {
                this.container.refill();
            }
        }

        public void onImpressed(String network) {
            if (BuildFlags.isDebug) {
                String message = "[AD]::doImpression->" + network;
            }
        }

        public void onLoadFailed(String network) {
            if (BuildFlags.isDebug) {
                StringBuilder sb;
                if (this.container.preloadMode) {
                    if (!BuildFlags.isDebug) {
                        return;
                    }
                    sb = new StringBuilder();
                    sb.append("[AD]::preload->failed ");
                } else {
                    sb = new StringBuilder();
                    sb.append("[AD]::load failed->");
                }
                sb.append(network).toString();
            }
        }

        /**
         * Picks the label in priority order: preload mode first, then fromCache, then a plain
         * load.
         */
        public void onLoaded(String network) {
            if (BuildFlags.isDebug) {
                StringBuilder sb;
                if (this.container.preloadMode) {
                    if (!BuildFlags.isDebug) {
                        return;
                    }
                    sb = new StringBuilder();
                    sb.append("[AD]::preload->OK ");
                } else if (this.fromCache) {
                    sb = new StringBuilder();
                    sb.append("[AD]::loaded from cache->");
                } else {
                    sb = new StringBuilder();
                    sb.append("[AD]::loaded->");
                }
                sb.append(network).toString();
            }
        }

        public boolean isSticky() {
            return false;
        }

        /**
         * Subtracted from the screen width when InMobiNativeAd sizes its media view.
         */
        public int getWidthOffset() {
            return 0;
        }

        public int getPreferredLayoutRes() {
            return -1;
        }

        public int getLayoutRes() {
            return -1;
        }


        /**
         * InMobiNativeAd's compact layout uses this value directly as a pixel height.
         */
        public int getDefaultHeight() {
            return DeviceUtils.dpToPixels(64);
        }

        public int getSlot() {
            return -1;
        }

        public void onDestroy() {
        }
    }

    public Context context;
    public ViewGroup container;
    public Listener listener;
    public ViewGroup rootLayout;

    public List<AdUnit> sources;
    public List<AbstractNativeAd> ads;
    /**
     * Presenters whose load is still out; a failed load refills only when this is empty. Nothing
     * adds to it, as refill starts one load at a time.
     */
    public List<AbstractNativeAd> pendingLoaders = new ArrayList<>();
    public boolean autoRefill;

    public int adCount;
    public boolean preloadMode;
    public boolean done;

    public boolean compact;

    /**
     * Leaves container, rootLayout and listener null. loadSource reads rootLayout only when
     * preloadMode is false, and registerImpression does nothing in preload mode.
     */
    public AdContainer() {
        this.ads = new ArrayList();
        this.autoRefill = true;
        this.context = OApplication.application;
    }

    /**
     * root must be a ViewGroup that contains layout_ad_root. The listener is bound back to
     * this container.
     */
    public AdContainer(View root, Listener adListener) {
        this.ads = new ArrayList();
        this.autoRefill = true;
        this.context = root.getContext();
        this.container = (ViewGroup) root;
        this.rootLayout = root.findViewById(AdIds.layout_ad_root);
        this.listener = adListener;
        this.listener.container = this;
        this.rootLayout.setOnClickListener(new ContainerClickListener(this));
    }

    /**
     * Replaces any earlier list rather than adding to it. Because && binds tighter than ||, each
     * network is tested only against its own switch. Units of any other network, including "dap",
     * are never added.
     */
    public void buildSourceList(List<AdUnit> adUnits) {
        this.sources = new ArrayList();
        for (AdUnit adUnit : adUnits) {
            String network = adUnit.network;

            Integer maxRequestCount = RemoteConfig.getObject("maxfbk_rqcnt", 30);
            // Facebook also needs the counter stored under "tod_fbscreq_cnt" to be below
            // maxfbk_rqcnt. With the default limit of 30, a count of 30 drops every facebook unit.
            if (adUnit.network.equals("facebook")
                    && CommonUtils.getIntPref("tod_fbscreq_cnt", 0) < maxRequestCount && RemoteConfig.getObject("audienests", true)
                    || network.equals("mobivista") && RemoteConfig.getObject("mobistasts", true)
                    || network.equals("inmobi") && RemoteConfig.getObject("inmobists", false)
                    || network.equals("admob") && RemoteConfig.getObject("googlests", true)) {
                insertSource(this.sources, adUnit, network);
            }
        }
    }

    /**
     * A unit whose network equals supply_form goes to index 1 when the list is not empty. Example:
     * [facebook, admob] plus an inmobi unit, with supply_form "inmobi", gives [facebook, inmobi,
     * admob]. A second inmobi unit would then land ahead of the first.
     */
    public final void insertSource(List<AdUnit> sources, AdUnit adUnit, String network) {
        String supplyForm = RemoteConfig.getObject("supply_form", "");
        if (network.equals(supplyForm) && !sources.isEmpty()) {
            sources.add(1, adUnit);
        } else {
            sources.add(adUnit);
        }
    }

    public void refill() {
        if (!this.sources.isEmpty()) {
            // The two scans can disagree: an entry that expires between them makes
            // findCachedSource return null, and the code falls through to a fresh request. A
            // cached unit is loaded without being removed from sources.
            if (AdCache.instance.hasCachedSource(this.sources)) {
                AdUnit cacheSource = AdCache.instance.findCachedSource(this.sources);
                if (cacheSource != null) {
                    loadSource(cacheSource);
                    return;
                }
            }
            // Without a cached ad, request at most one new source per call.
            int i = 0;
            // Once any ad has registered an impression, ads is no longer empty and refill only
            // serves cached units. Each unit removed here is never tried again by this container.
            while (this.ads.isEmpty() && !this.sources.isEmpty() && i < 1) {
                i++;
                AdUnit source;
                synchronized (this.sources) {
                    source = this.sources.remove(0);
                }
                loadSource(source);
            }
        }
    }

    public final void loadSource(AdUnit source) {
        if (BuildFlags.isDebug) {
            String message = "[AD]::try load " + source.network + "," + source.asString();
        }
        AbstractNativeAd presenter;
        switch (source.network) {
            case "dap":
                presenter = new DapAd();
                break;
            case "facebook":
                presenter = new FacebookNativeAdPresenter();
                break;
            case "admob":
                presenter = new AdmobNativeAdPresenter();
                break;
            case "mobivista":
                presenter = new MobivistaNativeAd();
                break;
            case "inmobi":
                presenter = new InMobiNativeAd();
                break;
            // An unknown network returns before any presenter is made, so adCount does not
            // advance.
            default:
                return;
        }
        // In preload mode the presenter gets no view to draw into, because only the load and cache
        // steps matter there.
        if (!this.preloadMode) {
            presenter.adContainer = (ViewGroup) this.rootLayout.findViewById(AdIds.advert_content_wrapper);
        }
        ViewGroup container = this.container;
        presenter.configKey = source.placementId;
        // adCount gives each presenter a rising order number.
        presenter.order = this.adCount++;
        presenter.context = context;
        presenter.config = this;
        presenter.adIdSource = source;
        // The cache key is the network plus adIdSource.asString().
        presenter.network = source.network;
        // Repeats the freshness check for the chosen unit. An entry that has expired since refill
        // checked is deleted here, and a network request is made instead.
        if (AdCache.instance.isFresh(presenter.network, presenter.adIdSource.asString())) {
            presenter.loadFromCache();
        } else {
            presenter.requestAd();
        }
    }

    /**
     * In preload mode the ad is not even recorded. Otherwise the ad joins ads before the scan, so
     * it stays listed even when rejected. Example: ads with orders [0, 2] and a new ad of order 1:
     * order 0 is hidden, then order 2 stops the scan, and the new ad is not rendered. Ads hidden
     * before the stop stay hidden.
     */
    public void registerImpression(AbstractNativeAd ad) {
        if (!this.preloadMode) {
            int order = ad.order;
            boolean acceptable = true;
            ads.add(ad);
            Iterator iterator = this.ads.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                AbstractNativeAd next = (AbstractNativeAd) iterator.next();
                if (next != null && !ad.equals(next)) {
                    // A later source (higher order) hides the ads shown before it.
                    if (order > next.order) {
                        next.hide();
                    } else {
                        acceptable = false;
                        break;
                    }
                }
            }
            if (acceptable) {
                ad.render();
            } else if (BuildFlags.isDebug) {
                String message = "[AD]::ignore impression:" + ad.network;
            }
        }
    }

    public boolean isDone() {
        return this.done;
    }

    public void markDone() {
        this.done = true;
    }
}
