package app.adconfig;

import ads.display.AdUnit;

import java.util.List;

/**
 * Helpers for the ad unit lists that an AdContainer loads from.
 */
public class AdUnitLists {
    /** Appends the unit of the network, config key and default ad id to the list. */
    public static void addUnit(String network, String placementId, String adId, List<AdUnit> units) {
        units.add(new AdUnit(network, placementId, adId));
    }
}
