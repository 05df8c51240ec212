// Stand-in for the Meta Audience Network SDK type of the same name (com.facebook.ads): no network; a loaded ad is a plain
// placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.facebook.ads;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorMessage() { return errorMessage; }
}
