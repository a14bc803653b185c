/*
 * Marks the ad body TextView in the given view as selected, if the view has one; the Facebook
 * presenter schedules it one second after binding the body text.
 */
package ads.display;

import android.view.View;
import android.widget.TextView;

import app.ads.AdIds;

public class BodyTextSelector implements Runnable {
  public final View view;

  public BodyTextSelector(FacebookNativeAdPresenter facebookAdPresenter, View view) {
    this.view = view;
  }

  @Override
  public void run() {
    TextView descriptionText = (TextView) view.findViewById(AdIds.nativeAdBody);
    if(descriptionText != null) {
      descriptionText.setSelected(true);
    }
  }
}
