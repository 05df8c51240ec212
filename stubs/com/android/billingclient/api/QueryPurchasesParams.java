// Stand-in for Play Billing's purchase query: the product type asked for.
package com.android.billingclient.api;

/**
 * build accepts an unset product type, which the library rejects.
 */
public final class QueryPurchasesParams {
    String productType;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final QueryPurchasesParams params = new QueryPurchasesParams();

        public Builder setProductType(String productType) {
            params.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            return params;
        }
    }
}
