// Stand-in for Play Billing's result: a response code and a debug message.
package com.android.billingclient.api;

public final class BillingResult {
    private int responseCode;
    private String debugMessage = "";

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final BillingResult result = new BillingResult();

        public Builder setResponseCode(int responseCode) {
            result.responseCode = responseCode;
            return this;
        }

        public Builder setDebugMessage(String debugMessage) {
            result.debugMessage = debugMessage;
            return this;
        }

        /**
         * Gives back the builder's one instance each time, where Play Billing builds a new result,
         * so a later setter call changes a result already built.
         */
        public BillingResult build() {
            return result;
        }
    }

    @Override
    public String toString() {
        return "BillingResult{" + responseCode + ", " + debugMessage + "}";
    }
}
