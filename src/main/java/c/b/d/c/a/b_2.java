package c.b.d.c.a;

import com.android.phone.common.HSAppUsageInfo;

import usage.scan.AppUsageScanner;

import java.util.List;

/**
 * The app-usage scanner under its other name; its callback a_2 is AppUsageScanner.Callback with the methods named a.
 */
public class b_2 extends AppUsageScanner {

    public interface a_2 extends AppUsageScanner.Callback {
        /** The apps found. */
        void a(List<HSAppUsageInfo> apps);

        /** The scan failed. */
        void a(int errorCode, String errorMsg);

        @Override
        default void onSucceeded(List<HSAppUsageInfo> result) {
            a(result);
        }

        @Override
        default void onFailed(int errorCode, String errorMsg) {
            a(errorCode, errorMsg);
        }
    }
}
