/*
 * Stand-in for `app.requester.AdRequester`, the campaign requester of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.requester;

/**
 * A campaign request of the SDK (also named app.ads.sdk.request.AdRequester in the SDK's files); {@link #active}
 * while it runs.
 */
public class AdRequester {
    public boolean active;
}
