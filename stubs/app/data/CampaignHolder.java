/*
 * Stand-in for `app.data.CampaignHolder`, a marker type of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.data;

/**
 * Marks an object that carries campaigns (the rover's CampaignList); it declares nothing.
 */
public interface CampaignHolder {
}
