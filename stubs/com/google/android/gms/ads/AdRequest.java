/*
 * Stand-in for Google Mobile Ads' request (com.google.android.gms.ads.AdRequest); only what the project uses.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** One ad request, with the test devices it names. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final List<String> testDevices;

    public AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    /** Builds a request. */
    public static class Builder {
        public final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
