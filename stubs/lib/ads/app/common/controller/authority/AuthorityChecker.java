/*
 * Stand-in for `lib.ads.app.common.controller.authority.AuthorityChecker`, the consent store of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package lib.ads.app.common.controller.authority;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.optimize.framework.HSApplication;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The user's consent to each kind of data use, kept in the app's shared preferences "authority" as "1"
 * (given) or "0" (also named app.sdk.core.base.controller.authority.AuthorityChecker and c.l.a.d.d.a.b_2
 * in the project's files). A kind the user never answered counts as not given.
 */
public class AuthorityChecker {
    private static AuthorityChecker instance;

    /** The consent status the SDK was given; none here until set. */
    public AuthorityInfo authorityInfo;

    public static synchronized AuthorityChecker getInstance() {
        if (instance == null) {
            instance = new AuthorityChecker();
        }
        return instance;
    }

    public static boolean hasAuthority(String key) {
        return "1".equals(prefs().getString(key, null));
    }

    /**
     * Stores each key of the JSON object with its value.
     */
    public void saveAuthority(String json) {
        try {
            JSONObject settings = new JSONObject(json);
            SharedPreferences.Editor editor = prefs().edit();
            for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                String key = keys.next();
                editor.putString(key, settings.getString(key));
            }
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static SharedPreferences prefs() {
        return HSApplication.context.getSharedPreferences("authority", Context.MODE_PRIVATE);
    }
}
