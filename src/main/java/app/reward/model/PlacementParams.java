/*
 * Value built by PlacementConfig.parseList from a params object's appId and placementId strings.
 */
package app.reward.model;

public final class PlacementParams {
    public PlacementParams(String appId, String placementId) {
    }
}
