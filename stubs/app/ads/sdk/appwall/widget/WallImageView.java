/*
 * Stand-in for `app.ads.sdk.appwall.widget.WallImageView`, the app wall's image view of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.ads.sdk.appwall.widget;

import android.content.Context;
import android.widget.ImageView;

/** An image of the app wall's tabs, a plain ImageView. */
public class WallImageView extends ImageView {
    public WallImageView(Context context) {
        super(context);
    }
}
