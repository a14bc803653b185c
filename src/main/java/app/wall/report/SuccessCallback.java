/*
 * Handler given to the report POST; it discards the response text and, on failure, only reads the
 * report tag when verbose debugging is on.
 */
package app.wall.report;

import app.sdk.network.request.post.StringResponseHandler;
import lib.ads.sdk.base.utils.DebugFlags;

public final class SuccessCallback extends StringResponseHandler {
  public SuccessCallback(ReportContext reportContext) {
  }

  @Override
  public final void onFailure(String message) {
    if (DebugFlags.verbose) {
      String tag = ReportContext.TAG;
    }
  }

  @Override
  public final void onResult(String response) {
  }
}
