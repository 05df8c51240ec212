// Stand-in for the InMobi SDK type of the same name (com.inmobi.ads): no network; a loaded ad is a plain
// placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.inmobi.ads;

public final class InMobiAdRequestStatus {
    private final StatusCode statusCode;
    private final String message;

    public InMobiAdRequestStatus(StatusCode statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public StatusCode getStatusCode() { return statusCode; }
    public String getMessage() { return message; }

    public enum StatusCode { NO_ERROR, INVALID_RESPONSE_IN_LOAD, NO_FILL, AD_NO_LONGER_AVAILABLE }
}
