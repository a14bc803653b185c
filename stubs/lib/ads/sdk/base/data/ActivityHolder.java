/*
 * Stand-in for `lib.ads.sdk.base.data.ActivityHolder`, the storage holder of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package lib.ads.sdk.base.data;

import android.content.Context;

/**
 * The app context that the SDK's stores open their data with (also named app.sdk.storage, app.ads.sdk.base.storage
 * and c.l.a.d.b ActivityHolder in the SDK's files).
 */
public class ActivityHolder {
    public final Context context;

    public ActivityHolder(Context context) {
        this.context = context;
    }

    public static ActivityHolder getInstance(Context context) {
        return new ActivityHolder(context.getApplicationContext());
    }
}
