// Stand-in for the TaurusX SDK type of the same name (com.taurusx.tax.api): no network; a loaded ad is a plain
// placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.taurusx.tax.api;

public class TaurusXAdError {
    private final int code;
    private final String message;

    public TaurusXAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }
}
