/*
 * Forwards AdMob ad callbacks to the presenter: a failed load goes to onLoadFailed, and an opened
 * ad is counted as a click through reportClick.
 */
package ads.display;

import com.google.android.gms.ads.AdListener;

public class AdEventForwarder extends AdListener {

  public final AdmobNativeAdPresenter presenter;

  public AdEventForwarder(AdmobNativeAdPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onAdFailedToLoad(int error) {
    presenter.onLoadFailed();
  }

  @Override
  public void onAdOpened() {
    presenter.reportClick();
  }

}
