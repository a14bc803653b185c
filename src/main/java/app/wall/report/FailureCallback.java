/*
 * Response handler for report posts that ignores both outcomes; on failure it only reads the
 * report tag when verbose debugging is on.
 */
package app.wall.report;

import app.sdk.network.request.post.StringResponseHandler;
import lib.ads.sdk.base.utils.DebugFlags;

public final class FailureCallback extends StringResponseHandler {
  public FailureCallback(ReportContext reportContext) {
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
