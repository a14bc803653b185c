/*
 * Stand-in for InMobi's request status (com.inmobi.ads.InMobiAdRequestStatus); only what the project uses.
 */
package com.inmobi.ads;

/** Why a load failed. */
public class InMobiAdRequestStatus {
    /** Status codes of a request. */
    public enum StatusCode {
        NO_FILL
    }

    public final StatusCode statusCode;

    public InMobiAdRequestStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return statusCode.name();
    }
}
