/*
 * A handler that turns the zoom tasks' messages into the next scheduled step. Message 1 schedules
 * an enlarge and message 2 a reset; other codes are ignored.
 */
package app.wall.widget;

import android.os.Handler;
import android.os.Message;

public final class ZoomTextHandler extends Handler {
  public final ZoomTextView textView;

  public ZoomTextHandler(ZoomTextView textView) {
    this.textView = textView;
  }

  // Alternates between the enlarged and the normal text size.
  @Override
  public final void handleMessage(Message message) {
    switch (message.what) {
      case 1:
        this.textView.applyZoom();
        break;
      case 2:
        this.textView.resetZoom();
        break;
    }
  }
}
