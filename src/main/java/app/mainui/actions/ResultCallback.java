/*
 * Receives arguments, a result code and shared views, such as 101 from ShowContentRunnable.
 */
package app.mainui.actions;

import android.os.Bundle;
import android.view.View;

import java.util.List;

public interface ResultCallback {
    void onResultReady(Bundle args, int resultCode, List<View> sharedElements);
}
