/*
 * Stand-in for `com.lib.ads.feed.log.ErrorLogger`, the error log of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.feed.log;

import lib.ads.sdk.base.utils.DebugFlags;

/**
 * Writes an error to the log when the debug switch is on.
 */
public class ErrorLogger {
    public static void log(Throwable t) {
        DebugFlags.e("ErrorLogger", String.valueOf(t.getMessage()), t);
    }
}
