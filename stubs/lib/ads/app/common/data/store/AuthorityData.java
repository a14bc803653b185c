/*
 * Stand-in for `lib.ads.app.common.data.store.AuthorityData`, a consent key/value set of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package lib.ads.app.common.data.store;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Consent values by key, in the order they were put.
 */
public class AuthorityData {
    public final Map<String, String> values = new LinkedHashMap<>();

    public static AuthorityData create() {
        return new AuthorityData();
    }

    public AuthorityData put(String key, String value) {
        values.put(key, value);
        return this;
    }
}
