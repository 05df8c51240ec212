// Stand-in for the Moloco SDK type of the same name (com.moloco.sdk.publisher): no network; a loaded ad is a plain
// placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.moloco.sdk.publisher;

public class MolocoAdError {
    private final String networkName;
    private final String adUnitId;
    private final ErrorType errorType;
    private final String description;

    public MolocoAdError(String networkName, String adUnitId, ErrorType errorType, String description) {
        this.networkName = networkName;
        this.adUnitId = adUnitId;
        this.errorType = errorType;
        this.description = description;
    }

    public String getNetworkName() { return networkName; }
    public String getAdUnitId() { return adUnitId; }
    public ErrorType getErrorType() { return errorType; }
    public String getDescription() { return description; }

    public enum ErrorType {
        UNKNOWN(0), AD_LOAD_FAILED(1000), AD_LOAD_BID_FAILED(1004), AD_SHOW_ERROR(2000),
        AD_SHOW_ERROR_NOT_LOADED(2001), AD_BID_PARSE_ERROR(3000);

        private final int errorCode;

        ErrorType(int errorCode) { this.errorCode = errorCode; }

        public int getErrorCode() { return errorCode; }
    }

    public enum AdCreateError {
        SDK_INIT_WAS_NOT_COMPLETED_SUCCESSFULLY(100, "The SDK was not initialised"),
        INVALID_AD_UNIT_ID(101, "The ad unit id is not valid");

        private final int errorCode;
        private final String description;

        AdCreateError(int errorCode, String description) {
            this.errorCode = errorCode;
            this.description = description;
        }

        public int getErrorCode() { return errorCode; }
        public String getDescription() { return description; }
    }
}
