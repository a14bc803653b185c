package satine.milk.retina;

import android.app.Application;
import android.content.Context;

/**
 * The running application, published by PowerfulApplication in the main process.
 */
public class OApplication {
    public static Application application;

    public static Context context;
}
