// Stand-in for the Play Billing client. There is no store here: it connects, and answers unpaid,
// with no products and no purchases, and a purchase flow cannot pay. Only a test's own call
// (setTestStore) gives it products or purchases to answer with.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static List<ProductDetails> testProducts = Collections.emptyList();
    private static List<Purchase> testPurchases = Collections.emptyList();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the products and purchases that the store answers with. */
    public static void setTestStore(List<ProductDetails> products, List<Purchase> purchases) {
        testProducts = products == null ? Collections.emptyList() : new ArrayList<>(products);
        testPurchases = purchases == null ? Collections.emptyList() : new ArrayList<>(purchases);
    }

    /** As Google Play answers a server about a purchase token: the paid purchase that the store holds under it, else null. */
    public static Purchase paidPurchase(String token) {
        for (Purchase p : testPurchases) {
            if (p.getPurchaseToken().equals(token) && p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) return p;
        }
        return null;
    }

    /** As Google Play answers a server about a product: the store's details of it, else null. */
    public static ProductDetails product(String productId) {
        for (ProductDetails p : testProducts) if (p.getProductId().equals(productId)) return p;
        return null;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        MAIN.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product asked : params.productList) {
            for (ProductDetails p : testProducts) {
                if (p.getProductId().equals(asked.productId) && p.getProductType().equals(asked.productType)) found.add(p);
            }
        }
        MAIN.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), new QueryProductDetailsResult(found)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase p : testPurchases) {
            for (ProductDetails d : testProducts) {
                if (p.getProducts().contains(d.getProductId()) && d.getProductType().equals(params.productType)) {
                    owned.add(p);
                    break;
                }
            }
        }
        MAIN.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    /** No payment can be made here: the flow ends unpaid and the listener hears so. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult unpaid = result(BillingResponseCode.BILLING_UNAVAILABLE, "no billing service on this device");
        if (listener != null) MAIN.post(() -> listener.onPurchasesUpdated(unpaid, null));
        return unpaid;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";
    }
}
