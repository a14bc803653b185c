/*
 * Stand-in for `app.sdk.core.offer.loader.ReportResultHandler`, a report result handler of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.sdk.core.offer.loader;

import app.sdk.core.reward.callback.ResultHandler;

import lib.ads.app.reward.handler.AdHandle;

/**
 * Hears report data for one reward video ad handle.
 */
public class ReportResultHandler implements ResultHandler {
    public final AdHandle handle;

    public ReportResultHandler(AdHandle handle) {
        this.handle = handle;
    }
}
