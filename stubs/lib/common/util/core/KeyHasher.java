/*
 * Stand-in for `lib.common.util.core.KeyHasher`, a logger of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package lib.common.util.core;

import lib.ads.sdk.base.utils.DebugFlags;

/**
 * Writes a message and its value to the log when the debug switch is on.
 */
public class KeyHasher {
    public static void log(String message, String value) {
        DebugFlags.d("KeyHasher", message + value);
    }
}
