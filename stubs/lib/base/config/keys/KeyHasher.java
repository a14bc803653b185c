/*
 * Stand-in for `lib.base.config.keys.KeyHasher`, the consent value helpers of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package lib.base.config.keys;

import lib.ads.app.common.controller.authority.AuthorityChecker;
import lib.ads.app.common.data.store.AuthorityData;

/**
 * Puts consent values into a set, and reads the stored ones from the consent store of
 * {@link AuthorityChecker}, where a key never answered reads as "".
 */
public class KeyHasher {

    /** Puts {@code value} as text under {@code key} and hands the set back. */
    public static AuthorityData append(int value, AuthorityData data, String key) {
        return data.put(key, String.valueOf(value));
    }

    public static boolean equalsValue(String key, String value) {
        return value.equals(AuthorityChecker.prefs().getString(key, ""));
    }

    /** The stored value as a number; 0 when it is none. */
    public static int getInt(String key) {
        try {
            return Integer.parseInt(AuthorityChecker.prefs().getString(key, ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
