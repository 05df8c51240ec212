// Stand-in for Play Billing's purchase flow parameters: the products and offers to buy.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    final List<ProductDetailsParams> productDetailsParamsList = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            params.productDetailsParamsList.clear();
            params.productDetailsParamsList.addAll(list);
            return this;
        }

        /**
         * Checks nothing: an empty product list passes here, unlike Play Billing, which throws.
         */
        public BillingFlowParams build() {
            return params;
        }
    }

    public static final class ProductDetailsParams {
        ProductDetails productDetails;
        String offerToken;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final ProductDetailsParams params = new ProductDetailsParams();

            public Builder setProductDetails(ProductDetails productDetails) {
                params.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                params.offerToken = offerToken;
                return this;
            }

            /**
             * Missing product details pass here, unlike Play Billing, which throws.
             */
            public ProductDetailsParams build() {
                return params;
            }
        }
    }
}
