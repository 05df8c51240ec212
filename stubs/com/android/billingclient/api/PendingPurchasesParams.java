// Stand-in for Play Billing's pending purchase settings.
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    boolean oneTimeProducts;
    boolean prepaidPlans;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final PendingPurchasesParams params = new PendingPurchasesParams();

        public Builder enableOneTimeProducts() {
            params.oneTimeProducts = true;
            return this;
        }

        public Builder enablePrepaidPlans() {
            params.prepaidPlans = true;
            return this;
        }

        /**
         * Builds even without one-time products enabled, unlike Play Billing, which throws.
         */
        public PendingPurchasesParams build() {
            return params;
        }
    }
}
