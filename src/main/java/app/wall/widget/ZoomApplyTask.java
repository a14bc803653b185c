/*
 * Runnable that redraws a ZoomTextView's current text enlarged and widened by the view's scale,
 * then sends message 2 to its handler. It rebuilds the styled text from plain text, so earlier
 * spans are dropped. It then sets a RelativeSizeSpan and a ScaleXSpan across the whole text and
 * puts the result back into the view.
 */
package app.wall.widget;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;

public final class ZoomApplyTask implements Runnable {
  public final ZoomTextView textView;

  public ZoomApplyTask(ZoomTextView textView) {
    this.textView = textView;
  }

  @Override
  public final void run() {
    ZoomTextView.setStyledText(this.textView, new SpannableString(this.textView.getText().toString()));
    ZoomTextView zoomTextView = this.textView;
    // With the default scale of 1.2, the text is drawn 20% taller and 20% wider.
    RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(this.textView.scale);
    String sizeText = this.textView.getText().toString();
    int sizeStart = 0;
    int sizeEnd = sizeText.length();
    ZoomTextView.getStyledText(zoomTextView).setSpan(relativeSizeSpan, sizeStart, sizeEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    zoomTextView = this.textView;
    ScaleXSpan scaleXSpan = new ScaleXSpan(this.textView.scale);
    String scaleText = this.textView.getText().toString();
    int scaleStart = 0;
    int scaleEnd = scaleText.length();
    ZoomTextView.getStyledText(zoomTextView).setSpan(scaleXSpan, scaleStart, scaleEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    this.textView.setText(ZoomTextView.getStyledText(this.textView));
    ZoomTextView.getHandler(this.textView).sendEmptyMessage(2);
  }
}
