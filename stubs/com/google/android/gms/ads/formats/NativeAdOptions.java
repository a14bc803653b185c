/*
 * Stand-in for Google Mobile Ads' native ad options (com.google.android.gms.ads.formats.NativeAdOptions); the
 * stand-in has no options.
 */
package com.google.android.gms.ads.formats;

/** Options of a native ad load. */
public class NativeAdOptions {
    /** Builds options. */
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
